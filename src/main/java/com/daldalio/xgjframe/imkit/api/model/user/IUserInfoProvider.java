package com.daldalio.xgjframe.imkit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * 用户资料提供者
 */
public interface IUserInfoProvider {
    /**
     * 本地的用户资料。本地没有时返回null，并从服务器获取，取到后由 UserInfoObservable 通知
     */
    NimUserInfo getUserInfo(String account);
}
