/*
 * Backs a phone-number registration screen through data-bound fields and commands. Text changes
 * feed checkInputState, which sets button enablement and clear-button visibility. Requesting a
 * code validates the phone, calls getCode and starts a countdown on success. The Next command runs
 * v3Register, which sends the phone, the code and the Bundle extras from setData; on success it
 * logs in with the same phone and code, saves the session and fires the finish event. The
 * countdown Disposable is shared state: checkInputState reads it so the get-code button stays
 * disabled while a countdown runs.
 */
package com.daldalio.linkforparents.ui.register;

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
import com.daldalio.linkforparents.constants.Constants;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.api.request.LoginRequest;
import com.daldalio.linkforparents.entity.api.request.RegisterRequest;
import com.daldalio.linkforparents.entity.api.request.SmsCodeRequest;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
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
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * RegisterViewModel.java
 *
 * @desc RegisterViewModel
 */
public class RegisterViewModel extends BaseDataViewModel<AppRepository> {

    /**
     * 验证码所在布局
     */
    public ObservableInt verityLayoutVisibility = new ObservableInt(View.VISIBLE);

    /**
     * 密码所在布局
     */
    public ObservableInt passwordLayoutVisibility = new ObservableInt(View.GONE);

    /**
     * 删除手机号按钮
     */
    public ObservableInt deletePhoneVisibility = new ObservableInt(View.GONE);

    /**
     * 删除验证码按钮
     */
    public ObservableInt deleteCodeVisibility = new ObservableInt(View.GONE);

    /**
     * 删除用户名按钮
     */
    public ObservableInt deleteUserNameVisibility = new ObservableInt(View.GONE);
    /**
     * 档案标签布局
     */
    public ObservableInt profileLabelVisibility = new ObservableInt(View.GONE);

    /**
     * 获取验证码按钮是否可用
     */
    public ObservableBoolean getCodeEnable = new ObservableBoolean(false);


    /**
     * 下一步按钮是否可用
     */
    public ObservableBoolean nextBtnEnable = new ObservableBoolean(false);

    /**
     * Enabled only when both userName and password are non-empty; checkInputState recomputes it on
     * every text change.
     */
    public ObservableBoolean enterBtnEnable = new ObservableBoolean(false);

    /**
     * 手机号输入框文本内容
     */
    public ObservableField<String> phone = new ObservableField<>("");

    /**
     * 验证码输入框文本内容
     */
    public ObservableField<String> verifyCode = new ObservableField<>("");

    /**
     * 用户名称输入框文本内容
     */
    public ObservableField<String> userName = new ObservableField<>("");

    /**
     * 密码输入框文本内容
     */
    public ObservableField<String> password = new ObservableField<>("");

    /**
     * 获取验证码按钮显示内容
     */
    public ObservableField<String> codeBtnText = new ObservableField<>(getApplication().getString(R.string.get_verify_code));

    /**
     * 点击删除手机号按钮
     */
    public BindingCommand onDelPhoneClick = new BindingCommand(() -> phone.set(""));

    /**
     * 点击删除验证码按钮
     */
    public BindingCommand onDelCodeClick = new BindingCommand(() -> verifyCode.set(""));

    /**
     * 点击删除用户名按钮
     */
    public BindingCommand onDelUserNameClick = new BindingCommand(() -> userName.set(""));

    /**
     * 点击获取验证码按钮
     */
    public BindingCommand onGetCodeClick = new BindingCommand(() -> {
        // The statistics event is recorded before validation, so invalid phone numbers are counted
        // as well.
        StatUtil.onStatEvent(LFPCache.getContext(), "register_code");
        if (StringUtils.isMobile(phone.get())) {
            // The empty captcha argument marks a first request; getCode is public so it can also
            // be called with a captcha value.
            getCode("");
        } else {
            postShowToastEvent(getApplication().getString(R.string.phone_wrong));
        }

    });

    /**
     * 点击下一步按钮
     */
    public BindingCommand onNextClick = new BindingCommand(() -> {
        // v3Register only starts the async request, so this statistics event fires before the
        // registration result is known.
        v3Register();
        StatUtil.onStatEvent(LFPCache.getContext(), "register_login");
    });

