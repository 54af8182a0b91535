/* Stand-in for the NetEase NIM SDK (not served by any registry): UserService. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

class UserServiceImpl implements UserService {

    private final NimCore core;

    UserServiceImpl(NimCore core) {
        this.core = core;
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        synchronized (core) {
            return core.users.get(account);
        }
    }

    @Override
    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        synchronized (core) {
            for (String account : accounts) {
                NimUserInfo info = core.users.get(account);
                if (info != null) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        FutureImpl<List<NimUserInfo>> future = new FutureImpl<>();
        try {
            // Here the fetch finishes on the caller's thread before the future is returned, unlike
            // the asynchronous NIM SDK call.
            future.success(core.fetchUsers(accounts, false));
        } catch (RuntimeException e) {
            future.error(e);
        }
        return future;
    }
}
