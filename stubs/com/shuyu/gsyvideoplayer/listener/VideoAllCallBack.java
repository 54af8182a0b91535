/* Stand-in for GSYVideoPlayer (not served by any registry): playback events a player reports;
 * objects are the title and the player. */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** 准备完成，开始播放 */
    void onPrepared(String url, Object... objects);

    /** 播放到结尾 */
    void onAutoComplete(String url, Object... objects);

    /** 播放出错 */
    void onPlayError(String url, Object... objects);
}
