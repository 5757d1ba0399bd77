/*
 * Drives the location SDK through an order's lifecycle: authenticate, then start tracking when an
 * order is accepted, or stop it when the order ends. A successful start saves the order and
 * reporting interval to preferences and launches LocationOpenApiService for periodic reports. Stop
 * halts that service first, then authenticates and stops, then clears the saved data and caches.
 * Every step runs only when the inside flag is "0", and SDK outcomes go to the one registered
 * Listener.
 */
package com.zenmevio.LuLian.service;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.zenmevio.LuLian.base.BaseApplication;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.DataCleanManager;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.utils.ShippingNoteInfoUtils;

import java.util.List;

public class LocationOpenApiUtils {

    private static LocationOpenApiUtils utils;
    private Listener listener;

    /**
     * Lazily created shared instance, so the listener set on it is shared by every caller.
     */
    public static LocationOpenApiUtils getInstance() {
        if (utils == null) {
            utils = new LocationOpenApiUtils();
        }
        return utils;
    }

    /**
     * type 1 means start and any other value means stop. A failure with type 2 reports "结束sdk错误:"
     * plus the codes and passes the remark on, while type 1 sends an empty remark. The stop path
     * authenticates a second time inside stop(). A thrown exception is swallowed and the listener
     * is not called.
     */
    public void auth(final Orders item, final int type, final String remark) {
        if ("0".equals(HttpPath.getIsInside())) {
            try {
                LocationOpenApi.auth(BaseApplication.context, HttpPath.getAppId(), HttpPath.getAppSecurity(),
                        HttpPath.getEnterpriseSenderCode(), HttpPath.getTest(), new OnResultListener() {
                            @Override
                            public void onFailure(String s, String s1) {
                                Log.d("test", "交通局SDK初始化失败" + s + s1);
                                if (listener != null) {
                                    listener.listener(item, "1", (type == 1 ? "接单" : "结束") + "sdk错误:" + s + s1, type == 1 ? "" : remark);
                                }
                            }

                            @Override
                            public void onSuccess(List<ShippingNoteInfo> list) {
                                if (type == 1) {
                                    start(item);
                                } else {
                                    stop(item, remark);
                                }
                            }
                        });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Replaces any earlier listener; only the most recent one is notified.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * state is "0" when the SDK call succeeds and "1" when it fails, and message holds the text
     * that is reported.
     */
    public interface Listener {
        void listener(Orders item, String state, String message, String remark);
    }

    /**
     * Passes the car number, the driver name, the fixed stage text "开始装车" and shipping info built
     * from the order.
     */
    public void start(final Orders item) {
        if ("0".equals(HttpPath.getIsInside())) {
            try {
                LocationOpenApi.start(BaseApplication.context, item.getCarNum(), item.getTrueName(),
                        "开始装车", ShippingNoteInfoUtils.setShippingNoteInfo(item), new OnResultListener() {
                            @Override
                            public void onFailure(String s, String s1) {
                                Log.d("test", "SDK：starterror:" + s + s1);
                                if (listener != null) {
                                    listener.listener(item, "1", "接单sdk错误:" + s + s1, "");
                                }
                            }

                            @Override
                            public void onSuccess(List<ShippingNoteInfo> list) {
                                Log.d("test", "SDK：start:" + new Gson().toJson(list));
                                if (listener != null) {
                                    listener.listener(item, "0", "接单时sdk调用成功", "");
                                }
                                SharedPreUtil.WriteData(BaseApplication.context, "order", new Gson().toJson(item));
                                // Only the note whose number equals the order id sets the
                                // interval. For example, a matching note with interval 60000
                                // stores "60000". If nothing matches, an earlier "sendTime" value
                                // stays.
                                for (ShippingNoteInfo info : list) {
                                    if (item.getId().equals(info.getShippingNoteNumber())) {
                                        SharedPreUtil.WriteData(BaseApplication.context, "sendTime", info.getInterval() + "");
                                    }
                                }
                                // Must follow the "sendTime" write, because the service reads that
                                // key when it is created.
                                send(item);
                            }
                        });
            } catch (Exception e) {

            }
        }
    }

    /**
     * The static item is set before startService because the service reads it on every tick. If
     * the service is already running, it is not created again, so it keeps its old interval but
     * uses the new order.
     */
    private void send(final Orders item) {
        if ("0".equals(HttpPath.getIsInside())) {
            LocationOpenApiService.item = item;
            Intent s = new Intent(BaseApplication.context, LocationOpenApiService.class);
            BaseApplication.context.startService(s);
        }
    }

    private void stopSend() {
        if ("0".equals(HttpPath.getIsInside())) {
            Intent s = new Intent(BaseApplication.context, LocationOpenApiService.class);
            BaseApplication.context.stopService(s);
        }
    }

    /**
     * The periodic service is stopped before the stop is reported, so position reports end first.
     */
    public void stop(final Orders item, final String remark) {
        if ("0".equals(HttpPath.getIsInside())) {
            stopSend();
            try {
                LocationOpenApi.auth(BaseApplication.context, HttpPath.getAppId(), HttpPath.getAppSecurity(),
                        HttpPath.getEnterpriseSenderCode(), HttpPath.getTest(), new OnResultListener() {
                            @Override
                            public void onFailure(String s, String s1) {
                                Log.d("test", "交通局SDK初始化失败" + s + s1);
                                if (listener != null) {
                                    listener.listener(item, "1", "结束sdk错误:" + s + s1, remark);
                                }
                            }

                            @Override
                            public void onSuccess(List<ShippingNoteInfo> list) {
                                LocationOpenApi.stop(BaseApplication.context, item.getCarNum(), item.getTrueName(),
                                        remark, ShippingNoteInfoUtils.setShippingNoteInfo(item), new OnResultListener() {
                                            @Override
                                            public void onFailure(String s, String s1) {
                                                if (listener != null) {
                                                    listener.listener(item, "1", "结束sdk错误:" + s + s1, remark);
                                                }
                                                clearUserData();
                                            }

                                            @Override
                                            public void onSuccess(List<ShippingNoteInfo> list) {
                                                if (listener != null) {
                                                    listener.listener(item, "0", "结束时sdk调用成功", remark);
                                                }
                                                SharedPreUtil.WriteData(BaseApplication.context, "send", "");
                                                SharedPreUtil.WriteData(BaseApplication.context, "order", "");
                                                clearUserData();
                                            }
                                        });
                            }
                        });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs after either stop outcome, passing the internal cache, the files and the external cache
     * to DataCleanManager.
     */
    private void clearUserData() {
        DataCleanManager.cleanInternalCache(BaseApplication.context);
        DataCleanManager.cleanFiles(BaseApplication.context);
        DataCleanManager.cleanExternalCache(BaseApplication.context);
    }
}
