/*
 * Holds one URL sent as teacher_url and kept as teacherDetailUrl. It is null when the key is
 * missing, because Gson leaves absent fields unset.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeacherUrlResponse implements Serializable {

    @SerializedName("teacher_url")
    private String teacherDetailUrl;

    public String getTeacherDetailUrl() {
        return teacherDetailUrl;
    }

    public void setTeacherDetailUrl(String teacherDetailUrl) {
        this.teacherDetailUrl = teacherDetailUrl;
    }
}
