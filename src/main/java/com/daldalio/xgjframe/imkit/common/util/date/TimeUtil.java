/*
 * Formats and parses times in the Chinese locale and the device's default time zone. Parsing is
 * strict, tries patterns from most to least detailed, and returns 0 for failure. Each call makes
 * its own SimpleDateFormat, so no formatter instance is shared between calls. getTimeShowString
 * picks a shorter label the closer a time is to today.
 */
package com.daldalio.xgjframe.imkit.common.util.date;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与解析
 */
public class TimeUtil {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 按格式输出时间，如 getDateTimeString(t, "yyyy年M月")
     */
    public static String getDateTimeString(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * 解析服务器时间字符串"yyyy-MM-dd HH:mm:ss"（只有日期"yyyy-MM-dd"也可），失败返回0
     */
    public static long getTimeFromFormatString(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        // "2021-03-08 10:20" fails the first pattern for lack of seconds and matches the second. A
        // bare date fails both and falls to the third.
        long value = parse(time, "yyyy-MM-dd HH:mm:ss");
        if (value == 0) {
            value = parse(time, "yyyy-MM-dd HH:mm");
        }
        if (value == 0) {
            value = parse(time, "yyyy-MM-dd");
        }
        return value;
    }

    /**
     * 解析日期"yyyy-M-d"（月、日可带前导0，如"2021-3-8"或"2021-03-08"），得到当天0点的时间，失败返回0
     */
    public static long getLongDateFromFormatString(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        // Strict "yyyy-M-d" takes one- or two-digit month and day, giving that day's midnight in
        // the default zone. "2021-13-01" fails and returns 0.
        return parse(date, "yyyy-M-d");
    }

    /**
     * 日期"yyyy-MM-dd"
     */
    public static String getDateString2(long milliseconds) {
        return getDateTimeString(milliseconds, "yyyy-MM-dd");
    }

    /**
     * 星期几，如"周一"
     */
    public static String getWeekOfDate(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 1 gives an index into
        // WEEK_DAYS, which starts at Sunday.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 消息时间的显示：今天"HH:mm"，昨天"昨天 HH:mm"，今年"M月d日 HH:mm"，更早"yyyy年M月d日 HH:mm"
     */
    public static String getTimeShowString(long milliseconds) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(milliseconds);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        // Times later than now also fall here and show only HH:mm.
        if (milliseconds >= startOfToday) {
            return getDateTimeString(milliseconds, "HH:mm");
        }
        // Yesterday means the 24 hours before today's midnight, so 23:30 the night before shows
        // "昨天 23:30".
        if (milliseconds >= startOfToday - 24L * 60 * 60 * 1000) {
            return "昨天 " + getDateTimeString(milliseconds, "HH:mm");
        }
        // Earlier days of the current year drop the year, for example "3月8日 09:05".
        if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return getDateTimeString(milliseconds, "M月d日 HH:mm");
        }
        return getDateTimeString(milliseconds, "yyyy年M月d日 HH:mm");
    }

    private static long parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict mode rejects out-of-range fields, such as month 13 or day 32, instead of rolling
        // them into the next month.
        format.setLenient(false);
        try {
            // Surrounding spaces are trimmed. parse ignores text after a full match, so
            // "2021-03-08 10:20:30.123" still parses with the first pattern.
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
