/*
 * One teacher entry nested in course, detail and order payloads, parsed by Gson. type has no
 * annotation, so it reads the key named type, and image_photo is kept as the string that was sent.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetLessonTeacher implements Serializable {

    @SerializedName("teacher_user_id")
    private String teacherUserId;

    @SerializedName("teacher_name")
    private String teacherName;

    @SerializedName("image_photo")
    private String imagePhoto;

    private int type;

    public String getTeacherUserId() {
        return teacherUserId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getImagePhoto() {
        return imagePhoto;
    }

    public int getType() {
        return type;
    }
}
