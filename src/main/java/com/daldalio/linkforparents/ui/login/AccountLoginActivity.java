/*
 * Runs the password-login screen. It binds the activity_account_login layout to an
 * AccountLoginViewModel, which it gets through AppViewModelFactory, and then reacts to that view
 * model's events. initData asks the view model to prefill the saved account. initViewObservable
 * switches password masking when the see-password event fires, and hands navigation to
 * BindCheckRouteUtils once the finish-login event fires. A text item on the right of the toolbar
 * opens RegisterActivity with REQUEST_CODE_REGISTER.
 */
package com.daldalio.linkforparents.ui.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.databinding.ActivityAccountLoginBinding;
import com.daldalio.linkforparents.ui.register.RegisterActivity;
import com.daldalio.linkforparents.utils.BindCheckRouteUtils;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.common.mvvm.widget.ToolbarState;

public class AccountLoginActivity extends XgjMvvmActivity<ActivityAccountLoginBinding, AccountLoginViewModel> {
    /**
     * Request code for RegisterActivity, used here from the toolbar and also by
     * AccountLoginViewModel.onLoginFailed.
     */
    public static final int REQUEST_CODE_REGISTER = 1;

    @Override
    public AccountLoginViewModel getViewModel() {
        // ViewModelProviders scopes the instance to this activity, so repeated calls return the
        // same view model; the factory builds it with its application and repository arguments.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(AccountLoginViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return BR.accountLoginViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    public void initView() {
        // The toolbar has an empty title, no divider and one text menu showing the register
        // string; a tap on it logs the "register" stat event first and then opens
        // RegisterActivity.
        ToolbarState toolbarState = new ToolbarState.Builder()
                .setShowBack(true)
                .setTitle("")
                .setShowDivider(false)
                .setShowMenu(true)
                .setMenuTxt(getResources().getString(R.string.register))
                .setOnRightBarClickListener(new ToolbarState.OnRightBarClickListener() {
                    @Override
                    public void onRightBarClick() {
                        StatUtil.onStatEvent(LFPCache.getContext(), "register");
                        RegisterActivity.start(AccountLoginActivity.this, REQUEST_CODE_REGISTER);
                    }
                })
                .build();
        setToolbarState(toolbarState);
    }

    @Override
    public void initData() {
        mViewModel.initLoginStatus();
    }

    @Override
    public void initViewObservable() {
        mViewModel.getSeePasswordEvent().observe(this, (seePassword) -> {
            // The eye icon's selected state follows the masking flag, so a selector drawable can
            // show the matching image.
            mViewDataBinding.ivSeePassword.setSelected(seePassword);
            // After the transformation method is swapped, the selection is moved to the end of the
            // text so the caret sits after what was typed; for "abc" it lands at index 3.
            mViewDataBinding.etPassword.setTransformationMethod(seePassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            String content = mViewDataBinding.etPassword.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                mViewDataBinding.etPassword.setSelection(content.length());
            }
        });
        // The event carries no value; it fires only after onLoginSuccess has stored the account
        // and user info.
        mViewModel.getFinishLoginEvent().observe(this, (empty) -> finishLogin());
    }

    /**
     * 登录成功，完成界面
     */
    private void finishLogin() {
        // Navigation after a successful login is delegated to BindCheckRouteUtils for this
        // activity, not done by finishing the activity here.
        new BindCheckRouteUtils(this, true).route();
    }
}
