/*
 * Body for a schedule query over a start and end window without paging fields. It carries
 * company_id, user_id and a version string and is filled through setters. Apart from paging, it
 * has the same fields as ScheduleCourseRequest.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

public class ScheduleExistRequest {

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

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

    public void setVersion(String version) {
        this.version = version;
    }
}
