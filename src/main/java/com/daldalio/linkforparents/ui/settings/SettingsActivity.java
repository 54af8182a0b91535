/*
 * Shows the settings screen and turns the view model's one-shot events into UI: confirmation
 * dialogs for logout and cache clearing, a redirect to login, and the update dialog. Tapping the
 * version row raises a check event, which this activity passes back to the view model with loading
 * shown. The view model posts version info only when a newer build exists. Confirmed dialogs call
 * back into the view model, which does the work and raises any follow-up events. Labels are filled
 * by setData during initData.
 */
package com.daldalio.linkforparents.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.databinding.ActivitySettingsBinding;
import com.daldalio.linkforparents.entity.VersionInfo;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginActivity;
import com.daldalio.linkforparents.widget.version.UpdateAppDialog;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.view.dialog.TipYesOrNoDialog;

public class SettingsActivity extends XgjMvvmActivity<ActivitySettingsBinding, SettingsViewModel> {

    public static void start(Context context) {
        // Starts the screen with a plain intent and no extras.
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    public SettingsViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(SettingsViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return BR.settingsViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.settings));
        //部分机构不显示版本更新入口
        String companyId = AppRepository.getInstance(this).getUser().getCompanyId();
        // For exactly these two company ids, the version row is removed from the layout (GONE, so
        // it takes no space rather than just being hidden).
        if (companyId.equals("a995542a-ff3a-476b-89b6-78ccb3b8ff5e") || companyId.equals("95832876-9144-4b8a-90f5-e88fe73954d6")) {
            LinearLayout layoutVersion = findViewById(R.id.layout_version);
            layoutVersion.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mViewModel.setData();
    }

    @Override
    public void initViewObservable() {
        mViewModel.getLogoutDialogEvent().observe(this, aVoid -> showLogoutDialog());
        mViewModel.getClearCacheDialogEvent().observe(this, aVoid -> showClearCacheDialog());
        mViewModel.getReLoginEvent().observe(this, aVoid -> reLogin());
        // A tap on the version row always shows loading, so the user gets feedback even when no
        // update exists.
        mViewModel.getCheckVersionEvent().observe(this, aVoid -> checkAppUpdate(true));
        // Fires only when the server's version code is higher than the installed one.
        mViewModel.getVersionInfoEvent().observe(this, versionInfo -> showUpdateDialog(versionInfo));
    }

    /**
     * 退出登录
     **/
    private void showLogoutDialog() {
        TipYesOrNoDialog tipYesOrNoDialog = new TipYesOrNoDialog(this, getString(R.string.confirm_logout), "loginOut");
        tipYesOrNoDialog.setTipListener(new TipYesOrNoDialog.TipListener() {
            @Override
            public void clickSure(Object data) {

                // Logout continues asynchronously; the dialog closes at once and navigation waits
                // for the re-login event.
                mViewModel.loginOut();
                tipYesOrNoDialog.dismiss();
            }
        });
    }

    /**
     * 清除缓存
     **/
    private void showClearCacheDialog() {
        TipYesOrNoDialog tipYesOrNoDialog = new TipYesOrNoDialog(this, "确定清除所有缓存吗？", "clearCache");
        tipYesOrNoDialog.setTipListener(new TipYesOrNoDialog.TipListener() {
            @Override
            public void clickSure(Object data) {
                // Clearing and refreshing the size label happen in the view model; this only
                // relays the confirmation.
                mViewModel.clearCache();
                tipYesOrNoDialog.dismiss();
            }
        });
    }

    private void reLogin() {
        Intent intent = new Intent(SettingsActivity.this, PhoneCodeLoginActivity.class);
        // Clears the whole task so back cannot reach screens belonging to the logged-out user.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 检查版本更新
     *
     * @param showLoading 是否显示loading弹窗，true:显示，false：不显示
     */
    public void checkAppUpdate(boolean showLoading) {
        // The result comes back either through the version-info event or, when showLoading is true
        // and nothing newer exists, as a toast.
        mViewModel.getVersionInfo(showLoading);
    }

    /**
     * 显示版本更新提示
     **/
    private void showUpdateDialog(VersionInfo versionInfo) {
        // Version text, description, mandatory flag and download URL go to the update dialog
        // unchanged.
        new UpdateAppDialog(this, versionInfo.getVersion(), versionInfo.getDescribe(), versionInfo.isMandatoryUpdate(), versionInfo.getDownloadUrl()).showDialog();
    }

    @Override
    public void onBackPressed() {
        //设置页面返回按钮点击百度统计
        StatUtil.onStatEvent(this, "mine_setting_return");
        super.onBackPressed();
    }

}
