/*
 * Gson-parsed courseware file or live session inside a syllabus chapter. Every field is read-only
 * here, and start and end times stay strings in the documented format.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 章节下的课件或直播：type 1 文件、2 直播；status 0 未开始、1 直播中、2 已结束；
 * play_back_status 1 表示有回放。时间格式 yyyy-MM-dd HH:mm:ss。
 */
public class SyllabusCourseware implements Serializable {

    private String id;

    private String title;

    private int type;

    /**
     * The file id and its suffix are stored separately, and the suffix is kept as sent, so callers
     * do any case or dot handling.
     */
    @SerializedName("file_id")
    private String fileId;

    @SerializedName("file_suffix")
    private String fileSuffix;

    /**
     * status and playBackStatus are independent codes. A missing status key yields 0, which reads
     * as not started.
     */
    private int status;

    @SerializedName("play_back_status")
    private int playBackStatus;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public int getStatus() {
        return status;
    }

    public int getPlayBackStatus() {
        return playBackStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
