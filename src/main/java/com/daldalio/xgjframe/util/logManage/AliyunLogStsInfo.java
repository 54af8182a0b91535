/*
 * Gson-mapped holder for temporary STS credentials. SerializedName binds each field to a
 * capitalized JSON key such as "AccessKeyId", and with no setters the values come only from
 * deserialization.
 */
package com.daldalio.xgjframe.util.logManage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 阿里云日志服务的 STS 临时凭证
 */
public class AliyunLogStsInfo implements Serializable {

    @SerializedName("AccessKeyId")
    private String accessKeyId;

    @SerializedName("AccessKeySecret")
    private String accessKeySecret;

    @SerializedName("SecurityToken")
    private String securityToken;

    /**
     * Kept as the raw string; nothing here parses it.
     */
    @SerializedName("Expiration")
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
