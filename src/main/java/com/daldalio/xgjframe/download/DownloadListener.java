package com.daldalio.xgjframe.download;

import java.io.File;

/**
 * 文件下载回调，全部在主线程回调
 */
public interface DownloadListener {

    /**
     * 开始下载
     */
    void onStartDownload();

    /**
     * 下载进度，0~100
     */
    void onProgress(int progress);

    /**
     * 下载完成，file为保存到本地的文件
     */
    void onFinishDownload(File file);

    /**
     * 下载失败
     */
    void onFail(Throwable throwable);
}
