/*
 * Persists rows of the schedule_course_exists table, keyed by login and schedule date, through
 * Room. The constructor builds three reusable statements: an insert-or-replace, an update keyed by
 * id, and a cache_status update keyed by login and date. The write methods run these inside
 * transactions. The two read methods bind login_id and schedule_date values and copy each cursor
 * row, field by field, into a ScheduleCourseExist. Pooled queries, the shared statement and
 * cursors are released in finally blocks.
 */
package com.daldalio.linkforparents.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daldalio.linkforparents.entity.db.ScheduleCourseExist;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ScheduleCourseExistDao_Impl implements ScheduleCourseExistDao {
  /**
   * Every transaction in this DAO begins and ends on this database, and all statements are
   * compiled against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfScheduleCourseExist;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfScheduleCourseExist;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCacheStatus;

  public ScheduleCourseExistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleCourseExist = new EntityInsertionAdapter<ScheduleCourseExist>(__db) {
      @Override
      public String createQuery() {
        // On a primary-key or uniqueness conflict, SQLite deletes the existing row and inserts
        // this one, so inserting with an existing id overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `schedule_course_exists`(`id`,`schedule_date`,`date_str`,`exist_course`,`login_id`,`cache_status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleCourseExist value) {
        // Placeholders 1 to 6 follow the column list above. The nullable boxed and String fields
        // bind NULL, while the primitive fields always bind a number.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.scheduleDate);
        if (value.dateStr == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.dateStr);
        }
        // exitCourse fills the exist_course column, and both read methods map that column back
        // into exitCourse.
        stmt.bindLong(4, value.exitCourse);
        if (value.loginId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.loginId);
        }
        stmt.bindLong(6, value.cacheStatus);
      }
    };
    this.__updateAdapterOfScheduleCourseExist = new EntityDeletionOrUpdateAdapter<ScheduleCourseExist>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful
        // in update so the change is rolled back.
        return "UPDATE OR ABORT `schedule_course_exists` SET `id` = ?,`schedule_date` = ?,`date_str` = ?,`exist_course` = ?,`login_id` = ?,`cache_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleCourseExist value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.scheduleDate);
        if (value.dateStr == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.dateStr);
        }
        stmt.bindLong(4, value.exitCourse);
        if (value.loginId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.loginId);
        }
        stmt.bindLong(6, value.cacheStatus);
        // Placeholder 7 is the WHERE id. A null id binds NULL, and because id = NULL is never true
        // in SQL, the update then changes no row.
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.id);
        }
      }
    };
    // The statement is compiled once and shared, so updateCacheStatus must release each acquired
    // copy for later calls to reuse it.
    this.__preparedStmtOfUpdateCacheStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE schedule_course_exists SET cache_status = ? WHERE login_id = ? AND schedule_date = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ScheduleCourseExist scheduleCourseExist) {
    // The insert is committed only after setTransactionSuccessful. Any exception leaves it
    // unmarked, and endTransaction then rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleCourseExist.insert(scheduleCourseExist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<ScheduleCourseExist> scheduleCourseExist) {
    // One transaction covers the whole list, so if any row throws, none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleCourseExist.insert(scheduleCourseExist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ScheduleCourseExist scheduleCourseExist) {
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE. A row whose id matches nothing is left as it
      // is without an error.
      __updateAdapterOfScheduleCourseExist.handle(scheduleCourseExist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCacheStatus(String loginId, long scheduleDate, final int cacheStatus) {
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it is returned even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCacheStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, cacheStatus);
      _argIndex = 2;
      // A null loginId binds NULL, which matches no row, so nothing changes. For example, loginId
      // "a", scheduleDate 5 and cacheStatus 1 set cache_status to 1 on every row with login_id 'a'
      // and schedule_date 5, not only the first such row.
      if (loginId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, loginId);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, scheduleDate);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCacheStatus.release(_stmt);
    }
  }

  @Override
  public ScheduleCourseExist queryByDate(String loginId, long scheduleDate) {
    // limit 1 means that when several rows share the login and date, only the first row SQLite
    // returns is mapped.
    final String _sql = "SELECT * FROM schedule_course_exists WHERE login_id = ? AND schedule_date = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loginId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, scheduleDate);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfScheduleDate = _cursor.getColumnIndexOrThrow("schedule_date");
      final int _cursorIndexOfDateStr = _cursor.getColumnIndexOrThrow("date_str");
      final int _cursorIndexOfExitCourse = _cursor.getColumnIndexOrThrow("exist_course");
      final int _cursorIndexOfLoginId = _cursor.getColumnIndexOrThrow("login_id");
      final int _cursorIndexOfCacheStatus = _cursor.getColumnIndexOrThrow("cache_status");
      final ScheduleCourseExist _result;
      // When no row matches, the method returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new ScheduleCourseExist();
        // id is nullable, so a SQL NULL stays null here instead of being read as 0 by getLong.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpScheduleDate;
        _tmpScheduleDate = _cursor.getLong(_cursorIndexOfScheduleDate);
        _result.scheduleDate = _tmpScheduleDate;
        final String _tmpDateStr;
        _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
        _result.dateStr = _tmpDateStr;
        final int _tmpExitCourse;
        _tmpExitCourse = _cursor.getInt(_cursorIndexOfExitCourse);
        _result.exitCourse = _tmpExitCourse;
        final String _tmpLoginId;
        _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        _result.loginId = _tmpLoginId;
        final int _tmpCacheStatus;
        _tmpCacheStatus = _cursor.getInt(_cursorIndexOfCacheStatus);
        _result.cacheStatus = _tmpCacheStatus;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to RoomSQLiteQuery's pool even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleCourseExist> queryByDateList(String loginId, long[] scheduleDate) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM schedule_course_exists WHERE login_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND schedule_date in (");
    // scheduleDate must not be null, because reading its length would throw NullPointerException.
    // Each element gets one placeholder: three dates give "in (?,?,?)" and an _argCount of 4, with
    // loginId at index 1 and the dates at 2, 3 and 4.
    final int _inputSize = scheduleDate.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (loginId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginId);
    }
    _argIndex = 2;
    for (long _item : scheduleDate) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfScheduleDate = _cursor.getColumnIndexOrThrow("schedule_date");
      final int _cursorIndexOfDateStr = _cursor.getColumnIndexOrThrow("date_str");
      final int _cursorIndexOfExitCourse = _cursor.getColumnIndexOrThrow("exist_course");
      final int _cursorIndexOfLoginId = _cursor.getColumnIndexOrThrow("login_id");
      final int _cursorIndexOfCacheStatus = _cursor.getColumnIndexOrThrow("cache_status");
      // The list is presized to the cursor's row count. Rows come in whatever order SQLite
      // returns, not in the order of scheduleDate, and dates with no stored row are simply absent.
      final List<ScheduleCourseExist> _result = new ArrayList<ScheduleCourseExist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleCourseExist _item_1;
        _item_1 = new ScheduleCourseExist();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpScheduleDate;
        _tmpScheduleDate = _cursor.getLong(_cursorIndexOfScheduleDate);
        _item_1.scheduleDate = _tmpScheduleDate;
        final String _tmpDateStr;
        _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
        _item_1.dateStr = _tmpDateStr;
        final int _tmpExitCourse;
        _tmpExitCourse = _cursor.getInt(_cursorIndexOfExitCourse);
        _item_1.exitCourse = _tmpExitCourse;
        final String _tmpLoginId;
        _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        _item_1.loginId = _tmpLoginId;
        final int _tmpCacheStatus;
        _tmpCacheStatus = _cursor.getInt(_cursorIndexOfCacheStatus);
        _item_1.cacheStatus = _tmpCacheStatus;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
