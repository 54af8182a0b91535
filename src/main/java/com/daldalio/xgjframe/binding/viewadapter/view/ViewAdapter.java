/*
 * Data-binding adapters that connect the onClickCommand and onLongClickCommand layout attributes
 * to a BindingCommand, with optional throttling of taps.
 */
package com.daldalio.xgjframe.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.daldalio.xgjframe.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * With isThrottleFirst, a click within this interval after the last accepted one is ignored.
     */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * 绑定点击事件，isThrottleFirst为true时1秒内只响应第一次点击
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        // requireAll is false, so a layout may set onClickCommand alone; isThrottleFirst then
        // takes the boolean default false and every click runs the command.
        view.setOnClickListener(new View.OnClickListener() {
            // Each bound view gets its own listener, and this starting value lets the first click
            // through; for example, if a click is accepted at 5000 ms, clicks up to 5999 ms are
            // dropped.
            private long lastClickTime = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                if (isThrottleFirst) {
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastClickTime < CLICK_INTERVAL) {
                        return;
                    }
                    lastClickTime = now;
                }
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    /**
     * 绑定长按事件
     */
    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
                // Returning true consumes the long press, so the normal click listener does not
                // also fire.
                return true;
            }
        });
    }
}
