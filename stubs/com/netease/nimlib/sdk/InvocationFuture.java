/* Stand-in for the NetEase NIM SDK (not served by any registry): the result of an asynchronous call. */
package com.netease.nimlib.sdk;

/**
 * The callback may be set after the call has finished; it then runs on the main thread soon
 * after.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
