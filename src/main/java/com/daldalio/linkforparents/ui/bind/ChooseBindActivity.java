/*
 * Lists the bound students and lets the user enter the app as one of them, setting an appellation
 * first if it is missing. The view model loads the list in initData. It then drives the screen
 * through four events observed in initViewObservable: new list data, the empty-state background,
 * opening the main screen and opening the add-student screen. A tapped row goes to chooseItem,
 * after a confirmation dialog when there is more than one row. chooseItem either switches student
 * at once or opens the appellation bottom sheet, and a custom appellation makes a round trip
 * through CustomAppellationActivity and returns in onActivityResult. Back never simply closes this
 * screen: two presses within two seconds log out and return to login.
 */
package com.daldalio.linkforparents.ui.bind;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.databinding.ActivityChooseBindBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.ui.appellation.CustomAppellationActivity;
import com.daldalio.linkforparents.ui.login.LogoutHelper;
import com.daldalio.linkforparents.ui.login.LoginActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.linkforparents.widget.dialog.AppellationSelectBottomDialog;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.xgjframe.view.dialog.TipYesOrNoDialog;

/**
 * 绑定选择页面
 *
 */
public class ChooseBindActivity extends XgjMvvmActivity<ActivityChooseBindBinding, ChooseBindViewModel> implements
        AppellationSelectBottomDialog.OnAppellationClickListener<BusinessUser>, ChooseBindAdapter.OnItemClickListener {

    /**
     * Request code for the custom-appellation screen, matched in onActivityResult.
     */
    private final static int REQUEST_CODE_CUSTOM_APPELLATION = 1;

    /**
     * Created on first use and then reused, so its listener is attached once.
     */
    private AppellationSelectBottomDialog<BusinessUser> appellationDialog;
    private ChooseBindAdapter adapter;
    /**
     * Remembers the user sent to the custom-appellation screen so the returned result can be
     * matched to it by id.
     */
    private BusinessUser businessUser;
    /**
     * Time of the last back press that showed the exit hint; the starting value of zero means the
     * first press always shows the hint.
     */
    private long mExitTime = 0;//退出时间

    @Override
    public int getBindingVariable() {
        return BR.chooseBindViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_bind;
    }

    @Override
    public ChooseBindViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(ChooseBindViewModel.class);
    }

    @Override
    public void initView() {
        setToolbar();
        setList();
    }

    private void setToolbar() {
        setDarkMode(true);
        ToolbarState state = new ToolbarState.Builder()
                .setTitle("")
                .setShowBack(true)
                .setBackImg(R.drawable.ic_back_white)
                .setShowDivider(false)
                .setToolbarColor(R.color.colorPrimary)
                .setStatusBarColor(R.color.colorPrimary)
                .setShowMenu(false)
                .build();
        setToolbarState(state);
    }

    private void setList() {
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data, and rows arrive later through the data-refresh event.
        adapter = new ChooseBindAdapter(mViewDataBinding.recyclerView, R.layout.list_item_choose_bind, null);
        adapter.setOnItemClickListener(this);
        mViewDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mViewModel.getData();
    }

    @Override
    public void initViewObservable() {
        // After a failed load the view model posts null, and that null reaches the adapter
        // unchanged.
        mViewModel.getDataRefreshEvent().observe(this, data -> adapter.setNewData(data));
        mViewModel.getStartMainEvent().observe(this, aVoid -> startMainActivity());
        mViewModel.getStartAddBindEvent().observe(this, aVoid -> startBindActivity());
        // Receives true when the loaded list is null or empty, which switches the top background.
        mViewModel.getListEmptyEvent().observe(this, v -> changeTopBackground(v));
    }

    /**
     * 背景图切换
     *
     * @param empty
     */
    private void changeTopBackground(Boolean empty) {
        mViewDataBinding.llTop.setBackgroundResource(empty ? R.drawable.icon_choose_bind_bg_list_empty : R.drawable.icon_choose_bind_bg);
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP closes the activities above it instead
        // of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void showChangeStudentDialog(BusinessUser businessUser) {
        // On confirm, the dialog hands the same user to chooseItem and then dismisses itself.
        TipYesOrNoDialog tipYesOrNoDialog = new TipYesOrNoDialog(this, "确定以" + businessUser.getBusinessName() + "进入师生信吗？", null);
        tipYesOrNoDialog.setTipListener(new TipYesOrNoDialog.TipListener() {
            @Override
            public void clickSure(Object o) {
                chooseItem(businessUser);
                tipYesOrNoDialog.dismiss();
            }
        });
    }

    private void chooseItem(BusinessUser businessUser) {
        // A user with no appellation must pick one first; the appellation update then switches
        // student once it succeeds, so both branches end in changeStudent.
        if (TextUtils.isEmpty(businessUser.getAppellation())) {
            showAppellationDialog(businessUser);
        } else {
            mViewModel.changeStudent(businessUser);
        }
    }

    private void showAppellationDialog(BusinessUser businessUser) {
        if (appellationDialog == null) {
            appellationDialog = new AppellationSelectBottomDialog<>(this);
            appellationDialog.setOnAppellationClickListener(this);
        }
        // The data is replaced on each call, so the reused dialog reports back the user that was
        // just tapped.
        appellationDialog.setData(businessUser);
        appellationDialog.show();
    }

    @Override
    public void onAppellationClicked(String appellation, BusinessUser t) {
        // Saves the chosen appellation on the server and, once that succeeds, switches to this
        // user.
        mViewModel.updateAppellation(appellation, t);
    }

    @Override
    public void onCustomClicked(BusinessUser t) {
        // Stored for onActivityResult, because the custom screen returns only an id and an
        // appellation.
        businessUser = t;
        CustomAppellationActivity.start(this, businessUser.getId(), businessUser.getAppellation(), REQUEST_CODE_CUSTOM_APPELLATION);
    }

    @Override
    public void onItemClick(BusinessUser businessUser, int p) {
        if (businessUser != null && adapter != null) {
            // With a single row the switch skips the confirmation; with two or more rows the user
            // confirms first.
            if (adapter.getDataSize() > 1) {
                showChangeStudentDialog(businessUser);
            } else {
                chooseItem(businessUser);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_CUSTOM_APPELLATION:
                    String businessId = data.getStringExtra("EXTRA_BUSINESS_ID");
                    String appellation = data.getStringExtra("EXTRA_APPELLATION");
                    // The id check ties the result to the user stored in onCustomClicked; a
                    // missing id, a missing stored user or a mismatch is ignored.
                    if (businessUser != null && businessId != null && businessId.equals(businessUser.getId())) {
                        mViewModel.updateAppellation(appellation, businessUser);
                    }
                    break;
            }
        }
    }

    /*** 双击退出 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press counts, and repeats from holding the key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity directly.
        exit();
    }

    /**
     * 处理返回退出
     */
    private void exit() {
        // Example: presses at 0 ms and 1500 ms log out, while presses at 0 ms and 2500 ms each
        // show the hint, the second one resetting the timer.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            XgjToast.showToast(this, "需要选择您要登入的学员，再次返回将退出当前登录");
            mExitTime = System.currentTimeMillis();
        } else {
            onLogout();
        }
    }

    /**
     * 退出登录
     */
    private void onLogout() {
        // Local user data is cleared before the logout helper runs and before the login screen
        // opens.
        AppRepository.getInstance(this).clearUser();
        LogoutHelper.logout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("EXTRA_KEY_KICK_OUT_MSG", "");
        // NEW_TASK together with CLEAR_TASK empties the current task, so back from login cannot
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void startBindActivity() {
        // Opens the add-student flow and records a statistics event for it.
        FindStudentTabActivity.start(this, true);
        StatUtil.onStatEvent(this, "person_add");
    }
}
