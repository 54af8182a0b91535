/*
 * Room entity for the schedule_course_exists table, recording per date whether a course exists,
 * keyed by login; exist_course and date come from JSON.
 */
package com.daldalio.linkforparents.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "schedule_course_exists")
public class ScheduleCourseExist implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public Long id;

    /**
     * Primitive long with no JSON key mapping, so it reads 0 until set.
     */
    @ColumnInfo(name = "schedule_date")
    public long scheduleDate;

    @SerializedName(value = "date")
    @ColumnInfo(name = "date_str")
    public String dateStr;

    /**
     * Gson builds the object through the no-arg constructor, so a response without exist_course
     * leaves this at 0.
     */
    @SerializedName(value = "exist_course")
    @ColumnInfo(name = "exist_course")
    public int exitCourse = 0;

    @ColumnInfo(name = "login_id")
    public String loginId;

    @ColumnInfo(name = "cache_status")
    public int cacheStatus = 0;

    @Override
    public String toString() {
        // The printed label ends in Exists and omits id.
        return "ScheduleCourseExists{" +
                "scheduleDate=" + scheduleDate +
                ", dateStr='" + dateStr + '\'' +
                ", exitCourse=" + exitCourse +
                ", loginId='" + loginId + '\'' +
                ", cacheStatus='" + cacheStatus + '\'' +
                '}';
    }
}
