/* Stand-in for the NetEase NIM SDK (not served by any registry): the observers of one kind of event; each event
 * is handed to them on the main thread. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.Observer;

import java.util.concurrent.CopyOnWriteArrayList;

class EventList<T> {

    private final CopyOnWriteArrayList<Observer<T>> observers = new CopyOnWriteArrayList<>();

    void register(Observer<T> observer, boolean register) {
        if (register) {
            observers.addIfAbsent(observer);
        } else {
            observers.remove(observer);
        }
    }

    void clear() {
        observers.clear();
    }

    /** Observers removed before the event is handed out do not get it. */
    void post(final T event) {
        NimCore.post(() -> {
            for (Observer<T> observer : observers) {
                observer.onEvent(event);
            }
        });
    }
}
