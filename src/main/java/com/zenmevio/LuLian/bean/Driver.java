package com.zenmevio.LuLian.bean;

/**
 * What login answers: the token, the running order's id and the driver.
 */
public class Driver {
    private String token;
    private String orderId;
    private User driverInfo;

    public String getToken() {
        return token;
    }

    public String getOrderId() {
        return orderId;
    }

    public User getDriverInfo() {
        return driverInfo;
    }
}
