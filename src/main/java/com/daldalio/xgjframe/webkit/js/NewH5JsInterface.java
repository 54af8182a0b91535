/*
 * Variant of the bridge that sends seven calls to the view model with the mode flag set to true:
 * recording, voice upload, image and video choosing, image and video upload, and video
 * compression. Every other bridge method is inherited from H5JsInterface and behaves as before.
 */
package com.daldalio.xgjframe.webkit.js;

import android.annotation.SuppressLint;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.daldalio.xgjframe.webkit.viewmodel.XgjWebViewModel;

// 新版H5接口：覆盖录音、选择、上传、压缩等接口，以新版模式调用ViewModel
public class NewH5JsInterface extends H5JsInterface{

    private static final String TAG = "NewH5JsInterface";
    /**
     * Kept separately because the parent's field is private; both hold the same view model passed
     * to the constructor.
     */
    private XgjWebViewModel viewModel;

    public NewH5JsInterface(XgjWebViewModel viewModel) {
        super(viewModel);
        this.viewModel = viewModel;
    }

    @Override
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void startRecord(String jsonValue) {
        Log.d(TAG, "startRecord = " + jsonValue);
        viewModel.startRecord(jsonValue, true);
    }


    @Override
    @JavascriptInterface
    public void uploadVoice(String jsonValue) {
        Log.d(TAG, "uploadVoice = " + jsonValue);
        viewModel.uploadVoice(jsonValue, true);
    }


    @Override
    @JavascriptInterface
    public void chooseImage(String jsonValue) {
        Log.d("h5dev","H5调用图片选择接口:"+jsonValue);
        viewModel.chooseImage(jsonValue, true);
    }


    @Override
    @JavascriptInterface
    public void chooseVideo(String jsonValue) {
        Log.d("h5dev","H5调用选择视频接口:"+jsonValue);
        viewModel.chooseVideo(jsonValue, true);
    }


    @Override
    @JavascriptInterface
    public void uploadImage(String jsonValue) {
        Log.d("h5dev","H5调用上传图片接口:"+jsonValue);
        viewModel.uploadImage(jsonValue, true);
    }


    @Override
    @JavascriptInterface
    public void uploadVideo(String jsonValue) {
        Log.d("h5dev","H5调用上传视频接口:"+jsonValue);
        viewModel.uploadVideo(jsonValue, true);
    }


    @Override
    @JavascriptInterface
    public void compressorVideo(String jsonValue) {
        Log.d("h5dev","H5调用压缩视频接口:"+jsonValue);
        viewModel.compressorVideo(jsonValue, true);
    }


}
