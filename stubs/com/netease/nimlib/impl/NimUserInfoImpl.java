/* Stand-in for the NetEase NIM SDK (not served by any registry): a user profile. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Objects;

class NimUserInfoImpl implements NimUserInfo {

    private final String account;
    private final String name;
    private final String avatar;
    private final String extension;

    NimUserInfoImpl(NIMServer.UserData d) {
        this.account = d.account;
        this.name = d.name;
        this.avatar = d.avatar;
        this.extension = d.extension;
    }

    boolean sameAs(NimUserInfoImpl o) {
        return o != null && Objects.equals(name, o.name) && Objects.equals(avatar, o.avatar)
                && Objects.equals(extension, o.extension);
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getExtension() {
        return extension;
    }
}
