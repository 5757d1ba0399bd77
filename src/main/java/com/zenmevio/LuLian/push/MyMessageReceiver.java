/*
 * Turns incoming push notifications into EventBus string events that other screens subscribe to,
 * choosing the event from the "sendCode" extra. Only the notification-received and
 * notification-opened callbacks do anything; the others are empty.
 */
package com.zenmevio.LuLian.push;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.zenmevio.LuLian.bean.Current;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyMessageReceiver extends com.alibaba.sdk.android.push.MessageReceiver {

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String sendCode = "";
        // The extras map must be non-null. If no "sendCode" key is present, sendCode stays "" and
        // none of the exact-value checks below fire.
        for (Map.Entry<String, String> e : extraMap.entrySet()) {
            if (e.getKey().equals("sendCode")) {
                sendCode = e.getValue();
            }
        }
        // Apart from code 1, these checks match substrings of the map's toString form, e.g.
        // "{sendCode=6}", not the parsed value.
        if (extraMap.toString().contains("sendCode=0") ||
                extraMap.toString().contains("sendUserState")) {
            EventBus.getDefault().post("driverRefresh");
        }
        if (sendCode.equals("1")) {
            EventBus.getDefault().post("driverRefresh");
        }
        // Trace for {sendCode=10}: sendCode is "10" and the text contains "sendCode=10", so
        // complaintRefresh is posted. The text does not contain "sendCode=0", so driverRefresh is
        // not posted.
        if (extraMap.toString().contains("sendCode=10")) {
            EventBus.getDefault().post("complaintRefresh");
        }
        if (extraMap.toString().contains("sendCode=6")) {
            // Only code 6 also clears the current order ID, and it does so before moneyRefresh is
            // posted.
            Current.setOrderID("");
            EventBus.getDefault().post("moneyRefresh");
        }
        if (extraMap.toString().contains("sendCode=7")) {
            EventBus.getDefault().post("moneyRefresh");
        }
        if (extraMap.toString().contains("sendCode=8")) {
            EventBus.getDefault().post("moneyRefresh");
        }
        if (sendCode.equals("12")) {
            EventBus.getDefault().post("listen");
        }
        if (sendCode.equals("11")) {
            EventBus.getDefault().post("orderRefresh");
        }
    }

    /**
     * The callbacks from here to onNotificationOpened are empty, so messages, clicks with no
     * action, in-app receipts and removals post no events.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {

    }

    @Override
    protected void onNotificationReceivedInApp(
            Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Here the extras arrive as a JSON string, so the match is on the quoted JSON pair, not on
        // a map's text form.
        if (extraMap.contains("\"sendCode\":\"11\"")) {
            EventBus.getDefault().post("ordersTab");
        }
    }

}
