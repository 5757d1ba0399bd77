package com.zenmevio.LuLian.bean;

/**
 * A home-page banner: an image attachment id, a title and an optional link.
 */
public class Banner {
    private String imageId;
    private String title;
    private String url;

    public String getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
