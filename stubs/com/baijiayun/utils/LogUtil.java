/* Stand-in for the BaiJiaYun RTC utils (com.baijiayun.utils, not served by any registry): the SDK's
 * log facade: logcat output filtered by a level (android.util.Log constants, setLevel) and, once a
 * directory is set (setLogDirPath), the same lines appended to <dir>/brtc.log. */
package com.baijiayun.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {

    private static volatile int level = Log.VERBOSE;
    private static volatile File logFile;

    public static void setLevel(int logLevel) {
        level = logLevel;
    }

    public static void setLogDirPath(String path) {
        if (path == null || path.isEmpty()) {
            logFile = null;
            return;
        }
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w("LogUtil", "Cannot create log dir: " + path);
            return;
        }
        logFile = new File(dir, "brtc.log");
    }

    public static void v(String tag, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int priority, String tag, String msg) {
        if (priority < level) return;
        Log.println(priority, tag, String.valueOf(msg));
        File file = logFile;
        if (file == null) return;
        synchronized (LogUtil.class) {
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                        + " " + "VDIWE".charAt(Math.max(0, Math.min(4, priority - Log.VERBOSE))) + "/" + tag + ": " + msg + "\n");
            } catch (IOException e) {
                Log.w("LogUtil", "Cannot write log file: " + e.getMessage());
            }
        }
    }
}
