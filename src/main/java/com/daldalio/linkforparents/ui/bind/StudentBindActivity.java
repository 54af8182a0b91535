/*
 * Shows the bindable students, grouped by company, that arrive in the launching `Intent`, and lets
 * the user select and name each one before binding. `parseIntent` runs first in `initView` because
 * `setToolbar` and `initData` read the flags it sets. `StudentBindViewModel` receives the users
 * and credentials in `initData` and drives the screen through three events: a list refresh into
 * the adapter, opening the appellation dialog, and finishing after a bind. An appellation comes
 * from the bottom dialog, or from `CustomAppellationActivity` through `onActivityResult`, and is
 * written into the item's `BusinessUser`. The two origin flags decide the toolbar menu, back
 * handling and where finishing leads.
 */
package com.daldalio.linkforparents.ui.bind;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityBindStudentBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.ui.appellation.CustomAppellationActivity;
import com.daldalio.linkforparents.widget.dialog.AppellationSelectBottomDialog;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.common.mvvm.widget.ToolbarState;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudentBindActivity extends XgjMvvmActivity<ActivityBindStudentBinding, StudentBindViewModel> implements AppellationSelectBottomDialog.OnAppellationClickListener<BusinessUserItemViewModel> {

    private AppellationSelectBottomDialog<BusinessUserItemViewModel> dialog;
    private BusinessUserCompanyAdapter adapter;

    /**
     * Set when launched from the chooser; it only changes what `finishBind` does.
     */
    private boolean fromChoose;
    /**
     * When true, a skip menu is shown, back goes to `ChooseBindActivity`, and the phone and code
     * extras are not read.
     */
    private boolean fromDefaultPhone;
    private List<BusinessUser> users;

    /**
     * Stays "" in the default-phone flow; otherwise `getStringExtra` replaces it, with null if the
     * extra is absent.
     */
    private String phone = "";

    private String code = "";
    @Override
    public StudentBindViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(StudentBindViewModel.class);
    }

    @Override
    public void initView() {
        parseIntent();
        setToolbar();
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows arrive through `dataRefreshEvent`. The view model
        // is also passed to the adapter.
        adapter = new BusinessUserCompanyAdapter(mViewDataBinding.recyclerView, R.layout.list_item_business_user_company, null, mViewModel);
        mViewDataBinding.recyclerView.setAdapter(adapter);
    }

    private void parseIntent() {
        fromChoose = getIntent().getBooleanExtra("EXTRA_KEY_ADD_BIND_FROM_CHOOSE", false);
        fromDefaultPhone = getIntent().getBooleanExtra("EXTRA_KEY_ADD_BIND_FROM_DEFAULT_PHONE", false);
        // Null when the extra is absent; `StudentBindViewModel.filterData` turns null into an
        // empty list.
        users = (List<BusinessUser>) getIntent().getSerializableExtra("EXTRA_KEY_BUSINESS_USERS");
        // The credentials are read only outside the default-phone flow, matching the view model,
        // which leaves them out of the bind request in that flow.
        if(!fromDefaultPhone){
            phone = getIntent().getStringExtra("EXTRA_KEY_BIND_PHONE");
            code = getIntent().getStringExtra("EXTRA_KEY_BIND_CODE");
        }
    }

    private void setToolbar() {
        ToolbarState.Builder builder = new ToolbarState.Builder()
                .setTitle(getString(R.string.plz_choose_student_to_bind));
        if (fromDefaultPhone) {
            // Skipping leaves without binding and opens the chooser.
            builder.setShowMenu(true)
                    .setMenuTxt(getString(R.string.skip))
                    .setOnRightBarClickListener(this::skipToChoose);
        }
        setToolbarState(builder.build());
    }

    @Override
    public void initData() {
        mViewModel.init(users, fromDefaultPhone, phone, code);
    }

    @Override
    public void initViewObservable() {
        mViewModel.getDataRefreshEvent().observe(this, users -> {
            adapter.setNewData(users);
        });
        mViewModel.getShowAppellationDialogEvent().observe(this, this::showAppellationDialog);
        mViewModel.getFinishBindActivityEvent().observe(this, aVoid -> finishBind());
    }

    private void showAppellationDialog(BusinessUserItemViewModel businessUserModel) {
        // The dialog is built once and reused; `setData` swaps in the tapped item on each show.
        if (dialog == null) {
            dialog = new AppellationSelectBottomDialog<>(this);
            dialog.setOnAppellationClickListener(this);
        }
        dialog.setData(businessUserModel);
        dialog.show();
    }

    private void finishBind() {
        if (fromChoose) {
            backToChoose();
        } else {
            // Outside the chooser flow, finishing posts an `EventMsg` with code 3 on the default
            // `EventBus`.
            EventBus.getDefault().post(new EventMsg<>(3));
        }
        // Runs after either branch, so the bind screen always closes once binding succeeds.
        finish();
    }

    @Override
    public void onAppellationClicked(String appellation, BusinessUserItemViewModel updateModel) {
        updateItemAppellation(appellation, updateModel);
    }

    @Override
    public void onCustomClicked(BusinessUserItemViewModel updateModel) {
        if (updateModel == null) {
            return;
        }
        // Remembered so `onActivityResult` can match the returned id; only the most recent item is
        // kept.
        this.businessUserItemViewModel = updateModel;
        // Passes the item's id and current appellation; the answer returns through
        // `onActivityResult` under `REQUEST_CODE_CUSTOM_APPELLATION`.
        CustomAppellationActivity.start(this, updateModel.getBusinessUser().getBusinessUserId(), updateModel.getBusinessUser().getAppellation(), REQUEST_CODE_CUSTOM_APPELLATION);
    }

    private static final int REQUEST_CODE_CUSTOM_APPELLATION = 1;

    private BusinessUserItemViewModel businessUserItemViewModel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CUSTOM_APPELLATION && data != null) {
                String businessUserId = data.getStringExtra("EXTRA_BUSINESS_ID");
                String appellation = data.getStringExtra("EXTRA_APPELLATION");
                // A result without an id, or with no remembered item, is dropped.
                if (businessUserId == null || businessUserItemViewModel == null) {
                    return;
                }
                // The name is applied only when the returned id matches the remembered item, so a
                // result cannot rename a different row.
                if (businessUserId.equals(businessUserItemViewModel.getBusinessUser().getBusinessUserId())) {
                    updateItemAppellation(appellation, businessUserItemViewModel);
                }
            }
        }
    }

    private void updateItemAppellation(String appellation, BusinessUserItemViewModel updateModel) {
        if (updateModel == null) {
            return;
        }
        // The item's own `BusinessUser` is changed in place, then set back on the item model.
        BusinessUser businessUser = updateModel.getBusinessUser();
        businessUser.setAppellation(appellation);
        updateModel.setBusinessUser(businessUser);
    }

    private void skipToChoose() {
        // The chooser opens as a new screen and this one finishes, with no bind request sent.
        startActivity(new Intent(this, ChooseBindActivity.class));
        finish();
    }

    private void backToChoose() {
        Intent intent = new Intent(this, ChooseBindActivity.class);
        // `FLAG_ACTIVITY_CLEAR_TOP` brings back the chooser already in the task and closes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In the default-phone flow, back behaves like the skip menu instead of returning to the
        // previous screen.
        if (fromDefaultPhone) {
            skipToChoose();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getBindingVariable() {
        return BR.studentBindViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_student;
    }
}
