/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.utils, not served by any registry): device
 * helpers (auto-rotate setting, display rotation) and the app foreground/background tracker:
 * listeners are keyed by class and told when the first activity starts / the last one stops. */
package org.jaltavia.sdk.adapter.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Utils {

    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    private static final ActivityLifecycle ACTIVITY_LIFECYCLE = new ActivityLifecycle();

    public static ActivityLifecycle getActivityLifecycle() {
        return ACTIVITY_LIFECYCLE;
    }

    /** 注册生命周期回调，前后台变化时通知监听者 */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE);
    }

    public static boolean isAutoRotateOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /** 屏幕旋转：0/1/2/3 对应 0°/90°/180°/270° */
    public static int getDisplayRotation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm == null ? 0 : wm.getDefaultDisplay().getRotation();
    }

    public static class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
        private final Map<Object, OnAppStatusChangedListener> listeners = new ConcurrentHashMap<>();
        private int startedCount;

        public void addOnAppStatusChangedListener(Object key, OnAppStatusChangedListener listener) {
            listeners.put(key, listener);
        }

        public void removeOnAppStatusChangedListener(Object key) {
            listeners.remove(key);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedCount++ == 0) {
                for (OnAppStatusChangedListener l : listeners.values()) l.onForeground();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedCount == 0) {
                for (OnAppStatusChangedListener l : listeners.values()) l.onBackground();
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }
}
