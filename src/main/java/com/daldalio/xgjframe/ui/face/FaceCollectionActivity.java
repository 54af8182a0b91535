/*
 * Screen for collecting a student's face photo, driven by FaceCollectionViewModel. The launch
 * extras seed the view model, and the activity observes its events to open the camera, show the
 * delete and twins confirmation dialogs, and set RESULT_OK. The view model does the uploads and
 * deletes. The activity only turns its events into camera and dialog actions and passes the user's
 * choices back through onPhotoTaken, deleteFace and addTwins.
 */
package com.daldalio.xgjframe.ui.face;

import android.app.Activity;
import android.content.Intent;

import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.databinding.ActivityFaceCollectionBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.provider.FileProviderHelper;
import com.daldalio.xgjframe.view.dialog.TipYesOrNoDialog;

/**
 * 人脸采集界面：已采集时显示采集的照片；拍照后上传采集，采集或删除成功后返回RESULT_OK，
 * 由启动界面（requestCode 48）刷新采集状态。
 */
public class FaceCollectionActivity extends XgjMvvmActivity<ActivityFaceCollectionBinding, FaceCollectionViewModel> {

    /**
     * Callers compare this with the requestCode in onActivityResult to know when to refresh the
     * collection state.
     */
    public static final int REQUEST_CODE_FACE_COLLECTION = 48;

    private static final String EXTRA_PERSON_ID = "EXTRA_PERSON_ID";
    private static final String EXTRA_COMPANY_ID = "EXTRA_COMPANY_ID";
    private static final String EXTRA_GATHERED = "EXTRA_GATHERED";
    private static final String EXTRA_FACE_PHOTO = "EXTRA_FACE_PHOTO";

    /**
     * @param personId  学生id
     * @param companyId 学生所在机构id
     * @param gathered  是否已采集
     * @param facePhoto 已采集的照片地址
     */
    public static void startActivityForResult(Activity activity, String personId, String companyId, boolean gathered, String facePhoto) {
        Intent intent = new Intent(activity, FaceCollectionActivity.class);
        intent.putExtra(EXTRA_PERSON_ID, personId);
        intent.putExtra(EXTRA_COMPANY_ID, companyId);
        intent.putExtra(EXTRA_GATHERED, gathered);
        intent.putExtra(EXTRA_FACE_PHOTO, facePhoto);
        activity.startActivityForResult(intent, REQUEST_CODE_FACE_COLLECTION);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_collection;
    }

    @Override
    public FaceCollectionViewModel getViewModel() {
        return provideViewModel(FaceCollectionViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return BR.faceCollectionViewModel;
    }

    @Override
    public void initView() {
        setToolbarState(new ToolbarState.Builder()
                .setTitle(getString(R.string.face_collection_title))
                .build());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing gathered extra reads as false, so the screen then starts in the not-collected
        // state.
        mViewModel.init(intent.getStringExtra(EXTRA_PERSON_ID), intent.getStringExtra(EXTRA_COMPANY_ID),
                intent.getBooleanExtra(EXTRA_GATHERED, false), intent.getStringExtra(EXTRA_FACE_PHOTO));
    }

    @Override
    public void initViewObservable() {
        mViewModel.getTakePhotoEvent().observe(this, v -> takeFacePhoto());
        mViewModel.getDeleteConfirmEvent().observe(this, v -> {
            // Each event builds a new dialog, and clickSure dismisses it before calling the view
            // model, so the dialog is already closed while the request runs.
            TipYesOrNoDialog dialog = new TipYesOrNoDialog(this, "删除后将无法通过人脸识别，确定删除已采集的人脸吗？", null);
            dialog.setTipListener(new TipYesOrNoDialog.TipListener() {
                @Override
                public void clickSure(Object o) {
                    dialog.dismiss();
                    mViewModel.deleteFace();
                }
            });
        });
        // Raised only after a first upload fails with CODE_FACE_SIMILAR; confirming resends the
        // same photo through addTwins.
        mViewModel.getTwinsConfirmEvent().observe(this, v -> {
            TipYesOrNoDialog dialog = new TipYesOrNoDialog(this, "该照片与已采集的其他学生相似，是否为双胞胎？", null);
            dialog.setTipListener(new TipYesOrNoDialog.TipListener() {
                @Override
                public void clickSure(Object o) {
                    dialog.dismiss();
                    mViewModel.addTwins();
                }
            });
        });
        mViewModel.getResultOkEvent().observe(this, finish -> {
            // RESULT_OK is set after both collection and deletion. Only collection posts true, so
            // after a delete the screen stays open showing the not-collected state.
            setResult(RESULT_OK);
            if (finish != null && finish) {
                finish();
            }
        });
    }

    private void takeFacePhoto() {
        takePhoto(FileProviderHelper.getAuthorities(this)).subscribe(media -> {
            // 拒绝权限或取消拍照时没有照片
            if (media != null && media.getPathList() != null && !media.getPathList().isEmpty()) {
                mViewModel.onPhotoTaken(media.getPathList().get(0));
            }
        });
    }
}
