package com.daldalio.xgjframe.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只发送一次的LiveData：每次setValue/postValue的值只交给观察者一次，
 * 页面重建或重新订阅时不会再收到旧值。用于跳转、Toast、弹框等一次性事件。
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Set by every new value and taken by the first observer that sees it, so a value is handled
     * once even when several observers are registered.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }

    /**
     * 无数据的事件（如SingleLiveEvent<Void>）使用
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
