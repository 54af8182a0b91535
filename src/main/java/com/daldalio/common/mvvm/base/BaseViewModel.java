/*
 * Base ViewModel that lets subclasses request UI changes as events. Each post… method packs its
 * arguments into a value and posts it on one of the events held by UIChangeLiveData, where
 * observers pick it up. getUC creates that holder on first use, and each holder getter passes its
 * field through createLiveData, so repeated calls return the same event instance. Subscriptions
 * registered through addSubscribe and the optional model are released together in onCleared. The
 * lifecycle callbacks are empty hooks for subclasses to override.
 */
package com.daldalio.common.mvvm.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.daldalio.xgjframe.base.BaseActivityEvent;
import com.daldalio.xgjframe.base.BaseActivityResult;
import com.daldalio.xgjframe.entity.livedata.RequestPermissionData;
import com.daldalio.xgjframe.event.SingleLiveEvent;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * ================================================
 * 基类ViewModel，实现了IBaseViewModel，和默认的生命周期方法
 * 可以使用{@link #addSubscribe(Disposable)}方法，方便Rxjava的管理
 * ================================================
 */
@SuppressWarnings("ALL")
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements IBaseViewModel {
    /**
     * Optional data layer. It is null when the one-argument constructor is used, which is why
     * onCleared checks it before calling onCleared on it.
     */
    protected M model;
    /**
     * Collects subscriptions so they can all be disposed at once in onCleared.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Delegates with a null model, for ViewModels that need no BaseModel.
     */
    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;

        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Registers a subscription to be disposed when the ViewModel is cleared. If the container is
     * missing, it is created first, so adding never fails on an absent container.
     */
    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        mCompositeDisposable.add(disposable);
    }

    /**
     * Created on the first call to getUC rather than in the constructor.
     */
    protected UIChangeLiveData mUIChangeLiveData;

    /**
     * Creates the holder lazily, so the first post of any kind also creates it. Observers should
     * get events through this getter so they share the same instances that the post methods write
     * to.
     */
    public UIChangeLiveData getUC() {
        if (mUIChangeLiveData == null) {
            mUIChangeLiveData = new UIChangeLiveData();
        }
        return mUIChangeLiveData;
    }

    /**
     * Returns the given event unchanged if it exists, otherwise a new one. The holder getters
     * assign the result back to their field, so the first call creates the event and later calls
     * reuse it. It returns the raw type, so the typed fields accept it without a compile-time type
     * check.
     */
    protected SingleLiveEvent createLiveData(SingleLiveEvent liveData) {
        if (liveData == null) {
            liveData = new SingleLiveEvent();
        }
        return liveData;
    }

    /**
     * 显示等待中界面
     * @param aBoolean
     */
    public void postShowInitLoadViewEvent(boolean aBoolean) {
        getUC().getShowInitLoadViewEvent().postValue(aBoolean);
    }

    /**
     * 显示无数据可加载界面
     * @param aBoolean
     */
    public void postShowNoDataViewEvent(boolean aBoolean) {
        getUC().getShowNoDataViewEvent().postValue(aBoolean);
    }

    /**
     * 显示透明加载界面
     * @param aBoolean
     */
    public void postShowTransLoadingViewEvent(boolean aBoolean) {
        getUC().getShowTransLoadingViewEvent().postValue(aBoolean);
    }

    /**
     * 显示带提示文字的透明加载界面，隐藏时关闭透明加载界面
     * @param aBoolean
     * @param message
     */
    public void postShowTransMessageLoadingViewEvent(boolean aBoolean,String message) {
        // Showing and hiding use different events. True posts the message text on the
        // message-loading event, while false posts false on the plain transparent-loading event
        // and ignores the message. For example, (true, "Saving") posts "Saving", and (false,
        // anything) posts false.
        if(aBoolean){
            getUC().getShowTransMessageLoadingViewEvent().postValue(message);
        }else{
            getUC().getShowTransLoadingViewEvent().postValue(false);
        }
    }

    /**
     * 显示网络错误界面
     * @param aBoolean
     */
    public void postShowNetWorkErrViewEvent(boolean aBoolean) {
        getUC().getShowNetWorkErrViewEvent().postValue(aBoolean);
    }

    /**
     * 跳入新页面
     *
     * @param clz Class<?> 类信息
     */
    public void postStartActivityEvent(Class<?> clz, Bundle bundle) {
        // The bundle key is added only when a bundle is given, so observers must treat BUNDLE as
        // optional. CLASS is always present, though it may be null.
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }

        getUC().getStartActivityEvent().postValue(params);
    }

    /**
     * 跳入新页面
     *
     * @param clz Class<?> 类信息
     */
    public void postStartActivityForResultEvent(Class<?> clz, Bundle bundle, int requestCode) {
        // Builds the same map as postStartActivityEvent plus REQUEST_CODE. It shares the
        // start-for-result event with the Intent overload, so an observer tells the two apart by
        // whether CLASS or INTENT is present.
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        params.put(ParameterField.REQUEST_CODE, requestCode);

        getUC().getStartActivityForResultEvent().postValue(params);
    }

    /**
     * 跳入新页面
     *
     * @param intent Intent
     */
    public void postStartActivityForResultEvent(Intent intent, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        // With a null intent the map holds only REQUEST_CODE.
        if (intent != null) {
            params.put(ParameterField.INTENT, intent);
        }
        params.put(ParameterField.REQUEST_CODE, requestCode);
        getUC().getStartActivityForResultEvent().postValue(params);
    }

    public void postFinishActivityEvent() {
        // Carries no value; the event itself is the signal.
        getUC().getFinishActivityEvent().call();
    }

    public void postOnBackPressedEvent() {
        getUC().getOnBackPressedEvent().call();
    }

    /**
     * 显示Toast
     *
     * @param message String
     */
    public void postShowToastEvent(String message) {
        getUC().getShowToastEvent().postValue(message);
    }

    /**
     * Posts the varargs array itself, so calling with no arguments posts an empty array.
     */
    public void postShowRequestPermission(String ...str) {
        getUC().getShowRequestPermission().postValue(str);
    }

    /**
     * 显示字符串资源对应的Toast
     */
    public void postShowResToastEvent(int resId) {
        getUC().getShowResToastEvent().postValue(resId);
    }

    /**
     * 申请权限，结果通过data中的PermissionCallback返回
     */
    public void postShowRequestPermissionData(RequestPermissionData data) {
        getUC().getShowRequestPermissionData().postValue(data);
    }

    /**
     * 打开二维码扫描，扫描页面返回时发出一次BaseActivityResult
     */
    public Observable<BaseActivityResult> postStartQRCodeForResultEvent() {
        // The subject is handed out through the event and also returned, so whoever receives the
        // event can emit the scan result into the same stream the caller subscribed to. A
        // PublishSubject delivers only items emitted after subscription, so subscribe to the
        // returned Observable right away.
        PublishSubject<BaseActivityResult> subject = PublishSubject.create();
        getUC().getStartQRCodeForResultEvent().postValue(subject);
        return subject;
    }

    /**
     * 界面变化事件封装
     */
    public final class UIChangeLiveData {
        /**
         * Every field starts null and is created by its getter on first access.
         */
        private SingleLiveEvent<Boolean> showInitLoadViewEvent;
        private SingleLiveEvent<Boolean> showTransLoadingViewEvent;
        private SingleLiveEvent<String> showTransMessageLoadingViewEvent;
        private SingleLiveEvent<Boolean> showNoDataViewEvent;
        private SingleLiveEvent<Boolean> showNetWorkErrViewEvent;
        private SingleLiveEvent<Map<String, Object>> startActivityEvent;
        private SingleLiveEvent<Void> finishActivityEvent;
        private SingleLiveEvent<Void> onBackPressedEvent;
        private SingleLiveEvent<String> showToastEvent;
        private SingleLiveEvent<String[]> showRequestPermission;
        private SingleLiveEvent<Map<String, Object>> startActivityForResultEvent;
        private SingleLiveEvent<Integer> showResToastEvent;
        private SingleLiveEvent<RequestPermissionData> showRequestPermissionData;
        /**
         * No post method in this class writes this event; it is reached only through
         * getActivityEventData.
         */
        private SingleLiveEvent<BaseActivityEvent> activityEventData;
        private SingleLiveEvent<PublishSubject<BaseActivityResult>> startQRCodeForResultEvent;

        public SingleLiveEvent<Boolean> getShowInitLoadViewEvent() {
            return showInitLoadViewEvent = createLiveData(showInitLoadViewEvent);
        }

        public SingleLiveEvent<Boolean> getShowTransLoadingViewEvent() {
            return showTransLoadingViewEvent = createLiveData(showTransLoadingViewEvent);
        }

        public SingleLiveEvent<String> getShowTransMessageLoadingViewEvent() {
            return showTransMessageLoadingViewEvent = createLiveData(showTransMessageLoadingViewEvent);
        }

        public SingleLiveEvent<Boolean> getShowNoDataViewEvent() {
            return showNoDataViewEvent = createLiveData(showNoDataViewEvent);
        }

        public SingleLiveEvent<Boolean> getShowNetWorkErrViewEvent() {
            return showNetWorkErrViewEvent = createLiveData(showNetWorkErrViewEvent);
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent = createLiveData(startActivityEvent);
        }

        public SingleLiveEvent<Void> getFinishActivityEvent() {
            return finishActivityEvent = createLiveData(finishActivityEvent);
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent = createLiveData(onBackPressedEvent);
        }

        public SingleLiveEvent<String> getShowToastEvent() {
            return showToastEvent = createLiveData(showToastEvent);
        }

        public SingleLiveEvent<String[]> getShowRequestPermission() {
            return showRequestPermission = createLiveData(showRequestPermission);
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityForResultEvent() {
            return startActivityForResultEvent = createLiveData(startActivityForResultEvent);
        }

        public SingleLiveEvent<Integer> getShowResToastEvent() {
            return showResToastEvent = createLiveData(showResToastEvent);
        }

        public SingleLiveEvent<RequestPermissionData> getShowRequestPermissionData() {
            return showRequestPermissionData = createLiveData(showRequestPermissionData);
        }

        public SingleLiveEvent<BaseActivityEvent> getActivityEventData() {
            return activityEventData = createLiveData(activityEventData);
        }

        public SingleLiveEvent<PublishSubject<BaseActivityResult>> getStartQRCodeForResultEvent() {
            return startQRCodeForResultEvent = createLiveData(startQRCodeForResultEvent);
        }

    }

    /**
     * Map keys shared between the post methods that build the parameter maps and the observers
     * that read them. Both sides must use these same strings.
     */
    public static final class ParameterField {
        public static String CLASS = "CLASS";
        public static String CANONICAL_NAME = "CANONICAL_NAME";
        public static String BUNDLE = "BUNDLE";
        public static String INTENT = "INTENT";
        public static String REQUEST_CODE = "REQUEST_CODE";
        public static String ACTIVITY_RESULT = "ACTIVITY_RESULT";
        public static String FILE_PROVIDER = "FILE_PROVIDER";
    }

    /**
     * Lifecycle hooks with empty bodies; subclasses override only the ones they need.
     */
    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    protected void onCleared() {
        // Releases the model first, then clears the subscriptions. CompositeDisposable.clear
        // disposes every added subscription but leaves the container usable, so a later
        // addSubscribe still works.
        super.onCleared();
        if (model != null) {
            model.onCleared();
        }

        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {

    }

}
