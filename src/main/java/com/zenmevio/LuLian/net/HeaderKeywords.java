/*
 * Static helpers that return the strings needed to identify and sign a request. They supply a
 * stored token, the current user's type, a millisecond timestamp, an MD5 digest of a timestamp
 * joined with a resource key, the app version, and device brand, model, OS version and IMEI. The
 * device helpers fall back to "Unknown" when a value is empty. getKey hashes whatever timestamp it
 * is given, so calling getTimestamp once and passing that same string keeps the two values
 * consistent.
 */
package com.zenmevio.LuLian.net;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.AppManager;
import com.zenmevio.LuLian.base.BaseApplication;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.data.DateUtils;
import com.xuexiang.xutil.security.CipherUtils;
import com.xuexiang.xutil.system.DeviceUtils;
import com.xuexiang.xutil.system.PhoneUtils;

import okhttp3.Response;

public class HeaderKeywords {
    /**
     * Read once from string resources when the class is first loaded, so resources must be
     * reachable at that moment. Every later getKey call reuses this value.
     */
    private static String KEY_STR = ResUtils.getString(R.string.KEY_MD5);

    ///获取 token
    public static String getToken() {
        // Uses the activity that AppManager reports as current as the context, and reads the
        // stored value under the key "Tonken" exactly as spelled.
        String result = SharedPreUtil.ReadData(AppManager.getAppManager().currentActivity(), "Tonken");
        return result;
    }

    public static String getUserType() {
        // Defaults to "0" when there is no current user, so a value is returned even before login.
        String userType = "0";
        if (Current.getMyUser() != null) {
            userType = StringUtils.toString(Current.getMyUser().getUserType());
        }
        return userType;
    }

    public static String getSession(Response response) {
        String session = "";
        try {
            // Takes only the first Set-Cookie header. A missing header throws inside the try, and
            // the method then returns an empty string.
            String header = response.headers().values("Set-Cookie").get(0);
            // Keeps the text before the first semicolon, so "SID=abc; Path=/" gives "SID=abc". If
            // there is no semicolon, indexOf returns -1, substring throws, and the result stays
            // empty.
            session = header.substring(0, header.indexOf(";"));
        } catch (Exception e) {
        }
        return session;
    }

    public static String getTimestamp() {
        // Milliseconds since the epoch, as a decimal string.
        return String.valueOf(DateUtils.getNowMills()); //当前时间戳
    }

    //appVersion   版本号
    public static String getAppVersion() {
        // Prefixes the version name with "android", so a version name of 1.2.0 gives
        // "android1.2.0".
        return "android" + AppUtils.getAppVersionName();
    }

    //设备来源


    public static String getDeviceBrand() {
        // Falls back to "Unknown" when the brand is empty, so the result is never blank.
        String brand = DeviceUtils.getDeviceBrand();
        if (StringUtils.isEmpty(brand)) {
            brand = "Unknown";
        }
        return brand;
    }

    public static String getSystemModel() {
        // Uses the same fallback as getDeviceBrand, applied to the device model.
        String brand = DeviceUtils.getDeviceModel();
        if (StringUtils.isEmpty(brand)) {
            brand = "Unknown";
        }
        return brand;
    }

    ///设置设备版本型号
    public static String getSystemVersion() {
        // Uses the same fallback, applied to the Android version name.
        String brand = DeviceUtils.getAndroidVersionName();
        if (StringUtils.isEmpty(brand)) {
            brand = "Unknown";
        }
        return brand;
    }


    public static String getDeviceId() {
        String brand = "Unknown";
        try {
            // Reads the IMEI only when READ_PHONE_STATE has been granted. Otherwise brand keeps
            // its "Unknown" default.
            if (ActivityCompat.checkSelfPermission(BaseApplication.context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                brand = PhoneUtils.getIMEI();
            }
            // Covers an empty IMEI as well. Any exception is swallowed, leaving whatever value
            // brand held at that point.
            if (StringUtils.isEmpty(brand)) {
                brand = "Unknown";
            }
        }catch (Exception e){}

        return brand;
    }


    //md5 加密规则
    public static String getKey(String timestamp) {
        // Concatenates the timestamp before the resource key and returns the MD5 digest of the
        // result, so the same timestamp always produces the same digest.
        return CipherUtils.md5(timestamp + KEY_STR);
    }


    public static String getNoisrev() {
        // Returns a fixed value that does not depend on device or app state.
        return "1";
    }
}
