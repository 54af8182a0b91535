/*
 * Body for a paged order-list query scoped by company_id and user_id. It is filled through setters
 * and serialized by Gson.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

public class NetLessonOrderRequest {

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("user_id")
    private String userId;

    /**
     * Both paging values stay 0 unless set, and that 0 is sent as is.
     */
    @SerializedName("page_size")
    private int pageSize;

    @SerializedName("page_num")
    private int pageNum;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
