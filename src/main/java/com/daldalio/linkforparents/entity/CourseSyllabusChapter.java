/*
 * One syllabus chapter parsed by Gson: its sort value, its title, and the SyllabusCourseware items
 * listed under courseware_list.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseSyllabusChapter implements Serializable {

    private int sort;

    private String title;

    /**
     * This is null rather than empty when the payload has no courseware_list, so check it before
     * iterating.
     */
    @SerializedName("courseware_list")
    private List<SyllabusCourseware> coursewareList;

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public List<SyllabusCourseware> getCoursewareList() {
        return coursewareList;
    }
}
