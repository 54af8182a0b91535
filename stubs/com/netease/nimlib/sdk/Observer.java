/* Stand-in for the NetEase NIM SDK (not served by any registry): the observer type every *Observe service takes. */
package com.netease.nimlib.sdk;

/**
 * 事件观察者，事件在主线程回调。
 */
public interface Observer<T> {
    void onEvent(T t);
}
