/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): the stream player.
 * Each stream id plays its URL in an android.media.MediaPlayer rendered into a BLiveView; the listener
 * hears when a stream is ready, complete, seeked, buffering or failed. Positions are in seconds.
 * Merged-stream info and report params are accepted and ignored. */
package com.baijiayun.blive.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.baijiayun.blive.bean.StreamResolution;
import com.baijiayun.blive.utils.BLiveLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BLiveRtmpEngine {

    public interface PlayerListener {
        void onPrepared(String streamId);

        void onCompletion(String streamId);

        void onSeekComplete(String streamId);

        void onBufferingUpdate(String streamId, int percent);

        void onError(String streamId, int what);
    }

    private static BLiveRtmpEngine instance;

    private final Context context;
    private final Map<String, Stream> streams = new HashMap<>();
    private final List<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    private static class Stream {
        MediaPlayer player;
        boolean prepared;
        float rate = 1f;
        SurfaceHolder.Callback surfaceCallback;
        SurfaceHolder holder;
    }

    private BLiveRtmpEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BLiveRtmpEngine getInstance(Context context) {
        if (instance == null) {
            instance = new BLiveRtmpEngine(context);
        }
        return instance;
    }

    public void addPlayerListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void removePlayerListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    /** 合流各分辨率的地址与超时（秒） */
    public void setStreamAddedInfo(List<StreamResolution> streamResolutionList, int timeout) {
    }

    public void setReportParams(String appId, String roomId, String userId, String userNumber, String reportUrl,
                                String publicIpUrl, String publicIp) {
    }

    /** 播放 url 到 view；同一 streamId 再次播放时先关闭旧的 */
    public void playAV(String streamId, String url, boolean isMuteVideo, boolean isMuteAudio, BLiveView view, int index) {
        playAVClose(streamId, index);
        Stream stream = new Stream();
        MediaPlayer player = new MediaPlayer();
        stream.player = player;
        streams.put(streamId, stream);
        player.setOnPreparedListener(mp -> {
            stream.prepared = true;
            if (stream.rate != 1f) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(stream.rate));
            }
            mp.start();
            for (PlayerListener listener : listeners) listener.onPrepared(streamId);
        });
        player.setOnCompletionListener(mp -> {
            for (PlayerListener listener : listeners) listener.onCompletion(streamId);
        });
        player.setOnSeekCompleteListener(mp -> {
            for (PlayerListener listener : listeners) listener.onSeekComplete(streamId);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            for (PlayerListener listener : listeners) listener.onBufferingUpdate(streamId, percent);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            BLiveLogger.e("play " + streamId + " failed: " + what + "/" + extra);
            for (PlayerListener listener : listeners) listener.onError(streamId, what);
            return true;
        });
        if (isMuteAudio) {
            player.setVolume(0f, 0f);
        }
        if (!isMuteVideo && view != null) {
            attachDisplay(stream, view.getHolder());
        }
        try {
            player.setDataSource(context, Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            BLiveLogger.e("play " + streamId + " failed: " + e.getMessage());
            for (PlayerListener listener : listeners) listener.onError(streamId, MediaPlayer.MEDIA_ERROR_UNKNOWN);
        }
    }

    private void attachDisplay(Stream stream, SurfaceHolder holder) {
        stream.holder = holder;
        stream.surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder h) {
                stream.player.setDisplay(h);
            }

            @Override
            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder h) {
                stream.player.setDisplay(null);
            }
        };
        holder.addCallback(stream.surfaceCallback);
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            stream.player.setDisplay(holder);
        }
    }

    public void playAVClose(String streamId, int index) {
        Stream stream = streams.remove(streamId);
        if (stream == null) return;
        if (stream.holder != null) {
            stream.holder.removeCallback(stream.surfaceCallback);
        }
        stream.player.release();
    }

    public void pause(String streamId) {
        Stream stream = streams.get(streamId);
        if (stream != null && stream.prepared) stream.player.pause();
    }

    public void resume(String streamId) {
        Stream stream = streams.get(streamId);
        if (stream != null && stream.prepared) stream.player.start();
    }

    public void seek(String streamId, int seconds) {
        Stream stream = streams.get(streamId);
        if (stream != null && stream.prepared) stream.player.seekTo(seconds * 1000);
    }

    public void setRate(String streamId, float rate) {
        Stream stream = streams.get(streamId);
        if (stream == null) return;
        stream.rate = rate;
        if (stream.prepared) stream.player.setPlaybackParams(new PlaybackParams().setSpeed(rate));
    }

    public int getCurrentPosition(String streamId) {
        Stream stream = streams.get(streamId);
        return stream != null && stream.prepared ? stream.player.getCurrentPosition() / 1000 : 0;
    }

    public int getDuration(String streamId) {
        Stream stream = streams.get(streamId);
        return stream != null && stream.prepared ? stream.player.getDuration() / 1000 : 0;
    }


    public void dispose() {
        for (String streamId : new java.util.ArrayList<>(streams.keySet())) {
            playAVClose(streamId, 0);
        }
    }
}
