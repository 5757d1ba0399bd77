package com.zenmevio.LuLian.bean;

/**
 * A voice broadcast the driver set up: type 1 a route (city ids), else an enterprise.
 */
public class VoiceBroad {
    private String id;
    private int type;
    private String name;
    private String address;
    private int fromCityId;
    private int toCityId;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getFromCityId() {
        return fromCityId;
    }

    public int getToCityId() {
        return toCityId;
    }
}
