/*
 * Drives the screen that sends an SMS code to one phone and logs in with the code the user types.
 * init stores the phone, shows it through StringUtils.mobileEncrypt and resumes a countdown
 * already running. getCode requests a code and, on success, starts a 60-second countdown that
 * keeps the resend button disabled. onInputFinished calls login, which saves the account and user
 * info on success, or opens registration or fires loginErrorEvent on failure. init must run before
 * getCode or login, because both read phone.
 */
package com.daldalio.linkforparents.ui.login;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.orhanobut.logger.Logger;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.api.request.LoginRequest;
import com.daldalio.linkforparents.entity.api.request.SmsCodeRequest;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.ui.register.RegisterActivity;
import com.daldalio.linkforparents.utils.RefreshTokenUtil;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.captcha.CaptchaCodeActivity;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.exception.ApiException;
import com.daldalio.xgjframe.util.DesUtil;
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PhoneCodeCheckViewModel extends BaseDataViewModel<AppRepository> {
    public BindingCommand onGetCodeClick;

    public ObservableBoolean getCodeEnable = new ObservableBoolean(false);
    public ObservableField<String> codeBtnText = new ObservableField<>("");
    public ObservableField<String> phoneText = new ObservableField<>("");
    private SingleLiveEvent<Void> loginErrorEvent;
    private SingleLiveEvent<Void> finishLoginEvent;
    /**
     * Subscription of the latest countdown, kept so cancelCount can stop it early or at zero.
     */
    private Disposable timeCountDisposable;

    /**
     * Seconds left on the current code; cancelCount sets it to 0.
     */
    private int lastCodeTime = 0;
    private String phone;

    public PhoneCodeCheckViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);

        // The button sends a blank captcha code; a captcha result reaches getCode with the typed
        // code instead.
        onGetCodeClick = new BindingCommand<>(() -> {
            getCode("");
        });
    }

    /**
     * Both events are created lazily through createLiveData, so internal callers go through these
     * getters rather than the fields, which start null.
     */
    public SingleLiveEvent<Void> getLoginErrorEvent() {
        return loginErrorEvent = createLiveData(loginErrorEvent);
    }

    public SingleLiveEvent<Void> getFinishLoginEvent() {
        return finishLoginEvent = createLiveData(finishLoginEvent);
    }

    public int getLastCodeTime() {
        return lastCodeTime;
    }

    /**
     * Only a positive codeTime restarts the timer, from that value: 45 shows "(45s)" and counts
     * down to 0. A value of 0 or less just stores it.
     */
    public void init(String phone, int codeTime) {
        this.phone = phone;
        lastCodeTime = codeTime;
        if (codeTime > 0) {
            countTime(codeTime);
        }

        phoneText.set(StringUtils.mobileEncrypt(phone));
    }

    public void getCode(String graphCode) {
        // The raw phone goes into the code request, while login passes it through DesUtil.encode.
        SmsCodeRequest request = new SmsCodeRequest(phone, 2, graphCode, Utils.getVersionName(getApplication()));
        model.getCode(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);

                        postShowToastEvent(getApplication().getString(R.string.verify_code_sended));
                        // Each successful send starts a fresh 60-second countdown.
                        countTime(60);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading view is hidden here first, so it is also dismissed on the
                        // captcha branch, which skips super.onError.
                        postShowTransLoadingViewEvent(false);

                        if (e instanceof ApiException) {
                            int errorCode = ((ApiException) e).getErrorCode();
                            String errorMessage = e.getMessage();
                            // Error code 600533 opens CaptchaCodeActivity with the phone and the
                            // server message instead of the generic error handling.
                            if (errorCode == 600533) {
                                //需要图形验证码
                                CaptchaCodeActivity.start(PhoneCodeCheckViewModel.this, phone, errorMessage);
                            } else {
                                super.onError(e);
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    public void onInputFinished(String code) {
        // A blank code is ignored, so no request goes out until something has been typed.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        login(code);
    }

    private void login(String code) {
        // The stored phone is checked again before logging in; a bad number shows a toast and
        // sends nothing.
        if (!StringUtils.isMobile(phone)) {
            postShowToastEvent(getApplication().getResources().getString(R.string.phone_wrong));
            return;
        }

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setType(0);
        loginRequest.setAccount(DesUtil.encode(phone));
        loginRequest.setCode(code);
        loginRequest.setAutoClearDefaultBind(true);
        loginRequest.setVersion(Utils.getVersionName(getApplication()));

        model.login(Utils.createRequestBody(loginRequest))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<UserInfoResponse>(this, true) {
                    @Override
                    public void onNext(UserInfoResponse response) {
                        super.onNext(response);
                        Logger.d(JsonParser.toJson(response));
                        onLoginSuccess(response, phone);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then onLoginFailed chooses between
                        // registration and the error event.
                        super.onError(e);

                        onLoginFailed(e);
                    }
                });

        // Both stat events sit after subscribe, not in onNext, so each attempt is recorded
        // whatever its outcome.
        StatUtil.onStatEvent(LFPCache.getContext(), "login_phone_login");
        StatUtil.onStatEvent(LFPCache.getContext(), "login_with_code");
    }

    private void onLoginSuccess(UserInfoResponse response, String account) {
        //登录成功保存userinfo
        model.setAccountLogin(false);
        model.saveAccount(account);
        model.saveUserInfo(response);
        RefreshTokenUtil.setRefreshTokenModel();

        // Fired only after the account, user info and token model are saved.
        getFinishLoginEvent().call();
    }

    private void onLoginFailed(Throwable e) {
        if (e instanceof ApiException) {//手机号未注册
            int errorCode = ((ApiException) e).getErrorCode();
            // Error 40005 opens RegisterActivity with the phone under EXTRA_KEY_REGISTER_PHONE and
            // request code 1. Any other API error, and any other exception, fires loginErrorEvent.
            if (errorCode == 40005) {
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_KEY_REGISTER_PHONE", phone);
                postStartActivityForResultEvent(RegisterActivity.class, bundle, 1);
            } else {
                getLoginErrorEvent().call();
            }
        } else {
            getLoginErrorEvent().call();
        }
    }

    private void countTime(final int time) {
        // interval emits 0 at once, then one value per second, and map turns tick n into time
        // minus n. So countTime(60) emits 60, 59, and so on down to 0, which arrives after 60
        // seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(disposable -> {
                    //初始化显示倒计时
                    lastCodeTime = time;
                    // The button is disabled and the full time is shown before the first tick
                    // arrives.
                    getCodeEnable.set(false);
                    codeBtnText.set(getApplication().getString(R.string.get_verify_code_again) + "(" + time + "s)");
                })
                .map(aLong -> {
                    return (int) (time - aLong);
                })
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timeCountDisposable = d;
                        // Registering with addSubscribe ties the timer to the view model's
                        // subscriptions as well as to cancelCount.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        lastCodeTime = integer;
                        codeBtnText.set(getApplication().getString(R.string.get_verify_code_again) + "(" + integer + "s)");
                        // At 0, cancelCount disposes the interval so no negative values follow,
                        // and resets lastCodeTime. The label then drops the seconds and the button
                        // is enabled again.
                        if (integer == 0) {//倒计时结束
                            cancelCount();
                            codeBtnText.set(getApplication().getString(R.string.get_verify_code_again));
                            getCodeEnable.set(true);
                        }
                    }

                    // interval never completes on its own, so the timer ends only through dispose.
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
