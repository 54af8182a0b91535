/*
 * Room entity for the schedule_courses table, filled from JSON by Gson: each SerializedName key
 * names the server field and each ColumnInfo name the table column. Most pairs match, with one
 * exception: lessonType comes from JSON key type but is stored as lesson_type. campus, loginId and
 * courseDate carry no SerializedName, so Gson uses their field names as keys. toString prints
 * every field for logging.
 */
package com.daldalio.linkforparents.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "schedule_courses")
public class ScheduleCourse implements Serializable {
    /**
     * The boxed Long lets Room treat a null id as unset and assign a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @SerializedName(value = "schedule_id")
    @ColumnInfo(name = "schedule_id")
    public String scheduleId;

    /**
     * Numeric fields are boxed so a key missing from the JSON stays null rather than 0.
     */
    @SerializedName(value = "course_status")
    @ColumnInfo(name = "course_status")
    public Integer courseStatus;

    @SerializedName(value = "class_id")
    @ColumnInfo(name = "class_id")
    public String classId;

    @SerializedName(value = "class_name")
    @ColumnInfo(name = "class_name")
    public String className;

    @SerializedName(value = "class_type")
    @ColumnInfo(name = "class_type")
    public Integer classType;

    /**
     * The JSON key is type while the column is lesson_type, so queries must use lesson_type.
     */
    @SerializedName(value = "type")
    @ColumnInfo(name = "lesson_type")
    public Integer lessonType;

    @SerializedName(value = "course_name")
    @ColumnInfo(name = "course_name")
    public String courseName;

    @SerializedName(value = "course_id")
    @ColumnInfo(name = "course_id")
    public String courseId;

    @SerializedName(value = "course_time")
    @ColumnInfo(name = "course_time")
    public String courseTime;

    @SerializedName(value = "teacher_name")
    @ColumnInfo(name = "teacher_name")
    public String teacherName;

    @SerializedName(value = "roll_call_status")
    @ColumnInfo(name = "roll_call_status")
    public Integer rollCallStatus;

    @SerializedName(value = "start_time")
    @ColumnInfo(name = "start_time")
    public String startTime;

    @SerializedName(value = "end_time")
    @ColumnInfo(name = "end_time")
    public String endTime;

    @SerializedName(value = "course_type")
    @ColumnInfo(name = "course_type")
    public Integer courseType;

    /**
     * Without annotations, both the column and the JSON key are campus.
     */
    public String campus;

    @SerializedName(value = "campus_id")
    @ColumnInfo(name = "campus_id")
    public String campusId;

    @SerializedName(value = "student_count")
    @ColumnInfo(name = "student_count")
    public Integer studentCount;

    @SerializedName(value = "attend_count")
    @ColumnInfo(name = "attend_count")
    public Integer attendCount;

    @SerializedName(value = "class_room")
    @ColumnInfo(name = "class_room")
    public String classRoom;

    @SerializedName(value = "class_room_id")
    @ColumnInfo(name = "class_room_id")
    public String classRoomId;

    @SerializedName(value = "chapter_id")
    @ColumnInfo(name = "chapter_id")
    public String chapterId;

    @SerializedName(value = "chapter_name")
    @ColumnInfo(name = "chapter_name")
    public String chapterName;

    /**
     * No SerializedName, so this column is keyed by the field name loginId in JSON as well.
     */
    @ColumnInfo(name = "login_id")
    public String loginId;

    /**
     * courseDate has only a column name and no JSON mapping of its own, so Gson uses the key
     * courseDate.
     */
    @ColumnInfo(name = "course_date")
    public Long courseDate;

    @Override
    public String toString() {
        // String fields print inside single quotes and numbers bare; a null field prints as null,
        // for example id=null before insert.
        return "ScheduleCourse{" +
                "id=" + id +
                ", scheduleId='" + scheduleId + '\'' +
                ", courseStatus=" + courseStatus +
                ", classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", classType=" + classType +
                ", lessonType=" + lessonType +
                ", courseName='" + courseName + '\'' +
                ", courseId='" + courseId + '\'' +
                ", courseTime='" + courseTime + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", rollCallStatus=" + rollCallStatus +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", courseType=" + courseType +
                ", campus='" + campus + '\'' +
                ", campusId='" + campusId + '\'' +
                ", studentCount=" + studentCount +
                ", attendCount=" + attendCount +
                ", classRoom='" + classRoom + '\'' +
                ", classRoomId='" + classRoomId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", loginId='" + loginId + '\'' +
                ", courseDate=" + courseDate +
                '}';
    }
}
