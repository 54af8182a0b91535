/*
 * Implements the abstract database for Room. It builds the SQLite open helper, whose callback
 * creates, drops and validates the three tables contacts, schedule_courses and
 * schedule_course_exists. It registers those same tables with an invalidation tracker and hands
 * out one lazily built DAO per table. When the database is opened, the callback first stores the
 * connection and starts invalidation tracking, and only then runs builder callbacks. The DAO
 * getters lock on the database instance, so each DAO is built at most once per database object,
 * while clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.daldalio.linkforparents.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.daldalio.linkforparents.data.local.db.dao.BusinessContactDao;
import com.daldalio.linkforparents.data.local.db.dao.BusinessContactDao_Impl;
import com.daldalio.linkforparents.data.local.db.dao.ScheduleCourseDao;
import com.daldalio.linkforparents.data.local.db.dao.ScheduleCourseDao_Impl;
import com.daldalio.linkforparents.data.local.db.dao.ScheduleCourseExistDao;
import com.daldalio.linkforparents.data.local.db.dao.ScheduleCourseExistDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances are volatile so that a thread reading a non-null value on the unlocked
  // fast path of a getter sees a fully constructed object.
  private volatile BusinessContactDao _businessContactDao;

  private volatile ScheduleCourseDao _scheduleCourseDao;

  private volatile ScheduleCourseExistDao _scheduleCourseExistDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 5 matches the version in the @Database annotation on AppDatabase.
    // RoomOpenHelper compares it, together with the two hash strings passed at the end of this
    // call, against what is stored on disk to choose between creating, migrating or only
    // validating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column lists here must match the TableInfo built in validateMigration column for
        // column, including type, nullability and primary key position, or opening after a
        // migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `acc_id` TEXT, `nick_name` TEXT, `avatar` TEXT, `business_user_id` TEXT, `login_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_courses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `schedule_id` TEXT, `course_status` INTEGER, `class_id` TEXT, `class_name` TEXT, `class_type` INTEGER, `lesson_type` INTEGER, `course_name` TEXT, `course_id` TEXT, `course_time` TEXT, `teacher_name` TEXT, `roll_call_status` INTEGER, `start_time` TEXT, `end_time` TEXT, `course_type` INTEGER, `campus` TEXT, `campus_id` TEXT, `student_count` INTEGER, `attend_count` INTEGER, `class_room` TEXT, `class_room_id` TEXT, `chapter_id` TEXT, `chapter_name` TEXT, `login_id` TEXT, `course_date` INTEGER)");
        // Only this table declares NOT NULL columns (schedule_date, exist_course, cache_status),
        // and validateMigration mirrors them with notNull set to true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_course_exists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `schedule_date` INTEGER NOT NULL, `date_str` TEXT, `exist_course` INTEGER NOT NULL, `login_id` TEXT, `cache_status` INTEGER NOT NULL)");
        // room_master_table keeps the identity hash written on the next line, and RoomOpenHelper
        // reads it on later opens to detect a schema other than the one this class expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2467d1e90d4d0b0cb574cc7866de70e0\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped, not room_master_table. After this, createAllTables
        // rebuilds them and rewrites the hash row.
        _db.execSQL("DROP TABLE IF EXISTS `contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_courses`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_course_exists`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the database builder and is checked for null
        // because none may have been registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker because tracking works on
        // the live connection, so builder onOpen callbacks then see an already tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Every table is checked the same way. The code builds the expected TableInfo (columns
        // with type, notNull flag and primary key position, no foreign keys, no indices) and reads
        // the actual schema with TableInfo.read. If the two differ, it throws
        // IllegalStateException showing both. For contacts, id has primary key position 1 and the
        // other five columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(6);
        _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsContacts.put("acc_id", new TableInfo.Column("acc_id", "TEXT", false, 0));
        _columnsContacts.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0));
        _columnsContacts.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsContacts.put("business_user_id", new TableInfo.Column("business_user_id", "TEXT", false, 0));
        _columnsContacts.put("login_id", new TableInfo.Column("login_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(_db, "contacts");
        if (!_infoContacts.equals(_existingContacts)) {
          throw new IllegalStateException("Migration didn't properly handle contacts(com.daldalio.linkforparents.entity.db.BusinessContact).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // Capacity 25 equals the number of columns put below. Only id is the primary key (position
        // 1), and every column, id included, has notNull false.
        final HashMap<String, TableInfo.Column> _columnsScheduleCourses = new HashMap<String, TableInfo.Column>(25);
        _columnsScheduleCourses.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsScheduleCourses.put("schedule_id", new TableInfo.Column("schedule_id", "TEXT", false, 0));
        _columnsScheduleCourses.put("course_status", new TableInfo.Column("course_status", "INTEGER", false, 0));
        _columnsScheduleCourses.put("class_id", new TableInfo.Column("class_id", "TEXT", false, 0));
        _columnsScheduleCourses.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0));
        _columnsScheduleCourses.put("class_type", new TableInfo.Column("class_type", "INTEGER", false, 0));
        _columnsScheduleCourses.put("lesson_type", new TableInfo.Column("lesson_type", "INTEGER", false, 0));
        _columnsScheduleCourses.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0));
        _columnsScheduleCourses.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0));
        _columnsScheduleCourses.put("course_time", new TableInfo.Column("course_time", "TEXT", false, 0));
        _columnsScheduleCourses.put("teacher_name", new TableInfo.Column("teacher_name", "TEXT", false, 0));
        _columnsScheduleCourses.put("roll_call_status", new TableInfo.Column("roll_call_status", "INTEGER", false, 0));
        _columnsScheduleCourses.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0));
        _columnsScheduleCourses.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0));
        _columnsScheduleCourses.put("course_type", new TableInfo.Column("course_type", "INTEGER", false, 0));
        _columnsScheduleCourses.put("campus", new TableInfo.Column("campus", "TEXT", false, 0));
        _columnsScheduleCourses.put("campus_id", new TableInfo.Column("campus_id", "TEXT", false, 0));
        _columnsScheduleCourses.put("student_count", new TableInfo.Column("student_count", "INTEGER", false, 0));
        _columnsScheduleCourses.put("attend_count", new TableInfo.Column("attend_count", "INTEGER", false, 0));
        _columnsScheduleCourses.put("class_room", new TableInfo.Column("class_room", "TEXT", false, 0));
        _columnsScheduleCourses.put("class_room_id", new TableInfo.Column("class_room_id", "TEXT", false, 0));
        _columnsScheduleCourses.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", false, 0));
        _columnsScheduleCourses.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsScheduleCourses.put("login_id", new TableInfo.Column("login_id", "TEXT", false, 0));
        _columnsScheduleCourses.put("course_date", new TableInfo.Column("course_date", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleCourses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleCourses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleCourses = new TableInfo("schedule_courses", _columnsScheduleCourses, _foreignKeysScheduleCourses, _indicesScheduleCourses);
        final TableInfo _existingScheduleCourses = TableInfo.read(_db, "schedule_courses");
        if (!_infoScheduleCourses.equals(_existingScheduleCourses)) {
          throw new IllegalStateException("Migration didn't properly handle schedule_courses(com.daldalio.linkforparents.entity.db.ScheduleCourse).\n"
                  + " Expected:\n" + _infoScheduleCourses + "\n"
                  + " Found:\n" + _existingScheduleCourses);
        }
        final HashMap<String, TableInfo.Column> _columnsScheduleCourseExists = new HashMap<String, TableInfo.Column>(6);
        _columnsScheduleCourseExists.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        // schedule_date, exist_course and cache_status use notNull true so they agree with their
        // NOT NULL declarations in createAllTables. A mismatch in either place makes validation
        // fail.
        _columnsScheduleCourseExists.put("schedule_date", new TableInfo.Column("schedule_date", "INTEGER", true, 0));
        _columnsScheduleCourseExists.put("date_str", new TableInfo.Column("date_str", "TEXT", false, 0));
        _columnsScheduleCourseExists.put("exist_course", new TableInfo.Column("exist_course", "INTEGER", true, 0));
        _columnsScheduleCourseExists.put("login_id", new TableInfo.Column("login_id", "TEXT", false, 0));
        _columnsScheduleCourseExists.put("cache_status", new TableInfo.Column("cache_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleCourseExists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleCourseExists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleCourseExists = new TableInfo("schedule_course_exists", _columnsScheduleCourseExists, _foreignKeysScheduleCourseExists, _indicesScheduleCourseExists);
        final TableInfo _existingScheduleCourseExists = TableInfo.read(_db, "schedule_course_exists");
        if (!_infoScheduleCourseExists.equals(_existingScheduleCourseExists)) {
          throw new IllegalStateException("Migration didn't properly handle schedule_course_exists(com.daldalio.linkforparents.entity.db.ScheduleCourseExist).\n"
                  + " Expected:\n" + _infoScheduleCourseExists + "\n"
                  + " Found:\n" + _existingScheduleCourseExists);
        }
      }
    }, "2467d1e90d4d0b0cb574cc7866de70e0", "0c2821e8c6d928332472c6212c977dfd");
    // The open callback is wired into the helper configuration, so the factory chosen on the
    // builder decides how the file named configuration.name is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches exactly these table names. They must stay in step with the tables
    // created above, or observers of a table left out here get no change notifications.
    return new InvalidationTracker(this, "contacts","schedule_courses","schedule_course_exists");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can block, so the call is rejected on the main thread unless the
    // builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so either all tables are emptied or, if one
      // fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `schedule_courses`");
      _db.execSQL("DELETE FROM `schedule_course_exists`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, committing only if
      // setTransactionSuccessful was reached. Because of this, the checkpoint and VACUUM also run
      // after a failed DELETE.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main database file. The returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is itself called inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BusinessContactDao contactDao() {
    // This is double-checked locking. The unlocked read serves calls after the first, and the
    // synchronized recheck stops two racing threads from each creating a BusinessContactDao_Impl.
    // The DAO receives this database and runs its queries through it.
    if (_businessContactDao != null) {
      return _businessContactDao;
    } else {
      synchronized(this) {
        if(_businessContactDao == null) {
          _businessContactDao = new BusinessContactDao_Impl(this);
        }
        return _businessContactDao;
      }
    }
  }

  @Override
  public ScheduleCourseDao scheduleCourseDao() {
    // This getter follows the same pattern as contactDao and locks on the same instance, so
    // building one DAO briefly blocks first calls to the others.
    if (_scheduleCourseDao != null) {
      return _scheduleCourseDao;
    } else {
      synchronized(this) {
        if(_scheduleCourseDao == null) {
          _scheduleCourseDao = new ScheduleCourseDao_Impl(this);
        }
        return _scheduleCourseDao;
      }
    }
  }

  @Override
  public ScheduleCourseExistDao scheduleCourseExistDao() {
    // This getter uses the same double-checked pattern. The first call builds
    // ScheduleCourseExistDao_Impl and later calls return the cached instance without locking.
    if (_scheduleCourseExistDao != null) {
      return _scheduleCourseExistDao;
    } else {
      synchronized(this) {
        if(_scheduleCourseExistDao == null) {
          _scheduleCourseExistDao = new ScheduleCourseExistDao_Impl(this);
        }
        return _scheduleCourseExistDao;
      }
    }
  }
}
