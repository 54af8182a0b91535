/*
 * Gson-parsed order row that repeats the course fields NetLesson carries. It uses the same
 * snake_case keys and the same NetLessonTeacher list shape, so the same course details appear on
 * both.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 网课订单：订单号、金额、状态，及所购网课的名称、标签、有效期、章数和老师。
 */
public class NetLessonOrder implements Serializable {

    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("course_label")
    private String courseLabel;

    @SerializedName("valid_start_time")
    private String validStartTime;

    @SerializedName("valid_end_time")
    private String validEndTime;

    /**
     * Chapter count taken as sent. It is also 0 when the key is missing, so 0 does not prove the
     * course has no chapters.
     */
    @SerializedName("chapter_num")
    private int chapterNum;

    @SerializedName("teacher_list")
    private List<NetLessonTeacher> teacherList;

    /**
     * The amount stays the string the server sent, so no number parsing, rounding or currency
     * formatting happens here.
     */
    private String amount;

    /** 0 待支付，1 已支付，2 已取消 */
    private int status;

    @SerializedName("create_time")
    private String createTime;

    public String getCourseName() {
        return courseName;
    }

    public String getCourseLabel() {
        return courseLabel;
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

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }
}
