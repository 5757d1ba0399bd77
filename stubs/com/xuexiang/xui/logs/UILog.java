// Stand-in for XUI's UILog: writes to android.util.Log.
package com.xuexiang.xui.logs;

import android.util.Log;

public class UILog {
    private static final String TAG = "XUI";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
