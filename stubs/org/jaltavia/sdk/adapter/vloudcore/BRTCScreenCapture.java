/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): screen
 * sharing state: started/paused, the floating window shown meanwhile, and the capturer built from a
 * projection permission result (initProjection). The MediaProjection device is not rebuilt and no
 * permission screen exists in this app, so start() only marks sharing on and tells the adapter's
 * handler (one message: publish the screen stream), which then finds no capturer. */
package org.jaltavia.sdk.adapter.vloudcore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;

class BRTCScreenCapture {

    enum SCREEN_SHARE_ERROR_CODE {
        SUCCESS, OS_VERSION_UNSUPPORT, ALREADY_STARTED
    }

    private static final String TAG = "BRTCScreenCapture";
    private final Context context;
    private volatile Handler handler;
    private volatile MainThreadProxyEventHandler eventHandler;
    private volatile boolean enabled;
    private volatile boolean paused;
    private View floatingView;

    BRTCScreenCapture(Context context) {
        this.context = context;
    }

    void setHandler(Handler handler) { this.handler = handler; }
    void setEventHandler(MainThreadProxyEventHandler eventHandler) { this.eventHandler = eventHandler; }
    boolean isEnabled() { return enabled; }

    SCREEN_SHARE_ERROR_CODE start() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT;
        if (enabled) return SCREEN_SHARE_ERROR_CODE.ALREADY_STARTED;
        enabled = true;
        paused = false;
        Handler h = handler;
        if (h != null) h.sendEmptyMessage(2);
        if (eventHandler != null) eventHandler.onScreenCaptureStarted();
        return SCREEN_SHARE_ERROR_CODE.SUCCESS;
    }

    boolean stop() {
        if (!enabled) return false;
        enabled = false;
        paused = false;
        if (eventHandler != null) eventHandler.onScreenCaptureStoped(0);
        return true;
    }

    boolean pause() {
        if (!enabled || paused) return false;
        paused = true;
        return true;
    }

    boolean resume() {
        if (!enabled || !paused) return false;
        paused = false;
        return true;
    }

    /** 录屏准备：没有授权界面可调起，只记录 */
    void doScreenSetup() {
        LogUtil.i(TAG, "Screen capture setup, waiting for projection permission result");
    }

    ScreenCapturerAndroid initProjection(int resultCode, int requestCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        return new ScreenCapturerAndroid(data, null);
    }

    void rejectProjection() {
        enabled = false;
        if (eventHandler != null) eventHandler.onScreenCaptureStoped(1);
    }

    void showFloatingWindow(View view) {
        hideFloatingWindow();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        try {
            wm.addView(view, lp);
            floatingView = view;
        } catch (RuntimeException e) {
            LogUtil.w(TAG, "Cannot show floating window: " + e.getMessage());
        }
    }

    void hideFloatingWindow() {
        if (floatingView == null) return;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            wm.removeView(floatingView);
        } catch (RuntimeException e) {
            LogUtil.w(TAG, "Cannot hide floating window: " + e.getMessage());
        }
        floatingView = null;
    }
}
