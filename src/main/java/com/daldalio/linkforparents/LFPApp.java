/*
 * Sets up the application process. It installs multidex early, stores itself as the global
 * context, and delays most SDK setup until a cached agreement flag is true. If the flag is not yet
 * true, only the NIM client configuration is done. init wires logging, device info, live classes,
 * the IM kit and a custom-notification observer, and seeds the log manager with the stored user.
 * Activity lifecycle callbacks are registered so that every resumed activity checks whether a
 * re-login was requested and, if so, opens the login screen in a fresh task.
 */
package com.daldalio.linkforparents;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.baijiayun.livecore.LiveSDK;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.notification.BaseNotification;
import com.daldalio.linkforparents.entity.notification.TeacherLeaveInfo;
import com.daldalio.linkforparents.ui.login.LoginActivity;
import com.daldalio.linkforparents.ui.share.ShareReceiveActivity;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.AppFrame;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.api.IMKitOptions;
import com.daldalio.xgjframe.imkit.business.contact.query.PinYin;
import com.daldalio.xgjframe.imkit.common.ui.SimpleHeader;
import com.daldalio.xgjframe.util.ACache;
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.xgjframe.util.customize.CustomizeManager;
import com.daldalio.xgjframe.util.device.DeviceInfoUtils;
import com.daldalio.xgjframe.util.logManage.XGJLogManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the Application class and also as its own ActivityLifecycleCallbacks. Only
 * onActivityResumed does any work.
 */
