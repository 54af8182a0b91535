/*
 * List item for a course, parsed by Gson, with its teachers nested as NetLessonTeacher entries.
 * Two fields are not part of the JSON keys; they hold grouping state that list code writes through
 * setters.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 我的网课列表项。listType（1 直播、2 录播、3 已结课）和 firstItem 由列表分组时本地设置。
 */
public class NetLesson implements Serializable {

    private String id;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("course_label")
    private String courseLabel;

    /**
     * Integer category code, kept as received.
     */
    @SerializedName("course_category")
    private int courseCategory;

    private String description;

    /**
     * All time values arrive as strings and are stored without parsing.
     */
    @SerializedName("next_time")
    private String nextTime;

    @SerializedName("valid_start_time")
    private String validStartTime;

    @SerializedName("valid_end_time")
    private String validEndTime;

    @SerializedName("chapter_num")
    private int chapterNum;

    @SerializedName("teacher_list")
    private List<NetLessonTeacher> teacherList;

    /**
     * With no SerializedName, Gson would also fill this from a key named listType. A missing key
     * leaves 0, which matches none of the group values.
     */
    private int listType;

    /**
     * This is false after parsing; only a call to the setter marks an item as first.
     */
    private boolean firstItem;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseLabel() {
        return courseLabel;
    }

    public int getCourseCategory() {
        return courseCategory;
    }

    public String getDescription() {
        return description;
    }

    public String getNextTime() {
        return nextTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public List<NetLessonTeacher> getTeacherList() {
        return teacherList;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }
}
