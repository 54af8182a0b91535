/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): events of a
 * stream played by LPPlayer, by file id. */
package com.baijiayun.livecore.wrapper.listener;

public interface LPRTMPPlayerListener {

    void onReadyToPlay(String fid);

    void onPlayComplete(String fid);

    void onSeekComplete(String fid);

    void onBufferingUpdate(String fid, int percent);
}
