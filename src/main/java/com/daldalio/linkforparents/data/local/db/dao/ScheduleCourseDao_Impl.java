/*
 * Implements the schedule course DAO on a RoomDatabase, moving ScheduleCourse fields to and from
 * the twenty-five columns of the schedule_courses table. Inserts bind each field into a reused
 * INSERT OR REPLACE statement. deleteByDate fills a shared DELETE statement with a login id and a
 * date value, and queryByDate binds the same pair to a pooled SELECT and builds one ScheduleCourse
 * per cursor row. Every write commits only when setTransactionSuccessful is reached before
 * endTransaction, so a thrown exception leaves the table unchanged.
 */
package com.daldalio.linkforparents.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daldalio.linkforparents.entity.db.ScheduleCourse;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleCourseDao_Impl implements ScheduleCourseDao {
  /**
   * Database that runs every statement and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Adapter holding the compiled INSERT OR REPLACE statement; it calls bind once for each entity
   * it inserts.
   */
  private final EntityInsertionAdapter<ScheduleCourse> __insertionAdapterOfScheduleCourse;

  /**
   * Shared DELETE statement reused across deleteByDate calls; each use must acquire it and then
   * release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDate;

  public ScheduleCourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a new row that conflicts on a primary or unique key deletes the stored row
    // first, so inserting the same course again overwrites it instead of failing.
    this.__insertionAdapterOfScheduleCourse = new EntityInsertionAdapter<ScheduleCourse>(__db) {
      @Override
      public String createQuery() {
        // The column list and its 25 placeholders line up one to one with the bind indices below:
        // id is index 1, login_id is 24 and course_date is 25. Adding a column means changing the
        // list, the placeholders and bind together.
        return "INSERT OR REPLACE INTO `schedule_courses`(`id`,`schedule_id`,`course_status`,`class_id`,`class_name`,`class_type`,`lesson_type`,`course_name`,`course_id`,`course_time`,`teacher_name`,`roll_call_status`,`start_time`,`end_time`,`course_type`,`campus`,`campus_id`,`student_count`,`attend_count`,`class_room`,`class_room_id`,`chapter_id`,`chapter_name`,`login_id`,`course_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleCourse value) {
        // Boxed fields are tested for null before binding, because bindLong takes a primitive long
        // and unboxing null would throw; unset fields become SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.scheduleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.scheduleId);
        }
        // Integer fields such as courseStatus are widened to long for binding and read back with
        // getInt in queryByDate.
        if (value.courseStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.courseStatus);
        }
        if (value.classId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.classId);
        }
        if (value.className == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.className);
        }
        if (value.classType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.classType);
        }
        if (value.lessonType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.lessonType);
        }
        if (value.courseName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.courseName);
        }
        if (value.courseId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.courseId);
        }
        if (value.courseTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.courseTime);
        }
        if (value.teacherName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.teacherName);
        }
        if (value.rollCallStatus == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.rollCallStatus);
        }
        if (value.startTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.endTime);
        }
        if (value.courseType == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.courseType);
        }
        if (value.campus == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.campus);
        }
        if (value.campusId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.campusId);
        }
        if (value.studentCount == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.studentCount);
        }
        if (value.attendCount == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.attendCount);
        }
        if (value.classRoom == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.classRoom);
        }
        if (value.classRoomId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.classRoomId);
        }
        if (value.chapterId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.chapterId);
        }
        if (value.chapterName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.chapterName);
        }
        // login_id and course_date are the two columns deleteByDate and queryByDate filter on, so
        // a row stored with either one NULL is never matched by them.
        if (value.loginId == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.loginId);
        }
        if (value.courseDate == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.courseDate);
        }
      }
    };
    // The statement is compiled once per DAO and handed out by acquire, so repeated deletes do not
    // prepare the SQL again.
    this.__preparedStmtOfDeleteByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_courses WHERE login_id = ? AND course_date = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScheduleCourse course) {
    // Even a single insert runs in a transaction, so a failed bind or insert is rolled back by
    // endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleCourse.insert(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ScheduleCourse> courses) {
    __db.beginTransaction();
    try {
      // The whole list commits together: an exception on any element skips
      // setTransactionSuccessful, and endTransaction discards every row already written in this
      // call.
      __insertionAdapterOfScheduleCourse.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDate(final String loginId, final long courseDate) {
    // The statement is acquired outside the try and released in finally after endTransaction, so
    // it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Parameter 1 is the login id; a null is bound as NULL, and since login_id = NULL is never
      // true, nothing is deleted.
      if (loginId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, loginId);
      }
      _argIndex = 2;
      // courseDate is a primitive, so it is always bound, and index 2 fills the course_date
      // placeholder.
      _stmt.bindLong(_argIndex, courseDate);
      // This removes every row that matches both values; the affected-row count it returns is not
      // used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDate.release(_stmt);
    }
  }

  @Override
  public List<ScheduleCourse> queryByDate(final String loginId, final long courseDate) {
    final String _sql = "SELECT * FROM schedule_courses WHERE login_id = ? AND course_date = ?";
    // The pooled query is acquired with room for two arguments, one per placeholder, and binding
    // index 1 then index 2 fills them in order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loginId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseDate);
    // The cursor is opened before the try, so mapping errors below still reach the finally that
    // closes it and releases the pooled query.
    final Cursor _cursor = __db.query(_statement);
    try {
      // All 25 column indexes are looked up by name once before iterating, so a column missing
      // from the result throws IllegalArgumentException rather than reading a wrong position.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfScheduleId = _cursor.getColumnIndexOrThrow("schedule_id");
      final int _cursorIndexOfCourseStatus = _cursor.getColumnIndexOrThrow("course_status");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfClassType = _cursor.getColumnIndexOrThrow("class_type");
      final int _cursorIndexOfLessonType = _cursor.getColumnIndexOrThrow("lesson_type");
      final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("course_id");
      final int _cursorIndexOfCourseTime = _cursor.getColumnIndexOrThrow("course_time");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfRollCallStatus = _cursor.getColumnIndexOrThrow("roll_call_status");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfCourseType = _cursor.getColumnIndexOrThrow("course_type");
      final int _cursorIndexOfCampus = _cursor.getColumnIndexOrThrow("campus");
      final int _cursorIndexOfCampusId = _cursor.getColumnIndexOrThrow("campus_id");
      final int _cursorIndexOfStudentCount = _cursor.getColumnIndexOrThrow("student_count");
      final int _cursorIndexOfAttendCount = _cursor.getColumnIndexOrThrow("attend_count");
      final int _cursorIndexOfClassRoom = _cursor.getColumnIndexOrThrow("class_room");
      final int _cursorIndexOfClassRoomId = _cursor.getColumnIndexOrThrow("class_room_id");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfLoginId = _cursor.getColumnIndexOrThrow("login_id");
      final int _cursorIndexOfCourseDate = _cursor.getColumnIndexOrThrow("course_date");
      // Capacity comes from the row count, and when nothing matches the method returns an empty
      // list, not null.
      final List<ScheduleCourse> _result = new ArrayList<ScheduleCourse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleCourse _item;
        _item = new ScheduleCourse();
        // Every boxed numeric field goes through isNull first so a NULL column stays null, which a
        // primitive from getLong or getInt could not express.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        // String fields take whatever getString returns, with no separate null test.
        _item.scheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfCourseStatus)) {
          _item.courseStatus = null;
        } else {
          _item.courseStatus = _cursor.getInt(_cursorIndexOfCourseStatus);
        }
        _item.classId = _cursor.getString(_cursorIndexOfClassId);
        _item.className = _cursor.getString(_cursorIndexOfClassName);
        if (_cursor.isNull(_cursorIndexOfClassType)) {
          _item.classType = null;
        } else {
          _item.classType = _cursor.getInt(_cursorIndexOfClassType);
        }
        if (_cursor.isNull(_cursorIndexOfLessonType)) {
          _item.lessonType = null;
        } else {
          _item.lessonType = _cursor.getInt(_cursorIndexOfLessonType);
        }
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.courseId = _cursor.getString(_cursorIndexOfCourseId);
        _item.courseTime = _cursor.getString(_cursorIndexOfCourseTime);
        _item.teacherName = _cursor.getString(_cursorIndexOfTeacherName);
        if (_cursor.isNull(_cursorIndexOfRollCallStatus)) {
          _item.rollCallStatus = null;
        } else {
          _item.rollCallStatus = _cursor.getInt(_cursorIndexOfRollCallStatus);
        }
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        if (_cursor.isNull(_cursorIndexOfCourseType)) {
          _item.courseType = null;
        } else {
          _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        }
        _item.campus = _cursor.getString(_cursorIndexOfCampus);
        _item.campusId = _cursor.getString(_cursorIndexOfCampusId);
        if (_cursor.isNull(_cursorIndexOfStudentCount)) {
          _item.studentCount = null;
        } else {
          _item.studentCount = _cursor.getInt(_cursorIndexOfStudentCount);
        }
        if (_cursor.isNull(_cursorIndexOfAttendCount)) {
          _item.attendCount = null;
        } else {
          _item.attendCount = _cursor.getInt(_cursorIndexOfAttendCount);
        }
        _item.classRoom = _cursor.getString(_cursorIndexOfClassRoom);
        _item.classRoomId = _cursor.getString(_cursorIndexOfClassRoomId);
        _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        _item.loginId = _cursor.getString(_cursorIndexOfLoginId);
        // course_date is read as a long, matching the bindLong used on insert.
        if (_cursor.isNull(_cursorIndexOfCourseDate)) {
          _item.courseDate = null;
        } else {
          _item.courseDate = _cursor.getLong(_cursorIndexOfCourseDate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether mapping succeeds or fails.
      _cursor.close();
      _statement.release();
    }
  }
}
