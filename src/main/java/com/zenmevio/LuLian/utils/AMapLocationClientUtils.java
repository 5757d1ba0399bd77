package com.zenmevio.LuLian.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenmevio.LuLian.base.BaseApplication;

/**
 * @function 高德定位
 * One shared location client on the application context. Each setLocationListener replaces the
 * previous listener. destroyLocation releases the client and drops the instance, so the next
 * getUtils() builds a new one.
 */
public class AMapLocationClientUtils {
    private static AMapLocationClientUtils utils;
    private AMapLocationClient client;
    private AMapLocationListener listener;
    private final AMapLocationClientOption option = new AMapLocationClientOption();

    private AMapLocationClientUtils() {
    }

    public static synchronized AMapLocationClientUtils getUtils() {
        if (utils == null) {
            utils = new AMapLocationClientUtils();
        }
        return utils;
    }

    /**
     * The client is made on first use. The user has accepted the privacy policy (InitialDialog)
     * before any screen locates, so consent is passed on to the SDK here. Null if the SDK refuses.
     */
    private AMapLocationClient getClient() {
        if (client == null) {
            try {
                AMapLocationClient.updatePrivacyShow(BaseApplication.context, true, true);
                AMapLocationClient.updatePrivacyAgree(BaseApplication.context, true);
                client = new AMapLocationClient(BaseApplication.context);
                client.setLocationOption(option);
                client.setLocationListener(location -> {
                    if (listener != null) {
                        listener.onLocationChanged(location);
                    }
                });
            } catch (Exception e) {
                client = null;
            }
        }
        return client;
    }

    //定位监听
    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    //单次定位
    public void setSingleTargeting() {
        option.setOnceLocation(true);
        AMapLocationClient c = getClient();
        if (c != null) {
            c.setLocationOption(option);
        }
    }

    //开始定位
    public void startLocation() {
        AMapLocationClient c = getClient();
        if (c != null) {
            c.startLocation();
        }
    }

    //停止定位
    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }

    //销毁定位
    public void destroyLocation() {
        if (client != null) {
            client.onDestroy();
            client = null;
        }
        listener = null;
        synchronized (AMapLocationClientUtils.class) {
            if (utils == this) {
                utils = null;
            }
        }
    }
}
