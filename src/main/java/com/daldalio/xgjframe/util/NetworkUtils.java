/*
 * Reports whether the device has a connected active network, and can show a toast when it does
 * not.
 */
package com.daldalio.xgjframe.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.daldalio.xgjframe.frame.XgjToast;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Null when there is no default network, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 检查网络，无网络时提示并返回false
     */
    public static boolean checkNetworkToast(Context context) {
        if (isNetworkConnected(context)) {
            return true;
        }
        // The toast is shown before false is returned, so callers only need to stop their action.
        XgjToast.showToast(context, "网络不可用，请检查网络设置");
        return false;
    }
}
