/*
 * Process-wide singleton that tracks the SDK's login sync status through a listener switched on by
 * registerLoginSyncDataStatus. Callers ask observeSyncDataCompletedEvent whether they can go ahead
 * now or must wait. Waiting observers are queued; when SYNC_COMPLETED arrives they are copied out,
 * cleared and each called once with null. reset clears both the status and the queue.
 */
package com.daldalio.xgjframe.imkit.api.model.main;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录后的数据同步状态：登录时云信先同步群、群成员、用户资料，完成后通知等待的观察者
 */
public class LoginSyncDataStatusObserver {

    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    /**
     * 当前同步状态，null 表示还没有开始过同步
     */
    private LoginSyncStatus syncStatus;

    private final List<Observer<Void>> observers = new ArrayList<>();

    private final Observer<LoginSyncStatus> loginSyncStatusObserver = new Observer<LoginSyncStatus>() {
        @Override
        public void onEvent(LoginSyncStatus status) {
            // Every status is stored, so BEGIN_SYNC opens the waiting window and any later status
            // closes it.
            syncStatus = status;
            if (status == LoginSyncStatus.SYNC_COMPLETED) {
                onSyncCompleted();
            }
        }
    };

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    /**
     * 开始/停止监听云信的同步状态（IMKit.init 时开始）
     */
    public void registerLoginSyncDataStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(loginSyncStatusObserver, register);
    }

    /**
     * 监听同步完成。没有正在进行的同步（已完成或还未开始）时返回true且不登记；
     * 正在同步时登记观察者，同步完成时通知一次后移除，返回false
     */
    public boolean observeSyncDataCompletedEvent(Observer<Void> observer) {
        // Example: a status of null or SYNC_COMPLETED returns true at once and queues nothing;
        // only BEGIN_SYNC queues the observer.
        if (syncStatus != LoginSyncStatus.BEGIN_SYNC) {
            return true;
        }
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
        return false;
    }

    /**
     * 注销后回到未同步状态
     */
    public void reset() {
        syncStatus = null;
        synchronized (observers) {
            observers.clear();
        }
    }

    private void onSyncCompleted() {
        List<Observer<Void>> list;
        synchronized (observers) {
            // Observers are copied and cleared under the lock and called outside it, so a callback
            // can register again without touching the list being iterated.
            list = new ArrayList<>(observers);
            observers.clear();
        }
        for (Observer<Void> observer : list) {
            observer.onEvent(null);
        }
    }
}
