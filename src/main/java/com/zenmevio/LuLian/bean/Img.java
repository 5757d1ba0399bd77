package com.zenmevio.LuLian.bean;

/**
 * An uploaded image, known by its attachment id.
 */
public class Img {
    private String id;

    public String getId() {
        return id;
    }
}
