/*
 * Gson-mapped temporary credentials and upload target for BOS, read only through getters.
 */
package com.daldalio.xgjframe.util.oss.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 百度 BOS 临时凭证：ak/sk、sts_token，上传地址 end_point 和 bucket_name
 */
public class BaiduSTSConfig implements Serializable {

    /**
     * ak and sk have no SerializedName, so their JSON keys are "ak" and "sk"; the other fields use
     * the snake_case keys in their annotations.
     */
    private String ak;

    private String sk;

    @SerializedName("sts_token")
    private String stsToken;

    @SerializedName("end_point")
    private String endPoint;

    @SerializedName("bucket_name")
    private String bucketName;

    public String getAk() {
        return ak;
    }

    public String getSk() {
        return sk;
    }

    public String getStsToken() {
        return stsToken;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }
}
