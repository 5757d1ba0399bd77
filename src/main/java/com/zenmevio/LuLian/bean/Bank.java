package com.zenmevio.LuLian.bean;

/**
 * One of the driver's bank cards (element of getBankList). bankId is the issuing bank's
 * dictionary id, bankCode2 the masked card number.
 */
public class Bank {
    private String bankCode;
    private String bankCode2;
    private int bankId;
    private int id;
    private String openingBank;
    private String trueName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankCode2() {
        return bankCode2;
    }

    public int getBankId() {
        return bankId;
    }

    public int getId() {
        return id;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public String getTrueName() {
        return trueName;
    }
}
