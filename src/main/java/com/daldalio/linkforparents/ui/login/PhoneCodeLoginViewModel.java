/*
 * Backs the phone entry screen where the user asks for an SMS login code. initLoginStatus prefills
 * the saved account, and text changes toggle the delete and login buttons. getCode validates the
 * phone, requests a code and opens PhoneCodeCheckActivity with the seconds still left. Together,
 * lastLoginPhone and lastCodeTime let a repeat tap on the same phone within the countdown skip the
 * request and reopen the check screen. The countdown here touches no UI fields; it only updates
 * lastCodeTime.
 */
package com.daldalio.linkforparents.ui.login;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.api.request.SmsCodeRequest;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.captcha.CaptchaCodeActivity;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.exception.ApiException;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PhoneCodeLoginViewModel extends BaseDataViewModel<AppRepository> {
    public BindingCommand onDelPhoneClick;
    public BindingCommand onLoginClick;
    public BindingCommand onPasswordLoginClick;

    public ObservableField<String> phoneText = new ObservableField<>("");
    public ObservableBoolean loginBtnEnable = new ObservableBoolean(false);
    public ObservableInt deletePhoneVisibility = new ObservableInt(View.GONE);

    /**
     * Seconds left for the code sent to lastLoginPhone; 0 means a new request is needed.
     */
    private int lastCodeTime = 0;
    /**
     * Phone of the latest code request, set before the request's result is known.
     */
    private String lastLoginPhone = "";

    private Disposable timeCountDisposable;


    public PhoneCodeLoginViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);

        onDelPhoneClick = new BindingCommand<>(() -> phoneText.set(""));

        onLoginClick = new BindingCommand<>(() -> {
            getCode("");
        });

        onPasswordLoginClick = new BindingCommand<>(() -> postStartActivityEvent(AccountLoginActivity.class, null));
    }

    /**
     * Stores the remaining time reported back by the check screen without restarting any timer.
     */
    public void setTimeCount(int codeTime) {
        lastCodeTime = codeTime;
    }

    public void initLoginStatus() {
        String account = model.getAccount();
        if (!TextUtils.isEmpty(account)) {
            // After a password login, the saved account is prefilled only if it is a mobile number
            // without "@". After a code login it is prefilled as is.
            if (model.isAccountLogin()) {//不是通过手机号验证码登录
                if (StringUtils.isMobile(account) && !account.contains("@")) {
                    phoneText.set(account);
                }
            } else {
                phoneText.set(account);
            }
        }
    }

    public void afterTextChanged(Editable editable) {
        checkInputState();
    }

    /**
     * 检查输入状态
     */
    private void checkInputState() {
        //显示删除按钮
        deletePhoneVisibility.set(TextUtils.isEmpty(phoneText.get()) ? View.GONE : View.VISIBLE);
        // The delete button shows, and login is enabled, exactly when the phone field is
        // non-empty.
        loginBtnEnable.set(!TextUtils.isEmpty(phoneText.get()));
    }

    public void getCode(String graphCode) {
        if (!StringUtils.isMobile(phoneText.get())) {
            postShowToastEvent("您输入的手机号格式错误，请重新输入");
            return;
        }

        // On a repeat tap with the same phone while time remains, for example 45 seconds, no
        // request is sent and the check screen opens with 45. With a different phone, or with 0
        // left, a new code is requested.
        if (!TextUtils.isEmpty(lastLoginPhone) && lastLoginPhone.equals(phoneText.get())) {
            if (lastCodeTime > 0) {//60s内验证码仍有效
                startCheckCodeActivity();
                return;
            }
        }

        // Stops any old timer and zeroes lastCodeTime first, so a failed request does not let the
        // shortcut above reuse a stale code.
        cancelCount();
        lastLoginPhone = phoneText.get();
        SmsCodeRequest codeRequest = new SmsCodeRequest(phoneText.get(), 2, graphCode, Utils.getVersionName(getApplication()));

        model.getCode(Utils.createRequestBody(codeRequest))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        //仅仅启一个60s倒计时
                        countTime(60);
                        // The countdown is started before the check screen opens; the bundle
                        // carries whatever lastCodeTime holds when startCheckCodeActivity runs.
                        startCheckCodeActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading view is hidden here first, so it is also dismissed on the
                        // captcha branch, which skips super.onError.
                        postShowTransLoadingViewEvent(false);

                        if (e instanceof ApiException) {
                            int errorCode = ((ApiException) e).getErrorCode();
                            String errorMessage = e.getMessage();
                            // Error code 600533 opens the captcha screen for the current phone;
                            // its result comes back through PhoneCodeLoginActivity to getCode.
                            if (errorCode == 600533) {
                                //需要图形验证码
                                CaptchaCodeActivity.start(PhoneCodeLoginViewModel.this, phoneText.get(), errorMessage);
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
     * PhoneCodeLoginActivity receives the result under REQUEST_CODE_TIME_COUNT and hands the
     * remaining time back through setTimeCount.
     */
    private void startCheckCodeActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_KEY_PHONE", phoneText.get());
        bundle.putInt("EXTRA_KEY_CODE_TIME", lastCodeTime);
        postStartActivityForResultEvent(PhoneCodeCheckActivity.class, bundle, PhoneCodeLoginActivity.REQUEST_CODE_TIME_COUNT);
    }

    private void countTime(final int time) {
        // Emits time, time minus 1, and so on down to 0, one value per second, keeping
        // lastCodeTime current for the repeat-tap check.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(disposable -> {
                    //初始化倒计时
                    lastCodeTime = time;
                })
                .map(aLong -> (int) (time - aLong))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timeCountDisposable = d;
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        lastCodeTime = integer;
                        // At 0, cancelCount disposes the interval so counting stops, leaving
                        // lastCodeTime at 0.
                        if (integer == 0) {//倒计时结束
                            cancelCount();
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
     * lastCodeTime is reset even if no timer is running, and a disposed subscription is not
     * disposed again.
     */
    public void cancelCount() {
        lastCodeTime = 0;
        if (timeCountDisposable != null && !timeCountDisposable.isDisposed()) {
            timeCountDisposable.dispose();
        }
    }
}
