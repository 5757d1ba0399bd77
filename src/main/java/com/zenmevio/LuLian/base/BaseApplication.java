package com.zenmevio.LuLian.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

import org.litepal.LitePal;

public class BaseApplication extends Application {

    public static Context context;

    /**
     * The line last opened in LineGoodsActivity; process-wide.
     */
    public static String fromCityId;
    public static String toCityId;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // XUI first: HeaderKeywords reads a string resource through it when it loads.
        XUI.init(this);
        XUtil.init(this);
        LitePal.initialize(this);
        initPush();
    }

    /**
     * Push is set up in every build, because line tags are bound whatever the build; binding the
     * account is left to the callers that check the build and the user's consent.
     */
    private void initPush() {
        PushServiceFactory.init(this);
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("test", "阿里推送注册成功:" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("test", "阿里推送注册失败:" + s + "," + s1);
            }
        });
    }
}
