/*
 * Runs a password screen whose title and view-model setup depend on a logout flag read from the
 * launching intent. The flag is passed to ResetPasswordViewModel.init. Focus listeners recolor the
 * underline of each of the three inputs. The see-password event switches the password field's
 * masking, and the re-login event clears the task and opens PhoneCodeLoginActivity. As in
 * FindPasswordActivity, a captcha code returned under request code 49 is fed back into the view
 * model's getCode.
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
import com.daldalio.linkforparents.databinding.ActivityResetPasswordBinding;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginActivity;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.common.mvvm.widget.ToolbarState;

public class ResetPasswordActivity extends XgjMvvmActivity<ActivityResetPasswordBinding, ResetPasswordViewModel> {

    /**
     * True when the launching intent asks for a logout; it picks the reset-password title over
     * find-password and is passed to the view model.
     */
    private boolean needLogOut;

    @Override
    public ResetPasswordViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(ResetPasswordViewModel.class);
    }

    @Override
    public void initData() {
        // needLogOut is set from the intent in initView and holds false until then.
        mViewModel.init(needLogOut);
    }

    @Override
    public void initView() {
        needLogOut = getIntent().getBooleanExtra("EXTRA_KEY_RESET_PASSWORD_NEED_LOGOUT", false);
        setToolbarState(new ToolbarState.Builder()
                .setTitle(getString(needLogOut ? R.string.reset_password : R.string.find_password))
                .setShowBack(true)
                .build());
    }

    @Override
    public void initListener() {
        addOnFocusChangeListener();
    }

    /**
     * Each input's underline turns color_24ADFE while that input has focus and color_E4E4E4
     * otherwise.
     */
    private void addOnFocusChangeListener() {
        mViewDataBinding.etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            mViewDataBinding.vLinePhone.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_24ADFE) : getResources().getColor(R.color.color_E4E4E4));
        });
        mViewDataBinding.etVerifyCode.setOnFocusChangeListener((v, hasFocus) -> {
            mViewDataBinding.vLineVerifyCode.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_24ADFE) : getResources().getColor(R.color.color_E4E4E4));
        });
        mViewDataBinding.etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            mViewDataBinding.vLinePassword.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_24ADFE) : getResources().getColor(R.color.color_E4E4E4));
        });
    }

    @Override
    public void initViewObservable() {
        // As in FindPasswordActivity, the cursor returns to the end of the text after the
        // masking changes.
        mViewModel.getSeePasswordEvent().observe(this, (seePassword) -> {
            mViewDataBinding.ivSeePassword.setSelected(seePassword);
            mViewDataBinding.etPassword.setTransformationMethod(seePassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            String pwd = mViewDataBinding.etPassword.getText().toString();
            if (!TextUtils.isEmpty(pwd)) {
                mViewDataBinding.etPassword.setSelection(pwd.length());
            }
        });
        // The event's value is ignored; any emission sends the user to the login screen.
        mViewModel.getReLoginEvent().observe(this, (v) -> {
            reLogin();
        });
    }

    private void reLogin() {
        Intent reLoginIntent = new Intent(this, PhoneCodeLoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so the
        // login screen becomes its root and Back cannot return here.
        reLoginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(reLoginIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty captcha code from a successful result under request code 49 retries the view
        // model's getCode; anything else is ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 49) {
            String captchaCode = data.getStringExtra("EXTRA_KEY_CAPTCHA_CODE");
            if (mViewModel != null && !TextUtils.isEmpty(captchaCode)) {
                mViewModel.getCode(captchaCode);
            }
        }
    }

    @Override
    public int getBindingVariable() {
        return BR.resetPasswordViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }
}
