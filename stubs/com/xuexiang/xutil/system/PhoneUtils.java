// Stand-in for XUtil's PhoneUtils: the IMEI from TelephonyManager (needs READ_PHONE_STATE).
package com.xuexiang.xutil.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.xuexiang.xutil.XUtil;

public class PhoneUtils {
    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        TelephonyManager tm = (TelephonyManager) XUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getImei();
    }
}
