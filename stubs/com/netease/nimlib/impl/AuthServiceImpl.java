/* Stand-in for the NetEase NIM SDK (not served by any registry): AuthService. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;

class AuthServiceImpl implements AuthService {

    private final NimCore core;

    AuthServiceImpl(NimCore core) {
        this.core = core;
    }

    /** The log-in runs later on the main thread, so abort() right after this call cancels it. */
    @Override
    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        final FutureImpl<LoginInfo> future = new FutureImpl<>();
        NimCore.post(() -> {
            if (!future.isAborted()) {
                core.doLogin(info, future);
            }
        });
        return future;
    }

    @Override
    public void logout() {
        core.disconnect();
    }

    @Override
    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        return core.request(account -> core.getServer().kickOtherClient(account, client.getClientType()));
    }
}
