// Stand-in for XUtil's DeviceUtils: device facts from android.os.Build.
package com.xuexiang.xutil.system;

import android.os.Build;

public class DeviceUtils {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAndroidVersionName() {
        return Build.VERSION.RELEASE;
    }
}
