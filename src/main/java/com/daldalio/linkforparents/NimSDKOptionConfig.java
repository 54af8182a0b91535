/*
 * Builds IM SDK options whose only customization is status-bar notifications, and resolves the app
 * cache directory path. Each options call creates new objects, so callers never share one
 * instance.
 */
package com.daldalio.linkforparents;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.daldalio.linkforparents.ui.main.MainActivity;

import java.io.File;

/**
 * 云信SDK配置
 */
public class NimSDKOptionConfig {

    /**
     * 同意隐私协议前 NIMClient.config 使用的配置。之后的 NIMClient.initSDK 沿用这份配置完成初始化，
     * 所以与 getSDKOptions 的内容相同。
     */
    public static SDKOptions getSyncOptions(Context context) {
        return getSDKOptions(context);
    }

    /**
     * 已同意隐私协议时 NIMClient.init 使用的配置
     */
    public static SDKOptions getSDKOptions(Context context) {
        // Fields not set here keep the SDKOptions defaults.
        SDKOptions options = new SDKOptions();
        // 状态栏消息提醒
        options.statusBarNotificationConfig = loadStatusBarNotificationConfig();
        return options;
    }

    /**
     * 点击通知进入 MainActivity，由 MainActivity.parseIntent 读取通知中的消息并打开会话
     */
    private static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class;
        // The launcher icon doubles as the notification small icon.
        config.notificationSmallIconId = R.mipmap.ic_launcher;
        return config;
    }

    /**
     * app图片/音频/日志等缓存目录：优先外部存储的应用缓存目录，不可用时用内部缓存目录
     */
    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not mounted, which is the case
        // this null check covers.
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }
}
