/*
 * Uploads local files to Aliyun OSS through one shared client. initOss fetches STS credentials
 * from the server, builds the OSSClient and records the build time. isInited then says whether
 * that client is still inside its credential window, so callers can rerun initOss before
 * uploading. uploadFile2Oss needs a built client, derives a dated object key, and can attach a
 * server callback whose reply comes back in the result.
 */
package com.daldalio.xgjframe.util.oss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.imkit.common.util.file.FileUtil;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.oss.config.AliyunSTSConfig;

import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;

/**
 * 阿里云OSS上传（头像等）：单例，持有以服务端下发的STS临时凭证构建的OSSClient。
 * 上传时带上服务端回调参数，OSS回调服务端后，服务端的应答（如 {"CDN": url}）
 * 由PutObjectResult.getServerCallbackReturnBody()取得。
 */
public class OssManager {
    /**
     * Created lazily in the synchronized getInstance, so all callers share one client and one
     * credential set.
     */
    private static OssManager mManager = null;
    /**
     * 凭证有效期按300秒计，过期前60s主动刷新
     */
    private long durationSeconds = 300;
    /**
     * Millisecond time of the last successful init; 0 until then.
     */
    private long initTime = 0;
    private OSS client = null;
    /**
     * Set together with client in init, so a non-null client means a non-null config.
     */
    private AliyunSTSConfig stsConfig = null;

    private OssManager() {

    }

    public synchronized static OssManager getInstance() {
        if (mManager == null) {
            mManager = new OssManager();
        }
        return mManager;
    }

    public boolean isInited() {
        // Elapsed whole seconds must not exceed durationSeconds - 60, which is 240 by default.
        // Because the division truncates, this is still true 240.9 s after init and false at 241
        // s. It is always false before the first successful init.
        return client != null && (System.currentTimeMillis() - initTime) / 1000 <= (durationSeconds - 60);
    }

    /**
     * 获取STS临时凭证并构建OSSClient，结果在主线程发出：true成功，false凭证为空
     */
    public Observable<Boolean> initOss(Context context) {
        Log.d("xgjframe", "阿里云OSS 初始化");
        // The lambda captures the application context, so a pending request does not keep the
        // caller's Activity alive.
        Context appContext = context.getApplicationContext();
        return APIManager.getInstance().buildTokenService("https://api.example/api/", OssStsService.class)
                .getAliyunSTSConfig()
                .flatMap(response -> Observable.just(init(appContext, response.getData())))
                .compose(RxUtil.applySchedulers());
    }

    private boolean init(Context context, AliyunSTSConfig stsConfig) {
        if (stsConfig == null || TextUtils.isEmpty(stsConfig.getOssEndpoint())) {
            return false;
        }
        this.stsConfig = stsConfig;
        String endpoint = stsConfig.getOssEndpoint();
        // 下发的地址可能不带协议
        if (!endpoint.startsWith("http")) {
            endpoint = "https://" + endpoint;
        }
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                stsConfig.getAccessKeyId(), stsConfig.getAccessKeySecret(), stsConfig.getSecurityToken());
        // 上传地址由服务端下发，照原样使用
        client = new OSSClient(context, endpoint, credentialProvider);
        initTime = System.currentTimeMillis();
        Log.d("xgjframe", "阿里云OSS 初始化成功");
        return true;
    }

    /**
     * 上传文件，回调在OSS的工作线程
     *
     * @param filePath         本地文件
     * @param type             模块名，作为对象路径的一段：app/yyyy-MM-dd/类型/时间戳_随机串.扩展名
     * @param progressCallback 进度回调，可为空
     * @param callback         完成回调
     */
    public void uploadFile2Oss(String filePath, String type, OSSProgressCallback<PutObjectRequest> progressCallback,
                               OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        if (client == null)
            throw new RuntimeException("上传失败,OSS尚未初始化");
        // Keys look like app/<yyyy-MM-dd>/<type>/<millis>_<random>.<ext>. The millisecond stamp
        // plus the random string keep repeated uploads of one file under distinct keys.
        String objectKey = "app/"
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                + "/"
                + type
                + "/"
                + System.currentTimeMillis()
                + "_"
                + Utils.getRandomString()
                + "."
                + FileUtil.getExtensionName(filePath);
        Log.d("xgjframe", "objectkey:" + objectKey);
        PutObjectRequest request = new PutObjectRequest(stsConfig.getBucketName(), objectKey, filePath);
        // For a missing file, the failure callback fires at once on the calling thread with a
        // ClientException and a null service exception, and nothing is sent.
        if (!new File(filePath).exists()) {
            Log.e("xgjframe", "文件" + filePath + "不存在");
            if (callback != null) {
                callback.onFailure(request, new ClientException("文件" + filePath + "不存在"), null);
            }
            return;
        }
        if (progressCallback != null) {
            request.setProgressCallback(progressCallback);
        }
        // 上传成功后OSS以callbackBody回调callbackUrl，服务端的应答作为上传结果返回
        if (!TextUtils.isEmpty(stsConfig.getCallbackUrl())) {
            Map<String, String> callbackParam = new HashMap<>();
            callbackParam.put("callbackUrl", stsConfig.getCallbackUrl());
            callbackParam.put("callbackBody", stsConfig.getCallbackBody());
            request.setCallbackParam(callbackParam);
        }
        client.asyncPutObject(request, callback);
    }

    /**
     * 阿里云STS临时凭证（与日志服务共用 /token/aliyun/sts，带token请求）
     */
    public interface OssStsService {
        @GET("/token/aliyun/sts")
        Observable<BaseResponse<AliyunSTSConfig>> getAliyunSTSConfig();
    }
}
