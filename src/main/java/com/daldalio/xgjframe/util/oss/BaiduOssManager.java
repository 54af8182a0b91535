/*
 * Uploads local files to Baidu BOS object storage with temporary credentials fetched from a
 * backend, through a lazily created singleton. initOss must run and succeed first: it fetches the
 * STS config, builds the BosClient in init and records the time, which isInited compares against a
 * 240-second window. uploadFile then builds a dated object key, runs the put on an AsyncTask and
 * remembers the request by file path, so cancelUpload can cancel it from a separate thread. The
 * client, config and request map are instance state shared by every upload.
 */
package com.daldalio.xgjframe.util.oss;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.callback.BosProgressCallback;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.baidubce.services.bos.model.PutObjectResponse;
import com.daldalio.xgjframe.imkit.common.util.file.FileUtil;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.network.ApiService;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.oss.config.BaiduSTSConfig;

import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BaiduOssManager {
    private static BaiduOssManager mManager = null;
    private boolean inited = false;
    /**
     * Credential lifetime in seconds; isInited treats the client as stale 60 seconds before this
     * runs out.
     */
    private long durationSeconds = 300; //过期前60s主动刷新
    private long initTime = 0;
    private BosClient client = null;
    private BaiduSTSConfig stsConfig = null;
    /**
     * Created on the first upload and keyed by local file path, so a second upload of the same
     * path replaces the first entry.
     */
    private Map<String, PutObjectRequest> requestMap;

    private BaiduOssManager() {

    }

    public synchronized static BaiduOssManager getInstance() {
        if (mManager == null) {
            mManager = new BaiduOssManager();
        }
        return mManager;
    }

    public boolean isInited(){
        // Elapsed whole seconds since init must be at most 240. For example, 200 s after init
        // gives true and 250 s gives false. While initTime is still 0 the elapsed time is huge, so
        // the result is false.
        return (System.currentTimeMillis() - initTime)/1000 <= (durationSeconds - 60);
    }

    public Observable<Boolean> initOss(){
        Log.d("xgjframe", "百度OSS 初始化");
        return APIManager.getInstance().buildService("https://api.example/api/", ApiService.class)
                .getSTSConfig()
                .flatMap(response -> {
                    // init returns false for a null config, which reaches subscribers as the value
                    // false rather than as an error.
                    return Observable.just(init(response.getData()));
                })
                .compose(RxUtil.applySchedulers());
    }

    private boolean init(BaiduSTSConfig stsConfig){
        if(stsConfig == null){
            inited = false;
            return false;
        }
        this.stsConfig = stsConfig;
        BosClientConfiguration configuration = new BosClientConfiguration();
        String token = stsConfig.getStsToken();
        //临时秘钥
        DefaultBceCredentials sts;
        // A non-empty token means temporary credentials, so the session variant carries it;
        // otherwise the plain access key and secret are used.
        if(!TextUtils.isEmpty(token)){
            sts = new DefaultBceSessionCredentials(stsConfig.getAk(), stsConfig.getSk(), token);
        }else{
            sts = new DefaultBceCredentials(stsConfig.getAk(), stsConfig.getSk());
        }
        configuration.setEndpoint(stsConfig.getEndPoint());
        configuration.setCredentials(sts);
        client = new BosClient(configuration);
        inited = true;
        // The time is stamped only on success; isInited measures its 240-second window from here.
        initTime = System.currentTimeMillis();
        Log.d("xgjframe", "百度OSS 初始化成功");
        return true;
    }

    public void uploadFile(String filePath, String module, BosProgressCallback<PutObjectRequest> progressCallback, final BosCompletedCallback<PutObjectRequest, PutObjectResponse> callback){
        // This checks the flag set by init, not the age that isInited tests.
        if(!inited)
            throw new RuntimeException("上传失败,OSS尚未初始化");
        File file = new File(filePath);
        // A missing file only logs and returns, so neither callback is invoked.
        if(!file.exists()){
            Log.e("xgjframe","文件" + file.getAbsolutePath() + "不存在");
            return;
        }
        //示例 objectKey ： app/yyyy-MM-dd/模块名/时间戳_随机串.扩展名
        String objectKey = "app/"
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                + "/"
                + module
                + "/"
                + System.currentTimeMillis()
                + "_"
                + Utils.getRandomString()
                + "."
                + FileUtil.getExtensionName(filePath);
        Log.d("xgjframe","objectkey:" + objectKey);
        PutObjectRequest request = new PutObjectRequest(stsConfig.getBucketName(), objectKey, file);
        //object meta
        ObjectMetadata metadata = new ObjectMetadata();
        // The endpoint, bucket and key are also stored as user metadata on the object.
        metadata.addUserMetadata("end_point", stsConfig.getEndPoint());
        metadata.addUserMetadata("bucket_name", stsConfig.getBucketName());
        metadata.addUserMetadata("object_key", objectKey);
        request.setObjectMetadata(metadata);

        //进度回调
        request.setProgressCallback(progressCallback);
        //执行上传
        new BaiduOSSUploadTask(client, request, callback).execute();
        // The map stores the same request object the task is uploading, and cancelUpload later
        // calls cancel on it.
        if(requestMap == null){
            requestMap = new HashMap<>();
        }
        requestMap.put(filePath,request);
    }

    //取消上传
    public void cancelUpload(String filePath){
        // Only paths still in the map can be cancelled; a null, empty or unknown path only logs.
        if(requestMap != null && !TextUtils.isEmpty(filePath) && requestMap.containsKey(filePath)){
            PutObjectRequest request = requestMap.get(filePath);
            if(request != null){
                // The cancel runs on a new thread, and the entry is removed at once without
                // waiting for that thread.
                new Thread(new CancelRunnable(request)).start();
                requestMap.remove(filePath);
            }
        }else{
            Log.d("xgjframe","没有待取消的任务");
        }
    }

    private class CancelRunnable implements Runnable{
        private PutObjectRequest request;

        public CancelRunnable(PutObjectRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            request.cancel();
        }
    }

    /**
     * Runs the blocking putObject off the main thread and hands the outcome to the callback on the
     * main thread in onPostExecute.
     */
    private static class BaiduOSSUploadTask extends AsyncTask<Void, Object, BaiduOSSUploadTask.TaskResult>{
        private BosClient client;
        private PutObjectRequest request;
        private BosCompletedCallback<PutObjectRequest, PutObjectResponse> completedCallback;

        private BaiduOSSUploadTask(BosClient client, PutObjectRequest request, BosCompletedCallback<PutObjectRequest, PutObjectResponse> completedCallback) {
            this.client = client;
            this.request = request;
            this.completedCallback = completedCallback;
        }

        @Override
        protected TaskResult doInBackground(Void... voids) {
            try{
                PutObjectResponse response = client.putObject(request);
                return new TaskResult(response,null);
            }catch (Throwable e){
                Log.e("xgjframe","Failed to upload file to bos: " + e.getMessage());
                return new TaskResult(null,e);
            }
        }

        @Override
        protected void onPostExecute(BaiduOSSUploadTask.TaskResult taskResult) {
            super.onPostExecute(taskResult);
            // With a null callback the upload runs but reports to no one.
            if(completedCallback == null){
                return;
            }
            if (taskResult != null && taskResult.response != null) {
                completedCallback.onSuccess(request, taskResult.response);
            } else {
                // Without a response, the stored throwable is passed on, or a generic Throwable
                // when none was recorded.
                completedCallback.onFailure(request, taskResult != null && taskResult.throwable != null ? taskResult.throwable : new Throwable("未知错误"));
            }
        }

        /**
         * Holds the outcome of one upload; doInBackground fills either the response or the
         * throwable.
         */
        private class TaskResult{
            public PutObjectResponse response;
            public Throwable throwable;

            public TaskResult(PutObjectResponse response, Throwable throwable) {
                this.response = response;
                this.throwable = throwable;
            }
        }
    }

}
