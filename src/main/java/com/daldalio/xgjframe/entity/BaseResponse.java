/*
 * Mutable holder for one API reply, with the payload type chosen through T. It has no logic beyond
 * plain getters and setters.
 */
package com.daldalio.xgjframe.entity;

/**
 * 接口返回的统一格式：code 为 200 表示成功，message 为提示，data 为数据
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    /**
     * Stays null when the reply carries no payload, so callers check before use.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
