package com.zenmevio.LuLian.bean;

import java.io.Serializable;

/**
 * An entry of the business dictionary. type groups the entries (1 car type, 2 car length, 6 bank...);
 * column1 holds a code such as a bank's.
 */
public class Dictionary implements Serializable {
    private int id;
    private String name;
    private int type;
    private String column1;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getColumn1() {
        return column1;
    }
}
