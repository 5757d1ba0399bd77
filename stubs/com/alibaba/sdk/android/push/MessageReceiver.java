// Stand-in for Aliyun push's MessageReceiver: a BroadcastReceiver that turns a delivered intent
// into one of its callbacks. The intent (one of the three actions below; register the receiver for
// them) carries these extras:
//   "title", "summary"  notification title and text (message title for a message);
//   "extraMap"          the notification's extra key/values as a JSON object string, e.g.
//                       {"sendCode":"11"}; onNotification and onNotificationReceivedInApp get it as
//                       a Map<String,String> (keys in JSON order), onNotificationOpened and
//                       onNotificationClickedWithNoAction as the JSON string itself;
//   "messageId", "content"  message id / message body;
//   "type"              for ACTION_RECEIVE: "notification" (default), "message" or "inApp";
//   "openType", "openActivity", "openUrl"  for "inApp";
//   "noAction"          boolean, for ACTION_OPENED: the notification had no open action.
// ACTION_OPENED calls onNotificationOpened (or onNotificationClickedWithNoAction), ACTION_REMOVED
// calls onNotificationRemoved(messageId).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extras = intent.getStringExtra("extraMap");
        if (extras == null) {
            extras = "{}";
        }
        if (ACTION_OPENED.equals(intent.getAction())) {
            if (intent.getBooleanExtra("noAction", false)) {
                onNotificationClickedWithNoAction(context, title, summary, extras);
            } else {
                onNotificationOpened(context, title, summary, extras);
            }
        } else if (ACTION_REMOVED.equals(intent.getAction())) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        } else if ("message".equals(intent.getStringExtra("type"))) {
            CPushMessage message = new CPushMessage();
            message.setMessageId(intent.getStringExtra("messageId"));
            message.setTitle(title);
            message.setContent(intent.getStringExtra("content"));
            onMessage(context, message);
        } else if ("inApp".equals(intent.getStringExtra("type"))) {
            onNotificationReceivedInApp(context, title, summary, toMap(extras), intent.getIntExtra("openType", 0),
                    intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
        } else {
            onNotification(context, title, summary, toMap(extras));
        }
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // Not a JSON object: no extras.
        }
        return map;
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}
