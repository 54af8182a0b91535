/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): plays the room's
 * streams; here the cloud videos (media courseware) by file id. Positions and durations are in seconds. */
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.baijiayun.livecore.wrapper.listener.LPRTMPPlayerListener;

public interface LPPlayer {

    void playVideoOfRtmpStream(String fid, LPVideoView videoView);

    void pauseRtmpStream(String fid);

    void resumeRtmpStream(String fid);

    void stopRtmpStream(String fid);

    void seekRtmpStream(String fid, int seconds);

    void setRateOfRtmpStream(String fid, float rate);

    int getCurrentPositionOfRtmpStream(String fid);

    int getDurationOfRtmpStream(String fid);

    void addPlayerListener(LPRTMPPlayerListener listener);

    void removePlayerListener(LPRTMPPlayerListener listener);
}
