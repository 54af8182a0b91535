/*
 * Holds the instant-messaging login details returned by the server, which Gson maps from
 * snake_case JSON keys onto camelCase fields. UserInfoResponse nests it under the key im_info.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMInfo implements Serializable {

    @SerializedName("business_user_id")
    private String businessUserId;

    @SerializedName("im_token")
    private String imToken;

    @SerializedName("app_key")
    private String appKey;

    /**
     * The JSON key acc_id lands in accountId, so the code and the JSON use different names for the
     * same value. Renaming the field is harmless, but changing the annotation breaks parsing.
     */
    @SerializedName("acc_id")
    private String accountId;

    public String getBusinessUserId() {
        return businessUserId;
    }

    public void setBusinessUserId(String businessUserId) {
        this.businessUserId = businessUserId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
