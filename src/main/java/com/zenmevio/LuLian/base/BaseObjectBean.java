package com.zenmevio.LuLian.base;

/**
 * The server's reply envelope: {"code": int, "message": String, "data": T}. Code 200 means
 * success; any other code is a failure whose message is the text shown to the user.
 */
public class BaseObjectBean<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
