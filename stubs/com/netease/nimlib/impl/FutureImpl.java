/* Stand-in for the NetEase NIM SDK (not served by any registry): the future returned by the services; its
 * callback runs on the main thread. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class FutureImpl<T> implements AbortableFuture<T> {

    private RequestCallback<T> callback;
    private boolean done;
    private boolean aborted;
    private boolean delivered;
    private int code;
    private T result;
    private Throwable exception;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    @Override
    public synchronized boolean abort() {
        if (done) {
            return false;
        }
        aborted = true;
        return true;
    }

    synchronized boolean isAborted() {
        return aborted;
    }

    void success(T result) {
        finish(200, result, null);
    }

    void fail(int code) {
        finish(code, null, null);
    }

    void error(Throwable exception) {
        finish(1000, null, exception);
    }

    private synchronized void finish(int code, T result, Throwable exception) {
        if (done || aborted) {
            return;
        }
        done = true;
        this.code = code;
        this.result = result;
        this.exception = exception;
        deliver();
    }

    private void deliver() {
        if (!done || aborted || delivered || callback == null) {
            return;
        }
        delivered = true;
        final RequestCallback<T> cb = callback;
        NimCore.post(() -> {
            if (exception != null) {
                cb.onException(exception);
            } else if (code == 200) {
                cb.onSuccess(result);
            } else {
                cb.onFailed(code);
            }
        });
    }
}
