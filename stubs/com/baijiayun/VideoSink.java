/* Stand-in for the BaiJiaYun WebRTC fork (com.baijiayun, not served by any registry): receives the
 * video frames of a stream; isPreview tells whether the sink shows the local preview. */
package com.baijiayun;

public interface VideoSink {
    void onFrame(VideoFrame frame);

    default boolean isPreview() {
        return false;
    }
}
