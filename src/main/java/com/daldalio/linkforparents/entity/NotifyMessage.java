/*
 * Title and content of a notification. Only the title can be replaced after creation; content has
 * no setter.
 */
package com.daldalio.linkforparents.entity;

import java.io.Serializable;

public class NotifyMessage implements Serializable {

    private String title;

    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }
}
