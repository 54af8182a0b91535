/*
 * Drives account cancellation. The bound command fires a dialog event, and cancelAccount sends a
 * close-account request for the stored account. On a response, loginOut ends the instant-messaging
 * session, clears the local user and logs out on the server, then signals the screen to go back to
 * login. The event fields start null and are reached only through their getters, which create them
 * on demand.
 */
package com.daldalio.linkforparents.ui.settings;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.api.request.CloseAccountRequest;
import com.daldalio.linkforparents.ui.login.LogoutHelper;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

public class MoreSettingsViewModel extends BaseDataViewModel<AppRepository> {

    public ObservableField<String> accountCancellationTips = new ObservableField<>("");
    /**
     * 弹出注销提示框
     */
    private SingleLiveEvent<Void> accountCancellationDialogEvent;
    public BindingCommand accountCancelCommand;
    private SingleLiveEvent<Void> reLoginEvent;

    public MoreSettingsViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);

        accountCancelCommand = new BindingCommand<>(() -> {
            getAccountCancellationDialogEvent().call();
        });
    }

    public SingleLiveEvent<Void> getAccountCancellationDialogEvent() {
        return accountCancellationDialogEvent = createLiveData(accountCancellationDialogEvent);
    }

    public SingleLiveEvent<Void> getReLoginEvent() {
        return reLoginEvent = createLiveData(reLoginEvent);
    }


    public void init(){
        // Fills the tip text bound in the layout; the activity calls this from initData.
        accountCancellationTips.set("删除所有数据，永久注销"+ CustomizeManager.getCustomizeAppName() +"账号");
    }

    /**
     * 登出
     **/
    private void loginOut() {
        // Local teardown happens before the server logout request, so it takes effect whether or
        // not that request succeeds.
        NIMClient.getService(AuthService.class).logout();
        model.clearUser();
        LogoutHelper.logout();
        model.logout().compose(RxUtil.applySchedulers()).subscribe(new BaseObserver<BaseResponse>(this, true) {
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                // Re-login is signalled on success.
                getReLoginEvent().call();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // It is also signalled on error, so a failed server logout still sends the user to
                // the login screen.
                getReLoginEvent().call();
            }
        });
    }

    /**
     *  注销账号
     */
    public void cancelAccount(){
        // Only the stored account is meaningful; the other two constructor arguments are sent as
        // an empty string and zero.
        CloseAccountRequest request = new CloseAccountRequest(model.getAccount(), "", 0);
        model.closeAccount(Utils.createRequestBody(request)).compose(RxUtil.applySchedulers()).subscribe(new BaseObserver<BaseResponse>(this,true) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                // The fixed success toast appears only when the server returns an empty message; a
                // non-empty message shows no toast here.
                if (TextUtils.isEmpty(baseResponse.getMessage())) {
                    postShowToastEvent("注销成功");
                }
                // Logout follows any response, but onError is not overridden, so a failed close
                // request leaves the user logged in on this screen.
                loginOut();
            }
        });
    }

}
