/*
 * Holds one driver-and-car relation as read-only data. There are no setters or constructors, so
 * the fields can only be filled by reflection, such as JSON parsing or Java deserialization. It is
 * Serializable, so a whole instance can be passed along by Java serialization.
 */
package com.zenmevio.LuLian.bean;

import java.io.Serializable;

/**
 * A driver-and-car relation of a fleet owner.
 */
public class Owner implements Serializable {
    private String relateId;
    private String driverId;
    private String trueName;
    private String userName;
    private String memberName;
    private String memberUserName;
    private String carId;
    private String carNum;
    /**
     * Dictionary id: DictionaryUtils.getNameFroId turns it into a name, and type 1 in that
     * dictionary is car type. Car length below is type 2.
     */
    private int carTypeId;
    private int carLengthId;
    private int carLoadWeight;
    private int state;

    public String getRelateId() {
        return relateId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getUserName() {
        return userName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberUserName() {
        return memberUserName;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarNum() {
        return carNum;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public int getCarLengthId() {
        return carLengthId;
    }

    public int getCarLoadWeight() {
        return carLoadWeight;
    }

    public int getState() {
        return state;
    }
}
