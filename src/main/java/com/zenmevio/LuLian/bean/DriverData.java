/*
 * Carries a driver's name and user name, current and previous car ids, plate and car attributes,
 * and two int flags, as a plain mutable bean with no logic. Unlike Account and Car it does not
 * implement Serializable, so passing an instance to Java serialization throws
 * NotSerializableException.
 */
package com.zenmevio.LuLian.bean;

public class DriverData {
    private String name;
    private String userName;
    /**
     * carId and oldCarId are held side by side. Nothing here copies one into the other, so callers
     * set both explicitly.
     */
    private String carId;
    private String oldCarId;
    private String carNum;
    /**
     * fullLoadWeight is a whole int, unlike the float and double weights in Goods, so fractional
     * tonnage must be rounded before it is stored.
     */
    private int fullLoadWeight;
    private int carLengthId;
    private int carTypeId;
    private int isBind;
    /**
     * flag and isBind are bare ints that default to 0, and no value is checked.
     */
    private int flag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public int getFullLoadWeight() {
        return fullLoadWeight;
    }

    public void setFullLoadWeight(int fullLoadWeight) {
        this.fullLoadWeight = fullLoadWeight;
    }

    public int getCarLengthId() {
        return carLengthId;
    }

    public void setCarLengthId(int carLengthId) {
        this.carLengthId = carLengthId;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getOldCarId() {
        return oldCarId;
    }

    public void setOldCarId(String oldCarId) {
        this.oldCarId = oldCarId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
