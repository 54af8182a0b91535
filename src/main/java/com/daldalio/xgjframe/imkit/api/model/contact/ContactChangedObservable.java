/*
 * Keeps a list of contact-change observers guarded by the instance lock. Registration ignores null
 * and repeats, compared with equals, and removing an observer that is absent has no effect.
 */
package com.daldalio.xgjframe.imkit.api.model.contact;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友（联系人）变化的观察者登记处
 */
public class ContactChangedObservable {

    private final List<ContactChangedObserver> observers = new ArrayList<>();

    /**
     * register 为 true 时添加，false 时移除；同一观察者只登记一次
     */
    public synchronized void registerObserver(ContactChangedObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }
}
