/*
 * Stores events in one local calendar that the app owns, through the system calendar provider.
 * obtainCalendarAccountID finds that calendar by account name and type, or creates it. The id it
 * returns is the calId that addCalendarEvent and queryEventByAccount expect. Each
 * provider-touching method checks the read or write calendar permission first, and without it
 * returns -2, null or false before any provider call. Event ids written back into CalendarEvent
 * are what deleteCalendarEvent and updateCalendarEventTitle take. startCalendarForIntentToInsert
 * needs no permission, because the system calendar screen does the insert.
 */
package com.daldalio.xgjframe.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 描述：通过系统日历（CalendarContract）管理本地日历账户、事件和提醒。
 * 事件都写在本应用创建的本地日历账户下；返回码：0成功，-1失败，-2没有日历权限。
 * 所有条件值都以selectionArgs传入。
 */
public class CalendarProviderManager {

    /**
     * 本地日历账户
     */
    private static final String CALENDAR_NAME = "XgjCalendar";
    /**
     * Lookup, creation and deletion all match on this name and type pair. Changing either value
     * means calendars created earlier are no longer found.
     */
    private static final String CALENDAR_ACCOUNT_NAME = "xgjframe@local";
    private static final String CALENDAR_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDAR_DISPLAY_NAME = "日程提醒";

    /**
     * These codes share the return value with ids and row counts, so callers must test for
     * negatives before using a result as an id.
     */
    private static final int RESULT_OK = 0;
    private static final int RESULT_FAIL = -1;
    private static final int RESULT_NO_PERMISSION = -2;

