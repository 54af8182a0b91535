/*
 * Drives a phone-plus-SMS-code form that looks up the students this phone can bind. The two input
 * fields are two-way bound, and each text change recomputes the delete-icon visibilities and the
 * enable flags of both buttons. The get-code command checks the phone format, then requests an SMS
 * code; success starts a countdown whose disposable `checkInputState` reads to keep the code
 * button disabled. A captcha error opens `CaptchaCodeActivity`; `getCode` takes the captcha result
 * as its argument, and the command passes an empty string. The confirm command queries bindable
 * users and, if there are any, opens `StudentBindActivity` with them plus the phone and code, then
 * closes this screen.
 */
package com.daldalio.linkforparents.ui.bind;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.orhanobut.logger.Logger;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.entity.api.request.BindableUserRequest;
import com.daldalio.linkforparents.entity.api.request.SmsCodeRequest;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.captcha.CaptchaCodeActivity;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.exception.ApiException;
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FindStudentViewModel extends BaseDataViewModel<AppRepository> {

    //显示删除手机号按钮
    public ObservableInt deletePhoneVisibility = new ObservableInt(View.GONE);
    //显示删除验证码的按钮
    public ObservableInt deleteCodeVisibility = new ObservableInt(View.GONE);
    //获取验证码按钮可点击
    public ObservableBoolean getCodeEnable = new ObservableBoolean(false);
    //确定按钮可点击
    public ObservableBoolean sureBtnEnable = new ObservableBoolean(false);

    //手机号
    public ObservableField<String> phone = new ObservableField<>("");
    //验证码
    public ObservableField<String> verifyCode = new ObservableField<>("");

    // 获取验证码的文字
    public ObservableField<String> codeBtnText = new ObservableField<>(getApplication().getResources().getString(R.string.send_verify_code));

    //删除手机号
    public BindingCommand onDelPhoneClickCommand = new BindingCommand(() -> phone.set(""));
    //删除验证码
    public BindingCommand onDelCodeClickCommand = new BindingCommand(() -> verifyCode.set(""));

    //点击确定查询绑定用户
    public BindingCommand onSureClickCommand = new BindingCommand(() -> {
        // Unlike the get-code command, no phone-format check runs here, so the request carries
        // whatever both fields currently hold.
        getBindableUsers();
    });

    //获取验证码
    public BindingCommand onGetCodeClickCommand = new BindingCommand(() -> {
        StatUtil.onStatEvent(LFPCache.getContext(), "person_add_get_code");
        // The format check runs before any network call, so a bad number only shows a toast and no
        // countdown starts.
        if (!StringUtils.isMobile(phone.get())) {
            postShowToastEvent(getApplication().getResources().getString(R.string.phone_wrong));
            return;
        }
        // An empty captcha value is sent on a first attempt, when no captcha has been solved yet.
        getCode("");
    });

    /**
     * The `Editable` is ignored: state is read back from the observable fields, so one callback
     * serves both inputs.
     */
    public void afterTextChanged(Editable editable) {
        checkInputState();
    }

    /**
     * Every flag is recomputed from scratch on each call. For example, phone "13800000000" with an
     * empty code while a countdown runs gives: delete-phone visible, delete-code gone, get-code
     * disabled and confirm disabled.
     */
    private void checkInputState() {
        deletePhoneVisibility.set(TextUtils.isEmpty(phone.get()) ? View.GONE : View.VISIBLE);
        deleteCodeVisibility.set(TextUtils.isEmpty(verifyCode.get()) ? View.GONE : View.VISIBLE);
        // A null disposable means no countdown has started yet, and a disposed one means it has
        // ended. Only then may typing re-enable the code button.
        getCodeEnable.set(!TextUtils.isEmpty(phone.get()) && (timeCountDisposable == null || timeCountDisposable.isDisposed()));
        sureBtnEnable.set(!TextUtils.isEmpty(phone.get()) && !TextUtils.isEmpty(verifyCode.get()));
    }

    public FindStudentViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * 获取验证码
     *
     * @param captchaCode 验证码验证成功后的验证码
     */
    public void getCode(String captchaCode) {
        // The request is built from the phone field at call time, the captcha argument and the app
        // version name.
        SmsCodeRequest smsCodeRequest = new SmsCodeRequest(phone.get(), 6, captchaCode, Utils.getVersionName(getApplication()));
        model.getCode(Utils.createRequestBody(smsCodeRequest))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        postShowToastEvent(getApplication().getResources().getString(R.string.verify_code_sended));
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable.
                        countTime(60);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading overlay is hidden here first because the captcha branch
                        // below does not call `super.onError`.
                        postShowTransLoadingViewEvent(false);
                        if (e instanceof ApiException) {
                            int errorCode = ((ApiException) e).getErrorCode();
                            String msg = e.getMessage();
                            // 需要图形验证码
                            if (errorCode == 600533) {
                                // The captcha screen gets the phone and the server's message; no
                                // countdown starts on this path.
                                CaptchaCodeActivity.start(FindStudentViewModel.this, phone.get(), msg);
                            } else {
                                super.onError(e);
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * 根据手机号和验证码查询当前验证码是否绑定了用户的孩子
     */
    private void getBindableUsers() {
        BindableUserRequest bindableUserRequest = new BindableUserRequest(phone.get(), verifyCode.get());
        Logger.d(JsonParser.toJson(bindableUserRequest));
        // The map step turns a null data payload into an empty list, so `onNext` always gets a
        // list. `onFindSuccess` then shows the "no student" toast instead of failing.
        model.getBindableUsers(Utils.createRequestBody(bindableUserRequest))
                .compose(RxUtil.applySchedulers())
                .map(response -> response.getData() != null ? response.getData() : new ArrayList<BusinessUser>())
                .subscribe(new BaseObserver<List<BusinessUser>>(this, true) {
                    @Override
                    public void onNext(List<BusinessUser> businessUsers) {
                        super.onNext(businessUsers);
                        Logger.d(JsonParser.toJson(businessUsers));
                        onFindSuccess(businessUsers);
                    }
                });
    }

    /**
     * A non-empty list is passed on under the keys `StudentBindActivity.parseIntent` reads. Both
     * origin flags are false, so that screen reads the phone and code for its bind request and
     * uses normal back handling.
     */
    private void onFindSuccess(List<BusinessUser> users) {
        if (users != null && !users.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_KEY_BUSINESS_USERS", (Serializable) users);
            bundle.putBoolean("EXTRA_KEY_ADD_BIND_FROM_CHOOSE", false);
            bundle.putBoolean("EXTRA_KEY_ADD_BIND_FROM_DEFAULT_PHONE", false);
            bundle.putString("EXTRA_KEY_BIND_PHONE", phone.get());
            bundle.putString("EXTRA_KEY_BIND_CODE", verifyCode.get());
            postStartActivityEvent(StudentBindActivity.class, bundle);
            // This screen is closed so that leaving the bind screen does not return to the search
            // form.
            postFinishActivityEvent();
        } else {
            postShowToastEvent(getApplication().getResources().getString(R.string.no_phone_bind_student));
        }
    }

    /**
     * Handle of the running countdown: null before the first one, and disposed when it reaches
     * zero or `cancelCount` runs.
     */
    private Disposable timeCountDisposable;

    /**
     * 获取验证码计时器
     *
     * @param second 总秒数
     */
    private void countTime(int second) {
        // `interval(0, 1, SECONDS)` emits 0 at once, so the map yields second, second-1, …, 0.
        // With 60 the button reads "60秒" down to "0秒" over sixty seconds, then the zero tick
        // resets it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(disposable -> {
                    // This runs at subscription, before the first tick, so the button is disabled
                    // without a gap.
                    getCodeEnable.set(false);
                    codeBtnText.set(second + "秒");
                })
                .map(aLong -> (int) (second - aLong))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored so `checkInputState` and `cancelCount` can see it;
                        // `addSubscribe` also registers it with the base view model's
                        // subscriptions.
                        timeCountDisposable = d;
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(Integer remaining) {
                        codeBtnText.set(remaining + "秒");
                        // `interval` never completes on its own, so the zero tick must dispose it;
                        // otherwise the remaining count would go negative.
                        if (remaining == 0) {
                            cancelCount();
                            // This literal replaces the text, while the initial text comes from
                            // `R.string.send_verify_code`.
                            codeBtnText.set("获取验证码");
                            getCodeEnable.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Can be called repeatedly. It only stops the ticks: the button text and enable state stay as
     * the last tick left them.
     */
    public void cancelCount() {
        if (timeCountDisposable != null && !timeCountDisposable.isDisposed()) {
            timeCountDisposable.dispose();
        }
    }
}
