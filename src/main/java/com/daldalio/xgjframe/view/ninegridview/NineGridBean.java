/*
 * Serializable holder for one grid image's path, which the image loader receives unchanged.
 */
package com.daldalio.xgjframe.view.ninegridview;

import java.io.Serializable;

/**
 * 九宫格中的一张图片：本地路径或网络地址
 */
public class NineGridBean implements Serializable {

    private String path;

    public NineGridBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
