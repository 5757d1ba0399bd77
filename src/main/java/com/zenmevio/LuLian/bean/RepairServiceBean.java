/*
 * Holds one repair point's contact details and position. The coordinates are numbers here, unlike
 * SendInfo's text. There are no setters, so reflection such as JSON parsing fills the fields.
 */
package com.zenmevio.LuLian.bean;

/**
 * A repair service point.
 */
public class RepairServiceBean {
    private String contact;
    private String contactPhone;
    private String address;
    private double aMapLat;
    private double aMapLng;

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public double getaMapLat() {
        return aMapLat;
    }

    public double getaMapLng() {
        return aMapLng;
    }
}
