package com.zenmevio.LuLian.bean;

/**
 * A row of a selection dialog: an id (a number as text), its text and whether it is chosen.
 */
public class DialogText {
    private String id;
    private String text;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
