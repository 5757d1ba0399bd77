package com.zenmevio.LuLian.bean;

/**
 * The road distance between two areas.
 */
public class MileageBean {
    private String distance;

    public String getDistance() {
        return distance;
    }
}
