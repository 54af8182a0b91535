/*
 * Extends BaseH5Request with one integer, the longest recording the page allows.
 */
package com.daldalio.xgjframe.webkit.entity.request;

/**
 * 开始录音的入参说明
 */
public class StartRecordRequest extends BaseH5Request {

    private int maxTime;        // 最大录长

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

}
