/*
 * Uploads a random 50,000-byte file through BaiduOssManager once initOss has emitted true, and
 * then checks the upload end to end. The success callback must get the request and a response with
 * an ETag, and progress must reach the full size. The object key in the request's user metadata
 * must have a dated path. The end point, bucket name and key from that metadata are joined into an
 * address, and ServerFiles must return the file's bytes for it.
 */
package com.daldalio.xgjframe.util.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidubce.services.bos.callback.BosProgressCallback;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.baidubce.services.bos.model.PutObjectResponse;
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
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class BaiduOssManagerTest {

    /**
     * Polls up to 200 times, 50 ms apart (about ten seconds), running queued main-looper tasks
     * each time so callbacks posted to the main thread are delivered. It returns once the list has
     * an element or the loop runs out; on a timeout the caller's asserts report the failure.
     */
    private static void waitFor(List<?> list) throws InterruptedException {
        for (int i = 0; i < 200 && list.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** With the STS answer of config/get_baidu_sts, a file uploads through BOS; its address serves it back. */
    @Test
    public void uploadReturnsItsUrl() throws Exception {
        byte[] photo = new byte[50_000];
        // A fixed seed gives the same bytes on every run.
        new Random(5).nextBytes(photo);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "homework.jpg");
        Files.write(file.toPath(), photo);
        BaiduOssManager bos = BaiduOssManager.getInstance();
        List<Boolean> inited = new ArrayList<>();
        bos.initOss().subscribe(inited::add);
        waitFor(inited);
        assertEquals(List.of(true), inited);
        assertTrue(bos.isInited());

        // The last reported size sits in an AtomicLong, so a write from another thread is visible
        // to the final assertion.
        AtomicLong sent = new AtomicLong();
        List<Object> done = new ArrayList<>();
        bos.uploadFile(file.getPath(), "homework", new BosProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        sent.set(currentSize);
                    }
                },
                new BosCompletedCallback<PutObjectRequest, PutObjectResponse>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResponse response) {
                        done.add(request);
                        done.add(response);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, Throwable throwable) {
                        done.add(throwable);
                    }
                });
        waitFor(done);

        // The list itself is the failure message, so a failed upload shows the Throwable that
        // onFailure stored in place of the request.
        assertTrue(String.valueOf(done), done.get(0) instanceof PutObjectRequest);
        assertNotNull(((PutObjectResponse) done.get(1)).getETag());
        assertEquals(photo.length, sent.get());
        Map<String, String> meta = ((PutObjectRequest) done.get(0)).getObjectMetadata().getUserMetadata();
        // The key must look like app/yyyy-MM-dd/homework/digits_eight lowercase alphanumerics.jpg.
        // This means the folder argument and the file's extension both appear in it.
        assertTrue(meta.get("object_key"), meta.get("object_key").matches("app/\\d{4}-\\d{2}-\\d{2}/homework/\\d+_[a-z0-9]{8}\\.jpg"));
        String url = meta.get("end_point") + "/" + meta.get("bucket_name") + "/" + meta.get("object_key");
        assertArrayEquals(photo, ServerFiles.get(url));
    }
}
