/* Stand-in for the NetEase NIM SDK (not served by any registry): a RequestCallback folding its three outcomes into one onResult. */
package com.netease.nimlib.sdk;

/**
 * Success gives code 200 and the result; a failure gives its code and null; an exception gives
 * code 1000 and the exception.
 */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(200, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(1000, null, exception);
    }
}
