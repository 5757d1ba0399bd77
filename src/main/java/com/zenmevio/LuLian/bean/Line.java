/*
 * A Serializable route record that can be passed whole between screens; it pairs numeric province
 * and city ids with their display names for both ends of the route.
 */
package com.zenmevio.LuLian.bean;

import java.io.Serializable;

/**
 * A route the driver subscribed to, with the number of goods on it. editor is list state on the phone.
 */
public class Line implements Serializable {
    private String id;
    private int fromProvinceId;
    private String fromProvinceName;
    /**
     * City ids are ints here, while BaseApplication keeps fromCityId and toCityId as Strings, so
     * moving a value between them needs a conversion.
     */
    private int fromCityId;
    private String fromCityName;
    private int toProvinceId;
    private String toProvinceName;
    private int toCityId;
    private String toCityName;
    private int carTypeId;
    private String carLengthText;
    /**
     * The number of goods on the route as the server reported it; nothing in this class updates
     * it.
     */
    private int amount;
    private boolean editor;

    public String getId() {
        return id;
    }

    public int getFromProvinceId() {
        return fromProvinceId;
    }

    public String getFromProvinceName() {
        return fromProvinceName;
    }

    public int getFromCityId() {
        return fromCityId;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public int getToProvinceId() {
        return toProvinceId;
    }

    public String getToProvinceName() {
        return toProvinceName;
    }

    public int getToCityId() {
        return toCityId;
    }

    public String getToCityName() {
        return toCityName;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public String getCarLengthText() {
        return carLengthText;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isEditor() {
        return editor;
    }

    /**
     * This is the only setter, so edit mode is the only field the phone changes after the object
     * is built.
     */
    public void setEditor(boolean editor) {
        this.editor = editor;
    }
}
