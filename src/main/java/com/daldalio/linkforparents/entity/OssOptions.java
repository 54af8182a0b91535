/*
 * Holds object-storage upload settings in public fields, which Gson fills from PascalCase JSON
 * keys such as AccessKeyId. There are no accessors, so callers read the fields directly.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OssOptions implements Serializable {

    @SerializedName("AccessKeySecret")
    public String accessKeySecret;

    @SerializedName("OSSEndpoint")
    public String ossEndpoint;

    @SerializedName("AccessKeyId")
    public String accessKeyId;

    @SerializedName("SecurityToken")
    public String securityToken;

    /**
     * Kept as raw text, since nothing here parses it into a time.
     */
    @SerializedName("Expiration")
    public String expiration;

    @SerializedName("BucketName")
    public String bucketName;

    @SerializedName("CallbackUrl")
    public String callbackUrl;

    @SerializedName("CallbackBody")
    public String callbackBody;
}
