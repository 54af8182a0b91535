/*
 * Holds the parameters of a page's video-choosing call: on top of BaseH5Request, how many videos
 * may be picked and the longest duration allowed.
 */
package com.daldalio.xgjframe.webkit.entity.request;

public class ChooseVideoRequest extends BaseH5Request {

    private int count;      // 可以选择的视频数量
    private int maxDuration;    // 最大可选择的视频时长

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

}
