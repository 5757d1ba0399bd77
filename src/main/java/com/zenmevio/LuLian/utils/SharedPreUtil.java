package com.zenmevio.LuLian.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenmevio.LuLian.base.BaseApplication;

/**
 * @function 本地数据存储
 * All values live in one preferences file of the application, whatever context the caller passes
 * (an Activity, a Service or the application). A null context, as HeaderKeywords passes when no
 * activity is open, falls back to BaseApplication.context.
 */
public class SharedPreUtil {
    private static final String NAME = "LuLian";

    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            context = BaseApplication.context;
        }
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    //写入数据
    public static void WriteData(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    //读取数据，没有时返回 ""
    public static String ReadData(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }
}
