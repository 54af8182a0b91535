/*
 * Combines the signed-in user, the IM details nested under im_info and an access token from
 * access_token into one Gson-parsed response.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;
import com.daldalio.linkforparents.entity.IMInfo;
import com.daldalio.linkforparents.entity.User;

public class UserInfoResponse {

    /**
     * Has no annotation, so it matches a JSON key named user. Any of the three fields is null when
     * its key is absent.
     */
    private User user;

    @SerializedName("im_info")
    private IMInfo imInfo;

    @SerializedName("access_token")
    private String accessToken;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public IMInfo getImInfo() {
        return imInfo;
    }

    public void setImInfo(IMInfo imInfo) {
        this.imInfo = imInfo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
