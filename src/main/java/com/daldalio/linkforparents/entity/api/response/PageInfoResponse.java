/*
 * Generic page wrapper. Gson fills list with T elements only when the call site supplies the full
 * parameterized type, and list is the only field with a getter.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据：list 为当前页，total 为总条数。
 */
public class PageInfoResponse<T> implements Serializable {

    private int total;

    @SerializedName("page_num")
    private int pageNum;

    @SerializedName("page_size")
    private int pageSize;

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
