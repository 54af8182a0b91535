/*
 * Builds a device id and a one-line device summary once, in initDeviceInfo, and hands the cached
 * strings to callers such as the log writer. Before that call both getters return empty strings.
 */
package com.daldalio.xgjframe.util.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.daldalio.xgjframe.util.Utils;

/**
 * 设备信息：应用启动时读取一次，日志等处使用
 */
public class DeviceInfoUtils {

    private static String deviceId = "";
    private static String deviceInfo = "";

    public static void initDeviceInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can come back null, so it is stored as an empty string to keep getDeviceId
        // non-null.
        deviceId = androidId == null ? "" : androidId;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Produces text of the form "<brand> <model>; Android <release>(<sdk>); <width>x<height>;
        // app <versionName>(<versionCode>)".
        deviceInfo = Build.BRAND + " " + Build.MODEL
                + "; Android " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")"
                + "; " + metrics.widthPixels + "x" + metrics.heightPixels
                + "; app " + Utils.getVersionName(context) + "(" + Utils.getVersionCode(context) + ")";
    }

    /**
     * 设备标识（ANDROID_ID）
     */
    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * 品牌、型号、系统版本、屏幕、应用版本
     */
    public static String getDeviceInfo() {
        return deviceInfo;
    }
}
