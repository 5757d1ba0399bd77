/*
 * Models one freight listing: origin and destination places with coordinates, loading dates and
 * times, weight, volume and remaining tonnage, price and fee figures, shipper contact details, a
 * list of consignees and several int flags. It is a Serializable bean whose methods only get or
 * set fields, so callers must keep paired or derived values consistent. Similar values have
 * different types: origin coordinates are doubles while destination coordinates are Strings, and
 * price and fee figures mix int, double and float.
 */
package com.zenmevio.LuLian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Goods implements Serializable {

    private String id;
    private String fromProvinceName;
    private String fromCityName;
    private String fromAreaName;
    /**
     * fromAMapLng and fromAMapLat are doubles that default to 0.0, so an unset origin reads as the
     * point 0,0 rather than as missing.
     */
    private double fromAMapLng;
    private double fromAMapLat;
    private String fromAddress;
    private String toProvinceName;
    private String toCityName;
    private String toAreaName;
    /**
     * The destination coordinates are Strings, unlike the origin's doubles, so a caller doing any
     * map or distance calculation must parse them. For example, Double.parseDouble("116.4") gives
     * 116.4, but parsing throws on null or non-numeric text.
     */
    private String toAMapLng;
    private String toAMapLat;
    private String toAddress;
    /**
     * loadCarDate, the start and end times, and loadCarTime further down are four separate
     * Strings. Nothing here checks that the start precedes the end or that they share a format.
     */
    private String loadCarDate; //装车日期
    private String startloadCarTime; //装（卸）货时间从
    private String endLoadCarTime; //装（卸）货时间到

    private String infoDesc; //消息描述
    /**
     * isTransport (an int) and isFullCar (a boolean) are stored independently, and setting one
     * does not change the other.
     */
    private int isTransport; //是否整车
    private boolean isFullCar;
    /**
     * The explicit 0 equals Java's default for int, so an unset distance and a distance of zero
     * cannot be told apart.
     */
    private int distance = 0; //运输里程（Km）

    /**
     * commissionRate, commission and insuranceCost are ints, and no method computes the commission
     * from the rate, so each holds whatever the caller stored.
     */
    private int commissionRate; //佣金率
    private int commission; //佣金
    private int insuranceCost; //保险费

    /**
     * goodsWeight is a double, while goodsWeight_MTQ, surplusTons and freightPrice are floats. A
     * float keeps only about seven significant digits, so 12345.678 survives but 123456.789 is
     * stored and printed as 123456.79.
     */
    private double goodsWeight; //货物重量
    private float goodsWeight_MTQ; //货物体积

    private String remark; //备注

    private String enterpriseId;
    private String enterpriseName;
    private String contactUser; //联系人
    private String contactPhone; //联系方式
    private String contactTelCode; //电话区号
    private String contactTel; //固定电话

    private double oilCost;

    private String goodNum; //货物编号

    /**
     * surplusTons and surplusTonsTxt are independent, so updating the number does not refresh the
     * text.
     */
    private float surplusTons; //剩余吨数
    private String surplusTonsTxt; //剩余吨数描述

    private float freightPrice; //运费价格（元）

    private String loadCarTime; //装车时间

    private int releaseType; //发布类型
    /**
     * The list starts as an empty ArrayList, so getDestination returns non-null until
     * setDestination is passed null. The getter returns the live list, so adding to it changes
     * this Goods. Serializing a Goods that has entries also requires each Customer element to be
     * serializable.
     */
    private List<Customer> destination = new ArrayList<>(); //收货人信息
    /**
     * isHideAddress is an int flag, and nothing here blanks or keeps the address fields according
     * to its value.
     */
    private int isHideAddress;
    /**
     * tonnage, carTypeId and carLengthId are Strings here, whereas Car and DriverData hold the
     * type and length ids as ints, so moving values between these classes needs a conversion.
     */
    private String tonnage;
    private String carTypeId;

    private String carLengthId;

    /**
     * oilCardPayProportion is a String that nothing here parses or range-checks.
     */
    private String oilCardPayProportion;

    private String companyShortName; //货主公司简称
    private int isShowAssignedWaybill; //是否显示[指定司机业务]

    public int getIsShowAssignedWaybill() {
        return isShowAssignedWaybill;
    }

    public void setIsShowAssignedWaybill(int isShowAssignedWaybill) {
        this.isShowAssignedWaybill = isShowAssignedWaybill;
    }

    public String getCarLengthId() {
        return carLengthId;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarLengthId(String carLengthId) {
        this.carLengthId = carLengthId;
    }

    public String getOilCardPayProportion() {
        return oilCardPayProportion;
    }

    public void setOilCardPayProportion(String oilCardPayProportion) {
        this.oilCardPayProportion = oilCardPayProportion;
    }

    public String getSurplusTonsTxt() {
        return surplusTonsTxt;
    }

    public void setSurplusTonsTxt(String surplusTonsTxt) {
        this.surplusTonsTxt = surplusTonsTxt;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public int getIsHideAddress() {
        return isHideAddress;
    }

    public void setIsHideAddress(int isHideAddress) {
        this.isHideAddress = isHideAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromProvinceName() {
        return fromProvinceName;
    }

    public void setFromProvinceName(String fromProvinceName) {
        this.fromProvinceName = fromProvinceName;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public String getFromAreaName() {
        return fromAreaName;
    }

    public void setFromAreaName(String fromAreaName) {
        this.fromAreaName = fromAreaName;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public double getFromAMapLng() {
        return fromAMapLng;
    }

    public void setFromAMapLng(double fromAMapLng) {
        this.fromAMapLng = fromAMapLng;
    }

    public double getFromAMapLat() {
        return fromAMapLat;
    }

    public void setFromAMapLat(double fromAMapLat) {
        this.fromAMapLat = fromAMapLat;
    }

    public String getToProvinceName() {
        return toProvinceName;
    }

    public void setToProvinceName(String toProvinceName) {
        this.toProvinceName = toProvinceName;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public String getToAreaName() {
        return toAreaName;
    }

    public void setToAreaName(String toAreaName) {
        this.toAreaName = toAreaName;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToAMapLng() {
        return toAMapLng;
    }

    public void setToAMapLng(String toAMapLng) {
        this.toAMapLng = toAMapLng;
    }

    public String getToAMapLat() {
        return toAMapLat;
    }

    public void setToAMapLat(String toAMapLat) {
        this.toAMapLat = toAMapLat;
    }

    public String getLoadCarDate() {
        return loadCarDate;
    }

    public void setLoadCarDate(String loadCarDate) {
        this.loadCarDate = loadCarDate;
    }

    public String getStartloadCarTime() {
        return startloadCarTime;
    }

    public void setStartloadCarTime(String startloadCarTime) {
        this.startloadCarTime = startloadCarTime;
    }

    public String getEndLoadCarTime() {
        return endLoadCarTime;
    }

    public void setEndLoadCarTime(String endLoadCarTime) {
        this.endLoadCarTime = endLoadCarTime;
    }

    public String getInfoDesc() {
        return infoDesc;
    }

    public void setInfoDesc(String infoDesc) {
        this.infoDesc = infoDesc;
    }

    public int getIsTransport() {
        return isTransport;
    }

    public void setIsTransport(int isTransport) {
        this.isTransport = isTransport;
    }

    public boolean isFullCar() {
        return isFullCar;
    }

    public void setFullCar(boolean fullCar) {
        isFullCar = fullCar;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(int commissionRate) {
        this.commissionRate = commissionRate;
    }

    public int getInsuranceCost() {
        return insuranceCost;
    }

    public void setInsuranceCost(int insuranceCost) {
        this.insuranceCost = insuranceCost;
    }

    public double getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(double goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public float getGoodsWeight_MTQ() {
        return goodsWeight_MTQ;
    }

    public void setGoodsWeight_MTQ(float goodsWeight_MTQ) {
        this.goodsWeight_MTQ = goodsWeight_MTQ;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getContactUser() {
        return contactUser;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactTelCode() {
        return contactTelCode;
    }

    public void setContactTelCode(String contactTelCode) {
        this.contactTelCode = contactTelCode;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public double getOilCost() {
        return oilCost;
    }

    public void setOilCost(double oilCost) {
        this.oilCost = oilCost;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public float getSurplusTons() {
        return surplusTons;
    }

    public void setSurplusTons(float surplusTons) {
        this.surplusTons = surplusTons;
    }

    public float getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(float freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getLoadCarTime() {
        return loadCarTime;
    }

    public void setLoadCarTime(String loadCarTime) {
        this.loadCarTime = loadCarTime;
    }

    public int getReleaseType() {
        return releaseType;
    }

    public void setReleaseType(int releaseType) {
        this.releaseType = releaseType;
    }

    public List<Customer> getDestination() {
        return destination;
    }

    public void setDestination(List<Customer> destination) {
        this.destination = destination;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }
}
