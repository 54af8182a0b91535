/* Stand-in for the BaiJiaYun WebRTC fork (com.baijiayun, not served by any registry): a video source
 * a local stream captures from. */
package com.baijiayun;

public interface VideoCapturer {
    void startCapture(int width, int height, int framerate);

    void stopCapture();

    void dispose();

    boolean isScreencast();
}
