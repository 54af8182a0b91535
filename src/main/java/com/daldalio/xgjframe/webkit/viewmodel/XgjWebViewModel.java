/*
 * Turns page requests into native actions and answers each one through a single path: an entry
 * point parses the JSON argument, does its work directly or through Rx, OSS, media or permission
 * callbacks, and ends in postResult, which builds the code/message/data object and posts it to
 * jsCallbackEvent on the main looper. Picked, captured and recorded files are registered in
 * fileMap under a generated ID. Upload and compress accept only registered IDs, and play falls
 * back to a url. The recorder and the player are single instances created and released inside
 * main-handler tasks, and onCleared drops pending tasks and releases both. Screen work such as
 * pickers, menus, toasts and activity launches is requested by posting values to the
 * SingleLiveEvent getters.
 */
package com.daldalio.xgjframe.webkit.viewmodel;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.base.BaseActivityResult;
import com.daldalio.xgjframe.business.BaseBusiness;
import com.daldalio.xgjframe.business.BusinessEnum;
import com.daldalio.xgjframe.business.BusinessManager;
import com.daldalio.xgjframe.business.futurecloud.FutureCloudBusiness;
import com.daldalio.xgjframe.business.vzy.VzyBusiness;
import com.daldalio.xgjframe.business.xgj.XgjBusiness;
import com.daldalio.xgjframe.calendar.CalendarEvent;
import com.daldalio.xgjframe.calendar.CalendarProviderManager;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.entity.MediaObservable;
import com.daldalio.xgjframe.entity.livedata.RequestPermissionData;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.frame.AppFrame;
import com.daldalio.xgjframe.frame.XgjVideoPlayerActivity;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.daldalio.xgjframe.imkit.common.util.file.FileUtil;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.network.ApiService;
import com.daldalio.xgjframe.network.DownloadManager;
import com.daldalio.xgjframe.network.ServerHost;
import com.daldalio.xgjframe.qrcode.QRCodeHelper;
import com.daldalio.xgjframe.silicompressor.VideoCompressManager;
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.oss.OssManager;
import com.daldalio.xgjframe.webkit.entity.H5Operation;
import com.daldalio.xgjframe.webkit.entity.RightBarInfo;
import com.daldalio.xgjframe.webkit.entity.livedata.ChooseMediaData;
import com.daldalio.xgjframe.webkit.entity.livedata.JsCallbackData;
import com.daldalio.xgjframe.webkit.entity.request.BaseH5Request;
import com.daldalio.xgjframe.webkit.entity.request.ChooseImageRequest;
import com.daldalio.xgjframe.webkit.entity.request.ChooseVideoRequest;
import com.daldalio.xgjframe.webkit.entity.request.GoActivityRequest;
import com.daldalio.xgjframe.webkit.entity.request.OptionMenuRequest;
import com.daldalio.xgjframe.webkit.entity.request.QrScanRequest;
import com.daldalio.xgjframe.webkit.entity.request.StartRecordRequest;
import com.daldalio.xgjframe.webkit.entity.request.TakePhotoRequest;
import com.daldalio.xgjframe.webkit.entity.response.BaseH5Response;
import com.daldalio.xgjframe.webkit.entity.response.FileInfoForH5;
import com.daldalio.xgjframe.webkit.entity.response.OssCallbackInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 网页界面（XgjWebActivity / XgjWebFragment）的ViewModel，处理H5JsInterface、NewH5JsInterface转来的JS请求。
 * <p>
 * 约定：JS请求的参数为JSON，其中result为页面接收结果的JS函数名；结果以
 * {@code javascript:result({"code":0,"message":"","data":...})} 回调页面（经getJsCallbackEvent由界面执行），
 * code为0成功，1为进行中（新版接口的上传、压缩进度），-1失败或取消。
 * 页面选择、拍摄、录制的文件以FileInfoForH5交给页面，之后的上传、压缩、播放以其中的ID指明文件。
 * 新版接口（isNew）：选择图片、视频按count多选，录音按maxTime自动结束，上传、压缩回报进度；
 * 旧版接口只选一个文件，录音由stopRecord结束，上传、压缩只回调最终结果。
 */
public class XgjWebViewModel extends BaseViewModel {

    private static final String TAG = "XgjWebViewModel";

    /**
     * Base address passed to buildTokenService by all three token requests.
     */
    private static final String BASE_URL = "https://appsrv.example/api/";

    /**
     * Progress results reuse the same callback as the final result, so a page must keep listening
     * until it receives 0 or -1.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_PROGRESS = 1;
    public static final int CODE_FAIL = -1;

    /**
     * getPhotoByRadio、getImageByRadio的参数里没有回调函数名，结果回调页面的这两个函数
     */
    public static final String JS_PHOTO_BY_RADIO_CALLBACK = "onPhotoByRadio";
    public static final String JS_IMAGE_BY_RADIO_CALLBACK = "onImageByRadio";

    /**
     * Only postResult uses this shared instance, to turn data objects into a JSON tree.
     */
    private static final Gson GSON = new Gson();

    /**
     * JS接口在JavaBridge线程调用，涉及界面、录音、播放的操作都转到主线程
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each field is assigned in its getter from createLiveData, and every use in this class goes
     * through the getter, never the raw field, which stays null until its getter is first called.
     */
    private SingleLiveEvent<JsCallbackData> jsCallbackEvent;
    private SingleLiveEvent<RightBarInfo> rightBarEvent;
    private SingleLiveEvent<OptionMenuRequest> optionMenuEvent;
    private SingleLiveEvent<H5Operation> operationEvent;
    private SingleLiveEvent<String> appTitleEvent;
    private SingleLiveEvent<ChooseMediaData> chooseMediaEvent;
    private SingleLiveEvent<List<String>> radioMenuEvent;

    /**
     * 本页选择、拍摄、录制的文件，以ID为键
     */
    private final Map<String, FileInfoForH5> fileMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * 页面取消了上传的文件ID
     */
    private final Set<String> canceledUploads = Collections.synchronizedSet(new HashSet<>());

    /**
     * 单选图片菜单（getPhotoByRadio/getImageByRadio）的参数，菜单点击后使用
     */
    private boolean radioCrop;
    /**
     * Missing width or height in cropOptionsJson arrive here as 0 from optInt and are passed
     * unchanged to ChooseMediaData.
     */
    private int radioCropWidth;
    private int radioCropHeight;
    /**
     * Read only when the menu is clicked, so a second getPhotoByRadio or getImageByRadio call
     * before the click sends the result to the later callback.
     */
    private String radioCallback;

