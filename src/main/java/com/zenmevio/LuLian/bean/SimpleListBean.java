/*
 * Holds one company search result. The province, city and area come as ready names rather than
 * ids, so no CityUtils lookup is needed to show them. The class is Serializable and has no
 * setters.
 */
package com.zenmevio.LuLian.bean;

import java.io.Serializable;

/**
 * A company found by name search.
 */
public class SimpleListBean implements Serializable {
    private String id;
    private String name;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }
}
