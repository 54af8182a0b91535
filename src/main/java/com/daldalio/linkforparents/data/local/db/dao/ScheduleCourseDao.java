/*
 * Declares the Room data-access contract for cached schedule course rows. Inserts replace
 * conflicting rows, and deletion and lookup select rows by a login_id together with a course_date
 * value.
 */
package com.daldalio.linkforparents.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.daldalio.linkforparents.entity.db.ScheduleCourse;

import java.util.List;

@Dao
public interface ScheduleCourseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ScheduleCourse course);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ScheduleCourse> courses);

    /**
     * Both conditions must match, and a null loginId matches no row.
     */
    @Query("DELETE FROM schedule_courses WHERE login_id = :loginId AND course_date = :courseDate")
    void deleteByDate(String loginId, long courseDate);

    @Query("SELECT * FROM schedule_courses WHERE login_id = :loginId AND course_date = :courseDate")
    List<ScheduleCourse> queryByDate(String loginId, long courseDate);
}
