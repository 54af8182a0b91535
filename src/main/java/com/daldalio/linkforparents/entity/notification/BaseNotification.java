/*
 * Generic notification envelope with an int type and a payload of type T. Both are read-only after
 * parsing.
 */
package com.daldalio.linkforparents.entity.notification;

import java.io.Serializable;

public class BaseNotification<T> implements Serializable {

    private int type;

    private T data;

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
