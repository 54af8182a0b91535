/*
 * Declares Room access to schedule_course_exists rows selected by login_id and schedule_date. It
 * offers replacing inserts, an entity update, lookups for a list of dates or for one date, and a
 * direct update of cache_status.
 */
package com.daldalio.linkforparents.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.daldalio.linkforparents.entity.db.ScheduleCourseExist;

import java.util.List;

@Dao
public interface ScheduleCourseExistDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ScheduleCourseExist exist);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ScheduleCourseExist> entities);

    @Update
    void update(ScheduleCourseExist exist);

    /**
     * Dates in the array that have no stored row add nothing to the result.
     */
    @Query("SELECT * FROM schedule_course_exists WHERE login_id = :loginId AND schedule_date in (:scheduleDates)")
    List<ScheduleCourseExist> queryByDateList(String loginId, long[] scheduleDates);

    /**
     * With limit 1 at most one row comes back, and Room returns null when no row matches.
     */
    @Query("SELECT * FROM schedule_course_exists WHERE login_id = :loginId AND schedule_date = :scheduleDate limit 1")
    ScheduleCourseExist queryByDate(String loginId, long scheduleDate);

    @Query("UPDATE schedule_course_exists SET cache_status = :cacheStatus WHERE login_id = :loginId AND schedule_date = :scheduleDate")
    void updateCacheStatus(String loginId, long scheduleDate, int cacheStatus);
}
