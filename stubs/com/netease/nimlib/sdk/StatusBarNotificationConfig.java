/* Stand-in for the NetEase NIM SDK (not served by any registry): how a status-bar notification for a new message is shown. */
package com.netease.nimlib.sdk;

import android.app.Activity;

/**
 * 状态栏通知配置
 */
public class StatusBarNotificationConfig {
    /**
     * Activity opened by a tap on the notification; it gets the notified messages as
     * ArrayList&lt;IMMessage&gt; in the extra "com.netease.nim.EXTRA.NOTIFY_CONTENT". Without it no
     * notification is shown.
     */
    public Class<? extends Activity> notificationEntrance;

    /** 通知栏小图标，0 时用应用图标 */
    public int notificationSmallIconId;
}
