/*
 * Wraps one URL that arrives under viewer_url but is exposed as onlineUrl. Search for the JSON
 * name when tracing where it comes from.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseLiveRoomResponse implements Serializable {

    @SerializedName("viewer_url")
    private String onlineUrl;

    public String getOnlineUrl() {
        return onlineUrl;
    }

    public void setOnlineUrl(String onlineUrl) {
        this.onlineUrl = onlineUrl;
    }
}
