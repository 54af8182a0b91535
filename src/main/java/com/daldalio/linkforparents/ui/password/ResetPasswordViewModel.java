/*
 * Drives the forgotten-password screen: the phone, verification-code and new-password fields are
 * two-way bound observables, and afterTextChanged recomputes the clear icons and button states
 * from them. getCode asks the repository for an SMS code and, on success, starts a 60-second
 * countdown. timeCountDisposable is shared between the countdown and checkInputState, so typing
 * cannot re-enable the get-code button mid-count. resetPassword validates the fields and posts the
 * request. On success, the needLogout flag set through init chooses between finishing the screen
 * and logging out to re-login.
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

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.api.request.ResetPasswordRequest;
import com.daldalio.linkforparents.entity.api.request.SmsCodeRequest;
import com.daldalio.linkforparents.ui.login.LogoutHelper;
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

import java.util.concurrent.TimeUnit;

public class ResetPasswordViewModel extends BaseDataViewModel<AppRepository> {

    /**
     * GONE while the phone field is empty and VISIBLE otherwise, set only by checkInputState.
     */
    public ObservableInt deletePhoneVisibility = new ObservableInt(View.GONE);

    public ObservableInt deleteCodeVisibility = new ObservableInt(View.GONE);

    /**
     * True only when a phone is entered and no countdown is running; the countdown also writes it
     * directly while it starts and ends.
     */
    public ObservableBoolean getCodeEnable = new ObservableBoolean(false);

    public ObservableField<String> phone = new ObservableField<>("");

    public ObservableField<String> verifyCode = new ObservableField<>("");

    /**
     * Holds the resource label until a countdown replaces it with "N秒", and gets it back when the
     * count reaches zero.
     */
    public ObservableField<String> codeBtnText = new ObservableField<>(getApplication().getResources().getString(R.string.get_verify_code));

    public ObservableField<String> password = new ObservableField<>("");

    /**
     * Requires only that all three fields are non-empty; phone and password format are checked
     * later, in resetPassword.
     */
    public ObservableBoolean resetBtnEnable = new ObservableBoolean(false);

    private boolean seePassword = false;

    private SingleLiveEvent<Boolean> seePasswordEvent;

    private SingleLiveEvent<Void> reLoginEvent;

    /**
     * Read only in resetSuccess; false, the default, makes a successful reset just finish the
     * screen.
     */
    private boolean needLogout = false;

    /**
     * Handle of the running countdown; null before any code was sent, and disposed once the count
     * ends or cancelCount runs, which both mean no count is active.
     */
    private Disposable timeCountDisposable;

    public BindingCommand onDelPhoneClick = new BindingCommand(() -> phone.set(""));

    public BindingCommand onDelCodeClick = new BindingCommand(() -> verifyCode.set(""));

    public BindingCommand onGetCodeClick = new BindingCommand(() -> {
        StatUtil.onStatEvent(LFPCache.getContext(), "forget_pwd_get_code");
        // A phone failing StringUtils.isMobile gets a toast, and no request is sent.
        if (!StringUtils.isMobile(phone.get())) {
            postShowToastEvent(ResetPasswordViewModel.this.getApplication().getString(R.string.phone_wrong));
            return;
        }
        getCode("");
    });

    public BindingCommand onResetClick = new BindingCommand(() -> {
        // The stat event is recorded after resetPassword returns, even when validation stopped the
        // request.
        resetPassword();
        StatUtil.onStatEvent(LFPCache.getContext(), "reset_pwd");
    });

    public BindingCommand onSeePasswordClick = new BindingCommand(() -> {
        // The flag is flipped before posting, so the observer always receives the new state.
        seePassword = !seePassword;
        getSeePasswordEvent().postValue(seePassword);
    });

    public ResetPasswordViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    public SingleLiveEvent<Boolean> getSeePasswordEvent() {
        // The result is stored back in the field, so later calls hand createLiveData the existing
        // event instead of null.
        seePasswordEvent = createLiveData(seePasswordEvent);
        return seePasswordEvent;
    }

    public SingleLiveEvent<Void> getReLoginEvent() {
        reLoginEvent = createLiveData(reLoginEvent);
        return reLoginEvent;
    }

    /**
     * Must run before a reset can succeed, or resetSuccess uses the default false.
     */
    public void init(boolean needLogout) {
        this.needLogout = needLogout;
    }

    /**
     * The Editable is ignored and every field is re-read, so one handler serves all three inputs.
     */
    public void afterTextChanged(Editable editable) {
        checkInputState();
    }

    private void checkInputState() {
        deletePhoneVisibility.set(TextUtils.isEmpty(phone.get()) ? View.GONE : View.VISIBLE);
        deleteCodeVisibility.set(TextUtils.isEmpty(verifyCode.get()) ? View.GONE : View.VISIBLE);
        // Example: phone "13800000000" with a count running gives false; after the count is
        // disposed it gives true.
        getCodeEnable.set(!TextUtils.isEmpty(phone.get()) && (timeCountDisposable == null || timeCountDisposable.isDisposed()));
        resetBtnEnable.set(!(TextUtils.isEmpty(phone.get()) || TextUtils.isEmpty(verifyCode.get()) || TextUtils.isEmpty(password.get())));
    }

    public void getCode(String token) {
        // Builds the request from the current phone, the fixed value 4, the given token and the
        // app version name.
        SmsCodeRequest smsCodeRequest = new SmsCodeRequest(phone.get(), 4, token, Utils.getVersionName(getApplication()));
        model.getCode(Utils.createRequestBody(smsCodeRequest))
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse o) {
                        super.onNext(o);
                        ResetPasswordViewModel.this.postShowToastEvent(ResetPasswordViewModel.this.getApplication().getString(R.string.verify_code_sended));
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable.
                        countTime(60);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading view first, because the captcha branch skips
                        // super.onError.
                        ResetPasswordViewModel.this.postShowTransLoadingViewEvent(false);
                        if (e instanceof ApiException) {
                            int code = ((ApiException) e).getErrorCode();
                            String msg = e.getMessage();
                            // 请求过于频繁时需要图形验证码
                            if (code == 600533) {
                                // Instead of the generic error handling, opens the captcha screen
                                // with the phone and the server message.
                                CaptchaCodeActivity.start(ResetPasswordViewModel.this, phone.get(), msg);
                            } else {
                                super.onError(e);
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    private void resetPassword() {
        // The phone is checked first, then the password; the verification code is not checked
        // here, and only the enable state of the button stops an empty code.
        if (!StringUtils.isMobile(phone.get())) {
            postShowToastEvent(ResetPasswordViewModel.this.getApplication().getString(R.string.phone_wrong));
            return;
        }
        if (!StringUtils.passwordMatch(password.get())) {
            postShowToastEvent(ResetPasswordViewModel.this.getApplication().getString(R.string.password_wrong));
            return;
        }
        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(
                phone.get(), verifyCode.get(), password.get()
        );
        model.resetPassword(Utils.createRequestBody(resetPasswordRequest))
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse o) {
                        super.onNext(o);
                        // Runs only after super.onNext has handled the response.
                        resetSuccess();
                    }
                });
    }

    private void resetSuccess() {
        // Example: init(true) leads to a toast and a logout; init(false) leads to a toast and the
        // screen closing.
        if (needLogout) {
            postShowToastEvent(getApplication().getString(R.string.password_reseted_login_again));
            loginOut();
        } else {
            postShowToastEvent(ResetPasswordViewModel.this.getApplication().getString(R.string.password_reseted));
            postFinishActivityEvent();
        }
    }

    /**
     * The steps run in order: the IM session is logged out, the stored user is cleared, the
     * account-login flag is set, and LogoutHelper runs. Only then is the re-login event fired, so
     * the view navigates after local state is gone.
     */
    public void loginOut() {
        //IM注销
        NIMClient.getService(AuthService.class).logout();
        model.clearUser();
        model.setAccountLogin(true);
        LogoutHelper.logout();
        getReLoginEvent().call();
    }

    private void countTime(int time) {
        // interval emits 0 at once and then 1, 2, … every second; the map turns tick n into time −
        // n, so time 60 yields 60, 59, …, 0 over 60 seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.<Long>applySchedulers())
                .doOnSubscribe(disposable -> {
                    // Runs on subscribe, so the button is disabled and shows "60秒" before the
                    // first tick arrives.
                    getCodeEnable.set(false);
                    codeBtnText.set(time + "秒");
                })
                .map(aLong -> (int) (time - aLong))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored so that checkInputState sees an active count, and registered with
                        // addSubscribe alongside the view model's other subscriptions.
                        ResetPasswordViewModel.this.timeCountDisposable = disposable;
                        ResetPasswordViewModel.this.addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(Integer second) {
                        codeBtnText.set(second + "秒");
                        if (second == 0) {
                            // Disposing at zero stops the endless interval, so no negative seconds
                            // are ever shown.
                            cancelCount();
                            codeBtnText.set(getApplication().getResources().getString(R.string.get_verify_code));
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
     * Does nothing when no count was started or it has already been disposed.
     */
    public void cancelCount() {
        if (timeCountDisposable != null && !timeCountDisposable.isDisposed()) {
            timeCountDisposable.dispose();
        }
    }
}
