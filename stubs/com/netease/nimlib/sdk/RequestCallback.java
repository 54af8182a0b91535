/* Stand-in for the NetEase NIM SDK (not served by any registry): callback of an asynchronous call, run on the main thread. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    /** 成功 */
    void onSuccess(T param);

    /** 失败，code 为错误码 */
    void onFailed(int code);

    /** 出现异常 */
    void onException(Throwable exception);
}
