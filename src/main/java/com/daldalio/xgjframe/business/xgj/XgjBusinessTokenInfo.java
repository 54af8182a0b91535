/*
 * Holds the token that Gson reads from the access_token JSON key; nothing in this class sets it.
 */
package com.daldalio.xgjframe.business.xgj;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 业务系统（AI 成长等页面）的访问令牌
 */
public class XgjBusinessTokenInfo implements Serializable {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
