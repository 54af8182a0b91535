/* Stand-in for the NetEase NIM SDK (not served by any registry): log-in, log-out and kicking other clients. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;

/**
 * 登录服务
 */
public interface AuthService {
    /**
     * Logs in with account and token. Status observers see LOGINING, then LOGINED (success) or
     * PWD_ERROR (wrong account or token, callback onFailed(302)).
     */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    /** 注销：断开连接，状态变为 UNLOGIN（不通知观察者） */
    void logout();

    /** 踢掉同时在线的其他端 */
    InvocationFuture<Void> kickOtherClient(OnlineClient client);
}
