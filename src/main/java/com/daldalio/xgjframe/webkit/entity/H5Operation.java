package com.daldalio.xgjframe.webkit.entity;

/**
 * H5请求的页面操作，由网页界面执行
 */
public enum H5Operation {
    /**
     * 网页后退一页，没有上一页时关闭界面
     */
    GO_BACK,
    /**
     * 关闭网页界面
     */
    CLOSE_WINDOW,
    /**
     * 清除网页缓存
     */
    CLEAR_CACHE
}
