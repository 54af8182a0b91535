/*
 * Detail payload for one course, parsed by Gson. It carries header fields, the teacher list, and
 * chapter_list, whose chapters each nest their own SyllabusCourseware items, giving a two-level
 * syllabus tree.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NetLessonDetail implements Serializable {

    private String id;

    @SerializedName("course_type")
    private int courseType;

    @SerializedName("course_name")
    private String courseName;

    private String description;

    @SerializedName("finish_time")
    private String finishTime;

    @SerializedName("valid_end_time")
    private String validEndTime;

    @SerializedName("teacher_list")
    private List<NetLessonTeacher> teacherList;

    /**
     * Outer level of the syllabus. Each CourseSyllabusChapter holds its own courseware list, and
     * either level is null when its key is absent.
     */
    @SerializedName("chapter_list")
    private List<CourseSyllabusChapter> chapterList;

    public int getCourseType() {
        return courseType;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDescription() {
        return description;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public List<NetLessonTeacher> getTeacherList() {
        return teacherList;
    }

    public List<CourseSyllabusChapter> getChapterList() {
        return chapterList;
    }
}
