/*
 * Holds an access token read from access_token, together with a string from the website key. Both
 * fields also have setters, so they can be changed locally after parsing.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

public class BusinessTokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    private String website;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
