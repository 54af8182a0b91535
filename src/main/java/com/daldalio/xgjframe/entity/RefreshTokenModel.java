/*
 * Gson writes and reads the four fields under the snake_case keys named in the annotations, so the
 * JSON matches those keys whatever the fields are called. id, type and token are fixed at
 * construction. Only latestToken can change, so one instance can carry the newest access token
 * forward from one refresh to the next.
 */
package com.daldalio.xgjframe.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 刷新token所需的信息，也是刷新接口（user/refresh_token）的请求体。
 * token为用户的刷新凭证，latestToken为最近一次拿到的访问token，请求时放在Authorization头中。
 */
public class RefreshTokenModel {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private int type;
    @SerializedName("token")
    private String token;
    @SerializedName("latest_token")
    private String latestToken;

    public RefreshTokenModel(String id, int type, String token, String latestToken) {
        this.id = id;
        this.type = type;
        this.token = token;
        this.latestToken = latestToken;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public String getLatestToken() {
        return latestToken;
    }

    public void setLatestToken(String latestToken) {
        this.latestToken = latestToken;
    }
}
