/*
 * A read-only row: all four fields have getters and none has a setter, so their values come only
 * from how the object is built, such as parsing a server reply.
 */
package com.zenmevio.LuLian.bean;

/**
 * One line of a balance or mileage record.
 */
public class Currency {
    private String title;
    private String infoDesc;
    private double amount;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getInfoDesc() {
        return infoDesc;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
