/*
 * Exposes the methods a WebView page can call through the JavaScript bridge and forwards each one
 * to the shared XgjWebViewModel, which does the actual work. Most methods pass the raw JSON string
 * on unchanged; a few first parse it into a request object with JsonParser, and navigation calls
 * map to H5Operation constants. The media, recording and upload calls pass false as a mode flag,
 * which NewH5JsInterface overrides with true. WebView calls these methods on a background bridge
 * thread, not the main thread.
 */
package com.daldalio.xgjframe.webkit.js;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonSyntaxException;
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.xgjframe.webkit.entity.H5Operation;
import com.daldalio.xgjframe.webkit.entity.RightBarInfo;
import com.daldalio.xgjframe.webkit.entity.request.BaseH5Request;
import com.daldalio.xgjframe.webkit.entity.request.GoActivityRequest;
import com.daldalio.xgjframe.webkit.entity.request.OptionMenuRequest;
import com.daldalio.xgjframe.webkit.entity.request.QrScanRequest;
import com.daldalio.xgjframe.webkit.entity.request.SetTitleRequest;
import com.daldalio.xgjframe.webkit.entity.response.BaseH5Response;
import com.daldalio.xgjframe.webkit.viewmodel.XgjWebViewModel;

/**
 * 供H5调用的JS接口，请求统一转交给ViewModel处理
 */
public class H5JsInterface {

    private static final String TAG = "H5JsInterface";
    /**
     * The single view model that receives every call; it is set once in the constructor and is
     * private, so a subclass must keep its own reference.
     */
    private XgjWebViewModel viewModel;

    public H5JsInterface(XgjWebViewModel viewModel){
        this.viewModel = viewModel;
    }

//=====================================测试接口========================================

    @JavascriptInterface
    public void test(String jsonValue) {
        // Logs the argument and sends back a fixed request and a response with code 0 and a fixed
        // message, so the page-to-view-model round trip can be checked without real input.
        Log.i("xgjframe","js调用成功否?=>"+jsonValue);
        BaseH5Request baseH5Request = new BaseH5Request();
        baseH5Request.setResult("testRequest");

        BaseH5Response baseH5Response = new BaseH5Response();
        baseH5Response.setCode(0);
        baseH5Response.setMessage("testResponse");

        viewModel.postH5Response(baseH5Request,baseH5Response);

    }

//=====================================APP全局============================================================

    @JavascriptInterface
    public void RightBarOption(String barTxt, String barJsCallback) {
        // Wraps both strings unchanged with no validation, so a null callback name is passed on as
        // null.
        RightBarInfo rightBarInfo = new RightBarInfo(barTxt, barJsCallback);
        viewModel.postRightBar(rightBarInfo);
    }


    @JavascriptInterface
    public void showOptionMenu(String optionMenuJson) {
        // Parsed into OptionMenuRequest before posting, so the view model receives a typed object
        // rather than JSON.
        OptionMenuRequest optionMenuRequest = JsonParser.fromJson(optionMenuJson.toString(), OptionMenuRequest.class);
        viewModel.postOptionMenu(optionMenuRequest);
    }

    @JavascriptInterface
    public void goBack(){

        // Navigation requests carry no data and are sent as H5Operation constants; closeWindow and
        // clearWebCache follow the same pattern.
        viewModel.postOperationValue(H5Operation.GO_BACK);

    }


    @JavascriptInterface
    public void closeWindow(){

        viewModel.postOperationValue(H5Operation.CLOSE_WINDOW);

    }


    @JavascriptInterface
    public void setAppTitle(String jsonValue) {
        Log.d(TAG, "setAppTitle = " + jsonValue);
        SetTitleRequest setTitleRequest = JsonParser.fromJson(jsonValue, SetTitleRequest.class);
        // When parsing yields null, the title is posted as an empty string instead of failing on a
        // null dereference.
        viewModel.postAppTitleValue(setTitleRequest == null ? "" : setTitleRequest.getTitle());
    }


