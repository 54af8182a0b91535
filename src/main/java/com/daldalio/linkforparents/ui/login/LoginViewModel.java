/*
 * Drives the login screen, which switches between phone-plus-SMS-code login and
 * account-plus-password login through changePhoneLogin. The isPhoneLogin flag decides which fields
 * checkInputState checks and which path login takes. Commands bound to the layout either update
 * observable fields or post SingleLiveEvents that the view reacts to. Requesting a code calls the
 * repository, opens a captcha screen on error 600533, and on success starts a 60-second countdown
 * whose disposable also controls the get-code button. A successful login stores the mode, account
 * and user info and fires the finish event, while errors 40005 and 40003 open registration with
 * the entered credentials.
 */
package com.daldalio.linkforparents.ui.login;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.constants.Constants;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.api.request.LoginRequest;
import com.daldalio.linkforparents.entity.api.request.SmsCodeRequest;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.ui.password.ResetPasswordActivity;
import com.daldalio.linkforparents.ui.register.RegisterActivity;
import com.daldalio.linkforparents.utils.RefreshTokenUtil;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.captcha.CaptchaCodeActivity;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.exception.ApiException;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.daldalio.xgjframe.util.DesUtil;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 登录
 */
public class LoginViewModel extends BaseDataViewModel<AppRepository> {

    /**
     * Binding flags whose defaults describe phone mode, matching isPhoneLogin = true below.
     * checkInputState recomputes the delete, get-code and login flags from the current text.
     */
    public ObservableInt phoneLoginVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt passwordLoginVisibility = new ObservableInt(View.GONE);
    public ObservableInt deletePhoneVisibility = new ObservableInt(View.GONE);
    public ObservableInt deleteCodeVisibility = new ObservableInt(View.GONE);
    public ObservableInt deleteUserNameVisibility = new ObservableInt(View.GONE);
    public ObservableInt forgetPasswordVisibility = new ObservableInt(View.GONE);
    public ObservableBoolean getCodeEnable = new ObservableBoolean(false);
    public ObservableBoolean loginBtnEnable = new ObservableBoolean(false);
    public ObservableBoolean agreementChecked = new ObservableBoolean(false);

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> verifyCode = new ObservableField<>("");
    /**
     * Starts as the get_verify_code string, shows "N秒" while a countdown runs, and is restored
     * when it reaches zero.
     */
    public ObservableField<String> codeBtnText = new ObservableField<>(getApplication().getString(R.string.get_verify_code));
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");

    private SingleLiveEvent<Boolean> changePhoneLoginEvent;
    private SingleLiveEvent<Boolean> seePasswordEvent;
    private SingleLiveEvent<Void> startRegisterForResultEvent;
    private SingleLiveEvent<Void> finishLoginEvent;

    /**
     * Flipped by onSeePasswordClick; the new value is posted to the view on each flip.
     */
    private boolean seePassword = false;
    /**
     * Must start in step with the visibility defaults above, because changePhoneLogin only updates
     * them when the mode actually changes.
     */
    private boolean isPhoneLogin = true;

    /**
     * Null until the first countdown starts; non-null and not disposed means a countdown is
     * running, which keeps the get-code button disabled.
     */
    private Disposable timeCountDisposable;

    public LoginViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Each getter stores what createLiveData returns back into its field, and that field is passed
     * in again on the next call.
     */
    public SingleLiveEvent<Boolean> getSeePasswordEvent() {
        return seePasswordEvent = createLiveData(seePasswordEvent);
    }

    public SingleLiveEvent<Boolean> getChangePhoneLoginEvent() {
        return changePhoneLoginEvent = createLiveData(changePhoneLoginEvent);
    }

    public SingleLiveEvent<Void> getStartRegisterForResultEvent() {
        return startRegisterForResultEvent = createLiveData(startRegisterForResultEvent);
    }

