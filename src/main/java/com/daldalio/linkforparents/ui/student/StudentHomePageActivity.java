/*
 * Shows the page of one student passed in through the launching intent, and takes photos when its
 * view model asks. start packs the student into an extra, and initData reads it back and hands it
 * to the view model. initView creates the MediaStoreCompat that both the capture call and the
 * result handler use, so it must run before any capture request. After a successful capture, the
 * photo's URI and path are read back from that same object and only logged.
 */
package com.daldalio.linkforparents.ui.student;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.orhanobut.logger.Logger;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityStudentHomepageBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.provider.FileProviderHelper;
import com.daldalio.common.mvvm.widget.ToolbarState;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

public class StudentHomePageActivity extends XgjMvvmActivity<ActivityStudentHomepageBinding, StudentHomePageViewModel> {

    public static final String EXTRA_KEY_STUDENT = "EXTRA_KEY_STUDENT";

    /**
     * Ties the camera intent sent by capture to its result in onActivityResult.
     */
    private static final int REQUEST_CODE_CAPTURE = 36;

    private MediaStoreCompat mMediaStoreCompat;

    /**
     * The student is read back with getSerializableExtra, so BusinessUser must be Serializable for
     * this extra to round-trip.
     */
    public static void start(Context context, BusinessUser student) {
        Intent starter = new Intent(context, StudentHomePageActivity.class);
        starter.putExtra(EXTRA_KEY_STUDENT, student);
        context.startActivity(starter);
    }

    @Override
    public int getBindingVariable() {
        return BR.studentHomePageViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_homepage;
    }

    @Override
    public StudentHomePageViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(StudentHomePageViewModel.class);
    }

    @Override
    public void initView() {
        setDarkMode(true);
        setToolbarState(new ToolbarState.Builder()
                .setTitle(getString(R.string.bound_students))
                .setShowBack(true)
                .setToolbarColor(R.color.color_blue_head)
                .setStatusBarColor(R.color.color_blue_head)
                .setShowDivider(false)
                .setTitleColor(R.color.white)
                .setBackImg(R.drawable.ic_back_white)
                .build());

        mMediaStoreCompat = new MediaStoreCompat(this);
        // The capture strategy is given this app's FileProvider authority, which a FileProvider
        // needs to hand the camera app a content URI for the output file.
        mMediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthorities(this)));
    }

    @Override
    public void initData() {
        BusinessUser student = (BusinessUser) getIntent().getSerializableExtra(EXTRA_KEY_STUDENT);
        // A missing extra arrives as null, and init handles that by showing a toast and closing
        // the page.
        mViewModel.init(student);
    }

    @Override
    public void initViewObservable() {
        // The event is raised by the capture menu command in the view model, so a menu tap opens
        // the camera here.
        mViewModel.getCaptureEvent().observe(this, aVoid -> capture());
    }

    private void capture() {
        mMediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled capture or a result for another request code must
        // not read the photo fields.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAPTURE) {
            Uri captureUri = mMediaStoreCompat.getCurrentPhotoUri();
            String outPath = mMediaStoreCompat.getCurrentPhotoPath();
            Logger.d(captureUri);
            Logger.d(outPath);
        }
    }
}
