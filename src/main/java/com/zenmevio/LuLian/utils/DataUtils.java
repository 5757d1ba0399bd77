package com.zenmevio.LuLian.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @function 日期判断
 */
public class DataUtils {

    /**
     * True when the date text ("yyyy-MM-dd", optionally followed by a time) is today.
     */
    public static boolean isToday(String date) {
        if (date == null || date.length() < 10) {
            return false;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return today.equals(date.substring(0, 10));
    }
}
