/* Stand-in for the BaiJiaYun WebRTC fork (com.baijiayun, not served by any registry): the screen
 * video source built from a MediaProjection permission result (Intent). The projection itself is a
 * device and is not rebuilt: stopping the capture tells the projection callback. */
package com.baijiayun;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {
    private final MediaProjection.Callback mediaProjectionCallback;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
    }

    @Override
    public void stopCapture() {
        if (mediaProjectionCallback != null) mediaProjectionCallback.onStop();
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}
