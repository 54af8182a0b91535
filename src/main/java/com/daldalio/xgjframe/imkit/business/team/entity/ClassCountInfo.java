/*
 * Gson maps this class from a class team's count data: teacher and student totals, how many of
 * each are unbound, whether the owner is a virtual account, and the owner's account id. It has
 * getters only, so values are fixed once parsed. Keys missing from the JSON leave the ints at 0,
 * the boolean false and the id null.
 */
package com.daldalio.xgjframe.imkit.business.team.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 班级群人数：老师、学员及其中未绑定的人数；virtual_owner 表示群主是虚拟账号
 */
public class ClassCountInfo implements Serializable {

    @SerializedName("teacher_count")
    private int teacherCount;

    @SerializedName("teacher_unbind_count")
    private int teacherUnbindCount;

    @SerializedName("student_count")
    private int studentCount;

    @SerializedName("student_unbind_count")
    private int studentUnbindCount;

    @SerializedName("virtual_owner")
    private boolean virtualOwner;

    @SerializedName("owner_account_id")
    private String ownerAccountId;

    public int getTeacherCount() {
        return teacherCount;
    }

    public int getTeacherUnbindCount() {
        return teacherUnbindCount;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getStudentUnbindCount() {
        return studentUnbindCount;
    }

    public boolean isVirtualOwner() {
        return virtualOwner;
    }

    public String getOwnerAccountId() {
        return ownerAccountId;
    }
}
