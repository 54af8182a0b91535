/* Stand-in for the NetEase NIM SDK (not served by any registry): the options given to NIMClient.config / init. */
package com.netease.nimlib.sdk;

/**
 * SDK 配置项
 */
public class SDKOptions {
    /** 应用的 AppKey */
    public String appKey;

    /** 消息提醒配置，null 时不显示状态栏通知 */
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
