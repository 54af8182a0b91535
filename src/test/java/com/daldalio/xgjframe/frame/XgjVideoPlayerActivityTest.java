/*
 * Plays a video in XgjVideoPlayerActivity, first from a server URL and then from a local file, and
 * checks that a long press saves it. savedPath performs the long press, takes the saved location
 * from the toast that follows, and checks that the media scanner received that path with the
 * video/mp4 type. Each saved file must hold the same 200 000 random bytes that were put on the
 * server or written locally. The saved copy keeps the server file's name, and the extensionless
 * local file gains .mp4.
 */
package com.daldalio.xgjframe.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.ServerFiles;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.view.XgjVideoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class XgjVideoPlayerActivityTest {

    /** The device: any video decodes as 90 s long (Robolectric has no decoder); HostApp mounts the shared storage. */
    private static void device() {
        // Every source reports a 90 000 ms duration and zero preparation delay, so playback can
        // start without real decoding.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90_000, 0));
    }

    private static String savedPath(AppHost host, Activity player) {
        ((XgjVideoView) player.findViewById(R.id.video_player)).getContainerView().performLongClick();
        host.settle();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("视频已保存至"));
        // The path is whatever follows the fixed prefix; for example "视频已保存至/a/b.mp4" gives
        // "/a/b.mp4".
        String path = toast.substring("视频已保存至".length());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("video/mp4"));
        return path;
    }

    /** A video from the server plays; a long press downloads it and hands it to the media store, a local one is copied. */
    @Test
    public void playsAndSavesOnLongPress() throws Exception {
        device();
        byte[] video = new byte[200_000];
        // A fixed seed gives the same bytes on every run.
        new Random(7).nextBytes(video);
        // put returns the URL that the player is started with.
        String url = ServerFiles.put("/lfp-files/videos/sports-day.mp4", video);
        AppHost host = new AppHost();
        host.launch();
        host.tap("同意");

        XgjVideoPlayerActivity.start(host.top(), url);
        // settle returns the activity now on top.
        Activity player = host.settle();
        assertTrue(player instanceof XgjVideoPlayerActivity);
        assertTrue(GSYVideoManager.instance().getMediaPlayer().isPlaying());
        File saved = new File(savedPath(host, player));
        assertEquals("sports-day.mp4", saved.getName());
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));

        host.back();
        // The local file has no extension, so its saved copy is expected as recorded.mp4.
        File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recorded");
        Files.write(local.toPath(), video);
        XgjVideoPlayerActivity.start(host.top(), local.getPath());
        player = host.settle();
        assertTrue(GSYVideoManager.instance().getMediaPlayer().isPlaying());
        File copied = new File(savedPath(host, player));
        assertEquals("recorded.mp4", copied.getName());
        assertArrayEquals(video, Files.readAllBytes(copied.toPath()));
    }
}
