/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): the addresses of
 * one mix-stream task: the mixed stream ids, one resolution entry per stream (each with its CDN list), the
 * play timeout and the slot index last chosen for playing. */
package com.baijiayun.blive.bean;

import java.util.ArrayList;
import java.util.List;

public class MixSteamAddressBean {

    private String taskId;
    private List<String> streamList = new ArrayList<>();
    private List<StreamResolution> streamResolutionList = new ArrayList<>();
    private int timeout;
    private int index;

    public MixSteamAddressBean(String taskId, List<String> streamList, List<StreamResolution> streamResolutionList, int timeout) {
        this.taskId = taskId;
        this.streamList = streamList;
        this.streamResolutionList = streamResolutionList;
        this.timeout = timeout;
    }

    public String getTaskId() {
        return taskId;
    }

    public List<String> getStreamList() {
        return streamList;
    }

    public List<StreamResolution> getStreamResolutionList() {
        return streamResolutionList;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
