/*
 * data stays null when the one-argument constructor is used. Both fields are set only at
 * construction and have no setters.
 */
package com.daldalio.xgjframe.eventbus;

/**
 * EventBus消息：code区分事件，data为附带的数据（可为空）
 */
public class EventMsg<T> {

    private int code;
    private T data;

    public EventMsg(int code) {
        this.code = code;
    }

    public EventMsg(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
