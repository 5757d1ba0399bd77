/*
 * Carries the ids of a driver, a car and a goods entry, a map position as text, and a weight, with
 * plain accessors and no checks. goodWeight is a float, so filling it from Orders.getGoodWeight(),
 * which returns a double, needs a (float) cast and can lose precision.
 */
package com.zenmevio.LuLian.bean;

public class Shipment {
    private String driverId;
    private String carId;
    private String goodsId;
    private String aMapLat;
    private String aMapLng;
    private float goodWeight;

    public float getGoodWeight() {
        return goodWeight;
    }

    public void setGoodWeight(float goodWeight) {
        this.goodWeight = goodWeight;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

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

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
