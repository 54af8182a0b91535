/*
 * Streams a remote file to local storage with Retrofit and RxJava, reporting start, progress,
 * finish and failure to a DownloadListener. downloadFile calls onStartDownload on the caller's
 * thread, fetches and writes the body on an io thread, then delivers the file or the error on the
 * main thread. The volatile disposed flag is shared by the io thread, the main-thread callbacks
 * and dispose, and every callback after the start checks it just before firing.
 */
package com.daldalio.xgjframe.download;

import com.daldalio.xgjframe.network.DownLoadService;
import com.daldalio.xgjframe.network.ServerHost;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Des:文件下载，响应体以流的方式边读边写入本地文件，并按已写入字节数回调进度。
 * 下载地址为绝对地址（@Url），baseUrl只用于构建Retrofit；两者都经过ServerHost.resolve。
 */
public class DownloadHelper {

    private final DownloadListener listener;
    private final DownLoadService downLoadService;
    /**
     * Subscription of the latest downloadFile call; dispose cancels it.
     */
    private Disposable disposable;
    /**
     * dispose后不再回调，包括已经发往主线程的进度
     */
    private volatile boolean disposed = false;

    /**
     * listener may be null; every listener call is guarded by a null check.
     */
    public DownloadHelper(String baseUrl, DownloadListener listener) {
        this.listener = listener;
        // Retries on connection failure and waits at most 15 seconds to connect.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
        downLoadService = new Retrofit.Builder()
                .baseUrl(ServerHost.resolve(baseUrl))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownLoadService.class);
    }

    /**
     * 下载文件
     *
     * @param url  文件地址
     * @param dir  保存目录
     * @param name 保存的文件名，已存在的同名文件会被覆盖
     */
    public void downloadFile(String url, String dir, String name) {
        if (listener != null) {
            listener.onStartDownload();
        }
        // map comes before observeOn, so writeFile and the network read stay on the io thread;
        // only the subscribe callbacks move to the main thread.
        disposable = downLoadService.download(ServerHost.resolve(url))
                .subscribeOn(Schedulers.io())
                .map(body -> writeFile(body, new File(dir, name)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    // Checked again here because dispose can run after the result was posted but
                    // before this callback runs.
                    if (listener != null && !disposed) {
                        listener.onFinishDownload(file);
                    }
                }, throwable -> {
                    if (listener != null && !disposed) {
                        listener.onFail(throwable);
                    }
                });
    }

    /**
     * 取消下载，之后不再回调
     */
    public void dispose() {
        // The flag is set before disposing so the write loop and any callbacks already queued see
        // it.
        disposed = true;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private File writeFile(ResponseBody body, File file) throws IOException {
        File parent = file.getParentFile();
        // Missing parent directories are created so FileOutputStream can open the file.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // 长度未知（-1）时不回调中间进度，只在结束时回调100
        long total = body.contentLength();
        long sum = 0;
        // Starting at -1 ensures the first computed percentage, even 0, is posted.
        int lastProgress = -1;
        InputStream is = body.byteStream();
        OutputStream os = null;
        try {
            // FileOutputStream truncates an existing file before writing.
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                // Checked after each read: once disposed, no further bytes are written, the
                // partial file is returned, and no final 100 is posted.
                if (disposed) {
                    return file;
                }
                os.write(buffer, 0, len);
                sum += len;
                if (total > 0) {
                    // Example: total 10000 with 4096-byte reads gives 40, 81, then 100.
                    int progress = (int) (sum * 100 / total);
                    // 同一百分比只回调一次
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        postProgress(progress);
                    }
                }
            }
            os.flush();
        } catch (IOException e) {
            // 取消下载会中断读取；已取消时不再回调（此时抛出的异常无人接收）
            if (disposed) {
                return file;
            }
            throw e;
        } finally {
            // Runs on success, on failure and on the early return alike, closing the input, the
            // body and the file.
            is.close();
            body.close();
            if (os != null) {
                os.close();
            }
        }
        // When total is 0 the loop posts nothing, so this is the only report; when the last read
        // brings sum up to total, 100 was already posted and this is skipped.
        if (lastProgress != 100) {
            postProgress(100);
        }
        return file;
    }

    private void postProgress(int progress) {
        // Runs from the io thread; disposed is read when the task runs on the main thread, not
        // when it is posted.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (listener != null && !disposed) {
                listener.onProgress(progress);
            }
        });
    }
}
