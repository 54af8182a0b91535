/*
 * Reports a custom Baidu statistics event, attaching the label currently held by the AppFrame
 * singleton as the event label.
 */
package com.daldalio.xgjframe.baidustat;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.daldalio.xgjframe.frame.AppFrame;

/**
 * 百度统计事件
 */
public class StatUtil {

    /**
     * 上报自定义事件，标签为AppFrame中设置的统计标签
     */
    public static void onStatEvent(Context context, String eventId) {
        StatService.onEvent(context, eventId, AppFrame.getInstance().getStatLabel());
    }
}
