/* Stand-in for the NetEase NIM SDK (not served by any registry): another online client of the account. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.auth.OnlineClient;

class OnlineClientImpl implements OnlineClient {

    private final int clientType;
    private final String os;
    private final long loginTime;

    OnlineClientImpl(NIMServer.ClientData d) {
        this.clientType = d.clientType;
        this.os = d.os;
        this.loginTime = d.loginTime;
    }

    @Override
    public int getClientType() {
        return clientType;
    }

    @Override
    public String getOs() {
        return os;
    }

    @Override
    public long getLoginTime() {
        return loginTime;
    }
}
