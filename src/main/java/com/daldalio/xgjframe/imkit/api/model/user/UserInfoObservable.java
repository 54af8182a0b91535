/*
 * Subscribes to the SDK's user-info updates as soon as an instance is created, and turns each
 * update batch into a list of account strings. That list goes to every observer registered at that
 * moment. Registering and taking the delivery snapshot share the instance lock, so observers may
 * be added or removed from any thread, even from inside a callback.
 */
package com.daldalio.xgjframe.imkit.api.model.user;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料变化的观察者登记处：监听云信的用户资料更新，把变化的帐号转发给登记的观察者（主线程）
 */
public class UserInfoObservable {

    private final List<UserInfoObserver> observers = new ArrayList<>();

    public UserInfoObservable() {
        // Field initialisers run before the constructor body, so userInfoUpdateObserver is already
        // set here even though it is declared further down.
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdateObserver, true);
    }

    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            // A repeated registration is ignored, so each observer gets at most one call per
            // batch.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /**
     * Delivery loops over this copy instead of the live list, so an observer that unregisters
     * inside its callback cannot disturb the loop.
     */
    private synchronized List<UserInfoObserver> observers() {
        return new ArrayList<>(observers);
    }

    private final Observer<List<NimUserInfo>> userInfoUpdateObserver = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> users) {
            // One account list is built per batch and the same instance is passed to every
            // observer.
            List<String> accounts = new ArrayList<>(users.size());
            for (NimUserInfo user : users) {
                accounts.add(user.getAccount());
            }
            for (UserInfoObserver o : observers()) {
                o.onUserInfoChanged(accounts);
            }
        }
    };
}
