/* Stand-in for the NetEase NIM SDK (not served by any registry): another client logged in with the same account. */
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * 多端登录时在线的其他端
 */
public interface OnlineClient extends Serializable {
    /** 客户端类型：1 Android，2 iOS，4 PC，16 Web */
    int getClientType();

    String getOs();

    long getLoginTime();
}
