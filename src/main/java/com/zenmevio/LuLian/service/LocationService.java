/*
 * Background service that holds the device's last single location fix and runs the location SDK
 * start or stop flow when a sticky SaveJTSdkBean event arrives. It stamps the order with the
 * current coordinates and delegates to LocationOpenApiUtils, registering itself as listener. It
 * then reports every SDK result to the server through changeDataLog, together with the SDK type
 * saved from the event.
 */
package com.zenmevio.LuLian.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.XXPermissions;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.bean.SaveJTSdkBean;
import com.zenmevio.LuLian.net.HttpMethods;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.PermissionsUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocationService extends Service {

    /**
     * Both stay 0 until a fix succeeds, and they return to 0 after a failed fix.
     */
    private double lat = 0;
    private double lnt = 0;
    private String type = "";

    @Override
    public void onCreate() {
        super.onCreate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getLocation();
    }

    /**
     * Sticky delivery lets an event posted before this service registered still arrive. Removing
     * it afterwards stops it from reaching later registrations again.
     */
    @Subscribe(sticky = true)
    public void onEvent(SaveJTSdkBean msg) {
        EventBus.getDefault().removeStickyEvent(msg);
        // Kept in a field because setSDKError runs later, asynchronously, and reads it. A second
        // event before that callback overwrites it.
        type = msg.getSdkType();
        setJTSDK(msg.getItem(), msg.getType(), msg.getRemark());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void getLocation() {
        // Without location permission no fix is requested and the coordinates stay 0.
        if (XXPermissions.isGranted(this, PermissionsUtils.locationPermissions)) {
            AMapLocationClientUtils.getUtils().setLocationListener(location -> {
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    lat = location.getLatitude();
                    lnt = location.getLongitude();
                } else {
                    lat = 0;
                    lnt = 0;
                }
            });
            AMapLocationClientUtils.getUtils().setSingleTargeting();
            AMapLocationClientUtils.getUtils().startLocation();
        }
    }

    /**
     * 交通局sdk
     */
    private void setJTSDK(Orders item, int type, String remark) {
        // Coordinates are taken when the event arrives. With no fix yet they become "0.0".
        item.setaMapLng(lnt + "");
        item.setaMapLat(lat + "");
        if ("0".equals(HttpPath.getIsInside())) {
            LocationOpenApiUtils.getInstance().setListener(this::setSDKError);
            // Only the exact remark "司机自主取消运单" gets the "[00]" prefix; any other remark passes
            // through unchanged.
            String s = "司机自主取消运单".equals(remark) ? "[00]司机自主取消运单" : remark;
            LocationOpenApiUtils.getInstance().auth(item, type, s);
        }
    }

    /**
     * 上报交通局sdk调用结果
     */
    public void setSDKError(Orders item, String state, String message, String remark) {
        // Fields are statusCode, type and remark are left out when empty; message and the
        // coordinates are always sent. Both the response and any error are ignored.
        HttpMethods methods = HttpMethods.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", item.getOrderNum());
        if (!StringUtils.isEmpty(state)) {
            map.put("statusCode", state);
        }
        map.put("message", message);
        map.put("aMapLat", item.getaMapLat());
        map.put("aMapLng", item.getaMapLng());
        if (!StringUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!StringUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        methods.requestSubscribe(methods.getApiService().changeDataLog(map), bean -> {
        }, e -> {
        });
    }

}
