/*
 * Wraps the Orhanobut Logger library in static helpers that add a tag to each message and drop all
 * output while the shared enable flag is false. The static initializer replaces every registered
 * Logger adapter with one pretty-printing Android adapter, so these settings apply once this class
 * is loaded.
 */
package com.baijiayun.blive.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class BLiveLogger {

    private static final String TAG = "BLive";

    /**
     * Global switch checked in two places: each helper skips the Logger call, and the adapter's
     * isLoggable returns it, so calls made straight to Logger through this adapter are silenced
     * too.
     */
    public static boolean enable = true;

    static {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  // 是否显示线程信息
                .methodCount(10)         // 要显示的方法行的数量
                .tag("blive")   // 每个日志的全局标记
                .build();

        // Clearing first removes any adapter added before this class loaded, leaving the one below
        // as the only output path.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return BLiveLogger.enable;
            }
        });
    }

    public static void d(String message) {
        if (enable) {
            Logger.t(TAG).d(message);
        }
    }

    public static void d(String tag, String message) {
        if (enable) {
            // A null or empty tag falls back to "BLive", since TextUtils.isEmpty treats null as
            // empty.
            Logger.t(TextUtils.isEmpty(tag) ? TAG : tag).d(message);
        }
    }

    public static void e(String message) {
        if (enable) {
            Logger.t(TAG).e(message);
        }
    }

    public static void e(String tag, String message) {
        if (enable) {
            Logger.t(TextUtils.isEmpty(tag) ? TAG : tag).e(message);
        }
    }

    public static void e(Exception e) {
        if (enable) {
            // Passing the exception lets the stack trace print along with its message.
            Logger.t(TAG).e(e, e.getMessage());
        }
    }

    public static void e(String tag, Exception e) {
        if (enable) {
            Logger.t(TextUtils.isEmpty(tag) ? TAG : tag).e(e, e.getMessage());
        }
    }

    public static void w(String message) {
        if (enable) {
            Logger.t(TAG).w(message);
        }
    }

    public static void w(String tag, String message) {
        if (enable) {
            // The tag is passed through as given, with no fallback to the default as in the
            // two-argument d and e.
            Logger.t(tag).w(message);
        }
    }

    public static void i(String message) {
        if (enable) {
            Logger.t(TAG).i(message);
        }
    }

    public static void v(String message) {
        if (enable) {
            Logger.t(TAG).v(message);
        }
    }

    public static void wtf(String message) {
        if (enable) {
            Logger.t(TAG).wtf(message);
        }
    }

    public static void json(String tag, String json) {
        if (enable) {
            Logger.t(tag).json(json);
        }
    }
}
