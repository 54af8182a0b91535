package com.daldalio.xgjframe.util.oss;

/**
 * 百度BOS上传完成回调（主线程）
 *
 * @param <Req>  上传请求
 * @param <Resp> 上传结果
 */
public interface BosCompletedCallback<Req, Resp> {

    void onSuccess(Req request, Resp response);

    void onFailure(Req request, Throwable throwable);
}
