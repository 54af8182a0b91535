/* Stand-in for the NetEase NIM SDK (not served by any registry): user profiles. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * 用户资料服务。Profiles of the team members and of message senders are fetched by the SDK
 * itself; others with fetchUserInfo.
 */
public interface UserService {
    /** 本地用户资料，没有时为 null */
    NimUserInfo getUserInfo(String account);

    /** 本地有的用户资料 */
    List<NimUserInfo> getUserInfoList(List<String> accounts);

    /** 从服务器获取用户资料 */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
