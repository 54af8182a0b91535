/* Stand-in for the NetEase NIM SDK (not served by any registry): the online status of the IM client. */
package com.netease.nimlib.sdk;

/**
 * 在线状态
 */
public enum StatusCode {
    /** 未登录 */
    UNLOGIN,
    /** 网络连接已断开 */
    NET_BROKEN,
    /** 正在连接服务器 */
    CONNECTING,
    /** 正在登录 */
    LOGINING,
    /** 已登录 */
    LOGINED,
    /** 被其他同类型的端登录踢掉 */
    KICKOUT,
    /** 被同时在线的其他端主动踢掉 */
    KICK_BY_OTHER_CLIENT,
    /** 账号被禁用 */
    FORBIDDEN,
    /** 客户端版本错误 */
    VER_ERROR,
    /** 账号或密码（token）错误 */
    PWD_ERROR;

    /**
     * States after which the client never logs in again by itself; the user must log in anew.
     */
    public boolean wontAutoLoginForever() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN
                || this == VER_ERROR || this == PWD_ERROR;
    }

    /**
     * States where the client is offline but may log in again with the same account (not logged
     * in yet, or the network broke).
     */
    public boolean shouldReLogin() {
        return this == UNLOGIN || this == NET_BROKEN;
    }
}
