package com.zenmevio.LuLian.bean;

import java.util.List;

/**
 * What the home page's service index holds.
 */
public class ServiceIndex {
    private List<Banner> banner;

    public List<Banner> getBanner() {
        return banner;
    }
}
