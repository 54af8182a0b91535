/*
 * Listener with one no-argument onFinish callback.
 */
package com.daldalio.xgjframe.imkit.api;

public interface IMKitInitStateListener {
    void onFinish();
}
