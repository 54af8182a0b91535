/* Stand-in for the NetEase NIM SDK (not served by any registry): the SDK entry point. The work is done by
 * com.netease.nimlib.impl.NimCore. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.impl.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 云信 SDK 入口
 */
public class NIMClient {

    /**
     * Starts the SDK for this app process (no observers, not logged in) and keeps the context
     * and options; with a LoginInfo the client logs in by itself once initSDK runs.
     */
    public static void config(Context context, LoginInfo info, SDKOptions options) {
        NimCore.get().config(context, info, options);
    }

    /** config followed by initSDK. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        config(context, info, options);
        initSDK();
    }

    /** Finishes the set-up begun by config. */
    public static void initSDK() {
        NimCore.get().initSDK();
    }

    /**
     * AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, TeamService,
     * TeamServiceObserver, UserService, UserServiceObserve; null for any other class.
     */
    public static <T> T getService(Class<T> clazz) {
        return NimCore.get().getService(clazz);
    }

    public static StatusCode getStatus() {
        return NimCore.get().getStatus();
    }

    /** 开关状态栏消息提醒 */
    public static void toggleNotification(boolean on) {
        NimCore.get().setNotificationEnabled(on);
    }
}
