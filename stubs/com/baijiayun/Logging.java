/* Stand-in for the BaiJiaYun WebRTC fork (com.baijiayun, not served by any registry): log
 * severities and report(), the log-report channel. Reports go to logcat under "report-<tag>" and to
 * the native log sink installed with VloudClient.setLoggable (see Logging.setSink). */
package com.baijiayun;

import android.util.Log;

public class Logging {

    public enum Severity {
        LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE
    }

    private static Loggable sink;
    private static Severity sinkSeverity = Severity.LS_NONE;

    /** VloudClient.setLoggable 安装的日志接收者，低于 minSeverity 的日志不转发 */
    public static synchronized void setSink(Loggable loggable, Severity minSeverity) {
        sink = loggable;
        sinkSeverity = minSeverity;
    }

    /** 原生层日志：转发给接收者 */
    public static void log(Severity severity, String tag, String message) {
        Loggable s;
        synchronized (Logging.class) {
            s = severity.ordinal() >= sinkSeverity.ordinal() ? sink : null;
        }
        if (s != null) s.onLogMessage(message, severity, tag);
    }

    public static void report(Severity severity, String tag, String message) {
        switch (severity) {
            case LS_ERROR:
                Log.e("report-" + tag, message);
                break;
            case LS_WARNING:
                Log.w("report-" + tag, message);
                break;
            case LS_INFO:
                Log.i("report-" + tag, message);
                break;
            default:
                Log.v("report-" + tag, message);
                break;
        }
    }
}
