/* Stand-in for the NetEase NIM SDK (not served by any registry): observers of the log-in state. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import java.util.List;

/**
 * register true adds the observer, false removes it.
 */
public interface AuthServiceObserver {
    /** 在线状态变化 */
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);

    /** 多端登录：同时在线的其他端列表变化 */
    void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register);

    /** 登录后的数据同步（群、群成员、用户资料）开始和完成 */
    void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register);
}
