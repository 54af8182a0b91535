/* Stand-in for the Baidu BOS Android SDK (not served by any registry): upload progress, called on
 * the uploading thread after each chunk of the file is sent. */
package com.baidubce.services.bos.callback;

public class BosProgressCallback<T> {

    /**
     * @param request     正在执行的请求
     * @param currentSize 已发送的字节数
     * @param totalSize   文件总字节数
     */
    public void onProgress(T request, long currentSize, long totalSize) {
    }
}
