/*
 * Thin static wrappers over the cloud push service for binding and unbinding an account and tags.
 * Each call is asynchronous: it returns at once, and its outcome reaches only the log through the
 * callback, so callers never learn whether it succeeded.
 */
package com.zenmevio.LuLian.push;

import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class PushUtils {

    /**
     * The phone number is used as the account, and it is echoed in both log lines. A failure logs
     * the two error strings and nothing else.
     */
    public static void bindPush(final String Phone) {
        PushServiceFactory.getCloudPushService().bindAccount(Phone, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("test", "用户" + Phone + "阿里推送绑定成功");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("test", "用户" + Phone + "阿里推送绑定失败:" + s + "," + s1);
            }
        });
    }

    public static void bindTagsPush(final String[] tags) {
        // Uses the same fixed first and third arguments as unBindTagsPush, so the unbind call
        // addresses tags bound the same way.
        PushServiceFactory.getCloudPushService().bindTag(1, tags, "", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("test", "标签阿里推送绑定成功:" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("test", "阿里推送绑定标签失败:" + s + "," + s1);
            }
        });
    }

    /**
     * Takes no account argument; it unbinds whatever account the push service currently holds.
     */
    public static void unBindPush() {
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("test", "阿里推送解绑成功");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("test", "阿里推送解绑失败:" + s + "," + s1);
            }
        });
    }

    public static void unBindTagsPush(final String[] tags) {
        PushServiceFactory.getCloudPushService().unbindTag(1, tags, "", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("test", "阿里推送标签解绑成功");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("test", "阿里推送标签解绑失败:" + s + "," + s1);
            }
        });
    }


}
