/*
 * Runs the screen for adding a student, either by phone number with an SMS code or by account name
 * with a password, and turns ViewModel events into view changes. The fromChoose flag goes from
 * start into an intent extra, then through initData to the ViewModel, which uses it to decide
 * where the user goes after a success. Observers set up in initViewObservable toggle password
 * masking, mark the selected tab and return to ChooseBindActivity. The password field loses its
 * long-press menu, its selection action mode and its editor handles. A captcha code that comes
 * back as an activity result is passed to the ViewModel so it can resend the SMS request.
 */
package com.daldalio.linkforparents.ui.bind;

import android.content.Context;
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

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityFindStudentTabBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.common.mvvm.widget.ToolbarState;

import java.lang.reflect.Field;

public class FindStudentTabActivity extends XgjMvvmActivity<ActivityFindStudentTabBinding, FindStudentTabViewModel> {

    /**
     * Launch flag taken from the intent extra. It is false when the extra is absent.
     */
    private boolean fromChoose;

    /**
     * Launches with fromChoose set to false. After a successful bind, this screen then finishes
     * instead of going back to ChooseBindActivity.
     */
    public static void start(Context context){
        start(context, false);
    }

    /**
     * initData reads the same extra key. With true, an account bind goes back to
     * ChooseBindActivity, and this screen stays open after StudentBindActivity is opened.
     */
    public static void start(Context context, boolean fromChoose){
        Intent intent = new Intent(context, FindStudentTabActivity.class);
        intent.putExtra("EXTRA_KEY_ADD_BIND_FROM_CHOOSE", fromChoose);
        context.startActivity(intent);
    }

    @Override
    public FindStudentTabViewModel getViewModel() {
        // Goes through AppViewModelFactory because FindStudentTabViewModel has no no-argument
        // constructor: it takes an Application and an AppRepository.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(FindStudentTabViewModel.class);
    }

    @Override
    public void initView() {
        setToolbarState(new ToolbarState.Builder().setTitle(getResources().getString(R.string.student_info)).build());
        // Only the password field is locked against copy, paste and the selection handles.
        disableCopyAndPaste(mViewDataBinding.etPassword);
    }

    @Override
    public void initData() {
        // A missing extra reads as false, the same as calling start(context).
        fromChoose = getIntent().getBooleanExtra("EXTRA_KEY_ADD_BIND_FROM_CHOOSE", false);
        mViewModel.init(fromChoose);
    }

    @Override
    public void initListener() {
        addOnFocusChangeListener();
    }

    @Override
    public void initViewObservable() {
        // Each toggle from onSeePasswordClick arrives here. The eye icon's selected state follows
        // the flag; true shows the password as plain text and false masks it.
        mViewModel.getSeePasswordEvent().observe(this, see -> {
            mViewDataBinding.ivSeePassword.setSelected(see);
            mViewDataBinding.etPassword.setTransformationMethod(see ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Changing the transformation method sends the cursor to the start. This puts it back
            // at the text's length, and skips this when the text is empty.
            String password = mViewDataBinding.etPassword.getText().toString();
            if(!TextUtils.isEmpty(password)){
                mViewDataBinding.etPassword.setSelection(password.length());
            }
        });
        // Exactly one of the two tab labels is selected at any time.
        mViewModel.getChangePhoneAddEvent().observe(this, phoneAdd -> {
            mViewDataBinding.tvAddByPhone.setSelected(phoneAdd);
            mViewDataBinding.tvAddByAccount.setSelected(!phoneAdd);
        });
        // The ViewModel posts this only when an account bind succeeds and fromChoose is true.
        mViewModel.getBackToChooseEvent().observe(this, v -> backToChoose());
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if ChooseBindActivity is already in the task, the activities
     * above it are closed, including this one. The existing instance then comes to the front
     * rather than a new copy being stacked on top of this screen.
     */
    private void backToChoose(){
        Intent intent = new Intent(this, ChooseBindActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 禁止ToolBar复制，全选，粘贴功能
     */
    public void disableCopyAndPaste(final EditText editText) {
        // A null field makes this method do nothing.
        if (editText == null)
            return;
        try {
            // 禁止长按弹出的上下文菜单
            editText.setOnLongClickListener(v -> true);
            editText.setLongClickable(false);
            // 禁止插入对话框
            editText.setOnTouchListener((v, event) -> {
                // Runs on every new press. Returning false leaves the touch unconsumed, so the
                // EditText still takes focus and places the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setInsertionDisabled(editText);
                }
                return false;
            });
            // 禁止编辑框的上下文菜单
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public void onDestroyActionMode(ActionMode mode) {
                }

                // Returning false here stops the selection action mode from starting, so no cut,
                // copy or paste toolbar appears.
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
            });
        } catch (Exception e) {
            // A failure while installing the listeners is only logged, and the field still accepts
            // typing.
            e.printStackTrace();
        }
    }

    /**
     * Uses reflection to read TextView's private mEditor, then clears two boolean fields on the
     * Editor class: the insertion controller flag and the selection controller flag. If a field is
     * missing or cannot be accessed on the running platform, the exception is caught and logged
     * and the editor keeps its current settings.
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            // The selection flag is set after the insertion flag. If any earlier lookup throws,
            // this step is skipped as well.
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
        // Results that are cancelled or carry no data are ignored.
        if(resultCode == RESULT_OK && data != null){
            switch (requestCode){
                // For request code 49, a non-empty captcha code is passed to getCode, which
                // resends the SMS request with that code. An empty code does nothing.
                case 49:
                    String code = data.getStringExtra("EXTRA_KEY_CAPTCHA_CODE");
                    if(mViewModel != null && !TextUtils.isEmpty(code)){
                        mViewModel.getCode(code);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    private void addOnFocusChangeListener(){
    }

    @Override
    public int getBindingVariable() {
        return BR.findStudentTabViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_student_tab;
    }
}
