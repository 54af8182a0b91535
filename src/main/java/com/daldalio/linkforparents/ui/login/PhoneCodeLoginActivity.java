/*
 * Hosts the phone-number login screen, binding PhoneCodeLoginViewModel from AppViewModelFactory
 * and having it prefill the saved phone during initData. It routes results from the code-check
 * screen and the captcha screen back into the view model, keeping the remaining countdown and the
 * captcha retry in step with those screens.
 */
package com.daldalio.linkforparents.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityPhoneCodeLoginBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.common.mvvm.widget.ToolbarState;

public class PhoneCodeLoginActivity extends XgjMvvmActivity<ActivityPhoneCodeLoginBinding, PhoneCodeLoginViewModel> {
    /**
     * Request code that PhoneCodeLoginViewModel.startCheckCodeActivity uses to open
     * PhoneCodeCheckActivity, so that screen's result lands in the first case below.
     */
    public static final int REQUEST_CODE_TIME_COUNT = 41;

    @Override
    public PhoneCodeLoginViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(PhoneCodeLoginViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return BR.phoneCodeLoginViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_code_login;
    }

    @Override
    public void initView() {
        setToolbarState(new ToolbarState.Builder()
                .setShowBack(false)
                .setTitle("")
                .setShowDivider(false)
                .build());
    }

    @Override
    public void initData() {
        mViewModel.initLoginStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is used only with RESULT_OK and non-null data; a cancelled screen leaves the
        // view model unchanged.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_CODE_TIME_COUNT: {
                    int codeTime = data.getIntExtra("EXTRA_KEY_CODE_TIME", 0);
                    // Only a positive remaining time replaces lastCodeTime, and a missing extra
                    // reads as 0 and is ignored. The value is stored but not counted down here.
                    if (mViewModel != null && codeTime > 0) {
                        mViewModel.setTimeCount(codeTime);
                    }
                }
                break;
                // captcha result
                case 49: {
                    String captchaCode = data.getStringExtra("EXTRA_KEY_CAPTCHA_CODE");
                    if (mViewModel != null && !TextUtils.isEmpty(captchaCode)) {
                        // The typed captcha reruns getCode for the phone in the field; an empty
                        // result is dropped.
                        mViewModel.getCode(captchaCode);
                    }
                }
                break;
                default:
            }
        }
    }
}
