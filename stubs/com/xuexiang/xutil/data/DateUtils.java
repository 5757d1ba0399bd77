// Stand-in for XUtil's DateUtils: the current time.
package com.xuexiang.xutil.data;

public class DateUtils {
    public static long getNowMills() {
        return System.currentTimeMillis();
    }
}
