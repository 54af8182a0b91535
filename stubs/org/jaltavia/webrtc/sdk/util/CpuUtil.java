/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk.util, not served by any registry): the
 * app's CPU usage in percent since the previous call (process CPU time over wall time, all cores). */
package org.jaltavia.webrtc.sdk.util;

import android.os.Process;
import android.os.SystemClock;

public class CpuUtil {

    private static long lastCpuMs = -1;
    private static long lastWallMs;

    public static synchronized int getAppCpuUsage() {
        long cpu = Process.getElapsedCpuTime();
        long wall = SystemClock.elapsedRealtime();
        int usage = 0;
        if (lastCpuMs >= 0 && wall > lastWallMs) {
            int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
            usage = (int) Math.min(100, (cpu - lastCpuMs) * 100 / ((wall - lastWallMs) * cores));
        }
        lastCpuMs = cpu;
        lastWallMs = wall;
        return Math.max(0, usage);
    }
}
