package com.zenmevio.LuLian.bean;

/**
 * An entry of the flat city list: provinces have parentId 0. select is list state on the phone.
 */
public class City {
    private int id;
    private String name;
    private int parentId;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
