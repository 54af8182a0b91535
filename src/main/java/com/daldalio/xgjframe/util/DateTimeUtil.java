/*
 * Formats millisecond timestamps with SimpleDateFormat in the device's default locale and time
 * zone.
 */
package com.daldalio.xgjframe.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化
 */
public class DateTimeUtil {

    /**
     * 按pattern格式化时间戳（毫秒），如 getDateTimeString(t, "yyyy.M.d") -> "2024.3.5"
     */
    public static String getDateTimeString(long milliseconds, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * 日期 yyyy-MM-dd，如 "2024-03-05"
     */
    public static String getDateString(long milliseconds) {
        return getDateTimeString(milliseconds, "yyyy-MM-dd");
    }
}
