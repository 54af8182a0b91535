/*
 * A test content provider that routes each calendar URI through a UriMatcher to one of three
 * in-memory SQLite tables, and folds the id of an events/<id> path into the selection before
 * querying, updating or deleting. onCreate must run before any other call, because it registers
 * the URI patterns and builds the tables; install() gets that through Robolectric. Insert checks
 * the required columns before writing, and delete removes dependent rows in the same transaction
 * as the rows it was asked for.
 */
package com.daldalio.linkforparents.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.text.TextUtils;

import org.robolectric.Robolectric;

/**
 * The device's calendar (Android's calendar provider, authority com.android.calendar), which
 * Robolectric does not have: calendars, events and reminders in an in-memory SQLite database.
 * As the real provider does, only a sync adapter (caller_is_syncadapter=true) may add calendars,
 * an event needs its calendar, start, time zone and an end or a duration, and deleting a calendar
 * or an event deletes what belongs to it.
 */
public class CalendarProvider extends ContentProvider {

    /**
     * Match codes from the matcher; only EVENT's pattern carries an id, which where and args
     * detect by a second path segment.
     */
    private static final int CALENDARS = 1;
    private static final int EVENTS = 2;
    private static final int EVENT = 3;
    private static final int REMINDERS = 4;

    /**
     * A URI not registered in onCreate matches NO_MATCH, so table() throws for it.
     */
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase db;

    /** Puts the calendar provider on the device. */
    public static CalendarProvider install() {
        return Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        matcher.addURI(CalendarContract.AUTHORITY, "calendars", CALENDARS);
        matcher.addURI(CalendarContract.AUTHORITY, "events", EVENTS);
        matcher.addURI(CalendarContract.AUTHORITY, "events/#", EVENT);
        matcher.addURI(CalendarContract.AUTHORITY, "reminders", REMINDERS);
        // create(null) opens a database with no backing file, so its rows last only as long as
        // this provider instance.
        db = SQLiteDatabase.create(null);
        // Columns are named by CalendarContract constants, so callers' ContentValues keys map
        // straight onto them; a key not listed here makes insertOrThrow throw.
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + Calendars.NAME + " TEXT, "
                + Calendars.ACCOUNT_NAME + " TEXT, " + Calendars.ACCOUNT_TYPE + " TEXT, " + Calendars.CALENDAR_DISPLAY_NAME + " TEXT, "
                + Calendars.VISIBLE + " INTEGER, " + Calendars.CALENDAR_COLOR + " INTEGER, " + Calendars.CALENDAR_ACCESS_LEVEL + " INTEGER, "
                + Calendars.SYNC_EVENTS + " INTEGER, " + Calendars.CALENDAR_TIME_ZONE + " TEXT, " + Calendars.OWNER_ACCOUNT + " TEXT, "
                + Calendars.CAN_ORGANIZER_RESPOND + " INTEGER)");
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + Events.CALENDAR_ID + " INTEGER, "
                + Events.TITLE + " TEXT, " + Events.DESCRIPTION + " TEXT, " + Events.EVENT_LOCATION + " TEXT, "
                + Events.DTSTART + " INTEGER, " + Events.DTEND + " INTEGER, " + Events.DURATION + " TEXT, " + Events.RRULE + " TEXT, "
                + Events.ALL_DAY + " INTEGER, " + Events.EVENT_TIMEZONE + " TEXT, " + Events.HAS_ALARM + " INTEGER)");
        db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + Reminders.EVENT_ID + " INTEGER, "
                + Reminders.MINUTES + " INTEGER, " + Reminders.METHOD + " INTEGER)");
        return true;
    }

    /**
     * Both events and events/<id> map to Events.
     */
    private String table(Uri uri) {
        switch (matcher.match(uri)) {
            case CALENDARS:
                return "Calendars";
            case EVENTS:
            case EVENT:
                return "Events";
            case REMINDERS:
                return "Reminders";
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }

    /** events/<id> narrows the selection to that event; the id goes first among the arguments */
    private static String where(Uri uri, String selection) {
        // Among the registered patterns only events/# has two path segments.
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        // The parentheses keep an OR in the caller's selection from bypassing the id test.
        return TextUtils.isEmpty(selection) ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 2) {
            return selectionArgs;
        }
        // Mirrors where: events/7 with arguments {"x"} gives {"7", "x"}, matching "_id = ? AND
        // (...)" with the id placeholder first.
        String[] all = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
        all[0] = uri.getLastPathSegment();
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, all, 1, selectionArgs.length);
        }
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        // An absent caller_is_syncadapter parameter counts as false, so a plain calendars URI is
        // refused.
        if (table.equals("Calendars") && !uri.getBooleanQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, false)) {
            throw new IllegalArgumentException("only sync adapters may insert calendars: " + uri);
        }
        // values.get returns null for a missing key and for a key explicitly set to null, so both
        // fail this check.
        if (table.equals("Events") && (values.get(Events.CALENDAR_ID) == null || values.get(Events.DTSTART) == null
                || values.get(Events.EVENT_TIMEZONE) == null
                || (values.get(Events.DTEND) == null && values.get(Events.DURATION) == null))) {
            throw new IllegalArgumentException("an event needs calendar_id, dtstart, eventTimezone and dtend or duration");
        }
        long id = db.insertOrThrow(table, null, values);
        // The query is cleared so the sync adapter flag is not in the returned URI:
        // calendars?caller_is_syncadapter=true with new row 1 returns calendars/1.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        String where = where(uri, selection);
        String[] args = args(uri, selectionArgs);
        // If any delete throws, setTransactionSuccessful is skipped and endTransaction rolls every
        // delete back.
        db.beginTransaction();
        try {
            if (table.equals("Calendars")) {
                // The subquery reuses the caller's where, so the same args bind its placeholders
                // in each statement.
                String calendars = "SELECT _id FROM Calendars" + (TextUtils.isEmpty(where) ? "" : " WHERE " + where);
                db.delete("Reminders", Reminders.EVENT_ID + " IN (SELECT _id FROM Events WHERE "
                        + Events.CALENDAR_ID + " IN (" + calendars + "))", args);
                db.delete("Events", Events.CALENDAR_ID + " IN (" + calendars + ")", args);
            } else if (table.equals("Events")) {
                // Reminders go first because this subquery reads the Events rows that the final
                // delete removes.
                db.delete("Reminders", Reminders.EVENT_ID + " IN (SELECT _id FROM Events"
                        + (TextUtils.isEmpty(where) ? "" : " WHERE " + where) + ")", args);
            }
            // The returned count covers only rows of the URI's own table, not the dependent rows
            // deleted above.
            int count = db.delete(table, where, args);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
