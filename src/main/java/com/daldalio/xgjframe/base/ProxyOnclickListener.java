/*
 * Wraps a click listener and drops clicks that arrive less than 500 ms after the last accepted
 * one; for example, if a click is accepted at 1000 ms, one at 1300 ms is ignored and one at 1500
 * ms passes.
 */
package com.daldalio.xgjframe.base;

import android.os.SystemClock;
import android.view.View;

/**
 * 点击代理：500毫秒内的重复点击只响应第一次，防止快速连点打开多个页面
 */
public class ProxyOnclickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private final View.OnClickListener origin;
    /**
     * Starts far enough in the past that the very first click always passes.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    public ProxyOnclickListener(View.OnClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        // Only accepted clicks move the window, so ignored clicks do not extend it.
        lastClickTime = now;
        if (origin != null) {
            origin.onClick(v);
        }
    }
}
