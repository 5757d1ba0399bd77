/*
 * Holds one user's account figures (balances, frozen amounts, score, mileage currency) together
 * with login and verification fields, as a plain mutable bean with a getter and setter per field
 * and no logic of its own. It implements Serializable, and because no field is transient, writing
 * an instance out includes every field, the code strings among them. Numeric fields start at zero
 * and string fields at null until a setter runs.
 */
package com.zenmevio.LuLian.bean;

import java.io.Serializable;

public class Account implements Serializable {

    private int score;
    private double oilCardBalance;

    /**
     * The total, balance and frozen figures are doubles, so decimal amounts are held only as
     * binary floating-point values; for example, 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private double accountTotal;
    private double accountBalance;
    private int mileageCurrency;
    private String cashCode;
    private double freezeFreight;
    private double freezeOilCost;
    /**
     * type is a bare int with no validation: any value a caller sets is stored as is, and an
     * account whose type was never set reports 0.
     */
    private int type; //登录类型
    private String userName;
    private String identifyCode;//短信验证码
    /**
     * oldCashCode is kept separately from cashCode, and nothing here compares the two or copies
     * one into the other.
     */
    private String oldCashCode;

    /**
     * timestamp is a String rather than a numeric or date type, so any parsing or ordering is left
     * to callers.
     */
    private String timestamp;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public double getAccountTotal() {
        return accountTotal;
    }

    public void setAccountTotal(double accountTotal) {
        this.accountTotal = accountTotal;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getMileageCurrency() {
        return mileageCurrency;
    }

    public void setMileageCurrency(int mileageCurrency) {
        this.mileageCurrency = mileageCurrency;
    }

    public String getCashCode() {
        return cashCode;
    }

    public void setCashCode(String cashCode) {
        this.cashCode = cashCode;
    }

    public double getFreezeFreight() {
        return freezeFreight;
    }

    public void setFreezeFreight(double freezeFreight) {
        this.freezeFreight = freezeFreight;
    }

    public double getFreezeOilCost() {
        return freezeOilCost;
    }

    public void setFreezeOilCost(double freezeOilCost) {
        this.freezeOilCost = freezeOilCost;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public String getOldCashCode() {
        return oldCashCode;
    }

    public void setOldCashCode(String oldCashCode) {
        this.oldCashCode = oldCashCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public double getOilCardBalance() {
        return oilCardBalance;
    }

    public void setOilCardBalance(double oilCardBalance) {
        this.oilCardBalance = oilCardBalance;
    }
}
