// Stand-in for XUtil's XUtil entry point: keeps the Application for the utilities that need a Context
// (and starts utilcode's activity tracking, so ActivityUtils.finishAllActivities sees every activity).
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public class XUtil {
    private static Application sContext;

    public static void init(Application application) {
        sContext = application;
        com.blankj.utilcode.util.Utils.init(application);
    }

    public static Context getContext() {
        return sContext;
    }
}