    /**
     * Checks only the runtime grant. Queries ask for READ_CALENDAR, while inserts, updates and
     * deletes ask for WRITE_CALENDAR.
     */
    private static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 以同步适配器身份访问日历表（创建、删除日历账户需要）
     */
    private static Uri asSyncAdapter(Uri uri) {
        // The provider expects the account name and type parameters to match the row being
        // written, which is why they repeat the same constants used in the selections.
        return uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDAR_ACCOUNT_TYPE)
                .build();
    }

    // ----------------------------------- 日历账户

    /**
     * 获取本地日历账户id，不存在时创建
     *
     * @return 账户id；-1失败；-2没有权限
     */
    public static long obtainCalendarAccountID(Context context) {
        // Looking up first makes repeated calls reuse one calendar. For example, with READ granted
        // but no row yet, the lookup gives -1, and creation inserts and returns the new id.
        long calID = checkCalendarAccount(context);
        if (calID >= 0) {
            return calID;
        }
        // Without READ permission, creation is not attempted even if WRITE is granted.
        if (calID == RESULT_NO_PERMISSION) {
            return RESULT_NO_PERMISSION;
        }
        return createCalendarAccount(context);
    }

    /**
     * 查找本地日历账户
     *
     * @return 账户id；-1不存在或查询失败；-2没有权限
     */
    private static long checkCalendarAccount(Context context) {
        if (!hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            return RESULT_NO_PERMISSION;
        }
        // The account values go in as selection arguments, not spliced into the SQL text.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{CALENDAR_ACCOUNT_NAME, CALENDAR_ACCOUNT_TYPE}, null);
        if (cursor == null) {
            return RESULT_FAIL;
        }
        try {
            // If several calendars share the pair, only the first row returned is used.
            if (cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
            return RESULT_FAIL;
        } finally {
            // The finally block closes the cursor on both the found and not-found returns.
            cursor.close();
        }
    }

    /**
     * 创建本地日历账户
     *
     * @return 账户id；-1失败；-2没有权限
     */
    private static long createCalendarAccount(Context context) {
        if (!hasPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            return RESULT_NO_PERMISSION;
        }
        ContentValues account = new ContentValues();
        account.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        account.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME);
        account.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDAR_ACCOUNT_TYPE);
        account.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        // These flags make the calendar visible and give the app owner-level access to it.
        account.put(CalendarContract.Calendars.VISIBLE, 1);
        account.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        account.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        account.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // Stores the device's default time zone at creation. Later changes to the device zone do
        // not update this row.
        account.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        account.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT_NAME);
        account.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // Only the sync-adapter URI is used for this insert. A null Uri means the provider refused
        // the row, which is reported as -1.
        Uri result = context.getContentResolver().insert(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI), account);
        return result == null ? RESULT_FAIL : ContentUris.parseId(result);
    }

    /**
     * 删除本地日历账户（账户下的事件和提醒随之删除）
     *
     * @return 删除的行数；-2没有权限
     */
    public static int deleteLocalCalendarAccount(Context context) {
        if (!hasPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            return RESULT_NO_PERMISSION;
        }
        // Returns the deleted row count; 0 means no matching calendar existed, which is not an
        // error code.
        return context.getContentResolver().delete(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI),
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{CALENDAR_ACCOUNT_NAME, CALENDAR_ACCOUNT_TYPE});
    }

    // ----------------------------------- 事件

    /**
     * 添加日历事件及其提醒（提前advanceTime分钟），成功后event带上事件id
     *
     * @return 0成功；-1失败；-2没有权限
     */
    public static int addCalendarEvent(Context context, long calId, CalendarEvent calendarEvent) {
        if (!hasPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            return RESULT_NO_PERMISSION;
        }
        // Rejects the negative codes obtainCalendarAccountID can return, so its result can be
        // passed straight in.
        if (calId < 0 || calendarEvent == null) {
            return RESULT_FAIL;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.TITLE, calendarEvent.getTitle());
        event.put(CalendarContract.Events.DESCRIPTION, calendarEvent.getDescription());
        event.put(CalendarContract.Events.EVENT_LOCATION, calendarEvent.getEventLocation());
        event.put(CalendarContract.Events.DTSTART, calendarEvent.getStart());
        // A null or empty rule stores DTEND. A repeating event stores RRULE and DURATION instead,
        // and no DTEND.
        if (TextUtils.isEmpty(calendarEvent.getRRule())) {
            event.put(CalendarContract.Events.DTEND, calendarEvent.getEnd());
        } else {
            // 重复事件以时长代替结束时间
            event.put(CalendarContract.Events.RRULE, calendarEvent.getRRule());
            // Converts the span to whole seconds. For example, a 9:00 to 9:30 span of 1,800,000 ms
            // becomes P1800S; integer division drops any sub-second remainder.
            event.put(CalendarContract.Events.DURATION, "P" + ((calendarEvent.getEnd() - calendarEvent.getStart()) / 1000) + "S");
        }
        // The event's time zone is the device default, as the provider requires a zone on insert.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // Marks the event as having an alarm; the matching reminder row is inserted below.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return RESULT_FAIL;
        }
        // The id and calID are written into the caller's object before the reminder insert, so
        // they stay set even when this method then returns -1.
        long eventId = ContentUris.parseId(eventUri);
        calendarEvent.setId(eventId);
        calendarEvent.setCalID(calId);

        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // Exactly one alert reminder is added per event.
        reminder.put(CalendarContract.Reminders.MINUTES, calendarEvent.getAdvanceTime());
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri reminderUri = resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        // A failed reminder insert returns -1, but the event row already inserted is left in
        // place.
        return reminderUri == null ? RESULT_FAIL : RESULT_OK;
    }

    /**
     * 删除日历事件（其提醒随之删除）
     *
     * @return 删除的行数；-2没有权限
     */
    public static int deleteCalendarEvent(Context context, long eventId) {
        if (!hasPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            return RESULT_NO_PERMISSION;
        }
        // Deletes by id alone, with no check that the event belongs to the app's calendar. Returns
        // 0 when no row matched.
        return context.getContentResolver().delete(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
    }

    /**
     * 修改日历事件标题
     *
     * @return 修改的行数（1为成功）；-2没有权限
     */
    public static int updateCalendarEventTitle(Context context, long eventId, String newTitle) {
        if (!hasPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            return RESULT_NO_PERMISSION;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, newTitle);
        // Updates by id alone, so the count is 1 when the event exists and 0 otherwise.
        return context.getContentResolver().update(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), values, null, null);
    }

    /**
     * 查询日历账户下的所有事件（含提前提醒时间）
     *
     * @return 事件列表；null为没有权限或查询失败
     */
    public static List<CalendarEvent> queryEventByAccount(Context context, long calId) {
        // Returns null for both a missing permission and a failed query; an empty list means the
        // calendar has no events.
        if (!hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(CalendarContract.Events.CONTENT_URI,
                new String[]{
                        CalendarContract.Events._ID,
                        CalendarContract.Events.CALENDAR_ID,
                        CalendarContract.Events.TITLE,
                        CalendarContract.Events.DESCRIPTION,
                        CalendarContract.Events.EVENT_LOCATION,
                        CalendarContract.Events.DTSTART,
                        CalendarContract.Events.DTEND,
                        CalendarContract.Events.RRULE},
                CalendarContract.Events.CALENDAR_ID + " = ?",
                new String[]{String.valueOf(calId)}, null);
        if (cursor == null) {
            return null;
        }
        List<CalendarEvent> events = new ArrayList<>();
        try {
            // Each row triggers one more reminder query, so n events cost n+1 provider queries.
            while (cursor.moveToNext()) {
                CalendarEvent event = new CalendarEvent();
                event.setId(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID)));
                event.setCalID(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID)));
                event.setTitle(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE)));
                event.setDescription(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
                event.setEventLocation(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)));
                event.setStart(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART)));
                event.setEnd(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND)));
                event.setRRule(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RRULE)));
                // Takes the advance time from the event's reminder rows rather than from the event
                // row.
                event.setAdvanceTime(queryAdvanceTime(resolver, event.getId()));
                events.add(event);
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /**
     * 事件第一个提醒的提前时间（分钟），没有提醒时为0
     */
    private static int queryAdvanceTime(ContentResolver resolver, long eventId) {
        Cursor cursor = resolver.query(CalendarContract.Reminders.CONTENT_URI,
                new String[]{CalendarContract.Reminders.MINUTES},
                CalendarContract.Reminders.EVENT_ID + " = ?",
                new String[]{String.valueOf(eventId)}, null);
        if (cursor == null) {
            return 0;
        }
        try {
            // Uses the first reminder row returned, with no sort order given; 0 when the event has
            // none.
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(CalendarContract.Reminders.MINUTES)) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 是否已有开始时间在[begin, end]内、标题为title的事件
     */
    public static boolean isEventAlreadyExist(Context context, long begin, long end, String title) {
        // Returns false both without permission and on a failed query, so false does not prove the
        // event is absent.
        if (!hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            return false;
        }
        // Not limited to the app's calendar: any calendar's event matches on exact title with
        // DTSTART inside the inclusive range. For example, begin 1000 and end 2000 match starts at
        // both 1000 and 2000.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.DTSTART + " >= ? AND " + CalendarContract.Events.DTSTART + " <= ? AND "
                        + CalendarContract.Events.TITLE + " = ?",
                new String[]{String.valueOf(begin), String.valueOf(end), title}, null);
        if (cursor == null) {
            return false;
        }
        try {
            // Only the row count matters, so only _ID is fetched.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 打开系统日历的新建事件界面，预填时间、标题、描述和地点
     */
    public static void startCalendarForIntentToInsert(Context context, long beginTime, long endTime, String title,
                                                      String description, String location, boolean isAllDay) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, isAllDay)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        // A non-Activity context has no task to join, and startActivity would throw without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no app handles the insert intent, nothing happens and the caller gets no signal.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
