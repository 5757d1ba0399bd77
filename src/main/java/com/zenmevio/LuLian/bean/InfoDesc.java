/*
 * Holds the parsed goods description: the origin and the destination as province, city and area
 * names, plus the vehicle and goods texts. Every field is a String with only a getter, so a value
 * missing from the JSON reads as null.
 */
package com.zenmevio.LuLian.bean;

/**
 * The goods description that Goods/Orders/Listen carry as a JSON string.
 */
public class InfoDesc {
    private String fromProvinceName;
    private String fromCityName;
    private String fromAreaName;
    private String toProvinceName;
    private String toCityName;
    private String toAreaName;
    /**
     * Car type and car length are display text here, not dictionary ids.
     */
    private String carType;
    private String carLength;
    private String goodType;
    private String prodType;

    public String getFromProvinceName() {
        return fromProvinceName;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public String getFromAreaName() {
        return fromAreaName;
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

    public String getCarType() {
        return carType;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getGoodType() {
        return goodType;
    }

    public String getProdType() {
        return prodType;
    }
}
