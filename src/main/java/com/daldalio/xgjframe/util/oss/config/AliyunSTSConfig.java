/*
 * Gson-mapped STS credentials and upload settings from the server, used by OssManager. The three
 * key fields build its credential provider, OSSEndpoint and BucketName address the upload, and
 * CallbackUrl with CallbackBody set the upload callback.
 */
package com.daldalio.xgjframe.util.oss.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 阿里云 OSS 临时凭证（STS）：AccessKeyId/AccessKeySecret/SecurityToken，
 * 上传地址 OSSEndpoint、BucketName，以及上传回调 CallbackUrl/CallbackBody
 */
public class AliyunSTSConfig implements Serializable {

    @SerializedName("AccessKeyId")
    private String accessKeyId;

    @SerializedName("AccessKeySecret")
    private String accessKeySecret;

    @SerializedName("SecurityToken")
    private String securityToken;

    /**
     * OssManager does not read this; it uses its own fixed validity window instead.
     */
    @SerializedName("Expiration")
    private String expiration;

    @SerializedName("OSSEndpoint")
    private String ossEndpoint;

    @SerializedName("BucketName")
    private String bucketName;

    /**
     * When this is empty, OssManager attaches no callback.
     */
    @SerializedName("CallbackUrl")
    private String callbackUrl;

    @SerializedName("CallbackBody")
    private String callbackBody;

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

    public String getOssEndpoint() {
        return ossEndpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getCallbackBody() {
        return callbackBody;
    }
}
