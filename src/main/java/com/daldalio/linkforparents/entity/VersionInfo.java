/*
 * Update descriptor parsed by Gson. It holds a numeric version_code alongside a display version
 * string, a description, a download link, and a mandatory_update flag that is false when absent.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    @SerializedName("version_code")
    private int versionCode;

    private String version;

    private String describe;

    @SerializedName("mandatory_update")
    private boolean mandatoryUpdate;

    @SerializedName("download_url")
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersion() {
        return version;
    }

    public String getDescribe() {
        return describe;
    }

    public boolean isMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
