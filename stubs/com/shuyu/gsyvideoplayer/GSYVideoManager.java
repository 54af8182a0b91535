/* Stand-in for GSYVideoPlayer (not served by any registry): the single shared media player. It
 * plays through android.media.MediaPlayer instead of ijkplayer; of the ijk options it honours
 * "enable-accurate-seek" (player category, value 1: seeks land on the exact position instead of
 * the previous key frame). Only one video plays at a time: preparing a new one releases the last
 * and resets the player view that showed it. */
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private List<VideoOptionModel> optionModelList;
    private MediaPlayer mediaPlayer;
    /** 正在显示当前视频的播放器控件 */
    private StandardGSYVideoPlayer listener;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** 设置播放器选项，对之后准备的视频生效 */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    /**
     * 为 player 异步准备 url（网络地址、content:// 或本地路径），player 收到准备完成、结束、出错和画面尺寸的回调。
     */
    public void prepare(StandardGSYVideoPlayer player, String url) throws IOException {
        StandardGSYVideoPlayer last = listener;
        releaseMediaPlayer();
        if (last != null && last != player) last.onVideoReset();
        listener = player;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(player);
        mediaPlayer.setOnCompletionListener(player);
        mediaPlayer.setOnErrorListener(player);
        mediaPlayer.setOnVideoSizeChangedListener(player);
        mediaPlayer.setScreenOnWhilePlaying(true);
        if (url.startsWith("content://") || url.startsWith("android.resource://")) {
            mediaPlayer.setDataSource(player.getContext(), Uri.parse(url));
        } else {
            mediaPlayer.setDataSource(url);
        }
        mediaPlayer.prepareAsync();
    }

    public void seekTo(long position) {
        if (mediaPlayer == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isAccurateSeek()) {
            mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo((int) position);
        }
    }

    private boolean isAccurateSeek() {
        if (optionModelList == null) return false;
        for (VideoOptionModel model : optionModelList) {
            if (model.getCategory() == IjkMediaPlayer.OPT_CATEGORY_PLAYER
                    && "enable-accurate-seek".equals(model.getName()) && model.getValueInt() == 1) {
                return true;
            }
        }
        return false;
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** 释放播放器，显示它的控件回到初始状态 */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        StandardGSYVideoPlayer last = manager.listener;
        manager.listener = null;
        manager.releaseMediaPlayer();
        if (last != null) last.onVideoReset();
    }
}