    public SingleLiveEvent<Void> getFinishLoginEvent() {
        return finishLoginEvent = createLiveData(finishLoginEvent);
    }

    /**
     * If the last successful login used an account, that account fills userName and the screen
     * switches to password mode. Otherwise it fills phone, and the early return in
     * changePhoneLogin leaves the phone-mode defaults in place.
     */
    public void initLoginStatus() {
        // 根据用户的上次登录成功时方式，选择默认选中的登录类型
        if (model.isAccountLogin()) {
            userName.set(model.getAccount());
        } else {
            phone.set(model.getAccount());
        }
        changePhoneLogin(!model.isAccountLogin());
    }

    public BindingCommand onPhoneLoginClick = new BindingCommand(() -> changePhoneLogin(true));

    public BindingCommand onPasswordLoginClick = new BindingCommand(() -> changePhoneLogin(false));

    public BindingCommand onSeePasswordClick = new BindingCommand(() -> {
        seePassword = !seePassword;
        getSeePasswordEvent().postValue(seePassword);
    });

    public BindingCommand onDelPhoneClick = new BindingCommand(() -> phone.set(""));

    public BindingCommand onDelCodeClick = new BindingCommand(() -> verifyCode.set(""));

    public BindingCommand onDelUserNameClick = new BindingCommand(() -> userName.set(""));

    /**
     * Checks the number format before any request is sent, and asks for a code with an empty
     * captcha at first; a captcha is only supplied on a later call to getCode.
     */
    public BindingCommand onGetCodeClick = new BindingCommand(() -> {
        StatUtil.onStatEvent(LFPCache.getContext(), "login_phone_verifycode");
        StatUtil.onStatEvent(LFPCache.getContext(), "login_get_code");
        if (!StringUtils.isMobile(phone.get())){
            postShowToastEvent("您输入的手机号格式错误，请重新输入");
            return;
        }
        getCode("");
    });

    /**
     * The account comes from phone or userName depending on the mode; both the code and the
     * password are passed, and login uses only the one that fits the mode.
     */
    public BindingCommand onLoginClick = new BindingCommand(() ->
            login((isPhoneLogin ? phone : userName).get(), verifyCode.get(), password.get()));

    public BindingCommand onRegisterClick = new BindingCommand(() -> {
        getStartRegisterForResultEvent().call();
        StatUtil.onStatEvent(LFPCache.getContext(), "register");
    });
    /**
     * 忘记密码
     */
    public BindingCommand onForgetPasswordClick = new BindingCommand(() -> {
        postStartActivityEvent(ResetPasswordActivity.class, null);
        StatUtil.onStatEvent(LFPCache.getContext(), "forget_pwd");
    });

    /**
     * 《用户服务协议》
     */
    public BindingCommand onUserInformationClick = new BindingCommand(() -> {
        Bundle bundle =new Bundle();
        bundle.putString("H5_URL", "https://cdn.vendor.example/uploads/mobile/agreement/Protocal.html");
        postStartActivityEvent(XgjWebActivity.class,bundle);
    });

    /**
     * 《隐私政策》
     */
    public BindingCommand onServiceInformationClick = new BindingCommand(()->{
        Bundle bundle =new Bundle();
        bundle.putString("H5_URL", Constants.PRIVACY_POLICY_URL);
        postStartActivityEvent(XgjWebActivity.class,bundle);
    });

    /**
     * No-op when the mode is unchanged. Otherwise it records the new mode, notifies the view,
     * swaps which form and the forget-password link are visible, and recomputes the input flags
     * for the newly shown fields.
     */
    private void changePhoneLogin(boolean isPhoneLogin) {
        if (this.isPhoneLogin == isPhoneLogin) {
            return;
        }
        this.isPhoneLogin = isPhoneLogin;
        getChangePhoneLoginEvent().postValue(isPhoneLogin);

        phoneLoginVisibility.set(isPhoneLogin ? View.VISIBLE : View.GONE);
        passwordLoginVisibility.set(isPhoneLogin ? View.GONE : View.VISIBLE);
        forgetPasswordVisibility.set(isPhoneLogin ? View.GONE : View.VISIBLE);

        checkInputState();
    }

