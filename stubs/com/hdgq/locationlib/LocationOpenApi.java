// Stand-in for the transport bureau's tracking SDK and its server: no network; it checks the
// arguments and answers through the listener on the main thread. auth needs non-empty appId,
// appSecurity, enterpriseSenderCode and environment. start, send and stop need a successful auth,
// a non-empty vehicle number and driver name, and a non-empty ShippingNoteInfo array whose entries
// all have a shippingNoteNumber and serialNumber; start begins tracking the notes and hands them
// back with interval = INTERVAL_MS, send and stop need every note started, stop ends tracking.
// Failures come as onFailure(code, message): "ARGUMENT_ERROR", "NOT_AUTHORIZED" or "NOT_STARTED".
// The started notes stand for the bureau's platform, which keeps a waybill started until it is
// stopped; init (once, when the app starts) forgets the auth only.
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocationOpenApi {
    /** The reporting interval handed back by start, in milliseconds. */
    public static final long INTERVAL_MS = 60000;

    private static boolean authorized;
    private static final Set<String> started = new HashSet<>();

    public static synchronized void init(Context context) {
        authorized = false;
    }

    public static synchronized void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                                         String environment, OnResultListener listener) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecurity)
                || TextUtils.isEmpty(enterpriseSenderCode) || TextUtils.isEmpty(environment)) {
            post(() -> listener.onFailure("ARGUMENT_ERROR", "认证参数不能为空"));
            return;
        }
        authorized = true;
        post(() -> listener.onSuccess(new ArrayList<>()));
    }

    public static synchronized void start(Context context, String vehicleNumber, String driverName, String remark,
                                          ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        String[] error = check(context, vehicleNumber, driverName, shippingNoteInfos, false);
        if (error != null) {
            post(() -> listener.onFailure(error[0], error[1]));
            return;
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            info.setInterval(INTERVAL_MS);
            started.add(info.getShippingNoteNumber());
        }
        List<ShippingNoteInfo> list = new ArrayList<>(Arrays.asList(shippingNoteInfos));
        post(() -> listener.onSuccess(list));
    }

    public static synchronized void send(Context context, String vehicleNumber, String driverName, String remark,
                                         ShippingNoteInfo[] shippingNoteInfos, OnSendResultListener listener) {
        String[] error = check(context, vehicleNumber, driverName, shippingNoteInfos, true);
        List<ShippingNoteInfo> list = shippingNoteInfos == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(shippingNoteInfos));
        if (error != null) {
            post(() -> listener.onFailure(error[0], error[1], list));
            return;
        }
        post(() -> listener.onSuccess(list));
    }

    public static synchronized void stop(Context context, String vehicleNumber, String driverName, String remark,
                                         ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        String[] error = check(context, vehicleNumber, driverName, shippingNoteInfos, true);
        if (error != null) {
            post(() -> listener.onFailure(error[0], error[1]));
            return;
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            started.remove(info.getShippingNoteNumber());
        }
        List<ShippingNoteInfo> list = new ArrayList<>(Arrays.asList(shippingNoteInfos));
        post(() -> listener.onSuccess(list));
    }

    /** {code, message} of what is wrong with these arguments, or null when they are fine. */
    private static String[] check(Context context, String vehicleNumber, String driverName,
                                  ShippingNoteInfo[] infos, boolean mustBeStarted) {
        if (!authorized) {
            return new String[]{"NOT_AUTHORIZED", "未认证，请先调用auth"};
        }
        if (context == null || TextUtils.isEmpty(vehicleNumber) || TextUtils.isEmpty(driverName)) {
            return new String[]{"ARGUMENT_ERROR", "车牌号和司机姓名不能为空"};
        }
        if (infos == null || infos.length == 0) {
            return new String[]{"ARGUMENT_ERROR", "运单信息不能为空"};
        }
        for (ShippingNoteInfo info : infos) {
            if (info == null || TextUtils.isEmpty(info.getShippingNoteNumber()) || TextUtils.isEmpty(info.getSerialNumber())) {
                return new String[]{"ARGUMENT_ERROR", "运单号和分单号不能为空"};
            }
            if (mustBeStarted && !started.contains(info.getShippingNoteNumber())) {
                return new String[]{"NOT_STARTED", "运单" + info.getShippingNoteNumber() + "未开始"};
            }
        }
        return null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
