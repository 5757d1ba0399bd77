/*
 * A mutable event built through its setters. The receiver reads type to choose start or stop, and
 * item to know which order is meant. The remark and sdkType fields travel along with it.
 */
package com.zenmevio.LuLian.bean;

/**
 * An EventBus message to LocationService: start (type 1) or stop reporting an order's transport.
 */
public class SaveJTSdkBean {
    private Orders item;
    /**
     * Only 1 means start; every other value, including the default 0, means stop.
     */
    private int type;
    private String remark;
    private String sdkType;

    public Orders getItem() {
        return item;
    }

    public void setItem(Orders item) {
        this.item = item;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSdkType() {
        return sdkType;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }
}