    /**
     * updateAppMessageShareData设置的分享内容：title、desc、link、imgUrl
     */
    private JSONObject shareData;

    /**
     * A non-null mediaRecorder means a recording is running: doStartRecord refuses a second start
     * and finishRecord refuses when it is null. recordFile and recordStartTime belong to the
     * current recording, and recordTimeoutRunnable is its pending auto-stop.
     */
    private MediaRecorder mediaRecorder;
    private File recordFile;
    private long recordStartTime;
    private Runnable recordTimeoutRunnable;

    /**
     * At most one player exists: playVoice releases the previous one before creating another, and
     * it is also released on completion, on error, in stopVoice and in onCleared.
     */
    private MediaPlayer mediaPlayer;

    public XgjWebViewModel(@NonNull Application application) {
        super(application);
    }

    // ======================================== 界面事件 ========================================

    /**
     * 回调页面的JS函数：界面执行 javascript:callback(json)
     */
    public SingleLiveEvent<JsCallbackData> getJsCallbackEvent() {
        return jsCallbackEvent = createLiveData(jsCallbackEvent);
    }

    public SingleLiveEvent<RightBarInfo> getRightBarEvent() {
        return rightBarEvent = createLiveData(rightBarEvent);
    }

    public SingleLiveEvent<OptionMenuRequest> getOptionMenuEvent() {
        return optionMenuEvent = createLiveData(optionMenuEvent);
    }

    public SingleLiveEvent<H5Operation> getOperationEvent() {
        return operationEvent = createLiveData(operationEvent);
    }

    public SingleLiveEvent<String> getAppTitleEvent() {
        return appTitleEvent = createLiveData(appTitleEvent);
    }

    /**
     * 拍照、选图、选视频：界面用BaseActivity的选择器，把结果交给ChooseMediaData中的observable
     */
    public SingleLiveEvent<ChooseMediaData> getChooseMediaEvent() {
        return chooseMediaEvent = createLiveData(chooseMediaEvent);
    }

    /**
     * 单选图片的菜单项（拍照、从相册选择），界面弹出列表后调用onRadioMenuClick
     */
    public SingleLiveEvent<List<String>> getRadioMenuEvent() {
        return radioMenuEvent = createLiveData(radioMenuEvent);
    }

    /**
     * 在主线程逐个setValue，连续的回调不会被合并
     */
    private <T> void postEvent(SingleLiveEvent<T> event, T value) {
        // Because the value is set from a posted task, onCleared's removeCallbacksAndMessages
        // drops any values that have been posted but not yet delivered.
        mainHandler.post(() -> event.setValue(value));
    }

    // ======================================== 回调页面 ========================================

    public void postH5Response(BaseH5Request request, BaseH5Response response) {
        // A null request or response is ignored, and nothing reaches the page.
        if (request == null || response == null) {
            return;
        }
        // No data field is sent; only code and message go back.
        postResult(request.getResult(), response.getCode(), response.getMessage(), null);
    }

    /**
     * Builds {code, message, data} with Gson and then reparses it as an org.json JSONObject, the
     * type JsCallbackData takes; for example code 0, a null message and a list of two
     * FileInfoForH5 give {"code":0,"message":"","data":[{...},{...}]}.
     */
    private void postResult(String callback, int code, String message, Object data) {
        // A request without a result name is only logged, so its outcome, including any failure,
        // never reaches the page.
        if (TextUtils.isEmpty(callback)) {
            Log.w(TAG, "没有回调函数，结果未返回页面: " + message);
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message == null ? "" : message);
        // When there is no data the key is left out rather than written as null.
        if (data != null) {
            json.add("data", GSON.toJsonTree(data));
        }
        try {
            postEvent(getJsCallbackEvent(), new JsCallbackData(callback, new JSONObject(json.toString())));
        } catch (JSONException e) {
            Log.e(TAG, "回调数据错误", e);
        }
    }

    private void postFail(String callback, String message) {
        postResult(callback, CODE_FAIL, message, null);
    }

    /**
     * Never returns null: empty input becomes {} and malformed input an empty object, so a
     * caller's optString("result") yields "" and postResult then drops the answer.
     */
    private static JSONObject parseJson(String json) {
        try {
            return new JSONObject(TextUtils.isEmpty(json) ? "{}" : json);
        } catch (JSONException e) {
            Log.e(TAG, "JS参数不是JSON: " + json);
            return new JSONObject();
        }
    }

    // ======================================== APP全局 ========================================

    public void postRightBar(RightBarInfo rightBarInfo) {
        postEvent(getRightBarEvent(), rightBarInfo);
    }

    /**
     * 标题栏右侧文字被点击：调用页面设置的JS函数（无参数）
     */
    public void onRightBarClick(RightBarInfo rightBarInfo) {
        if (rightBarInfo != null && !TextUtils.isEmpty(rightBarInfo.getBarJsCallback())) {
            postEvent(getJsCallbackEvent(), new JsCallbackData(rightBarInfo.getBarJsCallback(), null));
        }
    }

    public void postOptionMenu(OptionMenuRequest optionMenuRequest) {
        postEvent(getOptionMenuEvent(), optionMenuRequest);
    }

    /**
     * 右上角菜单的第index项被点击
     */
    public void onOptionMenuClick(OptionMenuRequest request, int index) {
        // index must lie within getMenus(); for example menus [Refresh, Copy link] with index 1
        // gives data {"index":1,"menu":"Copy link"}.
        Map<String, Object> data = new HashMap<>();
        data.put("index", index);
        data.put("menu", request.getMenus().get(index));
        postResult(request.getResult(), CODE_SUCCESS, "", data);
    }

    public void postOperationValue(H5Operation operation) {
        postEvent(getOperationEvent(), operation);
    }

    public void postAppTitleValue(String title) {
        postEvent(getAppTitleEvent(), title);
    }

