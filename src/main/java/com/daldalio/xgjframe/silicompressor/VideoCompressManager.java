/*
 * Runs one background task per source video path and reports back on the main thread. No
 * transcoder is used, so a task only checks that the path is a regular file and hands back its
 * absolute path as the result. compressVideo starts a task and stores its Disposable in taskMap
 * under the path, and each callback removes that entry again. cancelTask and cancelTaskAll dispose
 * entries so their callbacks never fire. taskMap is shared between the calling thread and the
 * main-thread callbacks, so every access to it locks on the map.
 */
package com.daldalio.xgjframe.silicompressor;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频压缩任务管理：每个源文件一个任务，可单个取消或全部取消（登出时）。
 * 没有可用的转码器，任务不转码，保留原文件：检查文件后直接以原路径回调完成。
 * 回调都在主线程。
 */
public class VideoCompressManager {

    private static final String TAG = "VideoCompressManager";

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile VideoCompressManager mManager;

    /**
     * 进行中的任务，以源文件路径为键
     */
    private final Map<String, Disposable> taskMap = new HashMap<>();

    private VideoCompressManager() {
    }

    /**
     * context留给转码器使用（缓存目录等）；不转码时不需要
     */
    public static VideoCompressManager getInstance(Context context) {
        if (mManager == null) {
            synchronized (VideoCompressManager.class) {
                if (mManager == null) {
                    mManager = new VideoCompressManager();
                }
            }
        }
        return mManager;
    }

    /**
     * 压缩视频。同一源文件已有任务时，先取消旧任务。
     *
     * @param srcPath  源视频路径
     * @param listener 结果回调
     */
    public void compressVideo(final String srcPath, final VideoCompressListener listener) {
        // Cancelling first matters: otherwise the put below would overwrite the old entry while
        // the old task still runs, and that task's removeTask would later drop the new task's
        // entry.
        cancelTask(srcPath);
        Disposable disposable = Observable.<String>create(emitter -> {
                    File src = new File(srcPath);
                    // isFile is false both for a missing path and for a directory, and both fail
                    // with FileNotFoundException.
                    if (src.isFile()) {
                        // 不转码，压缩结果即原文件
                        emitter.onNext(src.getAbsolutePath());
                        emitter.onComplete();
                    } else {
                        // 任务已取消时不再回调
                        emitter.tryOnError(new FileNotFoundException("视频文件不存在: " + srcPath));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    // Removing the entry before the listener runs means a cancelTask called from
                    // inside the listener finds nothing left to dispose.
                    removeTask(srcPath);
                    Log.d(TAG, "压缩完成: " + path);
                    if (listener != null) {
                        // Progress is reported only once, as 100, right before success, because
                        // there is no transcoding progress to track.
                        listener.onProgress(srcPath, 100);
                        listener.onSuccess(srcPath, path);
                    }
                }, throwable -> {
                    removeTask(srcPath);
                    Log.e(TAG, "压缩失败: " + throwable.getMessage());
                    if (listener != null) {
                        listener.onFail(srcPath, throwable);
                    }
                });
        synchronized (taskMap) {
            // Once the success or error callback has run, the subscription is already disposed, so
            // a task that finished before this point is not stored in the map.
            if (!disposable.isDisposed()) {
                taskMap.put(srcPath, disposable);
            }
        }
    }

    /**
     * 取消一个压缩任务，取消后不再回调
     */
    public void cancelTask(String srcPath) {
        Disposable disposable;
        synchronized (taskMap) {
            disposable = taskMap.remove(srcPath);
        }
        // The Disposable is taken out under the lock but disposed outside it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 取消所有压缩任务
     */
    public void cancelTaskAll() {
        synchronized (taskMap) {
            for (Disposable disposable : taskMap.values()) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            taskMap.clear();
        }
    }

    private void removeTask(String srcPath) {
        synchronized (taskMap) {
            taskMap.remove(srcPath);
        }
    }

    /**
     * 压缩回调（主线程）
     */
    public interface VideoCompressListener {
        /**
         * 压缩进度，0~100
         */
        void onProgress(String srcPath, int progress);

        /**
         * 压缩完成，outPath为压缩后的文件
         */
        void onSuccess(String srcPath, String outPath);

        void onFail(String srcPath, Throwable throwable);
    }
}
