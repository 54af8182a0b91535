/*
 * RxJava Observer for network requests that ties each subscription to a BaseViewModel. onSubscribe
 * registers the Disposable with it and, when showLoading is set, posts the transparent loading
 * view; onError and onComplete post it hidden again. Errors are turned into a user-facing message
 * by getErrorMessage and posted as a toast event. A null viewModel makes every callback a no-op.
 */
package com.daldalio.xgjframe.base;

import android.text.TextUtils;

import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.exception.ApiException;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 网络请求的公共观察者：
 * 订阅时把Disposable交给ViewModel管理（ViewModel清除时一起取消），
 * showLoading为true时请求期间显示透明加载视图，出错时以Toast提示错误信息。
 * 子类重写onNext/onError/onComplete时先调用super。
 */
public class BaseObserver<T> implements Observer<T> {

    private final BaseViewModel viewModel;
    /**
     * Also decides whether errors are toasted, so a silent background request (false) neither
     * shows the loading view nor a message.
     */
    private final boolean showLoading;

    /**
     * 后台请求：不显示加载视图，也不提示错误
     */
    public BaseObserver(BaseViewModel viewModel) {
        this(viewModel, false);
    }

    public BaseObserver(BaseViewModel viewModel, boolean showLoading) {
        this.viewModel = viewModel;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (viewModel != null) {
            viewModel.addSubscribe(d);
            if (showLoading) {
                viewModel.postShowTransLoadingViewEvent(true);
            }
        }
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        // A silent request never showed the loading view, so there is nothing to hide and no toast
        // is posted.
        if (viewModel == null || !showLoading) {
            return;
        }
        viewModel.postShowTransLoadingViewEvent(false);
        String message = getErrorMessage(e);
        // The fallback getMessage() can be null or empty, and in that case no toast is posted.
        if (!TextUtils.isEmpty(message)) {
            viewModel.postShowToastEvent(message);
        }
    }

    @Override
    public void onComplete() {
        if (viewModel != null && showLoading) {
            viewModel.postShowTransLoadingViewEvent(false);
        }
    }

    /**
     * 服务端返回的错误使用服务端的提示，网络类错误使用统一的提示
     */
    private static String getErrorMessage(Throwable e) {
        if (e instanceof ApiException) {
            return e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof UnknownHostException) {
            return "网络不可用，请检查网络设置";
        } else if (e instanceof IOException) {
            return "网络连接异常，请检查网络设置";
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return e.getMessage();
    }
}
