/*
 * Wraps one playback URL read from playback_url. It is Serializable, so a whole instance can
 * travel wherever Java serialization is used.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaybackUrlResponse implements Serializable {

    @SerializedName("playback_url")
    private String playbackUrl;

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }
}
