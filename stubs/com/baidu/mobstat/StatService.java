/* Stand-in for the Baidu Mobile Statistics SDK (mtj, not served by any registry): page and
 * session analytics go to Baidu's service, which is not rebuilt here, so every call is only
 * logged. */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    /** 开始统计（应用启动时调用） */
    public static void start(Context context) {
        Log.d(TAG, "start: " + context.getPackageName());
    }

    /** 页面开始 */
    public static void onResume(Context context) {
        Log.d(TAG, "onResume: " + context.getClass().getName());
    }

    /** 页面结束 */
    public static void onPause(Context context) {
        Log.d(TAG, "onPause: " + context.getClass().getName());
    }

    /** 自定义事件 */
    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "onEvent: " + eventId + " " + label);
    }
}
