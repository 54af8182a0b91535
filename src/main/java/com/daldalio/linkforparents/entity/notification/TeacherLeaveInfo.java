/*
 * Notification payload holding a single account string, read through its getter.
 */
package com.daldalio.linkforparents.entity.notification;

import java.io.Serializable;

public class TeacherLeaveInfo implements Serializable {

    private String account;

    public String getAccount() {
        return account;
    }
}
