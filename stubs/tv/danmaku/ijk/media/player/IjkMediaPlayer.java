/* Stand-in for bilibili ijkplayer (not served by any registry): only the option categories that
 * GSYVideoPlayer's VideoOptionModel names; the stand-in player plays through
 * android.media.MediaPlayer (see com.shuyu.gsyvideoplayer.GSYVideoManager). */
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private IjkMediaPlayer() {
    }
}
