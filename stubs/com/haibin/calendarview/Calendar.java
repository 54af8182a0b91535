/* Stand-in for haibin CalendarView (not served by any registry): one day (month 1-12) with its
 * scheme marks. toString() is the yyyyMMdd key that CalendarView.setSchemeDate maps by. */
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(scheme);
    }

    boolean hasScheme() {
        return schemes != null && !schemes.isEmpty();
    }

    List<Scheme> getSchemes() {
        return schemes;
    }

    /** 是否是一个有效的日期 */
    public boolean isAvailable() {
        if (year <= 0 || month < 1 || month > 12 || day < 1) return false;
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return day <= calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    /** 日期上的标记 */
    public static final class Scheme implements Serializable {
        /**
         * The library's Scheme holds a type, a colour and a text for the mark. This one holds
         * nothing, so a scheme here only says that the day is marked.
         */
        public Scheme() {
        }
    }
}
