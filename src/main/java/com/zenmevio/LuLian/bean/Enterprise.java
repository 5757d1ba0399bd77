/*
 * A Serializable description of a shipping enterprise that can be passed whole between screens;
 * every field has a getter and none has a setter.
 */
package com.zenmevio.LuLian.bean;

import java.io.Serializable;

/**
 * A shipping enterprise. Its isX fields and requiredriverAssess are 0/1 flags of its rules.
 */
public class Enterprise implements Serializable {
    private String id;
    private String name;
    private String address;
    private String cityName;
    private String areaName;
    /**
     * The flags are ints rather than booleans, so callers compare them with 1, and a flag missing
     * from a reply reads as 0, the default for an int.
     */
    private int isHideAddress;
    private int isRequiredRearPlateNum;
    private int isRestrictVehicles;
    /**
     * The upload position is free text rather than a 0/1 flag, and this class gives it no meaning.
     */
    private String receiptUploadPos;
    private int requiredriverAssess;
    private double aMapLat;
    private double aMapLng;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getIsHideAddress() {
        return isHideAddress;
    }

    public int getIsRequiredRearPlateNum() {
        return isRequiredRearPlateNum;
    }

    public int getIsRestrictVehicles() {
        return isRestrictVehicles;
    }

    public String getReceiptUploadPos() {
        return receiptUploadPos;
    }

    public int getRequiredriverAssess() {
        return requiredriverAssess;
    }

    /**
     * The getter names keep the lower-case a of the field (getaMapLat, getaMapLng), so callers
     * must use exactly that spelling.
     */
    public double getaMapLat() {
        return aMapLat;
    }

    public double getaMapLng() {
        return aMapLng;
    }
}
