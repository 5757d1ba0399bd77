// Stand-in for XUtil's StringUtils: emptiness checks and lenient conversions.
package com.xuexiang.xutil.common;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** "" for null, otherwise value.toString(). */
    public static String toString(Object value) {
        return value == null ? "" : value.toString();
    }

    /** 0 when the text is not an int. */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 0 when the text is not a number. */
    public static float toFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0f;
        }
    }
}
