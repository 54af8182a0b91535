/*
 * Sets up one X5 WebView for a web screen and links it to XgjWebViewModel in both directions. init
 * configures settings and clients, registers two JS bridge objects and subscribes to the
 * ViewModel's callback, media-choice and radio-menu events. loadUrl records the host that later
 * decides which http links stay in the page; before any load, every http link goes to the system.
 * A page file chooser hands its callback to the hosting Activity and completes only when the host
 * forwards the result to onActivityResult.
 */
package com.daldalio.xgjframe.webkit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.base.BaseActivity;
import com.daldalio.xgjframe.databinding.ActivityBrowserBinding;
import com.daldalio.xgjframe.entity.MediaObservable;
import com.daldalio.xgjframe.network.ServerHost;
import com.daldalio.xgjframe.provider.FileProviderHelper;
import com.daldalio.xgjframe.view.dialog.ListAlertDialog;
import com.daldalio.xgjframe.webkit.entity.livedata.ChooseMediaData;
import com.daldalio.xgjframe.webkit.entity.livedata.JsCallbackData;
import com.daldalio.xgjframe.webkit.entity.request.OptionMenuRequest;
import com.daldalio.xgjframe.webkit.js.H5JsInterface;
import com.daldalio.xgjframe.webkit.js.NewH5JsInterface;
import com.daldalio.xgjframe.webkit.viewmodel.XgjWebViewModel;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import io.reactivex.Observable;

/**
 * 网页界面（XgjWebActivity、XgjWebFragment）共用的WebView部分：
 * 设置X5 WebView并加入JS接口（H5JsInterface名为"android"，NewH5JsInterface名为"androidNew"），
 * 加载地址（经ServerHost），执行ViewModel的JS回调，打开图片/视频选择器与页面的文件选择。
 */
public class XgjWebViewHelper {

    private static final String TAG = "XgjWebViewHelper";

    /**
     * 页面调用 window.android.xxx(...) 与 window.androidNew.xxx(...)
     */
    public static final String JS_INTERFACE_NAME = "android";
    public static final String NEW_JS_INTERFACE_NAME = "androidNew";

    /**
     * 页面 input type=file 的文件选择，结果经宿主Activity的onActivityResult转回
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 10010;

    private final BaseActivity activity;
    private final WebView webView;
    private final ProgressBar progressBar;
    private final XgjWebViewModel viewModel;
    private OnReceivedTitleListener onReceivedTitleListener;
    /**
     * Callback of the pending page file chooser. At most one is held, and the field is null when
     * none is pending.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Host of the last address loaded by loadUrl. It is null until then, so no http link matches
     * it.
     */
    private String trustedHost;

    public interface OnReceivedTitleListener {
        void onReceivedTitle(String title);
    }

    public XgjWebViewHelper(BaseActivity activity, ActivityBrowserBinding binding, XgjWebViewModel viewModel) {
        this.activity = activity;
        this.webView = binding.webView;
        this.progressBar = binding.progressBar;
        this.viewModel = viewModel;
    }

