/*
 * Mirrors one element of the receipt array shown below: type is an int code, and imgIds is one
 * comma-separated string of image ids, stored unsplit.
 */
package com.zenmevio.LuLian.bean;

/**
 *          "receipt":[
 *                     {"type":1,"imgIds":"1,2,3"},
 *                     {"type":2,"imgIds":"4,5"}
 *                 ]
 */
public class ReceiptMsg {
    private String imgIds;
    private int type;

    public String getImgIds() {
        return imgIds;
    }

    public void setImgIds(String imgIds) {
        this.imgIds = imgIds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
