/*
 * Runs the main login screen with no framework toolbar, bound to LoginViewModel. It colours the
 * underline of whichever of four inputs has focus. It blocks long-press, selection handles and the
 * cut/copy/paste action mode on the password field. It updates the password masking and the
 * phone/password tabs when view model events fire. A kick-out message passed in the launching
 * intent is shown as a toast. A successful result for REQUEST_CODE_REGISTER closes this screen,
 * request code 49 forwards a captcha token to the view model's getCode, and a successful login
 * routes through BindCheckRouteUtils.
 */
package com.daldalio.linkforparents.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.orhanobut.logger.Logger;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityLoginBinding;
import com.daldalio.linkforparents.ui.register.RegisterActivity;
import com.daldalio.linkforparents.utils.BindCheckRouteUtils;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.frame.XgjToast;

import java.lang.reflect.Field;

/**
 * 登录界面
 */
public class LoginActivity extends XgjMvvmActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * 请求码注册
     */
    public static final int REQUEST_CODE_REGISTER = 1;

    @Override
    public LoginViewModel getViewModel() {
        // ViewModelProviders scopes the instance to this activity; AppViewModelFactory supplies
        // the constructor arguments.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(LoginViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return BR.loginViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean enableToolbar() {
        // Returning false tells the base activity not to set up a toolbar for this screen.
        return false;
    }

    /**
     * Paste and selection are blocked on the password field only; the phone, verify-code and
     * user-name inputs are left unchanged.
     */
    @Override
    public void initView() {
        //禁止密码输入框粘贴功能
        disableCopyAndPaste(mViewDataBinding.etPassword);
    }

    @Override
    public void initData() {
        mViewModel.initLoginStatus();
        // The extra is optional. When it is absent, or present but empty, nothing is logged or
        // shown.
        if (getIntent().hasExtra("EXTRA_KEY_KICK_OUT_MSG")) {
            String msg = getIntent().getStringExtra("EXTRA_KEY_KICK_OUT_MSG");
            if (!TextUtils.isEmpty(msg)) {
                Logger.e("Auth: %s", msg);
                XgjToast.showToast(this, msg);
            }
        }
    }

    @Override
    public void initListener() {
        addOnFocusChangeListener();
    }

    private void addOnFocusChangeListener() {
        // Each of the four inputs recolours only its own underline view: color_24ADFE while
        // focused and color_E4E4E4 otherwise.
        mViewDataBinding.etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            mViewDataBinding.vLinePhone.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_24ADFE) : getResources().getColor(R.color.color_E4E4E4));
        });
        mViewDataBinding.etVerifyCode.setOnFocusChangeListener((v, hasFocus) -> {
            mViewDataBinding.vLineVerifyCode.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_24ADFE) : getResources().getColor(R.color.color_E4E4E4));
        });
        mViewDataBinding.etUserName.setOnFocusChangeListener((v, hasFocus) -> {
            mViewDataBinding.vLineUserName.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_24ADFE) : getResources().getColor(R.color.color_E4E4E4));
        });
        mViewDataBinding.etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            mViewDataBinding.vLinePassword.setBackgroundColor(hasFocus ? getResources().getColor(R.color.color_24ADFE) : getResources().getColor(R.color.color_E4E4E4));
        });
    }

    @Override
    public void initViewObservable() {
        // 观察密码可见
        mViewModel.getSeePasswordEvent().observe(this, (seePassword) -> {
            mViewDataBinding.ivSeePassword.setSelected(seePassword);
            mViewDataBinding.etPassword.setTransformationMethod(seePassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            String content = mViewDataBinding.etPassword.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                // The caret is moved to the end after the transformation swap; for an empty field
                // there is nothing to move past.
                mViewDataBinding.etPassword.setSelection(content.length());
            }
        });
        // The two tabs are always set opposite to each other, and a separate stat event is logged
        // for each mode every time the mode switches.
        mViewModel.getChangePhoneLoginEvent().observe(this, (isByPhone) -> {
            mViewDataBinding.tvLoginByPhone.setSelected(isByPhone);
            mViewDataBinding.tvLoginByPassword.setSelected(!isByPhone);
            StatUtil.onStatEvent(this, isByPhone ? "login_phone" : "login_pwd");
        });
        // RegisterActivity is opened here with this activity's REQUEST_CODE_REGISTER, so its
        // result comes back through onActivityResult.
        mViewModel.getStartRegisterForResultEvent().observe(this, (empty) -> RegisterActivity.start(LoginActivity.this, REQUEST_CODE_REGISTER));
        mViewModel.getFinishLoginEvent().observe(this, (empty) -> {
            finishLogin();
        });
    }

    /**
     * 登录成功，完成界面
     */
    private void finishLogin() {
        new BindCheckRouteUtils(this, true).route();
    }

    /**
     * 禁止输入框复制粘贴
     */
    @SuppressLint("ClickableViewAccessibility")
    public void disableCopyAndPaste(EditText editText) {
        // A null field is ignored, so the method can be called before the binding is ready.
        if (null == editText) {
            return;
        }
        try {
            // Returning true consumes the long press, and setLongClickable(false) also stops
            // long-press selection from starting.
            editText.setOnLongClickListener(view -> true);
            editText.setLongClickable(false);
            // At each touch-down the editor's insertion and selection handles are switched off by
            // reflection. Returning false leaves the touch unconsumed, so focus and caret
            // placement still work.
            editText.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setInsertionDisabled(editText);
                }
                return false;
            });
            // Returning false from onCreateActionMode cancels the selection action mode, so the
            // cut, copy, paste and select-all menu never opens.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setInsertionDisabled(EditText editText) {
        try {
            // This reflects into TextView's private mEditor and Editor's private flags, and sets
            // both flags to false to hide the insertion and selection handles. If any of these
            // fields is missing, the exception is caught and printed and the field keeps its
            // normal behaviour.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REGISTER:
                    // A successful registration closes this login screen.
                    finish();
                    break;
                // Request code 49 returns EXTRA_KEY_CAPTCHA_CODE. The token reaches getCode only
                // when data, the view model and a non-empty token are all present.
                case 49:
                    if (data != null) {
                        String token = data.getStringExtra("EXTRA_KEY_CAPTCHA_CODE");
                        if (mViewModel != null && !TextUtils.isEmpty(token)) {
                            mViewModel.getCode(token);
                        }
                    }
                    break;
            }
        }
    }

}
