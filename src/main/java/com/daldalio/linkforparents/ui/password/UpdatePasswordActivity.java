/*
 * Hosts the change-password screen, bound to UpdatePasswordViewModel through the BR variable and
 * the layout id. It keeps only view work: it sets the title, and focus listeners recolour the
 * underline of each password field. It observes the view model's three show-password events and
 * its re-login event, which opens the login screen in a fresh task. No data is loaded in initData.
 */
package com.daldalio.linkforparents.ui.password;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityUpdatePasswordBinding;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginActivity;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;

public class UpdatePasswordActivity extends XgjMvvmActivity<ActivityUpdatePasswordBinding, UpdatePasswordViewModel> {

    @Override
    public int getBindingVariable() {
        // The layout must declare this variable for its bindings to reach the view model.
        return BR.updatePasswordViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public UpdatePasswordViewModel getViewModel() {
        // The instance is scoped to this activity and built by the app factory, which supplies the
        // repository the view model's constructor needs.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(UpdatePasswordViewModel.class);
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.update_password));
    }

    @Override
    public void initListener() {
        addOnFocusChangeListener();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {
        // Each observer copies the toggle state onto the eye icon and the field masking. The
        // cursor is then moved to the end, because swapping the transformation method moves it to
        // the start. The length used is of the whole text, so trailing spaces stay before the
        // cursor.
        mViewModel.getSeeOldPasswordEvent().observe(this, seePassword -> {
            mViewDataBinding.ivSeeOldPassword.setSelected(seePassword);
            mViewDataBinding.etOldPassword.setTransformationMethod(seePassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            String password = mViewDataBinding.etOldPassword.getText().toString();
            // An empty field is skipped, since there is no text end to move to.
            if (!TextUtils.isEmpty(password)) {
                mViewDataBinding.etOldPassword.setSelection(password.length());
            }
        });
        mViewModel.getSeeNewPasswordEvent().observe(this, seePassword -> {
            mViewDataBinding.ivSeeNewPassword.setSelected(seePassword);
            mViewDataBinding.etNewPassword.setTransformationMethod(seePassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            String password = mViewDataBinding.etNewPassword.getText().toString();
            if (!TextUtils.isEmpty(password)) {
                mViewDataBinding.etNewPassword.setSelection(password.length());
            }
        });
        mViewModel.getSeeSurePasswordEvent().observe(this, seePassword -> {
            mViewDataBinding.ivSeeSurePassword.setSelected(seePassword);
            mViewDataBinding.etSurePassword.setTransformationMethod(seePassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            String password = mViewDataBinding.etSurePassword.getText().toString();
            if (!TextUtils.isEmpty(password)) {
                mViewDataBinding.etSurePassword.setSelection(password.length());
            }
        });
        // The Void event carries no data; any emission means "go to login".
        mViewModel.getReLoginEvent().observe(this, aVoid -> reLogin());
    }

    private void addOnFocusChangeListener() {
        // A focused field's line turns color_24ADFE, and it goes back to color_E4E4E4 when focus
        // leaves; each field drives only its own line.
        mViewDataBinding.etOldPassword.setOnFocusChangeListener((v, hasFocus) -> mViewDataBinding.vLineOldPassword.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_24ADFE) : getResources().getColor(R.color.color_E4E4E4)));
        mViewDataBinding.etNewPassword.setOnFocusChangeListener((v, hasFocus) -> mViewDataBinding.vLineNewPassword.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_24ADFE) : getResources().getColor(R.color.color_E4E4E4)));
        mViewDataBinding.etSurePassword.setOnFocusChangeListener((v, hasFocus) -> mViewDataBinding.vLineSurePassword.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_24ADFE) : getResources().getColor(R.color.color_E4E4E4)));
    }


    private void reLogin() {
        Intent intent = new Intent(this, PhoneCodeLoginActivity.class);
        // 清空任务栈后在新任务中打开登录页
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Because the task is cleared, this screen and everything under it are dropped, so Back
        // cannot return to the signed-in pages.
        startActivity(intent);
    }
}