    /**
     * 点击用户使用协议
     */
    public BindingCommand onUserInformationClick = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("H5_URL", "https://cdn.example/agreement/Protocal.html");
        postStartActivityEvent(XgjWebActivity.class, bundle);
    });

    /**
     * 点击隐私政策
     */
    public BindingCommand onServiceInformationClick = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("H5_URL", Constants.PRIVACY_POLICY_URL);
        postStartActivityEvent(XgjWebActivity.class, bundle);
    });

    /**
     * 点击进入按钮
     */
    public BindingCommand onEnterClick = new BindingCommand(() -> {
        StatUtil.onStatEvent(LFPCache.getContext(), "register_login");
    });

    /**
     * 点击是否查看密码
     */
    public BindingCommand onSeePasswordClick = new BindingCommand(() -> {
        // Flips the local flag and posts the new value, so the view decides how the password field
        // is shown; two clicks return to hidden.
        this.seePassword = !this.seePassword;
        getSeePasswordEvent().postValue(this.seePassword);
    });

    private SingleLiveEvent<Boolean> seePasswordEvent;

    /**
     * Passes the current field to createLiveData and stores the result back, so callers share the
     * field's instance.
     */
    public SingleLiveEvent<Boolean> getSeePasswordEvent() {
        return seePasswordEvent = createLiveData(seePasswordEvent);
    }

    private SingleLiveEvent<Void> finishWithResultEvent;

    public SingleLiveEvent<Void> getFinishWithResultEvent() {
        return finishWithResultEvent = createLiveData(finishWithResultEvent);
    }

    /**
     * 验证码时间倒计时订阅
     */
    private Disposable timeCountDisposable;

    /**
     * 是否可以查看密码(true:可查看 false:不可查看)
     */
    private boolean seePassword = false;

    /**
     * 是否跳过验证码
     */
    private boolean skipCode = false;

    /**
     * 临时保存的扩展数据
     */
    private Bundle extras;

    /**
     * The repository passed here is the model used for every getCode, register and login call
     * below.
     */
    public RegisterViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * Keeps the whole bundle so v3Register can read the password and business fields later. The
     * phone is pre-filled only when the extra is non-empty, and button states are recomputed only
     * in afterTextChanged.
     */
    public void setData(Bundle bundle) {
        this.extras = bundle;
        if (bundle != null) {
            String extraPhone = bundle.getString("EXTRA_KEY_REGISTER_PHONE");
            if (!TextUtils.isEmpty(extraPhone)) {
                phone.set(extraPhone);
            }
        }
    }

    /**
     * 输入框文本变化回调
     */
    public void afterTextChanged(Editable editable) {
        // Bound to every input box, so any edit re-evaluates all enablement flags, not just the
        // edited field's.
        checkInputState();
    }

    /**
     * 校验输入状态
     */
    private void checkInputState() {
        deletePhoneVisibility.set(TextUtils.isEmpty(phone.get()) ? View.GONE : View.VISIBLE);
        deleteCodeVisibility.set(TextUtils.isEmpty(verifyCode.get()) ? View.GONE : View.VISIBLE);
        // Needs a non-empty phone and no running countdown; a Disposable that is null or already
        // disposed counts as idle. Typing during a countdown therefore cannot re-enable the
        // button.
        getCodeEnable.set(!TextUtils.isEmpty(phone.get()) && (timeCountDisposable == null || timeCountDisposable.isDisposed()));
        // This checks only that the fields are non-empty; the phone format is checked later in
        // v3Register.
        nextBtnEnable.set(!TextUtils.isEmpty(phone.get()) && !TextUtils.isEmpty(verifyCode.get()));
        deleteUserNameVisibility.set(TextUtils.isEmpty(userName.get()) ? View.GONE : View.VISIBLE);
        enterBtnEnable.set(!TextUtils.isEmpty(userName.get()) && !TextUtils.isEmpty(password.get()));
    }

    /**
     * 获取验证码
     */
    public void getCode(String captcha) {
        // Builds the SMS request from the current phone, the fixed 0 argument, the given captcha
        // and the app version name.
        SmsCodeRequest request = new SmsCodeRequest(phone.get(), 0, captcha, Utils.getVersionName(getApplication()));
        model.getCode(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        postShowToastEvent(getApplication().getString(R.string.verify_code_sended));
                        // The countdown starts only after the server confirms that the code was
                        // sent.
                        countTime(60);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The loading overlay is hidden first because the 600533 branch skips
                        // super.onError.
                        postShowTransLoadingViewEvent(false);
                        if (throwable instanceof ApiException) {
                            int statusCode = ((ApiException) throwable).getErrorCode();
                            String message = throwable.getMessage();
                            if (statusCode == 600533) {
                                // For this error code, the server message and phone go to
                                // CaptchaCodeActivity instead of the default error handling; every
                                // other error falls through to super.onError.
                                CaptchaCodeActivity.start(RegisterViewModel.this, phone.get(), message);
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
     * V3注册接口，注册成功后自动登录
     */
    private void v3Register() {
        final String phoneStr = phone.get();
        final String codeStr = verifyCode.get();
        // When extras is null these become empty strings. When extras exists but lacks a key,
        // Bundle.getString returns null.
        String password = extras != null ? extras.getString("EXTRA_KEY_REGISTER_PASSWORD") : "";
        String businessAccount = extras != null ? extras.getString("EXTRA_KEY_REGISTER_BUSINESS_ACCOUNT") : "";
        String businessPassword = extras != null ? extras.getString("EXTRA_KEY_REGISTER_BUSINESS_PASSWORD") : "";
        // Only the phone format is validated here; an empty code is blocked earlier because
        // nextBtnEnable requires a non-empty verifyCode.
        if (!StringUtils.isMobile(phoneStr)) {
            postShowToastEvent(getApplication().getString(R.string.phone_wrong));
            return;
        }
        RegisterRequest request = new RegisterRequest();
        request.setPhone(phoneStr);
        request.setCode(codeStr);
        request.setPassword(password);
        request.setUsername(businessAccount);
        request.setBusinessPassword(businessPassword);
        // The person type is fixed at 0 for every registration from this screen.
        request.setPersonType(0);
        model.register(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // The phone and code captured before the request are reused, so later
                        // edits to the fields do not affect this login.
                        login(phoneStr, codeStr);
                    }
                });
    }



    /**
     * 使用手机号和验证码登录
     */
    private void login(String account, final String tempCode) {
        // Repeats the mobile check because login takes its account as a parameter instead of
        // reading the phone field.
        if (!StringUtils.isMobile(account)) {
            postShowToastEvent(getApplication().getString(R.string.phone_wrong));
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setType(0);
        // The account is sent after DesUtil.encode, while the code is sent as entered.
        request.setAccount(DesUtil.encode(account));
        request.setCode(tempCode);
        request.setAutoClearDefaultBind(true);
        request.setVersion(Utils.getVersionName(getApplication()));
        model.login(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<UserInfoResponse>(this, true) {

                    @Override
                    public void onNext(UserInfoResponse userInfoResponse) {
                        super.onNext(userInfoResponse);
                        Logger.d(JsonParser.toJson(userInfoResponse));
                        onLoginSuccess(userInfoResponse, account);
                    }
                });
    }

    private void onLoginSuccess(UserInfoResponse response, String account) {
        // The login flag, account and user info are saved before
        // RefreshTokenUtil.setRefreshTokenModel and the finish event, so anything that reacts to
        // the finish event sees the stored session.
        model.setAccountLogin(false);
        model.saveAccount(account);
        model.saveUserInfo(response);
        RefreshTokenUtil.setRefreshTokenModel();
        getFinishWithResultEvent().call();
    }

    /**
     * 开始倒计时
     */
    private void countTime(final int time) {
        // interval(0, 1) emits 0 at once and then one value per second. For time = 60, the map
        // turns ticks 0, 1 … 60 into 60, 59 … 0, so the countdown ends about 60 seconds after it
        // starts.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(disposable -> {
                    getCodeEnable.set(false);
                    // Shows the starting value before the first tick is delivered, and disables
                    // the button at once instead of waiting for checkInputState.
                    codeBtnText.set(time + "秒");
                }).map(aLong -> (int) (time - aLong))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Keeping the Disposable lets checkInputState and cancelCount see whether
                        // a countdown is running. addSubscribe also passes it to the base class's
                        // subscription handling.
                        timeCountDisposable = disposable;
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        codeBtnText.set(integer + "秒");
                        // At zero the subscription is disposed first, so the interval stops
                        // emitting. The text and button are then reset in the same call,
                        // overriding the "0秒" set above.
                        if (integer == 0) {
                            cancelCount();
                            codeBtnText.set(getApplication().getString(R.string.get_verify_code));
                            getCodeEnable.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 取消倒计时
     */
    public void cancelCount() {
        // Disposing is skipped when no countdown was ever started or it has already ended, so
        // calling this repeatedly does nothing extra.
        if (timeCountDisposable != null && !timeCountDisposable.isDisposed()) {
            timeCountDisposable.dispose();
        }
    }

    /**
     * 物理返回键点击
     */
    public void onBackPressed() {
        // Finishes the screen whenever the code layout is showing or skipCode is set. Otherwise
        // the back press only switches from the password layout back to the code layout.
        if (skipCode || verityLayoutVisibility.get() != View.GONE) {
            postFinishActivityEvent();
            return;
        }
        // The two layouts are toggled together, so exactly one of them is visible after a back
        // press.
        verityLayoutVisibility.set(View.VISIBLE);
        passwordLayoutVisibility.set(View.GONE);
    }


}
