/*
 * Backs the change-password screen with three bound fields: old, new and confirmation. The confirm
 * button is enabled only when all three are non-empty. Submitting checks that the new password and
 * the confirmation match, then checks the format, then sends the request; on success it logs out
 * locally and fires a re-login event. Each of the three show-password toggles keeps its own flag
 * and its own event. The forgot-password link opens the reset screen with the log-out extra set.
 */
package com.daldalio.linkforparents.ui.password;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.api.request.UpdatePasswordRequest;
import com.daldalio.linkforparents.ui.login.LogoutHelper;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.Utils;

public class UpdatePasswordViewModel extends BaseDataViewModel<AppRepository> {

    public ObservableField<String> oldPassword = new ObservableField<>("");

    public ObservableField<String> newPassword = new ObservableField<>("");

    public ObservableField<String> surePassword = new ObservableField<>("");

    /**
     * Recomputed only in afterTextChanged, from emptiness alone.
     */
    public ObservableBoolean sureBtnEnable = new ObservableBoolean(false);

    /**
     * All three toggles start false, which the activity shows as masked text.
     */
    private boolean seeOldPassword = false;

    private boolean seeNewPassword = false;

    private boolean seeSurePassword = false;

    /**
     * Each event is created lazily by its getter.
     */
    private SingleLiveEvent<Boolean> seeOldPasswordEvent;

    private SingleLiveEvent<Boolean> seeNewPasswordEvent;

    private SingleLiveEvent<Boolean> seeSurePasswordEvent;

    private SingleLiveEvent<Void> reLoginEvent;

    public BindingCommand seeOldPasswordCommand = new BindingCommand(() -> {
        seeOldPassword = !seeOldPassword;
        getSeeOldPasswordEvent().postValue(seeOldPassword);
    });

    public BindingCommand seeNewPasswordCommand = new BindingCommand(() -> {
        seeNewPassword = !seeNewPassword;
        getSeeNewPasswordEvent().postValue(seeNewPassword);
    });

    public BindingCommand seeSurePasswordCommand = new BindingCommand(() -> {
        seeSurePassword = !seeSurePassword;
        getSeeSurePasswordEvent().postValue(seeSurePassword);
    });

    public BindingCommand sureBtnClickCommand = new BindingCommand(() -> {
        updatePassword();
    });

    /**
     * Passes true under the key that asks the reset screen to log out after a reset.
     */
    public BindingCommand onResetPasswordClick = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_KEY_RESET_PASSWORD_NEED_LOGOUT", true);
        postStartActivityEvent(ResetPasswordActivity.class, bundle);
    });

    public UpdatePasswordViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    public SingleLiveEvent<Boolean> getSeeOldPasswordEvent() {
        seeOldPasswordEvent = createLiveData(seeOldPasswordEvent);
        return seeOldPasswordEvent;
    }

    public SingleLiveEvent<Boolean> getSeeNewPasswordEvent() {
        seeNewPasswordEvent = createLiveData(seeNewPasswordEvent);
        return seeNewPasswordEvent;
    }

    public SingleLiveEvent<Boolean> getSeeSurePasswordEvent() {
        seeSurePasswordEvent = createLiveData(seeSurePasswordEvent);
        return seeSurePasswordEvent;
    }

    public SingleLiveEvent<Void> getReLoginEvent() {
        reLoginEvent = createLiveData(reLoginEvent);
        return reLoginEvent;
    }

    public void afterTextChanged(Editable editable) {
        // The Editable is ignored; the button is enabled only if old, new and confirmation are all
        // non-empty.
        sureBtnEnable.set(!TextUtils.isEmpty(oldPassword.get()) && !TextUtils.isEmpty(newPassword.get()) && !TextUtils.isEmpty(surePassword.get()));
    }

    private void updatePassword() {
        // The match check runs first. Example: new "abc123" and confirmation "abc124" show this
        // toast and never reach the format check.
        if (!newPassword.get().equals(surePassword.get())) {
            postShowToastEvent("前后密码输入不一致，请重新输入");
            return;
        }
        // The format rule itself lives in StringUtils.passwordMatch.
        if (!StringUtils.passwordMatch(newPassword.get())) {
            postShowToastEvent("密码格式不正确，6-20位数字和字母");
            return;
        }
        // All three values are sent, the confirmation included.
        UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest(
                oldPassword.get(), newPassword.get(), surePassword.get()
        );
        model.updatePassword(Utils.createRequestBody(updatePasswordRequest))
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse o) {
                        super.onNext(o);
                        // The toast is posted before logging out, so it is queued before the view
                        // navigates away.
                        UpdatePasswordViewModel.this.postShowToastEvent("密码已修改，请重新登录");
                        loginOut();
                    }
                });
    }

    /**
     * Logs out the IM session, clears the stored user and runs LogoutHelper before firing the
     * re-login event. The activity reacts to that event by opening the login screen in a cleared
     * task.
     */
    public void loginOut() {
        //IM注销
        NIMClient.getService(AuthService.class).logout();
        model.clearUser();
        LogoutHelper.logout();
        getReLoginEvent().call();
    }
}
