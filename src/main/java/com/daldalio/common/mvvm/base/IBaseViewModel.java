/*
 * Lifecycle annotations bind each method to one lifecycle event, so an implementer only overrides
 * the methods and the lifecycle owner calls them as its state changes.
 */
package com.daldalio.common.mvvm.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * ================================================
 * ViewModel的生命周期接口，注册到页面的Lifecycle后随页面的生命周期回调
 * ================================================
 */
public interface IBaseViewModel extends LifecycleObserver {

    /**
     * ON_ANY matches every event, so onAny runs alongside each specific callback below; its owner
     * and event arguments tell those calls apart.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onAny(LifecycleOwner owner, Lifecycle.Event event);

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();
}
