/* Stand-in for haibin CalendarView (not served by any registry): a month grid built in code, a
 * row of week days (Sunday first) over up to six rows of day cells. It starts on today's month
 * with today selected; a tap selects a day (onCalendarSelect(day, true)); scrollToPre/Next show
 * the month before/after, select its first day (or today in today's month) and report
 * onCalendarSelect(day, false) and onMonthChange(year, month). Days found in the scheme map
 * (keyed by Calendar.toString()) carry a dot. Months are 1-12; years 1971-2055. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * It is built from plain LinearLayout rows and ignores XML attributes. The library's CalendarView
 * is a FrameLayout of paged month and week views styled through those attributes.
 */
public class CalendarView extends LinearLayout {

    /**
     * The year range is fixed at 1971-2055 here; the library lets it be changed with setRange.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final int ACCENT_COLOR = 0xFF3F8CFF;
    /**
     * Weeks always start on Sunday here; the library can start them on Monday or Saturday instead.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView[] mDayCells = new TextView[42];
    private final LinearLayout[] mWeekRows = new LinearLayout[6];
    private final Map<String, Calendar> mSchemeDates = new HashMap<>();
    private int mYear;
    private int mMonth;
    private Calendar mSelectedCalendar;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());

        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView week = new TextView(context);
            week.setText(name);
            week.setGravity(Gravity.CENTER);
            week.setTextColor(Color.GRAY);
            weekBar.addView(week, new LayoutParams(0, cellHeight * 2 / 3, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < mWeekRows.length; row++) {
            LinearLayout weekRow = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                final int index = row * 7 + column;
                cell.setOnClickListener(v -> onCellClicked(index));
                mDayCells[index] = cell;
                weekRow.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            mWeekRows[row] = weekRow;
            addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        Calendar today = today();
        mYear = today.getYear();
        mMonth = today.getMonth();
        mSelectedCalendar = today;
        render();
    }

    /**
     * This stub never calls onCalendarOutOfRange, since it has no settable range. The library
     * calls it when a day outside its range is tapped.
     */
    public interface OnCalendarSelectListener {
        /** 选中了范围外的日期 */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * 选中日期
         *
         * @param isClick 是否由点击选中
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** 设置标记的日期，替换原有的全部标记；key 为 Calendar.toString() */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates.clear();
        if (schemeDates != null) mSchemeDates.putAll(schemeDates);
        render();
    }

    /** 当前显示月份的每一天（1 号到月末），带各自的标记 */
    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> list = new ArrayList<>();
        int days = daysInMonth(mYear, mMonth);
        for (int day = 1; day <= days; day++) {
            list.add(withScheme(newCalendar(mYear, mMonth, day)));
        }
        return list;
    }

    public Calendar getSelectedCalendar() {
        return withScheme(newCalendar(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth(), mSelectedCalendar.getDay()));
    }

    /** 显示上一个月 */
    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored: the month changes at once, without the library's paging
        // animation.
        moveMonth(-1);
    }

    /** 显示下一个月 */
    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    private void moveMonth(int offset) {
        int index = mYear * 12 + (mMonth - 1) + offset;
        int year = index / 12;
        if (year < MIN_YEAR || year > MAX_YEAR) return;
        mYear = year;
        mMonth = index % 12 + 1;
        Calendar today = today();
        mSelectedCalendar = today.getYear() == mYear && today.getMonth() == mMonth ? today : newCalendar(mYear, mMonth, 1);
        render();
        if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarSelect(getSelectedCalendar(), false);
        if (mMonthChangeListener != null) mMonthChangeListener.onMonthChange(mYear, mMonth);
    }

    private void onCellClicked(int index) {
        int day = index - firstDayOffset() + 1;
        if (day < 1 || day > daysInMonth(mYear, mMonth)) return;
        mSelectedCalendar = newCalendar(mYear, mMonth, day);
        render();
        if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarSelect(getSelectedCalendar(), true);
    }

    /** 1 号之前空出的格数（周日为第一列） */
    private int firstDayOffset() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        return calendar.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private void render() {
        int offset = firstDayOffset();
        int days = daysInMonth(mYear, mMonth);
        Calendar today = today();
        for (int index = 0; index < mDayCells.length; index++) {
            TextView cell = mDayCells[index];
            int day = index - offset + 1;
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setBackground(null);
                cell.setClickable(false);
                continue;
            }
            Calendar calendar = newCalendar(mYear, mMonth, day);
            boolean selected = calendar.equals(mSelectedCalendar);
            boolean scheme = mSchemeDates.containsKey(calendar.toString());
            cell.setText(scheme ? day + "\n•" : String.valueOf(day));
            cell.setClickable(true);
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(ACCENT_COLOR);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackground(null);
                cell.setTextColor(calendar.equals(today) || scheme ? ACCENT_COLOR : Color.DKGRAY);
            }
        }
        int rows = (offset + days + 6) / 7;
        for (int row = 0; row < mWeekRows.length; row++) {
            mWeekRows[row].setVisibility(row < rows ? VISIBLE : GONE);
        }
    }

    private Calendar withScheme(Calendar calendar) {
        Calendar scheme = mSchemeDates.get(calendar.toString());
        if (scheme != null && scheme.hasScheme()) {
            for (Calendar.Scheme item : scheme.getSchemes()) calendar.addScheme(item);
        }
        return calendar;
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return newCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}
