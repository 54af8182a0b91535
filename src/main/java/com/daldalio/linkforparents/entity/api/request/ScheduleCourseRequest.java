/*
 * Body for a paged schedule query bounded by start_time and end_time. It has the same fields as
 * CoursePlaybackRequest plus a version string, and is filled through setters before Gson writes
 * it.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

public class ScheduleCourseRequest {

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("page_size")
    private int pageSize;

    @SerializedName("page_num")
    private int pageNum;

    /**
     * With no annotation, this is written under the key version. Under Gson's default null
     * handling, leaving it unset omits it.
     */
    private String version;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
