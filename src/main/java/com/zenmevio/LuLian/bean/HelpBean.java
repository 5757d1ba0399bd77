package com.zenmevio.LuLian.bean;

import java.io.Serializable;

/**
 * A help entry: a title, a video path and an HTML body.
 */
public class HelpBean implements Serializable {
    private String title;
    private String path;
    private String infoContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public String getInfoContent() {
        return infoContent;
    }
}
