/*
 * Screen where the user types an SMS code into a split input; the phone and any remaining
 * countdown seconds arrive as intent extras and are passed to PhoneCodeCheckViewModel.init.
 * Finished input goes to the view model's onInputFinished. Its login-error event clears the input,
 * and its finish event routes on through BindCheckRouteUtils. A result under request code 49 that
 * carries a captcha code triggers a new code request, and leaving with back reports the remaining
 * countdown to the caller.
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
import com.daldalio.linkforparents.databinding.ActivityPhoneCodeCheckBinding;
import com.daldalio.linkforparents.utils.BindCheckRouteUtils;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.xgjframe.view.splitedittext.OnInputListener;

/**
 * 手机验证码检验
 */
public class PhoneCodeCheckActivity extends XgjMvvmActivity<ActivityPhoneCodeCheckBinding, PhoneCodeCheckViewModel> {

    /**
     * Both keys are read from the starting intent; the countdown key is also used for the result
     * returned on back.
     */
    public static final String EXTRA_KEY_PHONE = "EXTRA_KEY_PHONE";
    // 验证码倒计时时间
    public static final String EXTRA_KEY_CODE_TIME = "EXTRA_KEY_CODE_TIME";

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_code_check;
    }

    @Override
    public PhoneCodeCheckViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(PhoneCodeCheckViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return BR.phoneCodeCheckViewModel;
    }

    @Override
    public void initView() {
        setToolbarState(new ToolbarState.Builder()
                .setShowBack(true)
                .setTitle("")
                .setShowDivider(false)
                .build());
        // Forwards the completed code only when a view model exists.
        mViewDataBinding.splitEdit.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String content) {
                if (null != mViewModel) {
                    mViewModel.onInputFinished(content);
                }
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            String phoneInfo = getIntent().getStringExtra(EXTRA_KEY_PHONE);
            // Defaults to 0 when the extra is absent.
            int lastCodeTime = getIntent().getIntExtra(EXTRA_KEY_CODE_TIME, 0);
            mViewModel.init(phoneInfo, lastCodeTime);
        } else {
            finish();
        }

        showKeyboardDelayed(mViewDataBinding.splitEdit, true);
    }

    @Override
    public void initViewObservable() {
        mViewModel.getLoginErrorEvent().observe(this, v -> mViewDataBinding.splitEdit.setText(""));

        mViewModel.getFinishLoginEvent().observe(this, v -> finishLogin());
    }

    private void finishLogin() {
        new BindCheckRouteUtils(this, true).route();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK with the remaining seconds is set only while the countdown is above zero;
        // otherwise no result is set before closing.
        if (mViewModel != null
                && mViewModel.getLastCodeTime() > 0) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_KEY_CODE_TIME, mViewModel.getLastCodeTime());
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled, and of those only request code 49
        // with a non-empty captcha code.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        // 图形验证码输入完成后重新获取验证码
        if (requestCode == 49) {
            String captchaCode = data.getStringExtra("EXTRA_KEY_CAPTCHA_CODE");
            if (mViewModel != null && !TextUtils.isEmpty(captchaCode)) {
                mViewModel.getCode(captchaCode);
            }
        }
    }

}
