/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): the
 * background music of a client, played with android.media.MediaPlayer, one player per music id.
 * Playout volume is the player volume, pitch and speed are its playback params; publish volume and
 * ear monitor are ignored (no audio mixer is rebuilt). */
package org.jaltavia.webrtc.sdk;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

class VloudMusicPlayer {

    private final Map<Integer, MediaPlayer> players = new HashMap<>();
    private final Map<Integer, VloudMusicObserver> observers = new HashMap<>();
    private int allVolume = 100;

    synchronized void setObserver(int id, VloudMusicObserver observer) {
        observers.put(id, observer);
    }

    synchronized void start(VloudMusicParam param) {
        stop(param.id);
        VloudMusicObserver observer = observers.get(param.id);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(param.path);
            player.setLooping(param.loopCount < 0);
            player.setVolume(allVolume / 100f, allVolume / 100f);
            player.setOnCompletionListener(mp -> {
                if (observer != null) observer.onComplete(param.id, 0);
            });
            player.prepare();
            player.start();
            players.put(param.id, player);
            if (observer != null) observer.onStart(param.id, 0);
        } catch (Exception e) {
            player.release();
            if (observer != null) observer.onStart(param.id, -1);
        }
    }

    synchronized void stop(int id) {
        MediaPlayer player = players.remove(id);
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    synchronized void pause(int id) {
        MediaPlayer player = players.get(id);
        if (player != null) player.pause();
    }

    synchronized void resume(int id) {
        MediaPlayer player = players.get(id);
        if (player != null) player.start();
    }

    synchronized void setAllVolume(int volume) {
        allVolume = volume;
        for (MediaPlayer player : players.values()) player.setVolume(volume / 100f, volume / 100f);
    }

    synchronized void setPlayoutVolume(int id, int volume) {
        MediaPlayer player = players.get(id);
        if (player != null) player.setVolume(volume / 100f, volume / 100f);
    }

    synchronized void setPitch(int id, float pitch) {
        MediaPlayer player = players.get(id);
        if (player != null && Build.VERSION.SDK_INT >= 23) {
            PlaybackParams params = player.getPlaybackParams();
            player.setPlaybackParams(params.setPitch(pitch));
        }
    }

    synchronized void setSpeed(int id, float speedRate) {
        MediaPlayer player = players.get(id);
        if (player != null && Build.VERSION.SDK_INT >= 23) {
            PlaybackParams params = player.getPlaybackParams();
            player.setPlaybackParams(params.setSpeed(speedRate));
        }
    }

    synchronized long position(int id) {
        MediaPlayer player = players.get(id);
        return player == null ? 0L : player.getCurrentPosition();
    }

    long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    synchronized void seek(int id, int positionMs) {
        MediaPlayer player = players.get(id);
        if (player != null) player.seekTo(positionMs);
    }
}
