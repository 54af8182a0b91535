/*
 * Screen shared by new-user registration and adding a profile. The toolbar title depends on
 * whether the Intent carries a business-account extra, and all extras go to RegisterViewModel.
 * View model events toggle password visibility and end the flow. Ending sets RESULT_OK and hands
 * navigation to BindCheckRouteUtils. A captcha result arriving under request code 49 is passed to
 * the view model's getCode.
 */
package com.daldalio.linkforparents.ui.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityRegisterBinding;
import com.daldalio.linkforparents.utils.BindCheckRouteUtils;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.common.mvvm.widget.ToolbarState;

/**
 * 新手注册、添加档案共用
 */
public class RegisterActivity extends XgjMvvmActivity<ActivityRegisterBinding, RegisterViewModel> {

    @Override
    public RegisterViewModel getViewModel() {
        // The app factory supplies the view model's constructor arguments.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(RegisterViewModel.class);
    }

    /**
     * 开启新手注册, 添加档案共用，通过有无企业编号区分
     */
    public static void start(Context context, int requestCode) {
        // The context is cast to Activity for startActivityForResult, so callers must pass an
        // Activity. The Intent gets no extras here, so this path shows the new-user title.
        Intent intent = new Intent(context, RegisterActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        //获取企业编号，区别新手注册、添加档案
        String businessAccount = getIntent().getStringExtra("EXTRA_KEY_REGISTER_BUSINESS_ACCOUNT");
        // A non-empty business account gives the add-profile title; null or empty gives new-user
        // registration.
        boolean registerState = !TextUtils.isEmpty(businessAccount);
        setToolbar(registerState);
    }

    /**
     * 设置标题
     *
     * @param registerState true:添加档案 false:新手注册
     */
    private void setToolbar(boolean registerState) {
        setToolbarState(new ToolbarState.Builder().setTitle(getString(registerState ? R.string.add_profile : R.string.newer_register)).setShowBack(true).build());
    }

    @Override
    public void initData() {
        // All extras go over as one Bundle, which is null when the Intent has none.
        mViewModel.setData(getIntent().getExtras());
    }

    @Override
    public void initViewObservable() {
        //显示或隐藏密码输入
        mViewModel.getSeePasswordEvent().observe(this, see -> {
            // The eye icon's selected state mirrors whether the password is visible.
            mViewDataBinding.ivSeePassword.setSelected(see);
            //设置密码可见或者不可见
            mViewDataBinding.etPassword.setTransformationMethod(see ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // After the transformation method is swapped, the cursor is put back at the end of any
            // text.
            String password = mViewDataBinding.etPassword.getText().toString();
            if (!TextUtils.isEmpty(password)) {
                // Uses the full length. For "ab " the cursor lands at 3, after the trailing
                // space, and always stays within the text.
                mViewDataBinding.etPassword.setSelection(password.length());
            }
        });

        //结束界面返回成功
        mViewModel.getFinishWithResultEvent().observe(this, v -> {
            // The result is set before routing, so the caller sees RESULT_OK when this screen
            // closes.
            setResult(Activity.RESULT_OK);
            finishRegister();
        });
    }

    @Override
    public void initListener() {
        addOnFocusChangeListener();
    }

    private void addOnFocusChangeListener() {
        // Each field's underline turns the highlight color while focused and grey otherwise. The
        // four fields repeat this pattern.
        mViewDataBinding.etPhone.setOnFocusChangeListener((view, hasFocus) ->
                mViewDataBinding.vLinePhone.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_24ADFE : R.color.color_E4E4E4)));

        mViewDataBinding.etVerifyCode.setOnFocusChangeListener((view, hasFocus) ->
                mViewDataBinding.vLineVerifyCode.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_24ADFE : R.color.color_E4E4E4)));

        mViewDataBinding.etUserName.setOnFocusChangeListener((view, hasFocus) ->
                mViewDataBinding.vLineUserName.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_24ADFE : R.color.color_E4E4E4)));

        mViewDataBinding.etPassword.setOnFocusChangeListener((view, hasFocus) ->
                mViewDataBinding.vLinePassword.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_24ADFE : R.color.color_E4E4E4)));
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the view model instead of super, so pressing it does not close the
        // screen by itself.
        mViewModel.onBackPressed();
    }

    /**
     * 完成注册/添加档案
     */
    private void finishRegister() {
        new BindCheckRouteUtils(RegisterActivity.this, true).route();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies with data are considered. Of those, only request code 49 is
        // handled.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 49) {
                //验证完成后,获取验证结果数据
                String result = data.getStringExtra("EXTRA_KEY_CAPTCHA_CODE");
                // An empty captcha result is dropped without calling getCode.
                if (mViewModel != null && !TextUtils.isEmpty(result)) {
                    mViewModel.getCode(result);
                }
            }
        }
    }

    @Override
    public int getBindingVariable() {
        return BR.registerViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
}
