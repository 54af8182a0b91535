/*
 * Groups lessons into three NetLesson lists read from end_list, live_list and video_list. The last
 * of these is exposed as recordingList rather than under its JSON name.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;
import com.daldalio.linkforparents.entity.NetLesson;

import java.io.Serializable;
import java.util.List;

public class MyNetLessonResponse implements Serializable {

    /**
     * Each list is null, not empty, when its JSON key is missing, so callers must check before
     * iterating.
     */
    @SerializedName("end_list")
    private List<NetLesson> endList;

    @SerializedName("live_list")
    private List<NetLesson> liveList;

    @SerializedName("video_list")
    private List<NetLesson> recordingList;

    public List<NetLesson> getEndList() {
        return endList;
    }

    public void setEndList(List<NetLesson> endList) {
        this.endList = endList;
    }

    public List<NetLesson> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<NetLesson> liveList) {
        this.liveList = liveList;
    }

    public List<NetLesson> getRecordingList() {
        return recordingList;
    }

    public void setRecordingList(List<NetLesson> recordingList) {
        this.recordingList = recordingList;
    }
}
