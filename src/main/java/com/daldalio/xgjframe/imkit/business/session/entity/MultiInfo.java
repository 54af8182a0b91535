/*
 * A Serializable holder for one shared item: a type code, a local path and a URL.
 * MessageViewModel.sendMultiInfos reads the path for images and the URL for text, and does not
 * send other types.
 */
package com.daldalio.xgjframe.imkit.business.session.entity;

import java.io.Serializable;

/**
 * 分享给聊天的一项内容（外部应用分享进来的图片、视频、文件或文字），打开聊天界面时发送
 */
public class MultiInfo implements Serializable {

    /** 图片 */
    public static final int RESOURCE_TYPE_IMAGE = 1;
    /** 视频 */
    public static final int RESOURCE_TYPE_VIDEO = 3;
    /** 文字（内容在url中） */
    public static final int RESOURCE_TYPE_TEXT = 4;
    /** 其他文件 */
    public static final int RESOURCE_TYPE_FILE = 5;

    private String url;
    private String path;
    /**
     * Any value other than the image and text constants, including the default 0, is counted as
     * unsupported by sendMultiInfos.
     */
    private int resourceType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }
}