    /**
     * Called by the bound text fields after every edit, so the button and delete-icon states track
     * the current input.
     */
    public void afterTextChanged(Editable editable) {
        checkInputState();
    }

    /**
     * Example in phone mode: phone "13800000000" with an empty code shows the phone delete icon,
     * hides the code delete icon and disables login. Get-code is enabled only when no countdown is
     * running.
     */
    private void checkInputState() {
        if (isPhoneLogin) {
            deletePhoneVisibility.set(TextUtils.isEmpty(phone.get()) ? View.GONE : View.VISIBLE);
            deleteCodeVisibility.set(TextUtils.isEmpty(verifyCode.get()) ? View.GONE : View.VISIBLE);
            getCodeEnable.set(!TextUtils.isEmpty(phone.get())
                    && (timeCountDisposable == null || timeCountDisposable.isDisposed()));
            loginBtnEnable.set(!TextUtils.isEmpty(phone.get()) && !TextUtils.isEmpty(verifyCode.get()));
        } else {
            deleteUserNameVisibility.set(TextUtils.isEmpty(userName.get()) ? View.GONE : View.VISIBLE);
            loginBtnEnable.set(!TextUtils.isEmpty(userName.get()) && !TextUtils.isEmpty(password.get()));
        }
    }

    /**
     * An empty captchaCode is used for the first request; a captcha string is passed when the
     * request is retried.
     */
    public void getCode(String captchaCode) {
        SmsCodeRequest request = new SmsCodeRequest(phone.get(),
                2, captchaCode, Utils.getVersionName(getApplication()));
        model.getCode(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onError(Throwable ex) {
                        // Posted for every error before branching, including the captcha case that
                        // skips super.onError.
                        postShowTransLoadingViewEvent(false);
                        if (ex instanceof ApiException) {
                            int errorCode = ((ApiException) ex).getErrorCode();
                            String errorMsg = ex.getMessage();
                            switch (errorCode) {
                                // Instead of the default error handling, this opens the captcha
                                // screen with the phone number and the server's message.
                                case 600533:
                                    // 弹出图形验证码输入界面
                                    CaptchaCodeActivity.start(LoginViewModel.this, phone.get(), errorMsg);
                                    break;
                                default:
                                    super.onError(ex);
                            }
                        } else {
                            super.onError(ex);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        super.onNext(value);
                        postShowToastEvent(getApplication().getString(R.string.verify_code_sended));
                        // Only a successful send starts the 60-second countdown.
                        countTime(60);
                    }
                });
    }

