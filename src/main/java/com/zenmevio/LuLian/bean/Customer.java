/*
 * A Serializable holder for a consignee, so it can be put whole into an Intent or Bundle. Most
 * fields are read-only; only toAddress, receiptImgId and select have setters, so they are the only
 * fields that can change after the object is built.
 */
package com.zenmevio.LuLian.bean;

import java.io.Serializable;

/**
 * A consignee of goods or an order (element of Goods/Orders destination). receiptImgId is a
 * comma-separated list of image ids; select is list state on the phone.
 */
public class Customer implements Serializable {
    private String id;
    private String customerName;
    private String receivingContactPerson;
    private String toProvinceName;
    private String toCityName;
    private String toAreaName;
    private String toAddress;
    /**
     * The destination coordinates are plain doubles, so if a reply leaves them out they stay at 0,
     * the default for a double.
     */
    private double toAMapLat;
    private double toAMapLng;
    private String receiptImgId;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getReceivingContactPerson() {
        return receivingContactPerson;
    }

    public String getToProvinceName() {
        return toProvinceName;
    }

    public String getToCityName() {
        return toCityName;
    }

    public String getToAreaName() {
        return toAreaName;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public double getToAMapLat() {
        return toAMapLat;
    }

    public double getToAMapLng() {
        return toAMapLng;
    }

    public String getReceiptImgId() {
        return receiptImgId;
    }

    /**
     * This replaces the whole id list; a caller adding one receipt must join the new id onto the
     * existing ones itself.
     */
    public void setReceiptImgId(String receiptImgId) {
        this.receiptImgId = receiptImgId;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The selection belongs to this object, so two lists that share Customer instances also share
     * their selection.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
