/*
 * A Gson-mapped system notice payload with a title, content and URL, readable only through
 * getters. MessageListAdapter.getShowText joins the title and content for display.
 */
package com.daldalio.xgjframe.imkit.business.session.extension.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 系统提醒的内容；带链接的提醒（类型1）另有url
 */
public class SystemNoticeData {

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
