package com.zenmevio.LuLian.bean;

/**
 * A position held on the phone; coordinates as text.
 */
public class SendInfo {
    private String aMapLat;
    private String aMapLng;

    public String getaMapLat() {
        return aMapLat;
    }

    public void setaMapLat(String aMapLat) {
        this.aMapLat = aMapLat;
    }

    public String getaMapLng() {
        return aMapLng;
    }

    public void setaMapLng(String aMapLng) {
        this.aMapLng = aMapLng;
    }
}
