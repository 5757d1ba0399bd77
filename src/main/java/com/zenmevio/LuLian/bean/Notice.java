package com.zenmevio.LuLian.bean;

/**
 * A platform notice shown on the home tab.
 */
public class Notice {
    private String title;
    private String infoContent;

    public String getTitle() {
        return title;
    }

    public String getInfoContent() {
        return infoContent;
    }
}
