/*
 * Screen for adding a student binding, whose toolbar scan button opens the QR-code scanner once
 * camera permission is granted. Before asking for the permission it explains the need in a dialog,
 * and a denial only shows a retry toast. Results come back through onActivityResult in two ways. A
 * non-empty code extra under request code 49 is passed to the view model's getCode. Every
 * RESULT_OK result is also handed to QRCodeResultFilter.
 */
package com.daldalio.linkforparents.ui.bind;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityFindStudentBinding;
import com.daldalio.linkforparents.ui.qrcode.QRCodeResultFilter;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.qrcode.QRCodeHelper;
import com.daldalio.xgjframe.util.AlterDialogUtil;
import com.daldalio.common.mvvm.widget.ToolbarState;

public class FindStudentActivity extends XgjMvvmActivity<ActivityFindStudentBinding, FindStudentViewModel> {


    /**
     * Plain launch with no extras and no flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FindStudentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return BR.findStudentViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_student;
    }

    @Override
    public FindStudentViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(FindStudentViewModel.class);
    }

    @Override
    public void initView() {
        // The scan menu button is the only action set up here, and initData is empty, so nothing
        // loads when the screen opens.
        setToolbarState(new ToolbarState.Builder()
                .setTitle(getResources().getString(R.string.add_bind))
                .setShowMenu(true).setMenuImg(R.drawable.icon_menu_scan).setOnMenuClickListener(this::startScan).build());
    }

    @Override
    public void initData() {

    }

    /**
     * 开始扫描
     */
    private void startScan() {

        // With the permission already granted, the explanation dialog is skipped and the scanner
        // opens at once.
        if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            QRCodeHelper.startActivity(this);
        } else {
            String appName = AlterDialogUtil.getAppName(this);
            AlterDialogUtil.showAlterDialog(this, "【" + appName + "】将申请获取相机使用权限,用以扫描二维码,是否允许【" + appName + "】申请获取相机使用权限?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The system permission request is made only after the user accepts the
                    // explanation dialog.
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    QRCodeHelper.startActivity(FindStudentActivity.this);
                                } else {
                                    // On denial no scanner opens, and tapping the menu again goes
                                    // through the same dialog and request.
                                    XgjToast.showToast(FindStudentActivity.this, getString(R.string.open_camera_retry));
                                }
                            });
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold: RESULT_OK, non-null data and request code 49; the code extra must
        // also be non-empty before getCode runs.
        if (resultCode == RESULT_OK && null != data && requestCode == 49) {
            String bindPerson = data.getStringExtra("EXTRA_KEY_CAPTCHA_CODE");
            if (null != mViewModel && !TextUtils.isEmpty(bindPerson)) {
                mViewModel.getCode(bindPerson);
            }
        }
        //扫描结果监听
        if (resultCode == RESULT_OK) {
            // Runs for any RESULT_OK, including the request-code-49 case above, so such a result
            // reaches both getCode and the filter, and data may be null here.
            QRCodeResultFilter.filterResult(this, QRCodeHelper.getActivityResult(requestCode,resultCode,data));
        }
    }
}
