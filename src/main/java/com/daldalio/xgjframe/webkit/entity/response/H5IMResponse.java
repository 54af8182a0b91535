/*
 * Holds an IM account and token for pages; the fields have no setters and Gson fills them from the
 * JSON keys acc_id and im_token.
 */
package com.daldalio.xgjframe.webkit.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * H5 页面用的 IM 账号和令牌
 */
public class H5IMResponse implements Serializable {

    @SerializedName("acc_id")
    private String accId;

    @SerializedName("im_token")
    private String imToken;

    public String getAccId() {
        return accId;
    }

    public String getImToken() {
        return imToken;
    }
}
