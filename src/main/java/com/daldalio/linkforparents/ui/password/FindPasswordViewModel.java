/*
 * Holds the state and actions of the password-recovery form: the phone, verification code and new
 * password fields, plus flags for the clear buttons, the get-code button and the finish button.
 * Text changes reach checkInputState through afterTextChanged, and it recomputes those flags.
 * Requesting a code posts an SMS request. On success a 60-second countdown starts and keeps the
 * get-code button off, while one specific API error code opens a captcha screen instead. Finishing
 * checks the phone and password, posts the reset request and, on success, asks the activity to
 * close.
 */
package com.daldalio.linkforparents.ui.password;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.api.request.ResetPasswordRequest;
import com.daldalio.linkforparents.entity.api.request.SmsCodeRequest;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.captcha.CaptchaCodeActivity;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.exception.ApiException;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class FindPasswordViewModel extends BaseDataViewModel<AppRepository> {
    public ObservableInt deletePhoneVisibility = new ObservableInt(View.GONE);
    public ObservableInt deleteCodeVisibility = new ObservableInt(View.GONE);
    public ObservableInt deletePasswordVisibility = new ObservableInt(View.GONE);

    public ObservableBoolean getCodeEnable = new ObservableBoolean(false);

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> verifyCode = new ObservableField<>("");
    public ObservableField<String> codeBtnText = new ObservableField<>(getApplication().getString(R.string.get_verify_code));
    public ObservableField<String> password = new ObservableField<>("");

    public ObservableBoolean finishBtnEnable = new ObservableBoolean(false);

    /**
     * Created through getSeePasswordEvent; seePassword holds the current toggle state that each
     * click flips and posts.
     */
    private SingleLiveEvent<Boolean> seePasswordEvent;
    private boolean seePassword = false;

    public FindPasswordViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * 切换密码可见性
     */
    public SingleLiveEvent<Boolean> getSeePasswordEvent() {
        // The result of createLiveData is stored back in the field, so the click handler and the
        // activity's observer both go through this getter.
        return seePasswordEvent = createLiveData(seePasswordEvent);
    }

    /**
     * The Editable argument is not used, because checkInputState reads the observable fields
     * directly.
     */
    public void afterTextChanged(Editable s) {
        checkInputState();
    }

    private void checkInputState() {
        deletePhoneVisibility.set(TextUtils.isEmpty(phone.get()) ? View.GONE : View.VISIBLE);
        deleteCodeVisibility.set(TextUtils.isEmpty(verifyCode.get()) ? View.GONE : View.VISIBLE);
        // Get-code needs a non-empty phone and no running countdown; a countdown disposable that
        // exists and is not yet disposed keeps it false, e.g. editing the phone during the 60
        // seconds after a code was sent leaves the button disabled.
        getCodeEnable.set(!TextUtils.isEmpty(phone.get()) && (timeCountDisposable == null || timeCountDisposable.isDisposed()));
        // Finish needs all three fields non-empty; format checks happen only in resetPassword.
        finishBtnEnable.set(!(TextUtils.isEmpty(phone.get()) || TextUtils.isEmpty(verifyCode.get()) || TextUtils.isEmpty(password.get())));
    }

    /**
     * Each clear command only empties its field; the visibility and enable flags are not
     * recomputed here.
     */
    public BindingCommand onDelPhoneClick = new BindingCommand(() -> {
        phone.set("");
    });
    public BindingCommand onDelCodeClick = new BindingCommand(() -> {
        verifyCode.set("");
    });
    public BindingCommand onDelPasswordClick = new BindingCommand(() -> {
        password.set("");
    });

    public BindingCommand onGetCodeClick = new BindingCommand(() -> {
        StatUtil.onStatEvent(LFPCache.getContext(), "forget_pwd_get_code");
        // The phone format is checked locally first; this first request carries an empty captcha
        // code, and the captcha screen can supply a real one later.
        if (!StringUtils.isMobile(phone.get())) {
            postShowToastEvent("您输入的手机号格式错误，请重新输入");
        } else {
            getCode("");
        }
    });

    /**
     * The stat event is logged after resetPassword returns, whether validation passed or not.
     */
    public BindingCommand onFinishClick = new BindingCommand(() -> {
        resetPassword();
        StatUtil.onStatEvent(LFPCache.getContext(), "reset_pwd");
    });

    public BindingCommand onSeePasswordClick = new BindingCommand(() -> {
        seePassword = !seePassword;
        getSeePasswordEvent().postValue(seePassword);
    });

    public void getCode(String captchaCode) {
        // The request carries the phone, the fixed value 4, the captcha code (empty on the first
        // try) and the app's version name.
        SmsCodeRequest smsCodeRequest = new SmsCodeRequest(phone.get(), 4,captchaCode, Utils.getVersionName(getApplication()));
        model.getCode(Utils.createRequestBody(smsCodeRequest))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        postShowToastEvent(getApplication().getString(R.string.verify_code_sended));
                        countTime(60);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The loading view is hidden first because the captcha branch below does
                        // not call super.onError.
                        postShowTransLoadingViewEvent(false);
                        //验证图片码错误
                        if (throwable instanceof ApiException) {
                            int errorCode = ((ApiException) throwable).getErrorCode();
                            String captImgUrl = throwable.getMessage();
                            // For error code 600533 the exception message is used as the captcha
                            // image URL and CaptchaCodeActivity opens for this phone; every other
                            // error, API or not, goes to BaseObserver's default handling.
                            if (errorCode == 600533) {
                                CaptchaCodeActivity.start(FindPasswordViewModel.this, phone.get(), captImgUrl);
                            } else {
                                super.onError(throwable);
                            }
                        } else {
                            super.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 倒计时
     */
    private Disposable timeCountDisposable;

    /**
     * interval(0, 1, SECONDS) emits 0, 1, 2 and so on, starting at once, and map turns each value
     * into the seconds left: with totalTime 60 the button reads 60秒, 59秒 and so on, reaching 0秒
     * about 60 seconds later.
     */
    private void countTime(final int totalTime) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(disposable -> {
                    // Disables the button and shows the full count as soon as the countdown is
                    // subscribed.
                    getCodeEnable.set(false);
                    codeBtnText.set(totalTime + "秒");
                })
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long along) throws Exception {
                        return (int) (totalTime - along);
                    }
                }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                // Keeping the disposable lets checkInputState and cancelCount tell whether a
                // countdown is running; it is also handed to addSubscribe.
                timeCountDisposable = disposable;
                addSubscribe(timeCountDisposable);
            }

            @Override
            public void onNext(@NonNull Integer s) {
                codeBtnText.set(s + "秒");
                // At 0 the countdown is disposed before the button is re-enabled, so
                // checkInputState also sees no running countdown from then on.
                if (s == 0) {
                    cancelCount();
                    codeBtnText.set(getApplication().getString(R.string.get_verify_code));
                    getCodeEnable.set(true);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //取消倒计时观察者的订阅
    public void cancelCount() {
        // Does nothing when no countdown has started or it is already disposed.
        if (timeCountDisposable != null && !timeCountDisposable.isDisposed()) {
            timeCountDisposable.dispose();
        }
    }

    //重置密码
    private void resetPassword() {
        // A bad phone format or a password that fails passwordMatch shows a toast and sends no
        // request.
        if (!StringUtils.isMobile(phone.get())) {
            postShowToastEvent(getApplication().getString(R.string.phone_wrong));
            return;
        }
        if (!StringUtils.passwordMatch(password.get())) {
            postShowToastEvent(getApplication().getString(R.string.password_wrong));
            return;
        }
        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(phone.get(), verifyCode.get(), password.get());
        model.resetPassword(Utils.createRequestBody(resetPasswordRequest))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    // Only onNext is overridden, so errors use BaseObserver's default handling; on
                    // success the user gets a toast and the activity is asked to finish.
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        postShowToastEvent(getApplication().getString(R.string.password_reseted));
                        postFinishActivityEvent();
                    }
                });
    }
}
