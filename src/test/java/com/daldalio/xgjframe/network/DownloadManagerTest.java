package com.daldalio.xgjframe.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.ServerFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DownloadManagerTest {

    /**
     * extras-3: a file on the app's files host (reached through ServerHost, address with a query)
     * downloads into a folder that does not exist yet, reporting start, rising progress and finish.
     */
    @Test
    public void downloadsWithProgress() throws Exception {
        byte[] apk = new byte[300_000];
        new Random(3).nextBytes(apk);
        ServerFiles.put("/lfp-files/downloads/linkforparents-4.1.3.apk", apk);
        File target = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "update/4.1.3/linkforparents.apk");
        List<Integer> progress = new ArrayList<>();

        List<String> events = download("https://files.example/lfp-files/downloads/linkforparents-4.1.3.apk?v=35", target, progress);

        assertEquals(List.of("start", "finish " + target.getAbsolutePath()), events);
        assertTrue(progress.size() > 1);
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.toString(), progress.get(i) >= progress.get(i - 1) && progress.get(i) <= 100);
        }
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
    }

    /** A link the server answers 404 ends in onFail, writes nothing, and the app goes on. */
    @Test
    public void badLinkReportsFailure() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "saved/missing.pdf");

        List<String> events = download("https://files.example/lfp-files/downloads/missing.pdf", target, new ArrayList<>());

        assertEquals(List.of("fail 文件下载失败"), events);
        assertFalse(target.exists());
    }

    /** A file that cannot be created (its folder is a file) ends in one onFail, not a second one from the write. */
    @Test
    public void aFileThatCannotBeCreatedFailsOnce() throws Exception {
        ServerFiles.put("/lfp-files/downloads/notes.pdf", new byte[]{1, 2, 3});
        File folder = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "saved");
        folder.getParentFile().mkdirs();
        Files.write(folder.toPath(), new byte[0]);

        List<String> events = download("https://files.example/lfp-files/downloads/notes.pdf", new File(folder, "notes.pdf"), new ArrayList<>());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("start", "fail 文件创建失败"), events);
    }

    /** Two downloads started together each report their own finish to their own listener. */
    @Test
    public void twoDownloadsAtOnceReportToTheirOwnListeners() throws Exception {
        ServerFiles.put("/lfp-files/downloads/a.pdf", new byte[200_000]);
        ServerFiles.put("/lfp-files/downloads/b.pdf", new byte[]{1});
        File dir = RuntimeEnvironment.getApplication().getExternalCacheDir();

        List<String> first = start("https://files.example/lfp-files/downloads/a.pdf", new File(dir, "a.pdf"), new ArrayList<>());
        List<String> second = download("https://files.example/lfp-files/downloads/b.pdf", new File(dir, "b.pdf"), new ArrayList<>());
        awaitEnd(first);

        assertEquals(List.of("start", "finish " + new File(dir, "a.pdf").getAbsolutePath()), first);
        assertEquals(List.of("start", "finish " + new File(dir, "b.pdf").getAbsolutePath()), second);
    }

    /** Downloads url to target, recording the listener's calls, until it finishes or fails. */
    private static List<String> download(String url, File target, List<Integer> progress) throws InterruptedException {
        return awaitEnd(start(url, target, progress));
    }

    /** Starts downloading url to target; the list records the listener's calls. */
    private static List<String> start(String url, File target, List<Integer> progress) {
        List<String> events = new ArrayList<>();
        DownloadManager.getInstance().download(url, target.getPath(), new DownloadManager.DownloadListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onProgress(int currentProgress) {
                progress.add(currentProgress);
            }

            @Override
            public void onFinish(String localPath) {
                events.add("finish " + localPath);
            }

            @Override
            public void onFail(String errorInfo) {
                events.add("fail " + errorInfo);
            }
        });
        return events;
    }

    private static List<String> awaitEnd(List<String> events) throws InterruptedException {
        for (int i = 0; i < 200 && events.stream().noneMatch(e -> e.startsWith("finish") || e.startsWith("fail")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events;
    }
}
