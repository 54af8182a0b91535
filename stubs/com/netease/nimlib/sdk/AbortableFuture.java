/* Stand-in for the NetEase NIM SDK (not served by any registry): a future whose call can be cancelled while it is still pending. */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    /**
     * Cancels the call if it has not run yet; its callback then never runs.
     *
     * @return true when the call was cancelled
     */
    boolean abort();
}
