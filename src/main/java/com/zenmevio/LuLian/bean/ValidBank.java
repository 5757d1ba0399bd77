package com.zenmevio.LuLian.bean;

/**
 * The answer of a bank card check: whether the number is valid and the issuing bank's code.
 */
public class ValidBank {
    private boolean validated;
    private String bank;

    public boolean isValidated() {
        return validated;
    }

    public String getBank() {
        return bank;
    }
}