    @JavascriptInterface
    public void goActivity(String jsonValue) {
        // Malformed JSON is caught as JsonSyntaxException and only logged, and a null parse result
        // is skipped, so a bad request does not reach the view model.
        try {

            Log.d("xgjframe", jsonValue);
            GoActivityRequest goActivityRequest = JsonParser.fromJson(jsonValue, GoActivityRequest.class);
            if(goActivityRequest!=null){
                viewModel.goActivity(goActivityRequest);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void qrcodeScan(String jsonValue) {
        // The parsed QrScanRequest is handed over as returned, with no null check in this method.
        QrScanRequest qrScanRequest = JsonParser.fromJson(jsonValue, QrScanRequest.class);
        viewModel.startQrScan(qrScanRequest);
    }


    @JavascriptInterface
    public void changeUser() {
    }

    @JavascriptInterface
    public void loginOut() {
    }

    @JavascriptInterface
    public void clearWebCache() {
        viewModel.postOperationValue(H5Operation.CLEAR_CACHE);
    }

    @JavascriptInterface
    public void getPhotoByRadio(boolean shouldCrop, String itemsJson, String cropOptionsJson) {
        // The crop flag and the two JSON strings are passed through unparsed; interpreting them is
        // left to the view model.
        viewModel.getPhotoByRadio(shouldCrop, itemsJson, cropOptionsJson);
    }

    @JavascriptInterface
    public void getImageByRadio() {
        viewModel.getImageByRadio();
    }

    @JavascriptInterface
    public void takePhoto(String jsonValue) {
        viewModel.takePhoto(jsonValue);
    }

    @JavascriptInterface
    public void chooseImage(String jsonValue) {
        Log.d(TAG, "chooseImage = " + jsonValue);
        // false selects the legacy mode of chooseImage; NewH5JsInterface overrides this method to
        // pass true. startRecord, chooseVideo and the upload and compress calls below use the same
        // flag.
        viewModel.chooseImage(jsonValue, false);
    }

    @JavascriptInterface
    public void getAppToken(String jsonValue) {
        viewModel.getAppToken(jsonValue);
    }

    @JavascriptInterface
    public void getFutureCloudToken(String jsonValue) {
        viewModel.getFutureCloudToken(jsonValue);
    }

    @JavascriptInterface
    public void getVzyToken(String jsonValue) {
        viewModel.getVzyToken(jsonValue);
    }

    @JavascriptInterface
    public void previewImages(String jsonValue) {
        // Leading and trailing whitespace is trimmed before forwarding, unlike the other calls,
        // which pass the string as received.
        viewModel.previewImages(jsonValue.trim());
    }

    @JavascriptInterface
    public void startRecord(String jsonValue) {
        Log.d(TAG, "startRecord = " + jsonValue);
        viewModel.startRecord(jsonValue, false);
    }

    @JavascriptInterface
    public void stopRecord(String jsonValue) {
        Log.d(TAG, "stopRecord = " + jsonValue);
        // stopRecord, playVoice, stopVoice, cancelUpload and cancelCompress take no mode flag, so
        // NewH5JsInterface inherits them unchanged.
        viewModel.stopRecord(jsonValue);
    }

    @JavascriptInterface
    public void playVoice(String jsonValue) {
        Log.d(TAG, "playVoice = " + jsonValue);
        viewModel.playVoice(jsonValue);
    }

    @JavascriptInterface
    public void stopVoice(String jsonValue) {
        Log.d(TAG, "stopVoice = " + jsonValue);
        viewModel.stopVoice(jsonValue);
    }

    @JavascriptInterface
    public void chooseVideo(String jsonValue) {
        Log.d(TAG, "chooseVideo = " + jsonValue);
        viewModel.chooseVideo(jsonValue, false);
    }

    @JavascriptInterface
    public void playVideo(String jsonValue) {
        Log.d("xgjframe","H5请求播放视频地址:"+jsonValue);
        viewModel.playVideo(jsonValue);
    }

    @JavascriptInterface
    public void uploadImage(String jsonValue) {
        Log.d("xgjframe","H5调用上传图片接口:"+jsonValue);
        viewModel.uploadImage(jsonValue, false);
    }

    @JavascriptInterface
    public void uploadVoice(String jsonValue) {
        Log.d(TAG, "uploadVoice = " + jsonValue);
        viewModel.uploadVoice(jsonValue, false);
    }

    @JavascriptInterface
    public void uploadVideo(String jsonValue) {
        Log.d("xgjframe","H5调用上传视频接口:"+jsonValue);
        viewModel.uploadVideo(jsonValue, false);
    }

    @JavascriptInterface
    public void compressorVideo(String jsonValue) {
        Log.d(TAG, "compressorVideo = " + jsonValue);
        viewModel.compressorVideo(jsonValue, false);
    }

    @JavascriptInterface
    public void cancelUpload(String jsonValue) {
        Log.d(TAG, "cancelUpload = " + jsonValue);
        viewModel.cancelUpload(jsonValue);
    }

    @JavascriptInterface
    public void cancelCompress(String jsonValue) {
        Log.d(TAG, "cancelCompress = " + jsonValue);
        viewModel.cancelCompress(jsonValue);
    }


    @JavascriptInterface
    public void updateAppMessageShareData(String jsonValue){
        // Forwarded as raw JSON, with no parsing in this class.
        viewModel.updateAppMessageShareData(jsonValue);
    }

    @JavascriptInterface
    public void insertCalendar(String jsonValue){
        Log.d("xgjframe","收到插入日历JS请求:"+jsonValue);
        viewModel.insertCalendar(jsonValue);
    }


    @JavascriptInterface
    public void openNewWindow(String jsStringUrl){
        Log.d("xgjframe","收到跳转新的浏览器页面JS请求:"+jsStringUrl);
        viewModel.openNewWeb(jsStringUrl);
    }

    @JavascriptInterface
    public void saveFile(String base64String){
        // The whole base64 payload is written to the debug log before saving, so a large file
        // produces an equally large log line.
        Log.d("xgjframe","收到saveFile JS请求:"+base64String);
        viewModel.saveFile(base64String);
    }


}
