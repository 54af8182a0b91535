/* Stand-in for the BaiJiaYun WebRTC fork (com.baijiayun, not served by any registry): a camera video
 * source (see CameraCaptureWrapper); can switch between front and back. */
package com.baijiayun;

public interface CameraVideoCapturer extends VideoCapturer {
    void switchCamera();
}
