/*
 * Holds the result of a version check: version names and codes, flags telling whether the Android
 * app, dictionary data and city data need updating, download links, the service phone, a distance
 * limit and a shop switch. Each accessor only stores or returns its field. Booleans left unset
 * read as false, meaning no update, and openShop reads as 0.
 */
package com.zenmevio.LuLian.bean;

public class Version {
    private String businessVersion;
    private String versionName;
    /**
     * versionCode is the int to compare numerically. versionName and businessVersion are only
     * text.
     */
    private int versionCode;
    /**
     * The update flags pair with dictionaryVersion and cityVersion, which name the data version to
     * fetch when the flag is true.
     */
    private boolean dictionaryUpdate;
    private boolean cityUpdate;
    /**
     * The distance is text and must be parsed before use, e.g. Double.parseDouble("5.5") gives
     * 5.5. A null or non-numeric value fails at that parse.
     */
    private String distance;//区域内下单允许的直线距离
    private String desc;//版本号描述
    private String serviceTel;//服务热线
    private boolean androidUpdate;
    private String androidUrl;
    private String dictionaryVersion;
    private String cityVersion;
    private int openShop;
    private String insideUrl;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getInsideUrl() {
        return insideUrl;
    }

    public void setInsideUrl(String insideUrl) {
        this.insideUrl = insideUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * The is-prefixed getter names the bean property "dictionaryUpdate". cityUpdate and
     * androidUpdate follow the same pattern.
     */
    public boolean isDictionaryUpdate() {
        return dictionaryUpdate;
    }

    public void setDictionaryUpdate(boolean dictionaryUpdate) {
        this.dictionaryUpdate = dictionaryUpdate;
    }

    public boolean isCityUpdate() {
        return cityUpdate;
    }

    public void setCityUpdate(boolean cityUpdate) {
        this.cityUpdate = cityUpdate;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public boolean isAndroidUpdate() {
        return androidUpdate;
    }

    public void setAndroidUpdate(boolean androidUpdate) {
        this.androidUpdate = androidUpdate;
    }

    public String getDictionaryVersion() {
        return dictionaryVersion;
    }

    public void setDictionaryVersion(String dictionaryVersion) {
        this.dictionaryVersion = dictionaryVersion;
    }

    public String getCityVersion() {
        return cityVersion;
    }

    public void setCityVersion(String cityVersion) {
        this.cityVersion = cityVersion;
    }

    public int getOpenShop() {
        return openShop;
    }

    public void setOpenShop(int openShop) {
        this.openShop = openShop;
    }

    public String getBusinessVersion() {
        return businessVersion;
    }

    public void setBusinessVersion(String businessVersion) {
        this.businessVersion = businessVersion;
    }
}
