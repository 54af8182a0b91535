/*
 * Holds process-wide state in static fields: the IM account, the notification config, an
 * application Context, a re-login flag and other students' unread counts. Nothing is synchronized
 * or persisted, so every value starts over when the process does. setImAccount also forwards the
 * account to IMKit. LocalDataSourceImpl.saveUser reads getContext, which returns null until
 * setContext has been called.
 */
package com.daldalio.linkforparents.data.local.cache;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.daldalio.linkforparents.entity.api.response.H5IMUnread;
import com.daldalio.xgjframe.imkit.api.IMKit;

import java.util.List;

/**
 * 用于存储一些缓存数据
 */

public class LFPCache {
    private static String imAccount = "";
    private static StatusBarNotificationConfig notificationConfig;
    private static Context context;
    private static boolean shouldReLogin = false;
    private static List<H5IMUnread> otherStudentUnreadCounts;
    private static boolean mainTaskLaunching;

    /**
     * Only imAccount is reset, and to null rather than its starting "", so getImAccount can return
     * null afterwards; IMKit keeps its last account.
     */
    public static void clear() {
        imAccount = null;
    }

    public static String getImAccount() {
        return imAccount;
    }

    /**
     * Keeps IMKit's account in step with the cached one.
     */
    public static void setImAccount(String account) {
        LFPCache.imAccount = account;
        IMKit.setAccount(account);
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        LFPCache.notificationConfig = config;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        LFPCache.context = context;
    }

    public static boolean isShouldReLogin() {
        return shouldReLogin;
    }

    public static void setShouldReLogin(boolean shouldReLogin) {
        LFPCache.shouldReLogin = shouldReLogin;
    }

    public static List<H5IMUnread> getOtherStudentUnreadCounts() {
        return otherStudentUnreadCounts;
    }

    public static void setOtherStudentUnreadCounts(List<H5IMUnread> otherStudentUnreadCounts) {
        LFPCache.otherStudentUnreadCounts = otherStudentUnreadCounts;
    }

}