    /**
     * 设置WebView与ViewModel事件的观察（观察者随owner的生命周期）
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public void init(LifecycleOwner owner, OnReceivedTitleListener listener) {
        this.onReceivedTitleListener = listener;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 本站网页地址在本页打开，其它网站与其它协议（tel:、mailto:、应用协议）交给系统
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    String host = Uri.parse(url).getHost();
                    // The host comparison is exact apart from case, so a subdomain of the loaded
                    // host is still handed to the system.
                    if (host != null && host.equalsIgnoreCase(trustedHost)) {
                        return false;
                    }
                } else if (url.startsWith("file://")) {
                    return false;
                }
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "没有应用可以打开: " + url);
                }
                // Returns true even when no app could open the URL, so the WebView never loads it
                // itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Hidden once progress reaches 100, and shown again whenever a lower value
                // arrives.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 没有<title>时内核以地址作标题，不显示
                String url = view.getUrl();
                if (onReceivedTitleListener != null && !TextUtils.isEmpty(title)
                        && (url == null || !url.contains(title))) {
                    onReceivedTitleListener.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A chooser that is still pending gets null before the new one replaces it, so no
                // callback is left without a value.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                try {
                    activity.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_CHOOSER);
                } catch (ActivityNotFoundException e) {
                    // On failure the callback is dropped and false is returned, so this helper
                    // takes no further part in that request.
                    filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // 页面中的下载链接交给系统（浏览器或下载管理）处理
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "没有应用可以下载: " + url);
            }
        });
        // Both bridge objects share the same ViewModel, so calls through either name reach the
        // same state.
        webView.addJavascriptInterface(new H5JsInterface(viewModel), JS_INTERFACE_NAME);
        webView.addJavascriptInterface(new NewH5JsInterface(viewModel), NEW_JS_INTERFACE_NAME);

        // Each ViewModel event is handled by the matching private method below.
        viewModel.getJsCallbackEvent().observe(owner, this::callJs);
        viewModel.getChooseMediaEvent().observe(owner, this::chooseMedia);
        viewModel.getRadioMenuEvent().observe(owner, this::showRadioMenu);
    }

    /**
     * 加载地址，isPost时以postData（如 a=1&b=2）POST提交
     */
    public void loadUrl(String url, boolean isPost, String postData) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String target = ServerHost.resolve(url.trim());
        // The host is taken from the resolved address, not from the string that was passed in.
        trustedHost = Uri.parse(target).getHost();
        if (isPost) {
            // A null postData sends an empty body. getBytes uses the platform default charset.
            webView.postUrl(target, postData == null ? new byte[0] : postData.getBytes());
        } else {
            webView.loadUrl(target);
        }
    }

    /**
     * 执行 javascript:callback(json)，没有参数时为 javascript:callback()
     */
    private void callJs(JsCallbackData data) {
        if (data == null || TextUtils.isEmpty(data.getJsCallback())) {
            return;
        }
        // Example: callback onPicked with the param {"ok":true} runs
        // javascript:onPicked({"ok":true}), and a null param runs javascript:onPicked().
        String param = data.getJsonParam() == null ? "" : data.getJsonParam().toString();
        // No result is needed, so no value callback is passed.
        webView.evaluateJavascript("javascript:" + data.getJsCallback() + "(" + param + ")", null);
    }

    private void chooseMedia(ChooseMediaData data) {
        String authority = FileProviderHelper.getAuthorities(activity);
        Observable<MediaObservable> observable;
        // The checks run in order: only-take-photo wins over crop, crop wins over video, and plain
        // photo choice is the fallback.
        if (data.isOnlyTakePhoto()) {
            observable = activity.takePhoto(authority);
        } else if (data.isCropEnable()) {
            observable = activity.chooseAndCropPhoto(authority, data.isOriginEnable(), data.getCropWidth(), data.getCropHeight());
        } else if (data.isVideoEnable()) {
            // 大小不限（VideoFilter的0），时长由ViewModel按videoTime检查
            observable = activity.chooseVideo(0, authority, data.getMaxSelectable());
        } else {
            observable = activity.choosePhoto(authority, data.getMaxSelectable(), data.isOriginEnable());
        }
        // Only the first emission is forwarded. An error becomes a failed MediaObservable, so the
        // ViewModel's subject still receives a value.
        observable.take(1).subscribe(media -> data.getObservable().onNext(media),
                throwable -> data.getObservable().onNext(new MediaObservable(false, null)));
    }

    private void showRadioMenu(List<String> items) {
        ListAlertDialog dialog = new ListAlertDialog(activity);
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local, so each row's lambda reports its own position.
            final int index = i;
            dialog.addItem(items.get(i), () -> viewModel.onRadioMenuClick(index));
        }
        dialog.show();
    }

    /**
     * 右上角菜单：页面的菜单项，以及设置了分享内容时的"分享给微信好友"
     */
    public void showOptionMenu(OptionMenuRequest request) {
        ListAlertDialog dialog = new ListAlertDialog(activity);
        if (request != null && request.getMenus() != null) {
            for (int i = 0; i < request.getMenus().size(); i++) {
                final int index = i;
                dialog.addItem(request.getMenus().get(i), () -> viewModel.onOptionMenuClick(request, index));
            }
        }
        // The share row is added after the page's own items, so it is always last.
        if (viewModel.hasShareData()) {
            dialog.addItem(activity.getString(R.string.h5_share_to_weixin), viewModel::shareToWeixin);
        }
        dialog.show();
    }

    /**
     * 网页后退一页
     *
     * @return 没有上一页时返回false
     */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * 回到本页加载的第一个页面
     */
    public void goBackToFirst() {
        // Example: at history index 3, goBackOrForward(-3) returns to entry 0. At index 0 nothing
        // happens.
        int index = webView.copyBackForwardList().getCurrentIndex();
        if (index > 0) {
            webView.goBackOrForward(-index);
        }
    }

    public void clearCache() {
        // true also removes the cached files on disk, not just the in-memory cache.
        webView.clearCache(true);
    }

    /**
     * 页面文件选择的结果
     *
     * @return 是本页的文件选择请求时返回true
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a result with no chooser pending, are left for the caller to
        // handle.
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || filePathCallback == null) {
            return false;
        }
        // A result that is not RESULT_OK passes null, which tells the page that nothing was
        // chosen.
        filePathCallback.onReceiveValue(resultCode == Activity.RESULT_OK
                ? WebChromeClient.FileChooserParams.parseResult(resultCode, data) : null);
        // Cleared so a later result for the same code is ignored and the next chooser starts
        // fresh.
        filePathCallback = null;
        return true;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void destroy() {
        // Both bridges are detached before the WebView is destroyed. The WebView cannot be used
        // after destroy.
        webView.removeJavascriptInterface(JS_INTERFACE_NAME);
        webView.removeJavascriptInterface(NEW_JS_INTERFACE_NAME);
        webView.destroy();
    }
}
