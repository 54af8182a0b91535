/*
 * Runs the account-cancellation screen. The bound view model raises a dialog event when its cancel
 * command fires, and the user confirms in a yes/no dialog. The view model then closes the account
 * and logs out, and raises a re-login event. This activity answers that event by opening the
 * phone-code login screen on a fresh task.
 */
package com.daldalio.linkforparents.ui.settings;

import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityMoreSettingsBinding;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginActivity;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.util.customize.CustomizeManager;
import com.daldalio.xgjframe.view.dialog.TipYesOrNoDialog;

public class MoreSettingsActivity extends XgjMvvmActivity<ActivityMoreSettingsBinding,MoreSettingsViewModel> {

    @Override
    public void initData() {
        mViewModel.init();
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.more));
    }

    @Override
    public void initViewObservable() {
        // Both events carry no value; only the fact that they fired matters.
        mViewModel.getAccountCancellationDialogEvent().observe(this, aVoid -> showAccountCancellationDialog());
        mViewModel.getReLoginEvent().observe(this, aVoid -> {
            reLogin();
        });
    }

    private void showAccountCancellationDialog() {
        // The prompt text adds the customized app name, like the tip the view model builds in
        // init.
        TipYesOrNoDialog tipYesOrNoDialog = new TipYesOrNoDialog(this, "删除所有数据，永久注销" + CustomizeManager.getCustomizeAppName()+"账号？", "loginOut");
        tipYesOrNoDialog.setTipListener(new TipYesOrNoDialog.TipListener() {
            @Override
            public void clickSure(Object data) {
                // Cancellation runs asynchronously, so the dialog closes right away and the login
                // screen opens later, when the view model posts the re-login event.
                mViewModel.cancelAccount();
                tipYesOrNoDialog.dismiss();
            }
        });
    }

    private void reLogin() {
        Intent intent = new Intent(MoreSettingsActivity.this, PhoneCodeLoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK wipes the existing back stack, so back cannot return
        // into settings once the account is gone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return BR.moreSettingsViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_settings;
    }

    @Override
    public MoreSettingsViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(MoreSettingsViewModel.class);
    }
}
