/*
 * Gson maps the JSON key access_token onto this field through @SerializedName, so renaming the
 * field keeps parsing working.
 */
package com.daldalio.xgjframe.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 刷新token接口返回的数据：新的访问token
 */
public class RefreshTokenData {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
