/*
 * Backs the profile screen. setData copies the nickname and avatar from the cached User. A chosen
 * photo is uploaded to OSS, then sent to the server as the new avatar, then written to the local
 * cache and announced with an EventMsg. The ViewModel is itself the OSS completion callback, so
 * onSuccess and onFailure end the upload started in getOssPhoto, and both hide the loading view
 * shown there. The click commands only raise single events; the Activity does the picking and
 * navigation.
 */
package com.daldalio.linkforparents.ui.profile;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.oss.OssManager;
import com.daldalio.xgjframe.webkit.entity.response.OssCallbackInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileViewModel extends BaseDataViewModel<AppRepository>
        implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    /**
     * Bound display fields, overwritten by setData and, for the avatar, by a successful
     * updateAvatar.
     */
    public ObservableField<String> nicknameText = new ObservableField<>("");

    public ObservableField<String> avatarUrl = new ObservableField<>("");

    private SingleLiveEvent<Void> chooseAvatarEvent;
    private SingleLiveEvent<Void> updateNameEvent;

    public BindingCommand onAvatarClickCommand;
    public BindingCommand onUsernameClickCommand;

    public ProfileViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        // Each command only fires its event; the Activity observes it and opens the picker or the
        // nickname editor.
        onAvatarClickCommand = new BindingCommand(() -> getChooseAvatarEvent().call());
        onUsernameClickCommand = new BindingCommand(() -> getUpdateNameEvent().call());
    }

    public SingleLiveEvent<Void> getChooseAvatarEvent() {
        return chooseAvatarEvent = createLiveData(chooseAvatarEvent);
    }

    public SingleLiveEvent<Void> getUpdateNameEvent() {
        return updateNameEvent = createLiveData(updateNameEvent);
    }

    public void setData() {
        // Requires a cached User to exist; both fields take its values as they are.
        User user = model.getUser();
        nicknameText.set(user.getNickname());
        avatarUrl.set(user.getAvatar());
    }

    // ----------------------------- 选择照片后过程

    public void onAvatarChosen(String path) {
        getOssPhoto(new File(path));
    }

    private void updateAvatar(String avatarUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", avatarUrl);
        // The parameter shadows the field, so the success handler writes the field through
        // ProfileViewModel.this. The screen changes only after the server accepts the URL.
        model.updateAvatar(Utils.createRequestBody(map))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        ProfileViewModel.this.avatarUrl.set(avatarUrl);
                        postShowToastEvent("头像已修改");
                        notifyAvatarChanged(avatarUrl);
                    }
                });
    }

    private void notifyAvatarChanged(String avatarUrl) {
        // The same cache-and-broadcast step, with EventMsg code 2, that EditUsernameViewModel
        // performs after a nickname change.
        User user = model.getUser();
        user.setAvatar(avatarUrl);
        model.saveUser(user);
        EventBus.getDefault().post(new EventMsg<>(2));
    }

    public void getOssPhoto(File mPhotoFile) {
        // A null or missing file stops here with a toast, before any OSS work.
        if (mPhotoFile == null || !mPhotoFile.exists()) {
            postShowToastEvent("文件不存在");
            return;
        }
        if (!OssManager.getInstance().isInited()) {
            // When OSS is not yet initialised, it is initialised first. Only on a true result does
            // this method run again, and then it takes the upload branch.
            OssManager.getInstance().initOss(getApplication()).subscribe(new BaseObserver<Boolean>(this, true) {

                @Override
                public void onNext(Boolean aBoolean) {
                    if (!aBoolean) {
                        throw new RuntimeException("oss初始化失败");
                    }
                    getOssPhoto(mPhotoFile);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            // The loading view shown here is hidden again in onSuccess or onFailure.
            postShowTransLoadingViewEvent(true);
            OssManager.getInstance().uploadFile2Oss(mPhotoFile.getPath(), "image", null, this);
        }
    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        postShowTransLoadingViewEvent(false);
        String url = "";

        try {
            // A URL is taken only when the callback body has a CDN key. A value not starting with
            // http, such as one beginning with //, gets https: prepended.
            if (new JSONObject(putObjectResult.getServerCallbackReturnBody()).has("CDN")) {
                OssCallbackInfo info = JsonParser.fromJson(putObjectResult.getServerCallbackReturnBody(), OssCallbackInfo.class);
                if (info != null) {
                    if (info.getCDN().startsWith("http")) {
                        url = info.getCDN();
                    } else {
                        url = "https:" + info.getCDN();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(url)) {
            System.out.println("上传得到地址----------" + url);
            updateAvatar(url);
        } else {
            postShowToastEvent("头像上传失败，请重试");
        }
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
        postShowTransLoadingViewEvent(false);
        postShowToastEvent("头像上传失败，请重试");
    }
}
