/*
 * Holds the status for a page result; postH5Response forwards code and message to the request's
 * callback and sends "" when message is null.
 */
package com.daldalio.xgjframe.webkit.entity.response;

/**
 * 返回给H5的结果：code 为 0 表示成功
 */
public class BaseH5Response {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
