/*
 * Shows the user's profile and starts its two edits. A nickname tap opens EditUsernameActivity for
 * a result and reloads from the cached User on RESULT_OK. An avatar tap opens a pick-and-crop
 * flow, and the first chosen path goes to ProfileViewModel for upload. Both are driven by single
 * events that the ViewModel raises from its binding commands. Statistics events are logged when
 * avatar selection starts and on back press.
 */
package com.daldalio.linkforparents.ui.profile;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.orhanobut.logger.Logger;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityProfileBinding;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.entity.MediaObservable;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.provider.FileProviderHelper;
import com.daldalio.xgjframe.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProfileActivity extends XgjMvvmActivity<ActivityProfileBinding, ProfileViewModel> {

    /**
     * Ties the nickname editor's result back to onActivityResult; any other request code is
     * ignored there.
     */
    private static final int REQUEST_CODE_UPDATE_USERNAME = 18;

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.personal_profile));
    }

    @Override
    public void initData() {
        // Fills the nickname and avatar from the cached User; it runs again after a successful
        // nickname edit.
        mViewModel.setData();
    }

    @Override
    public void initViewObservable() {
        mViewModel.getChooseAvatarEvent().observe(this, avoid -> chooseAvatar());
        mViewModel.getUpdateNameEvent().observe(this, avoid -> EditUsernameActivity.start(ProfileActivity.this, REQUEST_CODE_UPDATE_USERNAME));
    }

    @Override
    public ProfileViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(ProfileViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return BR.profileViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    private void chooseAvatar() {
        // Crop arguments 200 and 200 are passed with the app's file provider authority. The stat
        // event below is logged as soon as the flow is started, whatever it later yields.
        chooseAndCropPhoto(FileProviderHelper.getAuthorities(this), true, 200, 200)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<MediaObservable>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MediaObservable mediaObservable) {
                        // A null result, a null path list or an empty list ends silently with no
                        // toast; only onError shows one.
                        if (mediaObservable == null || mediaObservable.getPathList() == null || mediaObservable.getPathList().isEmpty()) {
                            return;
                        }
                        Logger.d(mediaObservable.getPathList().get(0));
                        // Only the first path is used, and it is cast to String.
                        mViewModel.onAvatarChosen((String) mediaObservable.getPathList().get(0));
                    }

                    @Override
                    public void onError(Throwable e) {
                        XgjToast.showToast(ProfileActivity.this, "获取图片失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        StatUtil.onStatEvent(this, "mine_information_head");
    }

    @Override
    public void onBackPressed() {
        StatUtil.onStatEvent(this, "mine_information_return");
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, such as a back press in the editor, returns RESULT_CANCELED and skips
        // the reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_UPDATE_USERNAME && mViewModel != null) {
            mViewModel.setData();
        }
    }
}
