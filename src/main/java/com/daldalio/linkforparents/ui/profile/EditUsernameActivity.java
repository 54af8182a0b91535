/*
 * Hosts the nickname editing screen. The toolbar's save action calls EditUsernameViewModel.onSave.
 * When the ViewModel fires its finish event, the screen closes with RESULT_OK so the caller can
 * reload the profile. Focus on the input field recolours the underline view.
 */
package com.daldalio.linkforparents.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityEditUsernameBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.common.mvvm.widget.ToolbarState;

public class EditUsernameActivity extends XgjMvvmActivity<ActivityEditUsernameBinding, EditUsernameViewModel> {

    /**
     * The context must be an Activity, because it is cast to start this screen for a result.
     * requestCode comes back to the caller's onActivityResult.
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, EditUsernameActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        setToolbarState(new ToolbarState.Builder()
                .setTitle(getString(R.string.update_username))
                .setShowMenu(true)
                .setMenuTxt(getString(R.string.save))
                .setOnRightBarClickListener(() -> mViewModel.onSave())
                .build());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {
        // The ViewModel fires this from its onSuccess, after the server accepts the new nickname,
        // so only a completed save closes the screen with RESULT_OK.
        mViewModel.getFinishWithResultEvent().observe(this, v -> finishWithResult());
    }

    @Override
    public void initListener() {
        addOnFocusChangeListener();
    }

    @Override
    public EditUsernameViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(EditUsernameViewModel.class);
    }

    private void addOnFocusChangeListener() {
        getViewDataBinding().etUsername.setOnFocusChangeListener((view, hasFocus) -> {
            // The highlight colour is used while the field has focus, and grey otherwise.
            getViewDataBinding().vLine.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_24ADFE: R.color.color_E4E4E4));
        });
    }

    @Override
    public int getBindingVariable() {
        return BR.editUsernameViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_username;
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }
}
