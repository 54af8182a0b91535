/*
 * Holds the title-bar text that a page asks the native screen to show.
 */
package com.daldalio.xgjframe.webkit.entity.request;

/**
 * 设置标题栏文字：{"title":"标题"}
 */
public class SetTitleRequest extends BaseH5Request {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