    /**
     * The account is always encoded with DesUtil before sending. In phone mode the code is sent as
     * typed; in password mode only the encoded password is sent. A badly formatted phone stops
     * here with a toast, so no request and no statistics are sent.
     */
    private void login(String account, String code, String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setType(0);
        loginRequest.setAccount(DesUtil.encode(account));
        if (isPhoneLogin) {
            if (!StringUtils.isMobile(account)){
                postShowToastEvent("您输入的手机号格式错误，请重新输入");
                return;
            }
            loginRequest.setCode(code);
        } else {
            loginRequest.setPassword(DesUtil.encode(password));
        }
        loginRequest.setAutoClearDefaultBind(true);
        loginRequest.setVersion(Utils.getVersionName(getApplication()));
        model.login(Utils.createRequestBody(loginRequest))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<UserInfoResponse>(this, true) {
                    @Override
                    public void onNext(UserInfoResponse response) {
                        super.onNext(response);
                        // Receives the raw account rather than the encoded one, so the raw value
                        // is what gets saved.
                        onLoginSuccess(response, account);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Default error handling always runs first; only codes 40005 and 40003 add
                        // a move to RegisterActivity, and any other code gets nothing more.
                        super.onError(ex);
                        if (ex instanceof ApiException) {
                            int errorCode = ((ApiException) ex).getErrorCode();
                            if (errorCode == 40005) {
                                // 跳转到注册界面
                                Bundle bundle = new Bundle();
                                // For 40005 the entered account is prefilled in registration; the
                                // password is added only in password mode.
                                bundle.putString("EXTRA_KEY_REGISTER_PHONE", account);
                                if (!isPhoneLogin) {
                                    bundle.putString("EXTRA_KEY_REGISTER_PASSWORD", password);
                                }
                                postStartActivityForResultEvent(
                                        RegisterActivity.class, bundle, 1);
                            }else if(errorCode == 40003){
                                // 业务系统账号，跳转到注册界面
                                Bundle bundle = new Bundle();
                                // For 40003 both the account and the password are passed under the
                                // business-account keys, whichever mode is active.
                                bundle.putString("EXTRA_KEY_REGISTER_BUSINESS_ACCOUNT", account);
                                bundle.putString("EXTRA_KEY_REGISTER_BUSINESS_PASSWORD", password);
                                postStartActivityForResultEvent(
                                        RegisterActivity.class, bundle, 1);
                            }
                        }
                    }
                });
        // 验证码登录与密码登录的次数统计
        StatUtil.onStatEvent(LFPCache.getContext(),
                isPhoneLogin ? "login_phone_login" : "login_pwd_login");
        StatUtil.onStatEvent(LFPCache.getContext(),
                isPhoneLogin ? "login_with_code" : "login_with_pwd");
    }

    /**
     * setAccountLogin stores the opposite of isPhoneLogin; initLoginStatus reads it back to choose
     * the default mode on the next visit.
     */
    private void onLoginSuccess(UserInfoResponse response, String account) {
        // 保存用户登录方式
        model.setAccountLogin(!isPhoneLogin);
        model.saveAccount(account);
        model.saveUserInfo(response);
        RefreshTokenUtil.setRefreshTokenModel();
        getFinishLoginEvent().call();
    }

    /**
     * 验证码倒计时
     */
    private void countTime(int time) {
        // interval emits 0 at once and then one value per second. map turns these into time -
        // tick, so with time 60 the button shows 60秒, 59秒 … 0秒 over 60 seconds, 61 values in all.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(disposable -> {
                    getCodeEnable.set(false);
                    codeBtnText.set(time + "秒");
                })
                .map(aLong -> (int) (time - aLong))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in the field so checkInputState and cancelCount can see whether a
                        // countdown is running; it is also registered with the base class through
                        // addSubscribe.
                        timeCountDisposable = disposable;
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(Integer value) {
                        codeBtnText.set(value + "秒");
                        // At zero the timer is disposed first, then the text is restored and the
                        // button enabled again.
                        if (value == 0) {
                            cancelCount();
                            codeBtnText.set(getApplication().getString(R.string.get_verify_code));
                            getCodeEnable.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable ignore) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Safe to call when no countdown was ever started or it has already ended; otherwise it stops
     * the ticks, leaving the button text as it was.
     */
    public void cancelCount() {
        if (timeCountDisposable != null && !timeCountDisposable.isDisposed()) {
            timeCountDisposable.dispose();
        }
    }

    /**
     * Reads the phone and code returned from registration. It switches to phone mode before
     * calling login, because login reads isPhoneLogin to choose the mobile check and the code
     * path. Nothing is sent unless both values are non-empty.
     */
    public void setAutoLoginData(Intent data) {
        if (data != null) {
            String phone = data.getStringExtra("EXTRA_KEY_REGISTER_PHONE");
            String code = data.getStringExtra("EXTRA_KEY_REGISTER_CODE");
            if (!isPhoneLogin) {
                changePhoneLogin(true);
            }
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                login(phone, code, "");
            }
        }
    }

}
