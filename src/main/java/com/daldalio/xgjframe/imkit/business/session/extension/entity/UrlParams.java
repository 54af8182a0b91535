/*
 * A read-only, Gson-mapped pair of a page URL and a record id, carried by
 * CustomP2PSimpleAttachment under the urlparams key.
 */
package com.daldalio.xgjframe.imkit.business.session.extension.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 自定义消息所指向的详情页：页面地址和业务数据id
 */
public class UrlParams {

    @SerializedName("url")
    private String url;

    @SerializedName("id")
    private String id;

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
