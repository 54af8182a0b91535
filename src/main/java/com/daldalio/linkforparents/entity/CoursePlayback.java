/*
 * Read-only record of one playback entry that Gson fills from snake_case keys such as room_id and
 * play_back. campus has no annotation, so it maps from a key with the same name.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoursePlayback implements Serializable {

    @SerializedName("room_id")
    private String roomId;

    @SerializedName("course_time")
    private String courseTime;

    @SerializedName("class_name")
    private String className;

    private String campus;

    @SerializedName("teacher_name")
    private String teacherName;

    /**
     * Kept as the int that was sent. A missing key leaves it at 0, and a missing string key leaves
     * its field null.
     */
    @SerializedName("play_back")
    private int playBack;

    public String getRoomId() {
        return roomId;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public String getClassName() {
        return className;
    }

    public String getCampus() {
        return campus;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getPlayBack() {
        return playBack;
    }
}
