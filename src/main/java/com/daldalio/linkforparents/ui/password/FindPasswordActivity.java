/*
 * Runs the password-recovery screen through a data-bound layout and a FindPasswordViewModel from
 * the app's view-model factory. The view model holds the input state and makes the network calls.
 * The activity reacts to the view model's see-password event by switching the password field
 * between masked and plain text. It also passes a captcha code returned by another activity back
 * into the view model's getCode, so the verification-code request is sent again with that code.
 */
package com.daldalio.linkforparents.ui.password;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityFindPasswordBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.common.mvvm.widget.ToolbarState;

public class FindPasswordActivity extends XgjMvvmActivity<ActivityFindPasswordBinding, FindPasswordViewModel> {

    @Override
    public FindPasswordViewModel getViewModel() {
        // ViewModelProviders scopes the instance to this activity, so a configuration change gets
        // the same FindPasswordViewModel and its field values back.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(FindPasswordViewModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The toolbar has a back button only, with an empty title, no divider and no menu.
        setToolbarState(new ToolbarState.Builder()
                .setShowBack(true)
                .setTitle("")
                .setShowDivider(false)
                .setShowMenu(false)
                .build());
    }

    @Override
    public void initViewObservable() {
        // A true value selects the eye icon and shows plain text; a false value deselects it and
        // masks the text.
        mViewModel.getSeePasswordEvent().observe(this, (seePassword) -> {
            mViewDataBinding.ivSeePassword.setSelected(seePassword);
            mViewDataBinding.etPassword.setTransformationMethod(seePassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Changing the transformation method can move the cursor, so it is put back after the
            // text. The full text length is used, so the selection stays in range and the cursor
            // ends after any trailing spaces.
            String pwd = mViewDataBinding.etPassword.getText().toString();
            if (!TextUtils.isEmpty(pwd)) {
                mViewDataBinding.etPassword.setSelection(pwd.length());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data under request code 49 is handled; a cancelled
        // result or any other request code leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 49) {
            String captchaCode = data.getStringExtra("EXTRA_KEY_CAPTCHA_CODE");
            // A missing or empty captcha code is ignored, so no request is sent without one.
            if (mViewModel != null && !TextUtils.isEmpty(captchaCode)) {
                mViewModel.getCode(captchaCode);
            }
        }
    }

    @Override
    public int getBindingVariable() {
        return BR.findPasswordViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }
}