public class LFPApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate. Until then getInstance throws IllegalStateException instead of
     * returning null.
     */
    private static LFPApp mApp;

    public static LFPApp getInstance() {
        if (mApp == null)
            throw new IllegalStateException("Not yet initialized");

        return mApp;
    }

    static {
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> {
                    //全局设置主题颜色
                    layout.setPrimaryColorsId(R.color.transparent, R.color.color_CCCCCC);
                    // 设置 Header
                    return new SimpleHeader(context);
                }
        );
        // 设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> {
                    // 设置 Footer
                    return (ClassicsFooter) LayoutInflater.from(context).inflate(R.layout.layout_custom_classics_footer, null);
                }
        );
    }

    /**
     * MultiDex.install runs in attachBaseContext so that secondary dex files load before onCreate
     * or any class in them is touched.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        LFPCache.setContext(this);
        // If the user has accepted the agreement, full initialization runs at once. If not,
        // NIMClient is only configured. Code elsewhere is expected to call init once consent is
        // given.
        if (ACache.get(this).getAsBoolean("CACHE_KEY_AGREEMENT")) {
            init(true);
        } else {
            NIMClient.config(this, null, NimSDKOptionConfig.getSyncOptions(this));
        }
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Order matters: the customize manager and tools come before the NIM SDK, and IM kit setup
     * depends on NIM being initialized. When isAgree is false, initSDK is used, which follows the
     * earlier config call made in onCreate.
     */
    public void init(boolean isAgree) {
        initCustomManager();
        initTools();
        if (isAgree) {
            NIMClient.init(this, null, NimSDKOptionConfig.getSDKOptions(this));
        } else {
            NIMClient.initSDK();
        }
        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(this)) {
            PinYin.init(this);
            PinYin.validate();
            initIMKit();
            NIMClient.toggleNotification(true);
            // 注册系统通知观察者
            NIMClient.getService(MsgServiceObserve.class)
                    .observeCustomNotification(customNotificationObserver, true);
        }
        // The context is set before updateLogManager so that user fields are applied to a log
        // manager that is already set up.
        XGJLogManager.getInstance().setContext(this);
        updateLogManager(AppRepository.getInstance(this).getUser());
    }

    /**
     * Copies identity fields of the given user into the log manager. A null user, as when nobody
     * is logged in, leaves the previous values unchanged.
     */
    public void updateLogManager(User user) {
        if (user == null) {
            return;
        }
        XGJLogManager.getInstance().setPersonId(user.getPersonId());
        XGJLogManager.getInstance().setCompanyId(user.getCompanyId());
        XGJLogManager.getInstance().setCompanyName(user.getCompanyName());
        XGJLogManager.getInstance().setUsername(user.getUsername());
        XGJLogManager.getInstance().setBusinessUserId(user.getBusinessUserId());
    }

    /**
     * Starts the IM kit in parent mode, not teacher mode. Forwarded messages open the
     * share-receive screen. Without a stored user, the appellation and the ids fall back to empty
     * strings.
     */
    private void initIMKit() {
        IMKit.init(this, buildUIKitOptions());
        IMKit.setMsgForwardEvent((msg) -> {
            ShareReceiveActivity.start(LFPApp.this, msg);
        });
        IMKit.setTeacherLogin(false);
        User user = AppRepository.getInstance(this).getUser();
        IMKit.setAppellation(user != null ? user.getAppellation() : "");
        IMKit.setPersonId(user != null ? user.getPersonId() : "");
        IMKit.setBusinessUserId(user != null ? user.getBusinessUserId() : "");
        IMKit.setCompanyId(user != null ? user.getCompanyId() : "");
    }

    /**
     * Calls are chained on AppFrame's singleton. The Logger adapter ties log output to
     * BuildConfig.DEBUG, so release builds print nothing through Logger.
     */
    private void initTools() {
        // 初始化XGJFrame
        AppFrame
                .getInstance()
                .initX5(this)
                .initWeixin(this, "YOUR_WECHAT_APP_ID")
                .asyncInitOptions(2);
        // 初始化日志处理工具
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return BuildConfig.DEBUG;
            }
        });
        DeviceInfoUtils.initDeviceInfo(this);

        /**
         * BJLiveCore
         */
        // 初始化BJLiveCore Client
        LiveSDK.init(this);
    }

    /**
     * The customize manager is keyed by company id, and an empty string is used when no user is
     * stored.
     */
    private void initCustomManager() {
        User user = AppRepository.getInstance(this).getUser();
        CustomizeManager.init(this, user != null ? user.getCompanyId() : "");
    }

    /**
     * Returns NIM login credentials only when the account, token and app key are all non-empty. In
     * that case the account is also cached in LFPCache. Otherwise it returns null, which callers
     * must treat as "cannot log in to IM".
     */
    public LoginInfo getLoginInfo() {
        AppRepository mRepo = AppRepository.getInstance(this);
        String account = mRepo.getIMInfo().getAccountId();
        String token = mRepo.getIMInfo().getImToken();
        String key = mRepo.getIMInfo().getAppKey();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(key)) {
            LFPCache.setImAccount(account);
            return new LoginInfo(account, token, key);
        } else {
            return null;
        }
    }

    private IMKitOptions buildUIKitOptions() {
        IMKitOptions options = new IMKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(LFPApp.this);
        return options;
    }

    @Override
    public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * LFPCache acts as a one-shot flag: the first activity to resume after it is set starts the
     * login screen and clears the flag. Later resumes do nothing until the flag is set again.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (LFPCache.isShouldReLogin()) {
            reLogin();
            LFPCache.setShouldReLogin(false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Parses each custom NIM notification's content as BaseNotification<TeacherLeaveInfo>. Only
     * type 0 with a non-empty account is handled, and it posts EventMsg code 7 carrying that
     * account. Null messages, empty content, other types and parse errors are dropped, and
     * exceptions are only printed.
     */
    private Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            if (message != null) {
                Logger.t("notify").d("获取到了系统通知:" + JsonParser.toJson(message));
                if (!TextUtils.isEmpty(message.getContent())) {
                    try {
                        // The anonymous TypeToken subclass keeps the full generic type, so JSON
                        // parsing can build TeacherLeaveInfo inside BaseNotification instead of a
                        // raw map.
                        TypeToken<BaseNotification<TeacherLeaveInfo>> type = new TypeToken<BaseNotification<TeacherLeaveInfo>>() {
                        };
                        BaseNotification<TeacherLeaveInfo> notification = JsonParser.fromJson(message.getContent(), type.getType());
                        if (notification != null) {
                            if (notification.getType() == 0) {
                                if (notification.getData() != null) {
                                    String account = notification.getData().getAccount();
                                    Logger.d(account);
                                    if (!TextUtils.isEmpty(account)) {
                                        // 有老师请假了
                                        EventBus.getDefault().post(new EventMsg<String>(7, account));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Opens LoginActivity with a kick-out message under EXTRA_KEY_KICK_OUT_MSG.
     * FLAG_ACTIVITY_NEW_TASK is required when starting from the Application context.
     * FLAG_ACTIVITY_CLEAR_TASK removes the existing back stack, so the user cannot go back to
     * logged-in screens.
     */
    private void reLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("EXTRA_KEY_KICK_OUT_MSG", "您的账号已经在其他设备登录");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
