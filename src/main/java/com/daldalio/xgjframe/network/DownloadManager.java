/*
 * Downloads a file from an absolute URL to a local path and reports start, percent progress,
 * completion and failure to a listener. download resolves the URL, derives a root base URL from
 * it, builds a fresh OkHttp client and Retrofit service for that host, and streams the body, which
 * writeFile2Local copies to disk on a computation thread. Every report is a Message posted to a
 * per-call DownloadHandler that turns the message code back into a listener callback. The
 * singleton holds no per-download state, so overlapping downloads do not share anything but the
 * class.
 */
package com.daldalio.xgjframe.network;

import android.os.Handler;
import android.os.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadManager {
    /**
     * Message.what codes, one for each listener callback that DownloadHandler dispatches.
     */
    private static final int DOWNLOAD_START = -1;
    private static final int DOWNLOAD_FINISH = -2;
    private static final int DOWNLOAD_PROGRESS = -3;
    private static final int DOWNLOAD_ERROR = -4;
    private static DownloadManager mManager;

    private DownloadManager() {
    }

    /**
     * Lazily created under the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized DownloadManager getInstance() {
        if (mManager == null) {
            mManager = new DownloadManager();
        }

        return mManager;
    }

    /**
     * A new client and Retrofit instance on every call, bound to the given base URL; the connect
     * timeout is 15 seconds and the other timeouts keep OkHttp's defaults.
     */
    private DownLoadService buildDownloadService(String baseUrl) {
        OkHttpClient localClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
        Retrofit localClientRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(localClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return localClientRetrofit.create(DownLoadService.class);
    }

    /**
     * Must be called on a thread with a Looper, since the no-arg Handler constructor throws
     * otherwise. Returns at once; results come only through the listener.
     */
    public void download(String url, String path, DownloadListener listener) {
        // Each call reports to its own listener, through a Handler of its own.
        Handler downloadHandler = new DownloadHandler(listener);
        // Retrofit needs a base URL ending in "/"; the absolute @Url overrides it
        url = ServerHost.resolve(url);
        String baseUrl = HttpUrl.get(url).resolve("/").toString();
        // The body arrives on io and is written on computation. All reporting goes through the
        // Handler, so the subscriber only hands an HTTP or network error to it.
        buildDownloadService(baseUrl)
                .download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnNext(body -> writeFile2Local(body, path, downloadHandler))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    //do nothing
                }, e -> downloadHandler.obtainMessage(DOWNLOAD_ERROR, "文件下载失败").sendToTarget());
    }

    /**
     * The no-arg Handler binds to the looper of the thread that calls download, and listener
     * callbacks run there.
     */
    private static class DownloadHandler extends Handler {
        /**
         * May be null; every callback is guarded, so a null listener makes the download silent.
         */
        private final DownloadListener mListener;

        DownloadHandler(DownloadListener listener) {
            mListener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj carries a String for FINISH (the local path) and ERROR (the message text), and
            // arg1 carries the percent for PROGRESS.
            switch (msg.what) {
                case DOWNLOAD_START:
                    if (mListener != null) {
                        mListener.onStart();
                    }
                    break;
                case DOWNLOAD_FINISH:
                    if (mListener != null) {
                        mListener.onFinish((String) msg.obj);
                    }
                    break;
                case DOWNLOAD_PROGRESS:
                    if (mListener != null) {
                        mListener.onProgress(msg.arg1);
                    }
                    break;
                case DOWNLOAD_ERROR:
                    if (mListener != null) {
                        mListener.onFail((String) msg.obj);
                    }
                    break;

                default:
                    if (mListener != null) {
                        mListener.onFinish("");
                    }
                    break;
            }
        }
    }

    /**
     * Runs on a computation thread inside doOnNext. It reports its own IOExceptions as ERROR
     * messages and returns normally, so these never reach the subscriber's error handler.
     */
    private void writeFile2Local(ResponseBody response, String filePathName, Handler downloadHandler) {
        downloadHandler.sendEmptyMessage(DOWNLOAD_START);
        File file = new File(filePathName);
        // Missing parent directories are created first; the mkdirs result is not checked, so a
        // failure there surfaces as the createNewFile IOException below.
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Message message = downloadHandler.obtainMessage();
                message.what = DOWNLOAD_ERROR;
                message.obj = "文件创建失败";
                downloadHandler.sendMessage(message);
                // The body is closed here because the copy below, whose finally closes the stream,
                // is skipped.
                response.close();
                return;
            }
        }

        InputStream is = response.byteStream();
        // Returns -1 when the server sends no length.
        long total = response.contentLength();
        OutputStream os = null;

        try {
            long sum = 0;
            // FileOutputStream truncates an existing file, so a file already at that path is
            // overwritten.
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, len);
                sum += len;
                Message message = downloadHandler.obtainMessage();
                message.what = DOWNLOAD_PROGRESS;
                // Percent of bytes so far, computed in long so sum * 100 cannot overflow: with
                // total 10000, 4096 bytes give 40, 8192 give 81 and the end gives 100. With an
                // unknown length (-1) every report is 0. One message is posted per chunk read.
                message.arg1 = total > 0 ? (int) (sum * 100 / total) : 0;
                downloadHandler.sendMessage(message);
            }

            // Sent only after read returns -1, that is, once the whole body has been copied.
            Message message = downloadHandler.obtainMessage();
            message.what = DOWNLOAD_FINISH;
            message.obj = file.getAbsolutePath();
            downloadHandler.sendMessage(message);

        } catch (IOException e) {
            e.printStackTrace();
            Message message = downloadHandler.obtainMessage();
            message.what = DOWNLOAD_ERROR;
            message.obj = "文件下载发生IO异常";
            downloadHandler.sendMessage(message);
        } finally {
            // Both streams are closed whatever happened before, and close errors are only printed.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callbacks run on the handler's thread: onProgress gets 0 to 100, onFinish the absolute file
     * path and onFail a message text.
     */
    public interface DownloadListener {
        void onStart();

        void onProgress(int currentProgress);

        void onFinish(String localPath);

        void onFail(String errorInfo);
    }
}
