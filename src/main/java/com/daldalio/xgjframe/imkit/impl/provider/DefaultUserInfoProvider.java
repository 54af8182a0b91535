/*
 * Serves user profiles from the NIM local store and, on a miss, starts a background fetch for that
 * account, with a shared set of in-flight accounts guarding against repeats. getUserInfo returns
 * at once with whatever is stored locally, so the first call for an unknown account returns null.
 */
package com.daldalio.xgjframe.imkit.impl.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.daldalio.xgjframe.imkit.api.model.user.IUserInfoProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 默认的用户资料提供者：云信本地的用户资料，没有时向服务器获取一次
 */
public class DefaultUserInfoProvider implements IUserInfoProvider {

    /**
     * 正在获取资料的帐号，避免重复请求
     */
    private final Set<String> requesting = new HashSet<>();

    @Override
    public NimUserInfo getUserInfo(String account) {
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        // A null account is never fetched; only a local miss starts a request.
        if (user == null && account != null) {
            fetch(account);
        }
        return user;
    }

    private void fetch(final String account) {
        synchronized (requesting) {
            // add returns false when the account is already in flight, so concurrent misses for
            // one account send a single request.
            if (!requesting.add(account)) {
                return;
            }
        }
        List<String> accounts = new ArrayList<>(1);
        accounts.add(account);
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
            @Override
            public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                // 取到的资料由 UserInfoObservable 通知观察者；失败时下次再取
                synchronized (requesting) {
                    // Removal happens under the same lock as the add, whatever the result code.
                    requesting.remove(account);
                }
            }
        });
    }
}
