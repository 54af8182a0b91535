/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): LPPlayer on the
 * blive stream player. A cloud video is played from the URL of the media courseware the room announced
 * with that file id. */
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;

import com.baijiayun.blive.player.BLiveRtmpEngine;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.listener.LPRTMPPlayerListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LPPlayerImpl implements LPPlayer, BLiveRtmpEngine.PlayerListener {

    private final BLiveRtmpEngine engine;
    private final Map<String, String> urls = new ConcurrentHashMap<>();
    private final Map<LPRTMPPlayerListener, Boolean> listeners = new ConcurrentHashMap<>();

    public LPPlayerImpl(Context context) {
        engine = BLiveRtmpEngine.getInstance(context);
        engine.addPlayerListener(this);
    }

    /** 房间公布的媒体课件（按文件 id 找播放地址） */
    public void addMediaCourseware(LPMediaCoursewareModel model) {
        urls.put(model.videoInfo.fid, model.videoInfo.url);
    }

    @Override
    public void playVideoOfRtmpStream(String fid, LPVideoView videoView) {
        String url = urls.get(fid);
        if (url != null) {
            engine.playAV(fid, url, false, false, videoView, 0);
        }
    }

    @Override
    public void pauseRtmpStream(String fid) {
        engine.pause(fid);
    }

    @Override
    public void resumeRtmpStream(String fid) {
        engine.resume(fid);
    }

    @Override
    public void stopRtmpStream(String fid) {
        engine.playAVClose(fid, 0);
    }

    @Override
    public void seekRtmpStream(String fid, int seconds) {
        engine.seek(fid, seconds);
    }

    @Override
    public void setRateOfRtmpStream(String fid, float rate) {
        engine.setRate(fid, rate);
    }

    @Override
    public int getCurrentPositionOfRtmpStream(String fid) {
        return engine.getCurrentPosition(fid);
    }

    @Override
    public int getDurationOfRtmpStream(String fid) {
        return engine.getDuration(fid);
    }

    @Override
    public void addPlayerListener(LPRTMPPlayerListener listener) {
        listeners.put(listener, true);
    }

    @Override
    public void removePlayerListener(LPRTMPPlayerListener listener) {
        listeners.remove(listener);
    }

    public void release() {
        engine.removePlayerListener(this);
        for (String fid : urls.keySet()) {
            engine.playAVClose(fid, 0);
        }
    }

    @Override
    public void onPrepared(String streamId) {
        if (!urls.containsKey(streamId)) return;
        for (LPRTMPPlayerListener listener : listeners.keySet()) listener.onReadyToPlay(streamId);
    }

    @Override
    public void onCompletion(String streamId) {
        if (!urls.containsKey(streamId)) return;
        for (LPRTMPPlayerListener listener : listeners.keySet()) listener.onPlayComplete(streamId);
    }

    @Override
    public void onSeekComplete(String streamId) {
        if (!urls.containsKey(streamId)) return;
        for (LPRTMPPlayerListener listener : listeners.keySet()) listener.onSeekComplete(streamId);
    }

    @Override
    public void onBufferingUpdate(String streamId, int percent) {
        if (!urls.containsKey(streamId)) return;
        for (LPRTMPPlayerListener listener : listeners.keySet()) listener.onBufferingUpdate(streamId, percent);
    }

    @Override
    public void onError(String streamId, int what) {
    }
}