    /**
     * 打开原生页面：className为Activity的完整类名，params作为字符串extra。只打开对外开放（exported）
     * 的页面，即其他应用也能打开的，应用内部页面不由网页打开
     */
    public void goActivity(GoActivityRequest request) {
        Class<?> clz;
        try {
            // String.valueOf turns a null className into the text "null", so that case fails as
            // ClassNotFoundException and is reported as a missing page.
            clz = Class.forName(String.valueOf(request.getClassName()));
            // getActivityInfo throws NameNotFoundException when the class exists but is not an
            // activity declared by this package, which is also reported as missing.
            if (!getApplication().getPackageManager().getActivityInfo(new ComponentName(getApplication(), clz), 0).exported) {
                postFail(request.getResult(), "页面不可打开: " + request.getClassName());
                return;
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            postFail(request.getResult(), "页面不存在: " + request.getClassName());
            return;
        }
        // Each param becomes a string extra, and a null params map launches with an empty bundle.
        Bundle bundle = new Bundle();
        if (request.getParams() != null) {
            for (Map.Entry<String, String> entry : request.getParams().entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        postStartActivityEvent(clz, bundle);
        // Success is answered as soon as the launch event is posted, not after the screen has
        // opened.
        postResult(request.getResult(), CODE_SUCCESS, "", null);
    }

    /**
     * 扫一扫：经界面的二维码事件打开扫描页，扫描内容以data回调
     */
    public void startQrScan(QrScanRequest request) {
        // A null request still opens the scanner, but its result then has no callback and is only
        // logged.
        final String callback = request == null ? null : request.getResult();
        // The inherited postStartQRCodeForResultEvent returns the activity result stream, and
        // QRCodeHelper turns each result into the scanned text.
        Observable<BaseActivityResult> scanResult = postStartQRCodeForResultEvent();
        addSubscribe(scanResult.subscribe(result -> {
            String content = QRCodeHelper.getActivityResult(result.getRequestCode(), result.getResultCode(), result.getData());
            // An empty or null decode, which includes a cancelled scan, is reported as a
            // cancellation.
            if (TextUtils.isEmpty(content)) {
                postFail(callback, "已取消扫描");
            } else {
                postResult(callback, CODE_SUCCESS, "", content);
            }
        }));
    }

    /**
     * 打开新的网页界面
     */
    public void openNewWeb(String url) {
        // A blank url is ignored without any page callback.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The url is trimmed before it is passed under XgjWebActivity.H5_URL.
        bundle.putString(XgjWebActivity.H5_URL, url.trim());
        postStartActivityEvent(XgjWebActivity.class, bundle);
    }

    // ======================================== 令牌 ========================================

    /**
     * 业务系统令牌，person_id取自BusinessManager中的XGJ业务
     */
    public void getAppToken(String jsonValue) {
        // The body carries person_id only when the XGJ entry is an XgjBusiness; otherwise an empty
        // map is sent. The response data goes to the page unchanged, and any error is sent as a
        // failure with the throwable's message.
        final String callback = parseJson(jsonValue).optString("result");
        Map<String, String> params = new HashMap<>();
        BaseBusiness business = BusinessManager.getInstance().getBusiness(BusinessEnum.XGJ);
        if (business instanceof XgjBusiness) {
            params.put("person_id", ((XgjBusiness) business).getPersonId());
        }
        addSubscribe(APIManager.getInstance().buildTokenService(BASE_URL, ApiService.class)
                .getBusinessToken(Utils.createRequestBody(params))
                .compose(RxUtil.applySchedulers())
                .subscribe(response -> postResult(callback, CODE_SUCCESS, "", response.getData()),
                        throwable -> postFail(callback, throwable.getMessage())));
    }

    /**
     * 网校（FUTURE_CLOUD）令牌，机构与业务用户取自BusinessManager
     */
    public void getFutureCloudToken(String jsonValue) {
        // Unlike the other token calls, the token is wrapped as {"access_token": token} before it
        // goes to the page.
        final String callback = parseJson(jsonValue).optString("result");
        Map<String, String> params = new HashMap<>();
        BaseBusiness business = BusinessManager.getInstance().getBusiness(BusinessEnum.FUTURE_CLOUD);
        if (business instanceof FutureCloudBusiness) {
            params.put("business_user_id", ((FutureCloudBusiness) business).getBusinessUserId());
            params.put("company_id", ((FutureCloudBusiness) business).getCompanyId());
        }
        addSubscribe(APIManager.getInstance().buildTokenService(BASE_URL, ApiService.class)
                .getFutureCloudBusinessToken(Utils.createRequestBody(params))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(token -> {
                    Map<String, String> data = new HashMap<>();
                    data.put("access_token", token);
                    postResult(callback, CODE_SUCCESS, "", data);
                }, throwable -> postFail(callback, throwable.getMessage())));
    }

    /**
     * VZY令牌，机构、业务用户与角色取自BusinessManager
     */
    public void getVzyToken(String jsonValue) {
        // Sends business_user_id, company_id and user_role only when the VZY entry is a
        // VzyBusiness, and returns the response data unchanged.
        final String callback = parseJson(jsonValue).optString("result");
        Map<String, Object> params = new HashMap<>();
        BaseBusiness business = BusinessManager.getInstance().getBusiness(BusinessEnum.VZY);
        if (business instanceof VzyBusiness) {
            params.put("business_user_id", ((VzyBusiness) business).getBusinessUserId());
            params.put("company_id", ((VzyBusiness) business).getCompanyId());
            params.put("user_role", ((VzyBusiness) business).getUserRole());
        }
        addSubscribe(APIManager.getInstance().buildTokenService(BASE_URL, ApiService.class)
                .getVzyToken(Utils.createRequestBody(params))
                .compose(RxUtil.applySchedulers())
                .subscribe(response -> postResult(callback, CODE_SUCCESS, "", response.getData()),
                        throwable -> postFail(callback, throwable.getMessage())));
    }

    // ======================================== 图片、视频 ========================================

    /**
     * 单选一张图片：itemsJson为菜单文字数组 [拍照, 从相册选择]，shouldCrop时相册图片裁剪为
     * cropOptionsJson的 {"width":w,"height":h}；结果回调 onPhotoByRadio
     */
    public void getPhotoByRadio(boolean shouldCrop, String itemsJson, String cropOptionsJson) {
        // The options are stored in fields rather than passed along, because the user's choice
        // arrives later through onRadioMenuClick.
        JSONObject cropOptions = parseJson(cropOptionsJson);
        radioCrop = shouldCrop;
        radioCropWidth = cropOptions.optInt("width");
        radioCropHeight = cropOptions.optInt("height");
        radioCallback = JS_PHOTO_BY_RADIO_CALLBACK;
        List<String> items = new ArrayList<>();
        try {
            // Only the first two menu entries are kept.
            JSONArray array = new JSONArray(TextUtils.isEmpty(itemsJson) ? "[]" : itemsJson);
            for (int i = 0; i < array.length() && i < 2; i++) {
                items.add(array.getString(i));
            }
        } catch (JSONException e) {
            Log.e(TAG, "getPhotoByRadio菜单不是JSON数组: " + itemsJson);
        }
        // Fewer than two entries, including a malformed array, falls back to the localized default
        // pair, so the menu always has exactly two items for indexes 0 and 1.
        if (items.size() < 2) {
            items = defaultRadioItems();
        }
        postEvent(getRadioMenuEvent(), items);
    }

    /**
     * 单选一张图片（拍照或从相册选择，不裁剪），结果回调 onImageByRadio
     */
    public void getImageByRadio() {
        // Only radioCrop and the callback are reset; the crop size fields keep earlier values, but
        // onRadioMenuClick reads them only while radioCrop is true.
        radioCrop = false;
        radioCallback = JS_IMAGE_BY_RADIO_CALLBACK;
        postEvent(getRadioMenuEvent(), defaultRadioItems());
    }

    private List<String> defaultRadioItems() {
        List<String> items = new ArrayList<>();
        items.add(getApplication().getString(R.string.h5_take_photo));
        items.add(getApplication().getString(R.string.h5_choose_from_album));
        return items;
    }

    /**
     * 单选图片菜单的点击：0拍照，1从相册选择
     */
    public void onRadioMenuClick(int index) {
        // The callback is copied before the picker opens, so a later radio call cannot redirect
        // this result. Index 0 is taken as take-photo, and any other value, not only 1, goes to
        // the album branches.
        final String callback = radioCallback;
        PublishSubject<MediaObservable> subject = PublishSubject.create();
        ChooseMediaData data;
        if (index == 0) {
            data = new ChooseMediaData(subject, true, false);
        } else if (radioCrop) {
            data = new ChooseMediaData(subject, true, radioCropWidth, radioCropHeight);
        } else {
            data = new ChooseMediaData(subject, 1, false);
        }
        // postFiles with video set to false reads only the image bounds, so width and height come
        // from BitmapFactory.
        chooseMedia(data, callback, paths -> postFiles(callback, paths, false));
    }

    /**
     * 拍照，waterMask不为空时在照片右下角加上水印文字
     */
    public void takePhoto(String jsonValue) {
        // fromJson never returns null, so a bad argument still opens the camera, but the result
        // then has no callback.
        TakePhotoRequest request = fromJson(jsonValue, TakePhotoRequest.class);
        final String callback = request.getResult();
        final String waterMask = request.getWaterMask();
        PublishSubject<MediaObservable> subject = PublishSubject.create();
        chooseMedia(new ChooseMediaData(subject, true, false), callback, paths -> {
            if (TextUtils.isEmpty(waterMask)) {
                postFiles(callback, paths, false);
                return;
            }
            // The watermarked copy, not the original, is registered and returned. Only the first
            // path is used, and a failure is sent to the page as -1.
            addSubscribe(Observable.fromCallable(() -> addWaterMask(paths.get(0), waterMask))
                    .compose(RxUtil.applySchedulers())
                    .subscribe(path -> postFiles(callback, Collections.singletonList(path), false),
                            throwable -> postFail(callback, "水印添加失败")));
        });
    }

    /**
     * 选择图片：needCrop为1时选一张并裁剪；新版按count多选，旧版只选一张
     */
    public void chooseImage(String jsonValue, boolean isNew) {
        ChooseImageRequest request = fromJson(jsonValue, ChooseImageRequest.class);
        final String callback = request.getResult();
        PublishSubject<MediaObservable> subject = PublishSubject.create();
        ChooseMediaData data;
        // needCrop 1 passes a 0×0 crop size. Other values pick up to count images in the new
        // interface, where a count of 0 or less becomes 1, and exactly one in the old interface.
        if (request.getNeedCrop() == 1) {
            data = new ChooseMediaData(subject, true, 0, 0);
        } else {
            data = new ChooseMediaData(subject, isNew ? Math.max(1, request.getCount()) : 1, true);
        }
        chooseMedia(data, callback, paths -> postFiles(callback, paths, false));
    }

    /**
     * 选择视频：新版按count多选；maxDuration（秒）大于0时超长的视频不能选用
     */
    public void chooseVideo(String jsonValue, boolean isNew) {
        ChooseVideoRequest request = fromJson(jsonValue, ChooseVideoRequest.class);
        final String callback = request.getResult();
        // maxDuration is in seconds while FileInfoForH5 durations are in ms, hence the ×1000L; for
        // example maxDuration 15 gives a 15000 ms limit, so a 15001 ms clip is rejected.
        final int maxDuration = request.getMaxDuration();
        PublishSubject<MediaObservable> subject = PublishSubject.create();
        ChooseMediaData data = new ChooseMediaData(subject, isNew ? Math.max(1, request.getCount()) : 1, true, maxDuration);
        chooseMedia(data, callback, paths -> {
            List<FileInfoForH5> files = new ArrayList<>();
            // Every pick is checked before any is registered: one overlong video fails the whole
            // request, and none of the picked files enters fileMap.
            for (String path : paths) {
                FileInfoForH5 info = readFileInfo(path, true);
                if (maxDuration > 0 && info.getDurations() > maxDuration * 1000L) {
                    postFail(callback, "视频时长不能超过" + maxDuration + "秒");
                    return;
                }
                files.add(info);
            }
            for (FileInfoForH5 info : files) {
                fileMap.put(info.getID(), info);
            }
            postResult(callback, CODE_SUCCESS, "", files);
        });
    }

    /**
     * Receives a non-empty path list; chooseMedia handles the empty case itself.
     */
    private interface OnMediaPicked {
        void onPicked(List<String> paths);
    }

    /**
     * 交给界面打开选择器，收到一次结果：没有文件时以取消回调页面
     */
    private void chooseMedia(ChooseMediaData data, String callback, OnMediaPicked onPicked) {
        // The subscription is made before the event is posted because a PublishSubject does not
        // replay, so a result emitted before subscribing would be lost; take(1) ends the
        // subscription after the first emission.
        addSubscribe(data.getObservable().take(1).subscribe(media -> {
            // A null or empty path list is treated as the user backing out.
            if (media.getPathList() == null || media.getPathList().isEmpty()) {
                postFail(callback, "已取消");
            } else {
                onPicked.onPicked(media.getPathList());
            }
        }));
        postEvent(getChooseMediaEvent(), data);
    }

    /**
     * 把本地文件登记为FileInfoForH5并回调页面
     */
    private void postFiles(String callback, List<String> paths, boolean video) {
        // Each path gets a new ID and its own fileMap entry, even when the same path was
        // registered before.
        List<FileInfoForH5> files = new ArrayList<>();
        for (String path : paths) {
            files.add(createFileInfo(path, video));
        }
        postResult(callback, CODE_SUCCESS, "", files);
    }

    private FileInfoForH5 createFileInfo(String path, boolean media) {
        FileInfoForH5 info = readFileInfo(path, media);
        fileMap.put(info.getID(), info);
        return info;
    }

    /**
     * 读取本地文件的信息（不登记到fileMap）
     */
    private static FileInfoForH5 readFileInfo(String path, boolean media) {
        File file = new File(path);
        FileInfoForH5 info = new FileInfoForH5();
        // The ID is the current time in ms followed by Utils.getRandomString(); pages use it as
        // the key in all later calls.
        info.setID(System.currentTimeMillis() + Utils.getRandomString());
        info.setFilePath(file.getAbsolutePath());
        info.setFileLength(file.length());
        info.setName(file.getName());
        info.setSuffix(FileUtil.getExtensionName(file.getName()));
        // Media files take duration in ms and video width and height from metadata. A missing key
        // parses to 0 through parseLong, and a failed read leaves the defaults.
        if (media) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                info.setDurations(parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                info.setWidth((int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                info.setHeight((int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            } catch (RuntimeException e) {
                Log.e(TAG, "读取媒体信息失败: " + path, e);
            } finally {
                releaseRetriever(retriever);
            }
        } else {
            // inJustDecodeBounds reads only the header and allocates no bitmap; if decoding fails,
            // outWidth and outHeight come back as -1.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            info.setWidth(options.outWidth);
            info.setHeight(options.outHeight);
        }
        return info;
    }

    /**
     * Errors from release() are only logged, so they cannot replace the outcome of the try block
     * in readFileInfo.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            Log.e(TAG, "release retriever", e);
        }
    }

    /**
     * Null, empty or non-numeric metadata becomes 0 instead of throwing; for example " 12345 "
     * parses to 12345 after the trim.
     */
    private static long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 在图片右下角画上水印文字，另存为新文件
     */
    private String addWaterMask(String path, String waterMask) throws IOException {
        // decodeFile returns an immutable bitmap, so the text is drawn on a mutable ARGB_8888 copy
        // and the source is recycled at once.
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            throw new IOException("图片无法读取: " + path);
        }
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text size is 1/25 of the width but never below 24 px; a 4000 px wide photo gets 160
        // px text, and a 400 px one gets 24 instead of 16.
        paint.setTextSize(Math.max(24, bitmap.getWidth() / 25f));
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        // The margin is half the text size: x right-aligns the text that far from the right edge,
        // and y places the baseline that far above the bottom.
        float margin = paint.getTextSize() / 2;
        canvas.drawText(waterMask, bitmap.getWidth() - paint.measureText(waterMask) - margin, bitmap.getHeight() - margin, paint);
        // The output goes to the h5 cache directory as <name>_watermark.jpg, so marking another
        // file with the same base name overwrites the earlier output.
        File out = new File(getH5Dir(), FileUtil.getFileNameNoEx(new File(path).getName()) + "_watermark.jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            // Written as JPEG at quality 90; the finally block recycles the bitmap even if writing
            // fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    /**
     * 本页临时文件（录音、水印照片）目录
     */
    private File getH5Dir() {
        File dir = new File(getApplication().getCacheDir(), "h5");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 预览图片：{"urls":[...],"current":url}，在新的网页界面打开当前图片
     */
    public void previewImages(String jsonValue) {
        // Only one image is opened: current, or the first url when current is empty. With neither,
        // openNewWeb receives an empty string and does nothing.
        JSONObject json = parseJson(jsonValue);
        String current = json.optString("current");
        JSONArray urls = json.optJSONArray("urls");
        if (TextUtils.isEmpty(current) && urls != null && urls.length() > 0) {
            current = urls.optString(0);
        }
        openNewWeb(current);
    }

    /**
     * 播放视频：{"url":...} 或本页文件 {"ID":...}
     */
    public void playVideo(String jsonValue) {
        // There is no page callback; when nothing resolves, the call returns silently.
        String path = resolveMediaPath(parseJson(jsonValue));
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(XgjVideoPlayerActivity.VIDEO_PATH, path);
        postStartActivityEvent(XgjVideoPlayerActivity.class, bundle);
    }

    /**
     * ID为本页文件时取其本地路径，否则取url（服务器地址经ServerHost）
     */
    private String resolveMediaPath(JSONObject json) {
        // A registered ID takes priority over url, so after compressorVideo the same ID plays the
        // compressed file; a url goes through ServerHost.resolve.
        FileInfoForH5 info = fileMap.get(json.optString("ID"));
        if (info != null) {
            return info.getFilePath();
        }
        String url = json.optString("url");
        return TextUtils.isEmpty(url) ? null : ServerHost.resolve(url);
    }

    // ======================================== 录音、播放 ========================================

    /**
     * 开始录音（需录音权限）。新版maxTime（秒）大于0时到时自动结束，录音文件回调到本次的result
     */
    public void startRecord(String jsonValue, boolean isNew) {
        StartRecordRequest request = fromJson(jsonValue, StartRecordRequest.class);
        final String callback = request.getResult();
        // The old interface forces maxTime to 0, so the recording lasts until stopRecord.
        final int maxTime = isNew ? request.getMaxTime() : 0;
        postShowRequestPermissionData(new RequestPermissionData.Builder()
                .addRequestPermissions(Manifest.permission.RECORD_AUDIO)
                .setPermissionCallback(isGranted -> {
                    if (isGranted) {
                        // The start is posted to mainHandler so the recorder fields change only
                        // inside main-handler tasks.
                        mainHandler.post(() -> doStartRecord(callback, maxTime));
                    } else {
                        postFail(callback, "没有录音权限");
                    }
                }).build());
    }

    private void doStartRecord(String callback, int maxTime) {
        // Only one recording can run at a time; a second start fails and leaves the first one
        // untouched.
        if (mediaRecorder != null) {
            postFail(callback, "正在录音");
            return;
        }
        recordFile = new File(getH5Dir(), "voice_" + System.currentTimeMillis() + ".m4a");
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, format, encoder and output file, then
            // prepare and start. A call out of order throws IllegalStateException, which the catch
            // below handles.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "录音失败", e);
            // Releasing and clearing the recorder lets a later start try again.
            mediaRecorder.release();
            mediaRecorder = null;
            postFail(callback, "录音失败");
            return;
        }
        // The start time is kept as a fallback duration for recordings whose metadata reports
        // none.
        recordStartTime = System.currentTimeMillis();
        postResult(callback, CODE_SUCCESS, "开始录音", null);
        if (maxTime > 0) {
            // The auto-stop answers this start's callback; for example maxTime 60 stops the
            // recording after 60000 ms.
            recordTimeoutRunnable = () -> finishRecord(callback);
            mainHandler.postDelayed(recordTimeoutRunnable, maxTime * 1000L);
        }
    }

    /**
     * 结束录音，录音文件以FileInfoForH5回调
     */
    public void stopRecord(String jsonValue) {
        final String callback = parseJson(jsonValue).optString("result");
        // Posted to main so it runs after any start task already queued; the result goes to
        // stopRecord's own callback.
        mainHandler.post(() -> finishRecord(callback));
    }

    private void finishRecord(String callback) {
        // The pending auto-stop is removed first, so after a manual stop it cannot later send a
        // "not recording" failure to the start callback.
        if (recordTimeoutRunnable != null) {
            mainHandler.removeCallbacks(recordTimeoutRunnable);
            recordTimeoutRunnable = null;
        }
        if (mediaRecorder == null) {
            postFail(callback, "没有在录音");
            return;
        }
        // The duration is measured before stop(), so the fallback covers the whole recording.
        long duration = System.currentTimeMillis() - recordStartTime;
        boolean stopped = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录音时间过短时stop会抛出异常，文件无效
            stopped = false;
        }
        // The recorder is released and cleared whether or not stop succeeded.
        mediaRecorder.release();
        mediaRecorder = null;
        if (!stopped) {
            recordFile.delete();
            postFail(callback, "录音时间太短");
            return;
        }
        // The recording is registered in fileMap like picked media, so uploadVoice and playVoice
        // can refer to it by ID.
        FileInfoForH5 info = createFileInfo(recordFile.getAbsolutePath(), true);
        // When the metadata duration is 0, the wall-clock time since start is used instead.
        if (info.getDurations() <= 0) {
            info.setDurations(duration);
        }
        postResult(callback, CODE_SUCCESS, "", info);
    }

    /**
     * 播放语音：本页录音 {"ID":...} 或 {"url":...}，播放结束后回调
     */
    public void playVoice(String jsonValue) {
        JSONObject json = parseJson(jsonValue);
        final String callback = json.optString("result");
        // The path is resolved on the calling thread; only the player work is posted to main.
        final String path = resolveMediaPath(json);
        if (TextUtils.isEmpty(path)) {
            postFail(callback, "语音不存在");
            return;
        }
        mainHandler.post(() -> {
            // Releasing the earlier player does not fire its listeners, so a previous playVoice
            // callback never receives the end-of-playback result.
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            // prepareAsync loads the source without blocking the main thread, and playback starts
            // in onPrepared.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> {
                releasePlayer();
                postResult(callback, CODE_SUCCESS, "播放结束", null);
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                releasePlayer();
                postFail(callback, "播放失败");
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "播放失败", e);
                releasePlayer();
                postFail(callback, "播放失败");
            }
        });
    }

    public void stopVoice(String jsonValue) {
        final String callback = parseJson(jsonValue).optString("result");
        mainHandler.post(() -> {
            // Reports success even when nothing was playing.
            releasePlayer();
            postResult(callback, CODE_SUCCESS, "已停止播放", null);
        });
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // ======================================== 上传、压缩 ========================================

    public void uploadImage(String jsonValue, boolean isNew) {
        // The three upload entry points differ only in the type string passed to OssManager.
        upload(jsonValue, "image", isNew);
    }

    public void uploadVoice(String jsonValue, boolean isNew) {
        upload(jsonValue, "voice", isNew);
    }

    public void uploadVideo(String jsonValue, boolean isNew) {
        upload(jsonValue, "video", isNew);
    }

    /**
     * 上传本页文件到OSS：{"IDs":[...]}（或单个 {"ID":...}），依次上传，
     * 全部完成后回调 data:[{"ID":..,"url":..}]；新版每个文件回报进度 data:{"ID":..,"progress":0~100}
     */
    private void upload(String jsonValue, String type, boolean isNew) {
        JSONObject json = parseJson(jsonValue);
        final String callback = json.optString("result");
        List<FileInfoForH5> files = new ArrayList<>();
        JSONArray ids = json.optJSONArray("IDs");
        // An IDs array takes precedence; without it a single ID is used, and a missing ID becomes
        // "", which fails the lookup below.
        if (ids == null) {
            ids = new JSONArray().put(json.optString("ID"));
        }
        // Every ID is resolved before anything uploads, so one unknown ID fails the request before
        // any upload starts.
        for (int i = 0; i < ids.length(); i++) {
            FileInfoForH5 info = fileMap.get(ids.optString(i));
            if (info == null) {
                postFail(callback, "文件不存在: " + ids.optString(i));
                return;
            }
            // Clearing an old cancel mark lets a file that was cancelled earlier be uploaded
            // again.
            canceledUploads.remove(info.getID());
            files.add(info);
        }
        // OSS is initialized on demand; the chain then starts at index 0 with an empty result
        // list.
        if (OssManager.getInstance().isInited()) {
            uploadNext(files, 0, new ArrayList<>(), type, callback, isNew);
        } else {
            addSubscribe(OssManager.getInstance().initOss(getApplication()).subscribe(inited -> {
                if (inited) {
                    uploadNext(files, 0, new ArrayList<>(), type, callback, isNew);
                } else {
                    postFail(callback, "上传初始化失败");
                }
            }, throwable -> postFail(callback, "上传初始化失败: " + throwable.getMessage())));
        }
    }

    /**
     * Uploads one file at a time: each success appends {ID,url} and posts the next index to
     * mainHandler, so IDs [a,b,c] produce one final result with three items after three uploads. A
     * failure or cancel stops the chain with -1, and files uploaded before it stay uploaded.
     */
    private void uploadNext(List<FileInfoForH5> files, int index, List<Map<String, String>> results,
                            String type, String callback, boolean isNew) {
        if (index >= files.size()) {
            postResult(callback, CODE_SUCCESS, "", results);
            return;
        }
        final FileInfoForH5 info = files.get(index);
        OSSProgressCallback<PutObjectRequest> progressCallback = null;
        if (isNew) {
            // A one-element array holds the last percent sent so the lambda can update it;
            // starting at -1 forces the first report.
            final int[] lastProgress = {-1};
            progressCallback = (request, currentSize, totalSize) -> {
                // The percent is truncated and sent only when it changes: 512 of 2048 bytes gives
                // 25, and 520 bytes, also 25, is not sent again. An unknown total reports 0.
                int progress = totalSize <= 0 ? 0 : (int) (currentSize * 100 / totalSize);
                // No progress is sent for a file marked as cancelled.
                if (progress != lastProgress[0] && !canceledUploads.contains(info.getID())) {
                    lastProgress[0] = progress;
                    Map<String, Object> data = new HashMap<>();
                    data.put("ID", info.getID());
                    data.put("progress", progress);
                    postResult(callback, CODE_PROGRESS, "上传中", data);
                }
            };
        }
        OssManager.getInstance().uploadFile2Oss(info.getFilePath(), type, progressCallback,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // remove both tests for and consumes the cancel mark, so a cancelled file
                        // answers -1 once and the remaining files are not uploaded.
                        if (canceledUploads.remove(info.getID())) {
                            postFail(callback, "已取消上传");
                            return;
                        }
                        // Success counts only when the server callback body has a CDN url;
                        // otherwise the file is reported as failed.
                        String url = parseCdnUrl(result.getServerCallbackReturnBody());
                        if (TextUtils.isEmpty(url)) {
                            postFail(callback, "上传失败: " + info.getName());
                            return;
                        }
                        Map<String, String> item = new HashMap<>();
                        item.put("ID", info.getID());
                        item.put("url", url);
                        results.add(item);
                        // The next step goes through mainHandler, so onCleared's
                        // removeCallbacksAndMessages also stops a pending chain.
                        mainHandler.post(() -> uploadNext(files, index + 1, results, type, callback, isNew));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (canceledUploads.remove(info.getID())) {
                            postFail(callback, "已取消上传");
                            return;
                        }
                        postFail(callback, "上传失败: " + info.getName());
                    }
                });
    }

    /**
     * OSS回调服务端后的应答 {"CDN": url}，CDN可能不带协议
     */
    private static String parseCdnUrl(String body) {
        // The body is parsed twice: org.json first checks that it is JSON with a CDN key, then
        // JsonParser maps it to OssCallbackInfo. A value that starts with // gets https: in front,
        // and one that starts with http is kept as it is.
        try {
            if (TextUtils.isEmpty(body) || !new JSONObject(body).has("CDN")) {
                return null;
            }
        } catch (JSONException e) {
            return null;
        }
        OssCallbackInfo info = JsonParser.fromJson(body, OssCallbackInfo.class);
        if (info == null || TextUtils.isEmpty(info.getCDN())) {
            return null;
        }
        return info.getCDN().startsWith("http") ? info.getCDN() : "https:" + info.getCDN();
    }

    /**
     * 取消上传 {"ID":...}：该文件的上传结果不再使用，以取消回调上传的页面
     */
    public void cancelUpload(String jsonValue) {
        JSONObject json = parseJson(jsonValue);
        // Only marks the ID: a running transfer continues, and its final callback is turned into a
        // cancellation. With no upload running, the mark stays until the next upload of that ID
        // clears it. The cancel caller gets success at once.
        canceledUploads.add(json.optString("ID"));
        postResult(json.optString("result"), CODE_SUCCESS, "", null);
    }

    /**
     * 压缩本页视频 {"ID":...}，完成后该ID指向压缩后的文件（之后上传的是压缩结果）
     */
    public void compressorVideo(String jsonValue, boolean isNew) {
        JSONObject json = parseJson(jsonValue);
        final String callback = json.optString("result");
        // Progress is reported only in the new interface. Success replaces the registered file's
        // path and length in place, so later uploads and plays of this ID use the output file,
        // while width, height and duration keep the source values.
        final FileInfoForH5 info = fileMap.get(json.optString("ID"));
        if (info == null) {
            postFail(callback, "文件不存在: " + json.optString("ID"));
            return;
        }
        VideoCompressManager.getInstance(getApplication()).compressVideo(info.getFilePath(), new VideoCompressManager.VideoCompressListener() {
            @Override
            public void onProgress(String srcPath, int progress) {
                if (isNew) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("ID", info.getID());
                    data.put("progress", progress);
                    postResult(callback, CODE_PROGRESS, "压缩中", data);
                }
            }

            @Override
            public void onSuccess(String srcPath, String outPath) {
                File out = new File(outPath);
                info.setFilePath(out.getAbsolutePath());
                info.setFileLength(out.length());
                postResult(callback, CODE_SUCCESS, "", info);
            }

            @Override
            public void onFail(String srcPath, Throwable throwable) {
                postFail(callback, "压缩失败: " + throwable.getMessage());
            }
        });
    }

    public void cancelCompress(String jsonValue) {
        JSONObject json = parseJson(jsonValue);
        // Cancels by the registered file path, the key compressVideo was started with; an unknown
        // ID still gets a success answer.
        FileInfoForH5 info = fileMap.get(json.optString("ID"));
        if (info != null) {
            VideoCompressManager.getInstance(getApplication()).cancelTask(info.getFilePath());
        }
        postResult(json.optString("result"), CODE_SUCCESS, "", null);
    }

    // ======================================== 分享、日历、保存文件 ========================================

    /**
     * 设置分享内容 {"title","desc","link","imgUrl"}，从右上角菜单分享给微信好友
     */
    public void updateAppMessageShareData(String jsonValue) {
        JSONObject json = parseJson(jsonValue);
        // The whole argument object, including result, is kept; shareToWeixin reads link, title
        // and desc from it.
        shareData = json;
        postResult(json.optString("result"), CODE_SUCCESS, "", null);
    }

    public boolean hasShareData() {
        // True once updateAppMessageShareData has been called; shareData is never reset to null.
        return shareData != null;
    }

    /**
     * 把页面设置的分享内容以网页形式发给微信好友
     */
    public void shareToWeixin() {
        IWXAPI api = AppFrame.getInstance().getApi();
        // Installation is checked before the API handle; each failure shows a toast instead of
        // calling back the page.
        if (!Utils.isWeixinAvilible(getApplication())) {
            postShowResToastEvent(R.string.weixin_not_install);
            return;
        }
        if (api == null) {
            postShowResToastEvent(R.string.weixin_init_fail);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareData.optString("link");
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = shareData.optString("title");
        message.description = shareData.optString("desc");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is made unique with the current time; WXSceneSession sends to a single
        // chat.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 添加日历提醒（需日历权限）：{"title","description","location","startTime","endTime"（毫秒）,
     * "advanceTime"（提前提醒分钟）,"rRule"}
     */
    public void insertCalendar(String jsonValue) {
        final JSONObject json = parseJson(jsonValue);
        // startTime and endTime are timestamps in ms and advanceTime is in minutes; missing
        // numbers become 0 and an empty rRule is passed as null.
        final String callback = json.optString("result");
        postShowRequestPermissionData(new RequestPermissionData.Builder()
                .addRequestPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .setPermissionCallback(isGranted -> {
                    if (!isGranted) {
                        postFail(callback, "没有日历权限");
                        return;
                    }
                    CalendarEvent event = new CalendarEvent(json.optString("title"), json.optString("description"),
                            json.optString("location"), json.optLong("startTime"), json.optLong("endTime"),
                            json.optInt("advanceTime"), TextUtils.isEmpty(json.optString("rRule")) ? null : json.optString("rRule"));
                    addSubscribe(Observable.fromCallable(() -> CalendarProviderManager.addCalendarEvent(getApplication(),
                            CalendarProviderManager.obtainCalendarAccountID(getApplication()), event))
                            .compose(RxUtil.applySchedulers())
                            .subscribe(result -> {
                                // The account lookup and the insert run inside fromCallable; a
                                // result of 0 means success, and anything else or an exception
                                // fails.
                                if (result == 0) {
                                    postResult(callback, CODE_SUCCESS, "已添加到日历", null);
                                } else {
                                    postFail(callback, "添加日历失败");
                                }
                            }, throwable -> postFail(callback, "添加日历失败")));
                }).build());
    }

    /**
     * 保存文件到下载目录：http(s)地址用DownloadManager下载，否则为base64（可带 data:mime;base64, 前缀）
     */
    public void saveFile(String base64String) {
        // There is no page callback; the outcome is shown only as a toast.
        if (TextUtils.isEmpty(base64String)) {
            return;
        }
        final String value = base64String.trim();
        File dir = getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Falls back to the internal files directory when getExternalFilesDir returns null.
        final File saveDir = dir != null ? dir : getApplication().getFilesDir();
        if (value.startsWith("http")) {
            // The file name comes from the url with its query string cut off; when none is found,
            // a timestamped h5_ name is used.
            String name = FileUtil.getFileNameFromPath(value.split("\\?")[0]);
            final File target = new File(saveDir, TextUtils.isEmpty(name) ? "h5_" + System.currentTimeMillis() : name);
            // The download starts from a main-thread task, with the url mapped through
            // ServerHost.resolve first.
            mainHandler.post(() -> DownloadManager.getInstance().download(ServerHost.resolve(value), target.getAbsolutePath(),
                    new DownloadManager.DownloadListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(int currentProgress) {
                        }

                        @Override
                        public void onFinish(String localPath) {
                            postShowToastEvent("文件已保存至" + localPath);
                        }

                        @Override
                        public void onFail(String errorInfo) {
                            postShowToastEvent("文件保存失败：" + errorInfo);
                        }
                    }));
            return;
        }
        addSubscribe(Observable.fromCallable(() -> writeBase64File(value, saveDir))
                .compose(RxUtil.applySchedulers())
                .subscribe(path -> postShowToastEvent("文件已保存至" + path),
                        throwable -> postShowToastEvent("文件保存失败")));
    }

    /**
     * A data: header gives the extension from its MIME type, so data:image/png;base64,<payload>
     * gives image/png, then .png, with <payload> as the content. An unknown MIME type or plain
     * base64 gets no extension.
     */
    private static String writeBase64File(String value, File dir) throws IOException {
        String extension = "";
        String content = value;
        if (value.startsWith("data:") && value.contains(",")) {
            String header = value.substring(5, value.indexOf(','));
            String mime = header.contains(";") ? header.substring(0, header.indexOf(';')) : header;
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            extension = ext == null ? "" : "." + ext;
            content = value.substring(value.indexOf(',') + 1);
        }
        // Base64.decode throws IllegalArgumentException on bad input, and the Rx error path turns
        // that into the failure toast.
        byte[] bytes = Base64.decode(content, Base64.DEFAULT);
        File file = new File(dir, "h5_" + System.currentTimeMillis() + extension);
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(bytes);
        }
        return file.getAbsolutePath();
    }

    // ========================================================================================

    /**
     * 参数不是JSON或为空时得到空请求（没有回调函数名）
     */
    private static <T> T fromJson(String jsonValue, Class<T> clazz) {
        // An exception or null from JsonParser falls back to a no-arg instance, so callers never
        // null-check; a class without an accessible no-arg constructor turns that fallback into
        // IllegalStateException.
        T request = null;
        try {
            request = JsonParser.fromJson(jsonValue, clazz);
        } catch (RuntimeException e) {
            Log.e(TAG, "JS参数不是JSON: " + jsonValue);
        }
        if (request == null) {
            try {
                request = clazz.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                throw new IllegalStateException(e);
            }
        }
        return request;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Queued main-handler work, such as undelivered events, the auto-stop and upload steps, is
        // dropped first. A running recording is then stopped and released without reporting to the
        // page, and the player is released.
        mainHandler.removeCallbacksAndMessages(null);
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "stop recorder", e);
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        releasePlayer();
    }
}
