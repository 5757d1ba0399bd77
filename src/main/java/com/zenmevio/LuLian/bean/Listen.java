/*
 * Holds the values shown for one listened goods item: release type, goods id, weight, price,
 * description, remaining tons and a voice flag. It is a plain mutable bean that, unlike Goods,
 * does not implement Serializable.
 */
package com.zenmevio.LuLian.bean;

// 监听显示的货源数据内容项
public class Listen {

    private int releaseType;
    private String goodId;
    private double goodsWeight;
    /**
     * These figures are doubles, while Goods stores freightPrice and surplusTons as floats, so
     * copying them from a Goods widens float to double without losing any value.
     */
    private double freightPrice;
    private String infoDesc;
    private double surplusTons;
    /**
     * Under JavaBean naming, isVoice/setVoice expose a property called voice while the field is
     * named isVoice. The flag is false until set.
     */
    private boolean isVoice;

    public boolean isVoice() {
        return isVoice;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public double getSurplusTons() {
        return surplusTons;
    }

    public void setSurplusTons(double surplusTons) {
        this.surplusTons = surplusTons;
    }

    public int getReleaseType() {
        return releaseType;
    }

    public void setReleaseType(int releaseType) {
        this.releaseType = releaseType;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public double getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(double goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getInfoDesc() {
        return infoDesc;
    }

    public void setInfoDesc(String infoDesc) {
        this.infoDesc = infoDesc;
    }
}
