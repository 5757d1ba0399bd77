/*
 * Background service that repeatedly reports an order's position to the location SDK while the
 * order is in transit. It reads the interval from preferences key "sendTime" when created, reports
 * once at once, then reschedules itself every interval until destroyed. The order to report is the
 * static item, which LocationOpenApiUtils sets before starting the service. Each report
 * authenticates first and only then sends.
 */
package com.zenmevio.LuLian.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.zenmevio.LuLian.base.BaseApplication;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.utils.ShippingNoteInfoUtils;

import java.util.List;

public class LocationOpenApiService extends Service {

    public static Orders item;
    public static long time;

    @Override
    public void onCreate() {
        super.onCreate();
        // If "sendTime" is missing or empty, nothing is scheduled and the service sits idle. A
        // non-numeric value makes parseLong throw during creation.
        if (!StringUtil.isEmpty(SharedPreUtil.ReadData(this, "sendTime"))) {
            time = Long.parseLong(SharedPreUtil.ReadData(this, "sendTime"));
            // Trace for "60000": one report right away, then one every 60000 ms. A value of 0
            // schedules nothing.
            if (time != 0) {
                handler.sendEmptyMessage(1);
                handler.postDelayed(task, time);
            }
        }
    }

    /**
     * Each message, whatever its content, is one reporting tick. The handler is built with the
     * service on the main thread, so ticks run on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When there is no item or the inside flag is not "0", this tick is skipped but the
            // timer keeps running.
            if (ObjectUtils.isNotEmpty(item) && "0".equals(HttpPath.getIsInside())) {
                send(item);
            }
        }
    };

    /**
     * Reposts itself after every run, so the loop continues until onDestroy removes it.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
            handler.postDelayed(this, time);
        }
    };

    /**
     * The parameter shadows the static field, so the callbacks use the order passed in. A
     * successful send writes "send" into preferences; send failures and thrown exceptions are
     * ignored.
     */
    private void send(Orders item) {
        try {
            LocationOpenApi.auth(BaseApplication.context, HttpPath.getAppId(), HttpPath.getAppSecurity(),
                    HttpPath.getEnterpriseSenderCode(), HttpPath.getTest(), new OnResultListener() {
                        @Override
                        public void onFailure(String s, String s1) {
                            Log.d("test", "交通局SDK初始化失败" + s + s1);
                        }

                        @Override
                        public void onSuccess(List<ShippingNoteInfo> list) {
                            LocationOpenApi.send(BaseApplication.context, item.getCarNum(), item.getTrueName(),
                                    "运输途中", ShippingNoteInfoUtils.setShippingNoteInfo(item), new OnSendResultListener() {
                                        @Override
                                        public void onSuccess(List<ShippingNoteInfo> list) {
                                            SharedPreUtil.WriteData(BaseApplication.context, "send", "send");
                                        }

                                        @Override
                                        public void onFailure(String s, String s1, List<ShippingNoteInfo> list) {

                                        }
                                    });
                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(task);
        // Clearing the shared order means a later start that does not set item performs no
        // reports.
        item = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
