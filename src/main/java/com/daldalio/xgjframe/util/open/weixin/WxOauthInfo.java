/*
 * Gson-mapped result of the WeChat OAuth access_token exchange, read only through getters.
 */
package com.daldalio.xgjframe.util.open.weixin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信 OAuth 换取的 access_token 信息
 */
public class WxOauthInfo implements Serializable {

    @SerializedName("access_token")
    private String accessToken;

    /**
     * Lifetime in seconds as sent; if the key is missing the field stays 0.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * openid, scope and unionid have no SerializedName, so each one matches the JSON key of the
     * same name.
     */
    private String openid;

    private String scope;

    private String unionid;

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getOpenid() {
        return openid;
    }

    public String getScope() {
        return scope;
    }

    public String getUnionid() {
        return unionid;
    }
}
