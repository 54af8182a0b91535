/*
 * Holds the token and role number that Gson reads from the access_token and user_role JSON keys;
 * callers only read them through getters.
 */
package com.daldalio.xgjframe.business.vzy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * VZY 业务的访问令牌
 */
public class VzyBusinessTokenInfo implements Serializable {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("user_role")
    private int userRole;

    public String getAccessToken() {
        return accessToken;
    }

    public int getUserRole() {
        return userRole;
    }
}
