/*
 * A floating window that shows a web page to everyone in a live room. Users with teacher or
 * assistant rights type a URL and publish it or take it back through the tool box view model, and
 * other users open it when the page info says it is open. It works in one of two modes: it either
 * loads the URL straight into the web view, or it loads a template page and hands URLs and
 * page-sync broadcasts to that page through the JavaScript `bridge`. In template mode, anything
 * that arrives before the page reports `template_load_success` is held in `caches` and `url`, then
 * flushed. The constructor runs initView, initListener and subscribe in that order, and onDestroy
 * tears down the subscriptions and the web view.
 */
package com.baijiayun.liveuibase.toolbox.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.animppt.LPAnimPPTBaseModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.ppt.BJWebViewImpl;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseTitleWindow2;
import com.baijiayun.liveuibase.base.BaseWindow;
import com.baijiayun.liveuibase.base.RxClickKt;
import com.baijiayun.liveuibase.utils.BaseUIUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class BrowserWindow extends BaseTitleWindow2 {
    private final String TAG = BrowserWindow.class.getCanonicalName();
    /**
     * Key of the locally built message that hands the template the final URL with the user's
     * parameters appended; it never leaves this window.
     */
    private static final String WEB_PAGE_INFO = "web_page_info";
    /**
     * Room broadcast key under which the template's page state is shared, requested from the cache
     * and cleared.
     */
    private static final String BJY_EXPLORER_PAGE_INFO = "bjy_explorer_page_info";
    /**
     * The next three are the `name` values the template page can send through send();
     * sendInMainThread ignores any other name.
     */
    private static final String BROADCAST_CACHE_REQ = "broadcast_cache_req";
    private static final String BROADCAST_SEND = "broadcast_send";
    private static final String TEMPLATE_LOAD_SUCCESS = "template_load_success";

    private ImageView ivRefresh;
    private LinearLayout flSearch;
    private BJWebViewImpl webView;
    private Button btnPublish;
    private TextView tvTips;
    private EditText etUrl;
    /**
     * URL requested in template mode before the template finished loading; it is replayed and
     * reset to "" once TEMPLATE_LOAD_SUCCESS arrives. Locals named url in openUrl and the publish
     * handler shadow it.
     */
    private String url = "";
    /**
     * Messages held back until the template loads, one per key, so a later message with the same
     * key replaces an earlier one.
     */
    private final Map<String, LPKVModel> caches = new ConcurrentHashMap<>();
    /**
     * Becomes true only when the template reports loading; until then receive and openUrl buffer
     * instead of sending.
     */
    private boolean templateLoadSuccess;
    private CheckBox allowOperateCb;
    private CompositeDisposable disposables;
    /**
     * Set true on publish and false on take back by the publish button; read only from outside
     * this class.
     */
    public boolean isAdd;
    /**
     * Local view of whether the page is open; the publish button flips it, and page-info updates
     * with actionType 0 set it from the server's status.
     */
    private boolean isPublished;
    /**
     * Template mode needs both the partner flag and a non-empty template URL; with an empty
     * template URL the window falls back to loading pages directly.
     */
    private boolean enableOpenWebPageWithIframe;

    /**
     * initView must run first because initListener and subscribe use the views and flags it sets
     * up.
     */
    public BrowserWindow(Context context) {
        super(context);
        initView(context);
        initListener(context);
        subscribe(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void initView(Context context) {
        templateLoadSuccess = false;
        enableOpenWebPageWithIframe = routerListener.getLiveRoom().getPartnerConfig().enableOpenWebPageWithIframe && !TextUtils.isEmpty(routerListener.getLiveRoom().getPartnerConfig().toolboxOpenUrlTemplateWebpage);
        ivRefresh = (ImageView) $.id(R.id.window_publish_browser_iv_refresh).view();
        flSearch = (LinearLayout) $.id(R.id.window_publish_browser_layout_search).view();
        webView = (BJWebViewImpl) $.id(R.id.window_publish_browser_web_view).view();
        btnPublish = (Button) $.id(R.id.window_publish_browser_btn_publish).view();
        tvTips = (TextView) $.id(R.id.window_publish_browser_tv_tips).view();
        etUrl = (EditText) $.id(R.id.window_publish_browser_et_url).view();
        allowOperateCb = (CheckBox) $.id(R.id.window_publish_browser_cb).view();
        $.id(R.id.window_publish_browser_clear).clicked(view -> {
            etUrl.setText("");
        });
        // The cache and history are wiped every time a window is built, so a new window starts
        // with no previous pages.
        webView.clearCache(true);
        webView.clearHistory();

        webView.enableJavaScript(this, "bridge");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // If the agent has no "Mobile", "Safari" becomes "Mobile Safari", so "... Chrome/x
        // Safari/537.36" turns into "... Chrome/x Mobile Safari/537.36"; an agent without "Safari"
        // is left unchanged.
        String useAgent = webView.getSettings().getUserAgentString();
        if (!useAgent.contains("Mobile")) {
            String replaceUseAgent = useAgent.replace("Safari", "Mobile Safari");
            webView.getSettings().setUserAgentString(replaceUseAgent);
        }
        // In template mode the template is the only page ever loaded into the web view; real pages
        // reach it later through receive.
        if (enableOpenWebPageWithIframe) {
            webView.loadUrl(routerListener.getLiveRoom().getPartnerConfig().toolboxOpenUrlTemplateWebpage);
        }
        allowOperateCb.setVisibility(routerListener.getLiveRoom().getPartnerConfig().enableStudentOperateWebpage ? View.VISIBLE : View.GONE);
        // canTouch reads the current page info on each touch, so a change to allowOperate takes
        // effect without replacing this listener.
        webView.setOnTouchListener((v, event) -> canTouch());
        webView.setWebViewClient(new BJWebViewImpl.BJWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    String scheme = request.getUrl().getScheme();
                    if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        context.startActivity(intent);
                    } else {
                        webView.loadUrl(request.getUrl().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "shouldOverrideUrlLoading: " + e.getLocalizedMessage());
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // Only in direct mode does the finished URL go into the box; in template mode
                    // the finished page is the template itself, and openUrl fills the box instead.
                    if (!enableOpenWebPageWithIframe) {
                        etUrl.setText(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onPageFinished : " + e.getLocalizedMessage());
                }
            }
        });
        LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
        // Staff restore a published page with the search bar and tips hidden; other users lose the
        // footer, maximize buttons and close button, and only see the page if it is already open.
        if (hasTeacherOrAssistantAuth()) {
            flSearch.setVisibility(View.VISIBLE);
            if (webPageInfo != null) {
                btnPublish.setText(context.getString(webPageInfo.isOpenStatus() ? R.string.bjy_base_browser_take_back : R.string.bjy_base_browser_publish));
                if (webPageInfo.isOpenStatus()) {
                    isPublished = true;
                    openUrl(webPageInfo.url);
                    btnPublish.setEnabled(true);
                    flSearch.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                }
            }
        } else {
            rlFooterContainer.setVisibility(View.GONE);
            ivMaxFull.setVisibility(View.GONE);
            ivMaxSync.setVisibility(View.GONE);
            showClose(false);
            if (webPageInfo != null && webPageInfo.isOpenStatus()) {
                openUrl(webPageInfo.url);
            }
        }
        title(context.getString(R.string.bjy_base_browser_title));
        // The loading text shows only in template mode when the page is published or the user is
        // not staff; every other case shows the not-open tip.
        $.id(R.id.window_publish_browser_tips).text((!isPublished && hasTeacherOrAssistantAuth()) || !enableOpenWebPageWithIframe ? R.string.bjy_base_browser_not_open_tips : R.string.string_gc_user_loading);
    }

    // Returning true consumes the touch, so students cannot operate the page unless it is allowed
    private boolean canTouch() {
        // Without page info nothing is consumed. Only a Student gets touches consumed, and only
        // while allowOperate is not 1; staff touches always pass through.
        LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
        if (webPageInfo == null) return false;
        return webPageInfo.allowOperate != 1 &&
                routerListener.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student;
    }

    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("ConstantConditions")
    private void subscribe(Context context) {
        disposables = new CompositeDisposable();
        // throttleFirst keeps only the first click in each 500 ms window. With no page info yet,
        // the box still toggles but nothing is sent.
        disposables.add(RxClickKt.clicks(allowOperateCb)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
                    if (webPageInfo == null) return;
                    webPageInfo.allowOperate = allowOperateCb.isChecked() ? 1 : 0;
                    // actionType 1 marks a permission-only change, which the page-info observer
                    // below handles apart from open and close.
                    webPageInfo.actionType = 1;
                    routerListener.getLiveRoom().getToolBoxVM().requestOpenWebPage(webPageInfo);
                }));
        disposables.add(routerListener.getLiveRoom().getToolBoxVM().getObservableOfWebPageInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(webPageInfo -> {
                    // actionType 0 means open or close, and any other value is read as a
                    // permission change. Open and close are applied here only for staff; for other
                    // users that branch changes nothing.
                    int actionType = webPageInfo.actionType;
                    if (actionType == 0) {
                        if (hasTeacherOrAssistantAuth()) {
                            btnPublish.setText(context.getString(webPageInfo.isOpenStatus() ? R.string.bjy_base_browser_take_back : R.string.bjy_base_browser_publish));
                            btnPublish.setEnabled(true);
                            if (webPageInfo.isOpenStatus()) {
                                isPublished = true;
                                openUrl(webPageInfo.url);
                                flSearch.setVisibility(View.GONE);
                                tvTips.setVisibility(View.GONE);
                            } else {
                                // On take back, any load in progress stops and the URL bar and
                                // tips come back so a new page can be chosen.
                                webView.stopLoading();
                                isPublished = false;
                                flSearch.setVisibility(View.VISIBLE);
                                tvTips.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Keeps the checkbox in step with permission changes made by other staff.
                        allowOperateCb.setChecked(webPageInfo.allowOperate == 1);
                        webView.setOnTouchListener((v, event) -> canTouch());
                    }
                }));
        // Page-state broadcasts only matter to the template, so they are subscribed in template
        // mode only. Cached values requested through BROADCAST_CACHE_REQ come in on the merged
        // stream.
        if (enableOpenWebPageWithIframe) {
            disposables.add(routerListener.getLiveRoom().getObservableOfBroadcast().mergeWith(routerListener.getLiveRoom().getObservableOfBroadcastCache())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lpKVModel -> {
                        if (BJY_EXPLORER_PAGE_INFO.equals(lpKVModel.key)) {
                            // A value that arrives as a JSON string is parsed into an object in
                            // place, so the currentPage check below can look inside it.
                            if (lpKVModel.value instanceof JsonPrimitive) {
                                //noinspection unchecked,rawtypes
                                lpKVModel.value = LPJsonUtils.parseString(((JsonPrimitive) lpKVModel.value).getAsString(), Object.class);
                            }
                            // Only payloads with a currentPage field are forwarded; the plain
                            // Object sent by clearBroadcastCache has no fields, so it is dropped
                            // here.
                            if (lpKVModel.value != null && LPJsonUtils.toJsonObject(lpKVModel.value).has("currentPage")) {
                                receive(lpKVModel);
                            }
                        }
                    }));
        }
    }

    public void clearBroadcastCache() {
        // Overwrites the page-state broadcast with an empty object, which receivers filter out by
        // the currentPage check.
        routerListener.getLiveRoom().sendBroadcast(BJY_EXPLORER_PAGE_INFO, new Object(), true);
    }

    @SuppressWarnings("ConstantConditions")
    private void initListener(Context context) {
        if (hasTeacherOrAssistantAuth()) {
            // Only staff report moves and scales, each as a Tuple of action name, this window's id
            // and the new x and y. Nothing is reported while maximized in full screen.
            this.setOnWindowRepositionListener(new BaseWindow.OnWindowRepositionListener() {
                @Override
                public void onWindowMove(int x, int y) {
                    if (!isMaxInFull && hasTeacherOrAssistantAuth()) {
                        BrowserChangeListener browserChangeListener = getBrowserChangeListener();
                        if (browserChangeListener != null)
                            //noinspection rawtypes
                            browserChangeListener.onRepositionWebpage(new Tuple("move", getId(), x, y));
                    }
                }

                @Override
                public void OnWindowScale(int x, int y) {
                    if (!isMaxInFull && hasTeacherOrAssistantAuth()) {
                        BrowserChangeListener browserChangeListener = getBrowserChangeListener();
                        if (browserChangeListener != null)
                            //noinspection rawtypes
                            browserChangeListener.onRepositionWebpage(new Tuple("scale", getId(), x, y));
                    }
                }
            });
        }
        // Close does nothing for non-staff or without a listener; a published page is closed for
        // everyone, while an unpublished one just asks to close the browser tool.
        ivClose.setOnClickListener(view -> {
            BrowserChangeListener browserChangeListener = getBrowserChangeListener();
            if (!hasTeacherOrAssistantAuth() || browserChangeListener == null)
                return;
            if (isPublished)
                //noinspection ConstantConditions
                browserChangeListener.onCloseBrowser();
            else
                //noinspection ConstantConditions
                browserChangeListener.onOpenBrowser(false);
        });
        // Refresh reopens whatever is typed in the box instead of reloading the current page, so
        // an edited URL takes effect.
        ivRefresh.setOnClickListener(view -> openUrl(etUrl.getText().toString().trim()));
        etUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Only the Go action is consumed. It opens the URL, hides the keyboard and enables refresh
        // and publish; other actions return false so default handling runs.
        etUrl.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                openUrl(v.getText().toString().trim());
                BaseUIUtils.hideSoftInput(etUrl, context);
                ivRefresh.setEnabled(true);
                btnPublish.setEnabled(true);
                return true;
            }
            return false;
        });

        btnPublish.setOnClickListener(view -> {
            LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
            if (webPageInfo == null) {
                webPageInfo = new LPWebPageInfoModel();
            }
            webPageInfo.allowOperate = allowOperateCb.isChecked() ? 1 : 0;
            if (TextUtils.isEmpty(webPageInfo.id)) {
                webPageInfo.id = routerListener.getLiveRoom().getCurrentUser().getNumber();
            }
            if (isPublished) {
                webPageInfo.status = 0;
                isPublished = false;
                isAdd = false;
            } else {
                webPageInfo.status = 1;
                String url = etUrl.getText().toString().trim();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "https://" + url;
                }
                webPageInfo.url = url;
                // isPublished changes here before the server answers; the observer sets it again
                // from the returned status.
                isPublished = true;
                isAdd = true;
            }
            // actionType 0 routes the resulting update to the open or close branch in subscribe.
            webPageInfo.actionType = 0;
            routerListener.getLiveRoom().getToolBoxVM().requestOpenWebPage(webPageInfo);
            BrowserChangeListener browserChangeListener = getBrowserChangeListener();
            if (browserChangeListener != null)
                browserChangeListener.onOpenWebpage(this);
            LPLogger.d(TAG, "requestOpen : " + webPageInfo.url);
        });
    }

    /**
     * Empty input is ignored, and a missing scheme defaults to https. In template mode before the
     * template loads, only the last requested URL is kept and the view's visibility is left
     * unchanged.
     */
    private void openUrl(String url) {
        if (TextUtils.isEmpty(url))
            return;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        if (enableOpenWebPageWithIframe) {
            if (!templateLoadSuccess) {
                this.url = url;
                return;
            }
            etUrl.setText(url);
            IUserModel user = routerListener.getLiveRoom().getCurrentUser();
            StringBuilder stringBuilder = new StringBuilder(url);
            if (url.contains("?")) {
                stringBuilder.append("&");
            } else {
                stringBuilder.append("?");
            }
            stringBuilder.append("userNumber=");
            stringBuilder.append(user.getNumber());
            stringBuilder.append("&userName=");
            stringBuilder.append(CommonUtils.encodeUTF8(user.getName()));
            stringBuilder.append("&classId=");
            stringBuilder.append(routerListener.getLiveRoom().getRoomInfo().roomId);
            stringBuilder.append("&userType=");
            stringBuilder.append(user.getType().getType());
            url = CommonUtils.encodeUTF8(stringBuilder.toString());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("url", url);
            LPKVModel lpkvModel = new LPKVModel();
            lpkvModel.key = WEB_PAGE_INFO;
            lpkvModel.value = jsonObject;
            // In template mode the URL is never loaded directly; it goes to the template as a
            // WEB_PAGE_INFO message.
            receive(lpkvModel);
        } else {
            webView.loadUrl(url);
        }
        if (webView.getVisibility() == View.GONE) {
            webView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Before the template loads, messages are only stored by key. Afterwards each one is wrapped
     * as {name:"rs_receive", data:<message>} and run as a javascript: URL on the view's queue.
     */
    private void receive(LPKVModel lpkvModel) {
        if (webView == null) return;
        if (!templateLoadSuccess) {
            caches.put(lpkvModel.key, lpkvModel);
            return;
        }
        webView.post(() -> {
            // The view may have been destroyed and nulled between posting and running, so it is
            // checked again.
            if (webView != null) {
                String json;
                LPAnimPPTBaseModel baseModel = new LPAnimPPTBaseModel();
                baseModel.name = "rs_receive";
                baseModel.data = LPJsonUtils.toJsonObject(lpkvModel);
                json = LPJsonUtils.toString(baseModel);
                webView.loadUrl("javascript:bridge.receive(" + json + ")");
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private void sendInMainThread(String message) {
        // Messages without a name are ignored. The data object is parsed into a key/value model
        // for the handlers below.
        JsonObject jsonObject = LPJsonUtils.toJsonObject(message);
        if (jsonObject.has("name")) {
            String name = jsonObject.get("name").getAsString();
            LPKVModel lpkvModel = LPJsonUtils.parseJsonObject(jsonObject.get("data").getAsJsonObject(), LPKVModel.class);
            switch (name) {
                case BROADCAST_SEND:
                    if (lpkvModel != null && !TextUtils.isEmpty(lpkvModel.key) && hasTeacherOrAssistantAuth()) {
                        // Only staff broadcast, and always under BJY_EXPLORER_PAGE_INFO whatever
                        // key the page used; the page's key only has to be non-empty.
                        routerListener.getLiveRoom().sendBroadcast(BJY_EXPLORER_PAGE_INFO, lpkvModel.value, true);
                    }
                    break;
                case BROADCAST_CACHE_REQ:
                    if (enableOpenWebPageWithIframe && lpkvModel != null && !TextUtils.isEmpty(lpkvModel.key)) {
                        // The reply arrives through the broadcast-cache stream merged in subscribe
                        // and is passed back to the template by receive.
                        routerListener.getLiveRoom().requestBroadcastCache(BJY_EXPLORER_PAGE_INFO);
                    }
                    break;
                case TEMPLATE_LOAD_SUCCESS:
                    // Mark the template as loaded first so the cached messages are actually delivered
                    templateLoadSuccess = true;
                    // The cached messages come out in the map's iteration order, not in arrival
                    // order.
                    for (LPKVModel kvModel : caches.values()) {
                        receive(kvModel);
                    }
                    caches.clear();
                    if (!TextUtils.isEmpty(url)) {
                        // templateLoadSuccess is already true, so this pending URL goes straight
                        // to the template.
                        openUrl(url);
                        url = "";
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @JavascriptInterface
    public void send(String message) {
        if (webView == null) return;
        webView.post(() -> {
            if (webView != null) {
                sendInMainThread(message);
            }
        });
    }

    @Override
    public void scaleTo(int roomWidth, int roomHeight) {
        super.scaleTo(roomWidth, roomHeight);
    }

    @Override
    public String getId() {
        LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
        if (webPageInfo != null && !TextUtils.isEmpty(webPageInfo.id)) {
            return webPageInfo.id;
        } else
            return routerListener.getLiveRoom().getCurrentUser().getNumber();
    }

    @Override
    protected void onCreateContentView(Context context) {
        // The content and footer layouts are inflated into containers provided by the base window.
        LayoutInflater.from(context).inflate(R.layout.window_publish_browser, rlContentContainer);
    }

    @Override
    protected void onCreateFooterView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjy_base_broswer_fotter, rlFooterContainer);
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cleared first so no update touches the web view while it is torn down.
        // The view is detached from its parent before destroy, and nulling it makes pending posts,
        // receive and send stop.
        if (disposables != null) disposables.clear();
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private BrowserChangeListener getBrowserChangeListener() {
        // Returns null when no listener is set or it is only a plain WindowChangeListener, so each
        // caller checks for null.
        if (windowChangeListener != null && windowChangeListener instanceof BrowserChangeListener)
            return (BrowserChangeListener) windowChangeListener;
        return null;
    }

    public void setBrowserChangeListener(BrowserChangeListener windowChangeListener) {
        this.windowChangeListener = windowChangeListener;
    }

    /**
     * Callbacks for the host: onOpenWebpage after each publish or take back click,
     * onOpenBrowser(false) or onCloseBrowser on close, and onRepositionWebpage on move or scale.
     */
    public interface BrowserChangeListener extends BaseTitleWindow2.WindowChangeListener {
        void onOpenWebpage(BrowserWindow view);

        void onOpenBrowser(boolean greenHand);

        void onCloseBrowser();

        void onRepositionWebpage(Tuple tuple);
    }
}
