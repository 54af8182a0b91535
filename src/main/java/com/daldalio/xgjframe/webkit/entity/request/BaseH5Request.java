/*
 * Holds the callback function name that every page request uses to receive its result.
 */
package com.daldalio.xgjframe.webkit.entity.request;

/**
 * H5 请求的基类：result 为页面接收结果的 JS 回调函数名
 */
public class BaseH5Request {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
