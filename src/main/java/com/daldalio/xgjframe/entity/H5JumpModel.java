/*
 * Serializable so it can ride in an Intent or Bundle extra; link stays null until set.
 */
package com.daldalio.xgjframe.entity;

import java.io.Serializable;

/**
 * 打开H5页面的参数
 */
public class H5JumpModel implements Serializable {

    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
