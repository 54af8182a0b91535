/*
 * Holds the scheduler setup shared by network and file work across the app.
 */
package com.daldalio.xgjframe.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx工具
 */
public class RxUtil {

    /**
     * 在io线程执行，结果回到主线程：compose(RxUtil.applySchedulers())
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn affects the whole upstream wherever it is composed in, so even an
        // Observable.create placed before compose runs its body on the io thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
