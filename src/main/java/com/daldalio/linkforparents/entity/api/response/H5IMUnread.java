/*
 * Gson-parsed unread flag keyed by person_id, so an unread state can be matched to one student.
 * unread is false when its key is absent.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 某个学员在 H5 聊天里是否有未读消息。
 */
public class H5IMUnread implements Serializable {

    @SerializedName("person_id")
    private String personId;

    private boolean unread;

    public String getPersonId() {
        return personId;
    }

    public boolean isUnread() {
        return unread;
    }
}
