/*
 * Holds the face collection screen's state and talks to the face API. init seeds personId,
 * companyId and the shown status. A taken photo is remembered in photoPath, encoded on an io
 * thread and posted to collectPhoto. If the server answers CODE_FACE_SIMILAR, the view model asks
 * for twins confirmation, and addTwins then posts the same photo to addTwinsFace. A successful
 * upload or delete refreshes the bound fields through setGathered and fires resultOkEvent, with
 * true after collecting and false after deleting.
 */
package com.daldalio.xgjframe.ui.face;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.exception.ApiException;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.network.ApiService;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 人脸采集：显示学生的采集状态和已采集的照片；家长拍照后上传采集（face/collect_photo），
 * 服务端认为与已采集的其他学生是同一张脸时，经家长确认为双胞胎后改为 face/add_twins 上传；
 * 已采集的可以删除（face/delete_face）。采集或删除成功后界面返回RESULT_OK。
 */
public class FaceCollectionViewModel extends BaseViewModel {

    /**
     * collectPhoto返回此code：照片与同一机构已采集的其他学生相似，需确认是否为双胞胎
     */
    public static final int CODE_FACE_SIMILAR = 40601;

    /**
     * 上传照片的最长边（像素）
     */
    private static final int PHOTO_MAX_SIZE = 1280;
    /**
     * JPEG quality passed to Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int PHOTO_QUALITY = 85;

    /**
     * These observable fields are bound in the layout and are written only through setGathered.
     */
    public ObservableField<String> statusText = new ObservableField<>("");
    public ObservableField<String> photoUrl = new ObservableField<>("");
    public ObservableField<String> captureText = new ObservableField<>("");
    public ObservableBoolean deleteVisible = new ObservableBoolean(false);

    private String personId;
    private String companyId;
    private boolean gathered;
    /**
     * 最近一次拍摄待上传的照片，双胞胎确认后再次上传
     */
    private String photoPath;

    private SingleLiveEvent<Void> takePhotoEvent;
    private SingleLiveEvent<Void> deleteConfirmEvent;
    private SingleLiveEvent<Void> twinsConfirmEvent;
    private SingleLiveEvent<Boolean> resultOkEvent;

    /**
     * The commands only fire events; the activity decides what to show in response.
     */
    public BindingCommand onCaptureCommand = new BindingCommand(() -> getTakePhotoEvent().call());
    public BindingCommand onDeleteCommand = new BindingCommand(() -> getDeleteConfirmEvent().call());

    public FaceCollectionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 拍照
     */
    public SingleLiveEvent<Void> getTakePhotoEvent() {
        // The result of createLiveData is kept in the field and passed back to it on each later
        // call.
        return takePhotoEvent = createLiveData(takePhotoEvent);
    }

    /**
     * 确认删除已采集的人脸
     */
    public SingleLiveEvent<Void> getDeleteConfirmEvent() {
        return deleteConfirmEvent = createLiveData(deleteConfirmEvent);
    }

    /**
     * 确认是否为双胞胎，确认后调用addTwins
     */
    public SingleLiveEvent<Void> getTwinsConfirmEvent() {
        return twinsConfirmEvent = createLiveData(twinsConfirmEvent);
    }

    /**
     * 采集结果已改变，界面setResult(RESULT_OK)；值为true时同时关闭界面
     */
    public SingleLiveEvent<Boolean> getResultOkEvent() {
        return resultOkEvent = createLiveData(resultOkEvent);
    }

    public void init(String personId, String companyId, boolean gathered, String facePhoto) {
        this.personId = personId;
        this.companyId = companyId;
        setGathered(gathered, facePhoto);
    }

    private void setGathered(boolean gathered, String facePhoto) {
        this.gathered = gathered;
        statusText.set(gathered ? "已采集" : "未采集");
        // Example: gathered true with an empty facePhoto gives photoUrl "", the same as the
        // not-collected state.
        photoUrl.set(gathered && !TextUtils.isEmpty(facePhoto) ? facePhoto : "");
        captureText.set(gathered ? "重新采集" : "拍照采集");
        deleteVisible.set(gathered);
    }

    /**
     * 拍照完成，上传采集
     */
    public void onPhotoTaken(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Saved before uploading so that addTwins can resend the same file after a similar-face
        // answer.
        photoPath = path;
        upload(path, false);
    }

    /**
     * 家长确认是双胞胎，以同一张照片添加
     */
    public void addTwins() {
        // Nothing happens if no photo has been taken yet.
        if (!TextUtils.isEmpty(photoPath)) {
            upload(photoPath, true);
        }
    }

    private void upload(String path, boolean twins) {
        ApiService service = APIManager.getInstance().buildTokenService("https://api.example/api/", ApiService.class);
        // applySchedulers puts subscribeOn over the whole chain, so encodePhoto runs on an io
        // thread rather than the main thread.
        Observable.<String>create(emitter -> {
                    String photo = encodePhoto(path);
                    if (photo != null) {
                        emitter.onNext(photo);
                        emitter.onComplete();
                    } else {
                        // 界面已关闭（订阅已取消）时不再回调
                        emitter.tryOnError(new IllegalStateException("照片读取失败，请重新拍照"));
                    }
                })
                .flatMap(photo -> {
                    Map<String, Object> params = new HashMap<>();
                    params.put("person_id", personId);
                    params.put("company_id", companyId);
                    params.put("photo", photo);
                    // The twins flag only picks the endpoint; the JSON body built from the map is
                    // the same in both cases.
                    return twins ? service.addTwinsFace(Utils.createRequestBody(params))
                            : service.collectPhoto(Utils.createRequestBody(params));
                })
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        postShowToastEvent("人脸采集成功");
                        // The local photo path becomes photoUrl, so the screen shows the photo
                        // just taken rather than a server address.
                        setGathered(true, path);
                        getResultOkEvent().setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a first upload is turned into a twins prompt. A twins upload
                        // failing with the same code goes to the default handling, so the prompt
                        // cannot repeat. The loading view is hidden by hand here because
                        // super.onError is skipped.
                        if (!twins && e instanceof ApiException
                                && ((ApiException) e).getErrorCode() == CODE_FACE_SIMILAR) {
                            postShowTransLoadingViewEvent(false);
                            getTwinsConfirmEvent().call();
                            return;
                        }
                        super.onError(e);
                    }
                });
    }

    /**
     * 删除已采集的人脸
     */
    public void deleteFace() {
        Map<String, Object> params = new HashMap<>();
        params.put("person_id", personId);
        params.put("company_id", companyId);
        APIManager.getInstance().buildTokenService("https://api.example/api/", ApiService.class)
                .deleteFaceCollection(Utils.createRequestBody(params))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        postShowToastEvent("人脸已删除");
                        setGathered(false, null);
                        // False keeps the screen open after RESULT_OK is set.
                        getResultOkEvent().setValue(false);
                    }
                });
    }

    /**
     * 照片缩小到最长边不超过PHOTO_MAX_SIZE，转为JPEG的Base64；读取失败时为null
     */
    private static String encodePhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles until the longest side divided by it is at most 1280. Example: a
        // 4000x3000 photo gives 4000, then 2000, then 1000, so sampleSize is 4 and the bitmap
        // decodes at about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > PHOTO_MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded gives null, which upload turns into an error asking for a
        // new photo.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, PHOTO_QUALITY, out);
        // The bitmap is recycled once compressed, since only the JPEG bytes are needed after this
        // point.
        bitmap.recycle();
        // NO_WRAP keeps the Base64 on one line, without the line breaks DEFAULT would insert into
        // the JSON value.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
