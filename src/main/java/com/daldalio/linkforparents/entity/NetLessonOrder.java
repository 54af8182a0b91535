package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 网课订单。列表界面目前不读取其字段。
 */
public class NetLessonOrder implements Serializable {

    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("course_name")
    private String courseName;

    private String amount;

    private int status;

    @SerializedName("create_time")
    private String createTime;
}
