/*
 * Wraps the single preview_url string returned for a courseware item. It is null when the key is
 * missing.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoursewarePreviewResponse implements Serializable {

    @SerializedName("preview_url")
    private String previewUrl;

    public String getPreviewUrl() {
        return previewUrl;
    }
}
