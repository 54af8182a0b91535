/*
 * Backs the password-login screen. Two-way bound fields hold the account and password,
 * checkInputState derives the clear-icon visibility and the login button's enabled state from
 * them, and BindingCommands receive the layout's clicks. login encodes both inputs with DesUtil,
 * sends a LoginRequest through AppRepository, and on success stores the account and user info
 * before firing finishLoginEvent for the activity. For two API error codes it instead asks the
 * activity to open RegisterActivity, passing along what the user entered.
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

import com.orhanobut.logger.Logger;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.api.request.LoginRequest;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.ui.password.FindPasswordActivity;
import com.daldalio.linkforparents.ui.register.RegisterActivity;
import com.daldalio.linkforparents.utils.RefreshTokenUtil;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.exception.ApiException;
import com.daldalio.xgjframe.util.DesUtil;
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

/**
 * 密码登录
 */
public class AccountLoginViewModel extends BaseDataViewModel<AppRepository> {

    /**
     * Bound to the account input; initLoginStatus fills it from the repository's saved account,
     * and onDelAccountClick empties it.
     */
    public ObservableField<String> accountText = new ObservableField<>("");
    public ObservableField<String> passwordText = new ObservableField<>("");
    /**
     * True only while both the account and the password are non-empty, as worked out in
     * checkInputState.
     */
    public ObservableBoolean loginBtnEnable = new ObservableBoolean(false);
    /**
     * Holds View.GONE or View.VISIBLE for each clear icon, and stays GONE while the matching field
     * is empty.
     */
    public ObservableInt deleteAccountVisibility = new ObservableInt(View.GONE);
    public ObservableInt deletePasswordVisibility = new ObservableInt(View.GONE);

    private SingleLiveEvent<Boolean> seePasswordEvent;
    private SingleLiveEvent<Void> finishLoginEvent;
    /**
     * Masking state, which starts as false (hidden). Each eye tap flips it and posts the new value
     * to seePasswordEvent.
     */
    private boolean seePassword = false;

    public BindingCommand onDelAccountClick = new BindingCommand(() -> accountText.set(""));
    public BindingCommand onDelPasswordClick = new BindingCommand(() -> passwordText.set(""));
    public BindingCommand onLoginClick = new BindingCommand(this::login);
    public BindingCommand onSeePasswordClick = new BindingCommand(() -> {
        seePassword = !seePassword;
        getSeePasswordEvent().postValue(seePassword);
    });
    public BindingCommand onFindPasswordClick = new BindingCommand(() -> postStartActivityEvent(FindPasswordActivity.class, null));

    /**
     * Posts the base class's finish-activity event instead of starting another activity.
     */
    public BindingCommand onCodeLoginClick = new BindingCommand(this::postFinishActivityEvent);

    public AccountLoginViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public SingleLiveEvent<Boolean> getSeePasswordEvent() {
        // The result of createLiveData is stored back into the field, so the command lambdas and
        // the activity's observer use the stored event object.
        return seePasswordEvent = createLiveData(seePasswordEvent);
    }

    public SingleLiveEvent<Void> getFinishLoginEvent() {
        return finishLoginEvent = createLiveData(finishLoginEvent);
    }

    public void initLoginStatus() {
        accountText.set(model.getAccount());
    }

    /**
     * The Editable argument is not read; the state is rebuilt from both bound fields, so a change
     * to either input updates all three outputs.
     */
    public void afterTextChanged(Editable s) {
        checkInputState();
    }

    /**
     * 检查输入框状态
     */
    private void checkInputState() {
        deleteAccountVisibility.set(TextUtils.isEmpty(accountText.get()) ? View.GONE : View.VISIBLE);
        deletePasswordVisibility.set(TextUtils.isEmpty(passwordText.get()) ? View.GONE : View.VISIBLE);
        // For example, account "abc" with an empty password gives false, and the password clear
        // icon stays GONE.
        loginBtnEnable.set(!(TextUtils.isEmpty(accountText.get()) || TextUtils.isEmpty(passwordText.get())));
    }

    /**
     * 登录
     */
    private void login() {
        LoginRequest loginRequest = new LoginRequest();
        // Type 0 and autoClearDefaultBind true are sent as fixed values for every password login.
        loginRequest.setType(0);
        // Only the account is trimmed before encoding. The password is encoded exactly as typed,
        // so leading or trailing spaces are part of it.
        loginRequest.setAccount(DesUtil.encode(accountText.get().trim()));
        loginRequest.setPassword(DesUtil.encode(passwordText.get()));
        loginRequest.setAutoClearDefaultBind(true);
        loginRequest.setVersion(Utils.getVersionName(getApplication()));
        // The response is scheduled by RxUtil, then map unwraps BaseResponse to its data payload,
        // which is what BaseObserver receives.
        model.login(Utils.createRequestBody(loginRequest))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<UserInfoResponse>(this, true) {
                    @Override
                    public void onNext(UserInfoResponse userInfoResponse) {
                        super.onNext(userInfoResponse);
                        Logger.d(JsonParser.toJson(userInfoResponse));
                        // accountText is read when the response arrives, not when the request was
                        // made, and it is saved untrimmed.
                        onLoginSuccess(userInfoResponse, accountText.get());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // super.onError runs first, so the base observer's own error handling
                        // happens before any redirect to registration.
                        onLoginFailed(throwable);
                    }
                });
        // Both stat events are logged as soon as the request is subscribed, whatever the login's
        // result.
        StatUtil.onStatEvent(LFPCache.getContext(), "login_pwd_login");
        StatUtil.onStatEvent(LFPCache.getContext(), "login_with_pwd");
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess(UserInfoResponse userInfoResponse, String account) {
        // The account flag, the account and the user info are all saved, and the refresh-token
        // setup is run, before finishLoginEvent fires, so the activity's routing runs only after
        // all of this.
        model.setAccountLogin(true);
        model.saveAccount(account);
        model.saveUserInfo(userInfoResponse);
        RefreshTokenUtil.setRefreshTokenModel();
        getFinishLoginEvent().call();
    }

    /**
     * @param throwable 登录出错
     */
    private void onLoginFailed(Throwable throwable) {
        // Only an ApiException with code 40005 or 40003 gets handled here. Both codes open
        // RegisterActivity for a result with REQUEST_CODE_REGISTER and differ only in the extra
        // keys used. The raw, unencoded account and password are passed along. Any other error is
        // left to BaseObserver.
        if (throwable instanceof ApiException) {
            int errorCode = ((ApiException) throwable).getErrorCode();
            if (errorCode == 40005) {
                Bundle params = new Bundle();
                params.putString("EXTRA_KEY_REGISTER_PHONE", accountText.get());
                params.putString("EXTRA_KEY_REGISTER_PASSWORD", passwordText.get());
                postStartActivityForResultEvent(RegisterActivity.class, params, AccountLoginActivity.REQUEST_CODE_REGISTER);
            } else if (errorCode == 40003) {
                Bundle params = new Bundle();
                params.putString("EXTRA_KEY_REGISTER_BUSINESS_ACCOUNT", accountText.get());
                params.putString("EXTRA_KEY_REGISTER_BUSINESS_PASSWORD", passwordText.get());
                postStartActivityForResultEvent(RegisterActivity.class, params, AccountLoginActivity.REQUEST_CODE_REGISTER);
            }
        }
    }
}
