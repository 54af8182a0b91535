/*
 * Lists the students bound to the parent account and lets the user switch the active student, set
 * a preset or custom appellation, open face collection, unbind a student, or scan a QR code. Data
 * comes from BoundStudentsViewModel as single-shot live events observed in initViewObservable and
 * is pushed into BoundStudentAdapter. Clicks from the adapter and from the menu and appellation
 * dialogs come back through listener callbacks that call view-model methods. The needAutoChange
 * and boundStudentItemViewModel fields carry state from opening a dialog or screen to its later
 * result. EventBus is registered in initData and unregistered in onDestroy, and a code 3 message
 * reloads the list.
 */
package com.daldalio.linkforparents.ui.bind;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.databinding.ActivityBoundStudentsBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.ui.appellation.CustomAppellationActivity;
import com.daldalio.linkforparents.ui.login.LogoutHelper;
import com.daldalio.linkforparents.ui.login.LoginActivity;
import com.daldalio.linkforparents.ui.qrcode.QRCodeResultFilter;
import com.daldalio.linkforparents.widget.dialog.AppellationSelectBottomDialog;
import com.daldalio.linkforparents.widget.dialog.BoundStudentMenuDialog;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.qrcode.QRCodeHelper;
import com.daldalio.xgjframe.ui.face.FaceCollectionActivity;
import com.daldalio.xgjframe.util.AlterDialogUtil;
import com.daldalio.xgjframe.view.dialog.TipYesOrNoDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description 已绑定的学生
 */
