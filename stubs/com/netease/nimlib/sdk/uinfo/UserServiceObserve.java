/* Stand-in for the NetEase NIM SDK (not served by any registry): observer of user profile changes. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserServiceObserve {
    /** 用户资料更新（新获取或有变化），在主线程回调 */
    void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register);
}
