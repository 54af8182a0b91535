/*
 * A process-wide singleton list of observers that are told about forwarded messages. Registering
 * and unregistering lock the instance. notifyEvent copies the list under that lock and calls each
 * observer outside it on the calling thread.
 */
package com.daldalio.xgjframe.imkit.business.session.observer;

import android.content.Context;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发消息的通知：转发（分享）发出一条消息后通知观察者，打开着的聊天界面据此把消息加到列表
 */
public class MsgForwardObservable {

    private static MsgForwardObservable instance;

    private final List<Observer<IMMessage>> observers = new ArrayList<>();

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance; the
     * context argument is not used.
     */
    public static synchronized MsgForwardObservable getInstance(Context context) {
        if (instance == null) {
            instance = new MsgForwardObservable();
        }
        return instance;
    }

    /**
     * Adding an observer twice keeps one entry, and removing an unregistered observer does
     * nothing.
     */
    public synchronized void registerObserver(Observer<IMMessage> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /**
     * 通知已转发的消息
     */
    public void notifyEvent(IMMessage message) {
        List<Observer<IMMessage>> list;
        synchronized (this) {
            // The snapshot lets observers register or unregister during their own callback without
            // changing the list being iterated, and without holding the lock while they run.
            list = new ArrayList<>(observers);
        }
        for (Observer<IMMessage> observer : list) {
            observer.onEvent(message);
        }
    }
}