public class BoundStudentsActivity extends XgjMvvmActivity<ActivityBoundStudentsBinding, BoundStudentsViewModel>
        implements AppellationSelectBottomDialog.OnAppellationClickListener<BoundStudentItemViewModel>,
        BoundStudentAdapter.OnBoundClickListener {

    /**
     * Request code handed to CustomAppellationActivity.start and matched again in onActivityResult
     * to pick up the edited appellation.
     */
    private static final int REQUEST_CODE_CUSTOM_APPELLATION = 0X02;
    private BoundStudentAdapter adapter;
    /**
     * Created on the first long press and reused afterwards; setData and setPosition are called on
     * every show so it always acts on the pressed row.
     */
    private BoundStudentMenuDialog<BoundStudentItemViewModel> menuDialog;
    /**
     * Created lazily like menuDialog and reused; setData is called before each show so the choice
     * applies to the current item.
     */
    private AppellationSelectBottomDialog<BoundStudentItemViewModel> appellationDialog;
    /**
     * Item whose appellation is being edited on the custom screen, kept so onActivityResult can
     * check that the returned business id belongs to it.
     */
    private BoundStudentItemViewModel boundStudentItemViewModel;

    public static void start(Context context) {
        Intent starter = new Intent(context, BoundStudentsActivity.class);
        context.startActivity(starter);
    }

    /**
     * Set on every showAppellationDialog call: true when the appellation is picked as part of
     * switching students, so updateAppellation then calls changeStudent; false for a plain rename.
     */
    private boolean needAutoChange = false;

    @Override
    public BoundStudentsViewModel getViewModel() {
        // Obtained through the app's factory so the view model receives its repository; the
        // provider returns the same instance for this activity while it lives.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance())
                .get(BoundStudentsViewModel.class);
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.students_bound));
        setList();
    }

    /**
     * 初始化列表
     */

    private void setList() {
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows arrive when dataRefreshEvent fires after getData.
        adapter = new BoundStudentAdapter(mViewDataBinding.recyclerView, R.layout.list_item_bound_student, null);
        adapter.setOnBoundClickListener(this);
        mViewDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Starts the first load; the EventBus registration that follows is paired with unregister
        // in onDestroy so the bus drops its reference to this activity.
        mViewModel.getData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 订阅框架传递过来的事件
     */
    @Override
    public void initViewObservable() {
        mViewModel.getEmptyDataEvent().observe(this, this::setRightMenu);
        // Each successful load replaces the adapter contents wholesale.
        mViewModel.getDataRefreshEvent().observe(this, businessUsers -> adapter.setNewData(businessUsers));
        // After a successful unbind the row at that position is removed locally instead of
        // reloading; event code 4 is always posted, and code 6 only when the list became empty
        // (checkEmpty also flips the empty-view visibility).
        mViewModel.getRemoveItemEvent().observe(this, integer -> {
            adapter.remove(integer);
            EventBus.getDefault().post(new EventMsg<>(4));
            boolean checkEmpty = mViewModel.checkEmpty(adapter.getData());
            if (checkEmpty) {
                EventBus.getDefault().post(new EventMsg<>(6));
            }
        });
        mViewModel.getLogOutEvent().observe(this, aVoid -> onLogout());
        mViewModel.getChangeStudentEvent().observe(this, this::changeListCheck);
    }

    /**
     * Marks the row whose personId matches user case-insensitively as default and clears every
     * other row, then redraws the whole list; for ids A, B, C and user "b", only B ends up
     * default. An empty id or missing adapter changes nothing.
     */
    private void changeListCheck(String user) {
        if (!TextUtils.isEmpty(user) && null != adapter) {
            List<BusinessUser> lists = adapter.getData();
            if (null != lists && !lists.isEmpty()) {
                for (BusinessUser temp : lists) {
                    if (user.equalsIgnoreCase(temp.getPersonId())) {
                        temp.setDefault(true);
                    } else {
                        temp.setDefault(false);
                    }
                }
                adapter.notifyDataSetChanged();

            }
        }
    }

    private void setRightMenu(boolean isEmpty) {
        // Puts the scan icon in the toolbar; tapping it runs startScan.
        setToolbarState(toolbarState.getBuilder().setShowMenu(true).setMenuImg(R.drawable.icon_menu_scan).setOnMenuClickListener(this::startScan).build());
    }


    /**
     * The flag is stored before showing because the dialog answers later through
     * onAppellationClicked or onCustomClicked, which read it.
     */
    private void showAppellationDialog(BoundStudentItemViewModel itemViewModel, boolean isNeedAlterCurrent) {
        needAutoChange = isNeedAlterCurrent;
        if (appellationDialog == null) {
            appellationDialog = new AppellationSelectBottomDialog<>(this);
            appellationDialog.setOnAppellationClickListener(this);
        }
        appellationDialog.setData(itemViewModel);
        appellationDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry an Intent are dispatched by request code here.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_CUSTOM_APPELLATION:
                    String businessId = data.getStringExtra("EXTRA_BUSINESS_ID");
                    String customAppellation = data.getStringExtra("EXTRA_APPELLATION");
                    // Applies the result only when the returned id matches the remembered item, so
                    // a result belonging to another student cannot rename this row.
                    if (boundStudentItemViewModel != null && businessId != null && businessId.equals(boundStudentItemViewModel.getBusinessUser().getId())) {
                        mViewModel.updateAppellation(customAppellation, boundStudentItemViewModel, needAutoChange);
                    }
                    break;
                // Results under this request code are decoded by QRCodeHelper, and
                // QRCodeResultFilter decides what the scanned content leads to.
                case 49374:
                    String qrCodeContent = QRCodeHelper.getActivityResult(requestCode, resultCode, data);
                    QRCodeResultFilter.filterResult(this, qrCodeContent);
                    break;
                default:
                    break;
            }
        }
        // Checked outside the data != null test, so a successful result for request code 48
        // reloads the list even without an Intent.
        if (requestCode == 48 && resultCode == RESULT_OK && mViewModel != null) {
            mViewModel.getData();
        }
    }


    /**
     * On confirm, unbindUsers is given the adapter position, which returns through removeItemEvent
     * so the activity removes that same row.
     */
    private void showUnbindDialog(BusinessUser user, int position) {
        final TipYesOrNoDialog tipYesOrNoDialog = new TipYesOrNoDialog(this, getString(R.string.confirm_unbind, user.getBusinessName()), null);
        tipYesOrNoDialog.setTipListener(new TipYesOrNoDialog.TipListener() {
            @Override
            public void clickSure(Object o) {
                mViewModel.unbindUsers(user, position);
                tipYesOrNoDialog.dismiss();
            }
        });
    }


    /**
     * On confirm, a student with no appellation first gets the appellation picker with
     * needAutoChange set, so the switch happens only after a name is saved; otherwise the switch
     * starts at once.
     */
    private void showChangeStudentDialog(BoundStudentItemViewModel itemViewModel) {
        BusinessUser user = itemViewModel.getBusinessUser();
        final TipYesOrNoDialog tipYesOrNoDialog = new TipYesOrNoDialog(this, getString(R.string.confirm_change_student, user.getBusinessName()), null);
        tipYesOrNoDialog.setTipListener(new TipYesOrNoDialog.TipListener() {
            @Override
            public void clickSure(Object o) {
                if (TextUtils.isEmpty(user.getAppellation())) {
                    showAppellationDialog(itemViewModel, true);
                } else {
                    mViewModel.changeStudent(user);
                }
                tipYesOrNoDialog.dismiss();
            }
        });
    }

    /**
     * 扫描二维码，未授权时先申请相机权限
     */
    private void startScan() {
        // With camera permission already granted the scanner opens directly; otherwise an
        // explanation dialog appears first, RxPermissions requests the permission, and a refusal
        // only shows a retry toast.
        if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            QRCodeHelper.startActivity(this);
        } else {
            String appName = AlterDialogUtil.getAppName(this);
            String msg = "【" + appName + "】" + "将申请获取相机使用权限," + "用以扫描二维码," + "是否允许【" + appName + "】" + "申请获取相机使用权限?";
            AlterDialogUtil.showAlterDialog(this, msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    QRCodeHelper.startActivity(BoundStudentsActivity.this);
                                } else {
                                    XgjToast.showToast(BoundStudentsActivity.this, BoundStudentsActivity.this.getString(R.string.open_camera_retry));
                                }
                            });
                }
            });
        }
    }

    @Override
    public void onItemClick(BoundStudentItemViewModel itemViewModel, int position) {
        // Tapping the student who is already default does nothing; any other student leads to the
        // switch confirmation.
        if (itemViewModel.getBusinessUser() != null) {
            if (itemViewModel.getBusinessUser().isDefault()) {
                return;
            }
            showChangeStudentDialog(itemViewModel);
        }
    }

    @Override
    public void onItemLongClick(BoundStudentItemViewModel itemViewModel, int position) {
        if (menuDialog == null) {
            menuDialog = new BoundStudentMenuDialog<>(this);
            menuDialog.setOnMenuItemClickListener(this);
        }
        menuDialog.setData(itemViewModel);
        menuDialog.setPosition(position);
        menuDialog.show();
        // The collected state comes from the student's isGathered flag, the same flag
        // onFaceCollectionClicked passes to the face screen.
        menuDialog.setCollected(itemViewModel.getBusinessUser().isGathered());
    }

    @Override
    public void onAppellationClicked(String appellationTag, BoundStudentItemViewModel itemViewModel) {
        // needAutoChange still holds the value from the last showAppellationDialog call, which
        // decides whether a student switch follows the update.
        mViewModel.updateAppellation(appellationTag, itemViewModel, needAutoChange);
    }

    @Override
    public void onCustomClicked(BoundStudentItemViewModel itemViewModel) {
        boundStudentItemViewModel = itemViewModel;
        // Sends the business id and current appellation; the edited value returns to
        // onActivityResult under REQUEST_CODE_CUSTOM_APPELLATION.
        CustomAppellationActivity.start(this, itemViewModel.getBusinessUser().getId(), itemViewModel.getBusinessUser().getAppellation(), REQUEST_CODE_CUSTOM_APPELLATION);
    }

    @Override
    public void onFaceCollectionClicked(BoundStudentItemViewModel itemModel) {
        if (itemModel != null && itemModel.getBusinessUser() != null) {
            BusinessUser data = itemModel.getBusinessUser();
            // The face screen receives person id, company id, gathered flag and current face photo
            // of the chosen student.
            FaceCollectionActivity.startActivityForResult(this, data.getPersonId(), data.getCompanyId(), data.isGathered(), data.getFacePhoto());
        }
    }

    @Override
    public void onChangeAppellationClicked(BoundStudentItemViewModel itemViewModel) {
        // A plain rename, so needAutoChange is false and no student switch follows.
        showAppellationDialog(itemViewModel, false);
    }

    @Override
    public void onStudentUnbindClicked(BoundStudentItemViewModel model, int position) {
        if (adapter == null || model == null) {
            return;
        }
        // The default student cannot be unbound while others remain; with three students the
        // default row only gets a toast, but as the sole remaining student it can be unbound.
        if (model.getBusinessUser().isDefault() && adapter.getDataSize() > 1) {
            showToast(getString(R.string.can_not_unbind_cur_login_user));
        } else {
            showUnbindDialog(model.getBusinessUser(), position);
        }
    }

    /**
     * Runs when the server reports logout after an unbind: clears the cached user, runs the shared
     * logout, then returns to login.
     */
    private void onLogout() {
        //清除登录信息缓存
        AppRepository.getInstance(getApplication()).clearUser();
        LogoutHelper.logout();
        reLogin();
    }

    private void reLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("EXTRA_KEY_KICK_OUT_MSG", getString(R.string.all_student_unbinded));
        // CLEAR_TASK with NEW_TASK empties the back stack, so the user cannot go back into screens
        // of the logged-out account.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return BR.boundStudentsViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_students;
    }

    /**
     * Delivered on the main thread because it touches the view model and its observers; only code
     * 3 reloads the list, other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg msg) {
        if (msg.getCode() == 3) {
            mViewModel.getData();
        }
    }
}
