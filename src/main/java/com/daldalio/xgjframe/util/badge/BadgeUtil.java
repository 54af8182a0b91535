/*
 * Keeps an in-memory unread badge count for the launcher icon and logs each change with the
 * package name and device manufacturer. The count lives only in this static field, so it starts at
 * 0 again with each new process.
 */
package com.daldalio.xgjframe.util.badge;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * 桌面图标角标（未读数）。各厂商桌面的角标接口属于宿主系统，这里记下当前角标数并打印日志。
 */
public class BadgeUtil {

    private static final String TAG = "BadgeUtil";

    private static int badgeCount = 0;

    /**
     * 设置角标数，小于等于0时为清除
     */
    public static void applyBadgeCount(Context context, int count) {
        // Negative counts clamp to zero, so applyBadgeCount(ctx, -3) stores 0, the same result as
        // removeBadgeCount.
        badgeCount = Math.max(0, count);
        Log.d(TAG, context.getPackageName() + " 角标数: " + badgeCount + " (" + Build.MANUFACTURER + ")");
    }

    public static void removeBadgeCount(Context context) {
        applyBadgeCount(context, 0);
    }

    /**
     * 当前角标数
     */
    public static int getBadgeCount() {
        return badgeCount;
    }
}
