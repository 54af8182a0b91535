/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.utils, not served by any registry): hands out
 * the SDK's shared threads: the Java worker thread "VloudJavaThread" (a new one once the previous
 * has been quit, e.g. after leaveRoom) and the API task thread. */
package org.jaltavia.sdk.adapter.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerManager {

    private static final HandlerManager INSTANCE = new HandlerManager();

    private HandlerThread vloudJavaThread;
    private Handler vloudJava;
    private HandlerThread apiTaskThread;

    public static HandlerManager instance() {
        return INSTANCE;
    }

    private synchronized void ensureVloudJava() {
        if (vloudJavaThread == null || !vloudJavaThread.isAlive()) {
            vloudJavaThread = new HandlerThread("VloudJavaThread");
            vloudJavaThread.start();
            vloudJava = new Handler(vloudJavaThread.getLooper());
        }
    }

    public synchronized Handler getVloudJava() {
        ensureVloudJava();
        return vloudJava;
    }

    public synchronized HandlerThread getVloudJavaThread() {
        ensureVloudJava();
        return vloudJavaThread;
    }

    public synchronized HandlerThread getApiTaskThread() {
        if (apiTaskThread == null || !apiTaskThread.isAlive()) {
            apiTaskThread = new HandlerThread("BRTCApiTaskThread");
            apiTaskThread.start();
        }
        return apiTaskThread;
    }
}
