/*
 * Holds the IM kit's process-wide state in static fields: the application context, options, data
 * providers, change observables, image loader, session-screen hooks, and the current user's
 * account and business identity. init must run first. It fills in a default for anything not
 * passed, prepares ScreenUtil and StorageUtil, registers the custom attachment parser and the
 * login-sync observer, and sets initComplete last. login records the account once the NIM login
 * succeeds, and logout clears it along with the sync state and the image memory cache. The session
 * and team-info starters open the kit's activities or hand off to a hook the app has set.
 */
package com.daldalio.xgjframe.imkit.impl;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daldalio.xgjframe.imkit.api.IMKitOptions;
import com.daldalio.xgjframe.imkit.api.model.contact.ContactChangedObservable;
import com.daldalio.xgjframe.imkit.api.model.contact.ContactProvider;
import com.daldalio.xgjframe.imkit.api.model.main.LoginSyncDataStatusObserver;
import com.daldalio.xgjframe.imkit.api.model.team.TeamChangedObservable;
import com.daldalio.xgjframe.imkit.api.model.team.TeamProvider;
import com.daldalio.xgjframe.imkit.api.model.user.IUserInfoProvider;
import com.daldalio.xgjframe.imkit.api.model.user.UserInfoObservable;
import com.daldalio.xgjframe.imkit.business.cache.UserCache;
import com.daldalio.xgjframe.imkit.business.session.activity.P2PMessageActivity;
import com.daldalio.xgjframe.imkit.business.session.activity.TeamMessageActivity;
import com.daldalio.xgjframe.imkit.business.session.entity.MultiInfo;
import com.daldalio.xgjframe.imkit.business.session.extension.CustomAttachParser;
import com.daldalio.xgjframe.imkit.business.session.module.BusinessDetailEvent;
import com.daldalio.xgjframe.imkit.business.session.module.MsgForwardEvent;
import com.daldalio.xgjframe.imkit.business.session.module.MsgForwardFilter;
import com.daldalio.xgjframe.imkit.business.session.module.MsgRevokeFilter;
import com.daldalio.xgjframe.imkit.business.session.module.TeamInfoEvent;
import com.daldalio.xgjframe.imkit.business.team.activity.TeamInfoActivity;
import com.daldalio.xgjframe.imkit.common.util.storage.StorageUtil;
import com.daldalio.xgjframe.imkit.common.util.sys.ScreenUtil;
import com.daldalio.xgjframe.imkit.impl.provider.DefaultContactProvider;
import com.daldalio.xgjframe.imkit.impl.provider.DefaultTeamProvider;
import com.daldalio.xgjframe.imkit.impl.provider.DefaultUserInfoProvider;
import com.daldalio.xgjframe.imkit.support.glide.ImageLoaderKit;

import java.util.List;

/**
 * IMKit 的实现：全局的配置、数据提供者、观察者登记处和当前用户的业务身份
 */
public final class IMKitImpl {

    /**
     * Only ever assigned through getApplicationContext in init, so it never holds an Activity.
     */
    private static Context context;

    /**
     * Not null after init, since a missing options argument is replaced by a default IMKitOptions.
     */
    private static IMKitOptions options;

    // 数据提供者
    private static IUserInfoProvider userInfoProvider;
    private static ContactProvider contactProvider;
    /**
     * Unlike the user-info and contact providers, it cannot be passed to init; replace it with
     * setTeamProvider after init.
     */
    private static TeamProvider teamProvider;

    // 变化通知
    private static UserInfoObservable userInfoObservable;
    private static ContactChangedObservable contactChangedObservable;
    private static TeamChangedObservable teamChangedObservable;

    private static ImageLoaderKit imageLoaderKit;

    // 会话界面的定制
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;
    private static MsgForwardEvent msgForwardEvent;
    private static TeamInfoEvent teamInfoEvent;
    private static BusinessDetailEvent businessDetailEvent;

    // 当前用户
    private static String account;
    /**
     * Business identity of the signed-in user, set by the app; nothing here derives it from the
     * NIM login.
     */
    private static String companyId;
    private static String personId;
    private static String businessUserId;
    private static String appellation;
    private static boolean teacherLogin;

    /**
     * Volatile, so a thread that reads true also sees every field written before it in init.
     */
    private static volatile boolean initComplete;

    private IMKitImpl() {
    }

    /* ********************************** 初始化 ********************************** */

    public static void init(Context context) {
        // Passes nulls so every option and provider falls back to its default.
        init(context, null, null, null);
    }

    public static void init(Context context, IMKitOptions options) {
        init(context, options, null, null);
    }

    /**
     * Options also take their default, so only the two providers are customised.
     */
    public static void init(Context context, IUserInfoProvider infoProvider, ContactProvider contactProvider) {
        init(context, null, infoProvider, contactProvider);
    }

    /**
     * 须在 NIMClient 初始化之后、主进程中调用。未给出的配置和提供者使用默认的（基于云信本地数据）
     */
    public static void init(Context context, IMKitOptions options, IUserInfoProvider infoProvider,
                            ContactProvider contactProvider) {
        IMKitImpl.context = context.getApplicationContext();
        IMKitImpl.options = options != null ? options : new IMKitOptions();

        ScreenUtil.init(IMKitImpl.context);
        // StorageUtil gets options.appCacheDir here; an empty or null value makes it use the
        // context's cache directories.
        StorageUtil.init(IMKitImpl.context, IMKitImpl.options.appCacheDir);

        IMKitImpl.userInfoProvider = infoProvider != null ? infoProvider : new DefaultUserInfoProvider();
        IMKitImpl.contactProvider = contactProvider != null ? contactProvider : new DefaultContactProvider();
        // Always the default here; a later init replaces any provider set through setTeamProvider.
        IMKitImpl.teamProvider = new DefaultTeamProvider();

        // Each init creates new observables, so observers registered before a repeated init stay
        // attached to the old instances.
        userInfoObservable = new UserInfoObservable();
        contactChangedObservable = new ContactChangedObservable();
        teamChangedObservable = new TeamChangedObservable();

        imageLoaderKit = new ImageLoaderKit(IMKitImpl.context);

        // 自定义消息（系统提醒、作业、通知、点评、活动）的附件解析
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // 登录后的数据同步状态
        LoginSyncDataStatusObserver.getInstance().registerLoginSyncDataStatus(true);

        // Set last, so isInitComplete reports true only after every step above has finished
        // without throwing.
        initComplete = true;
    }

    public static boolean isInitComplete() {
        return initComplete;
    }

    public static IMKitOptions getOptions() {
        return options;
    }

    public static Context getContext() {
        return context;
    }

    /* ********************************** 定制 ********************************** */

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        return msgForwardFilter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static void setMsgForwardEvent(MsgForwardEvent event) {
        msgForwardEvent = event;
    }

    public static MsgForwardEvent getMsgForwardEvent() {
        return msgForwardEvent;
    }

    public static void setTeamInfoEvent(TeamInfoEvent event) {
        teamInfoEvent = event;
    }

    public static void setBusinessDetailEvent(BusinessDetailEvent event) {
        businessDetailEvent = event;
    }

    public static BusinessDetailEvent getBusinessDetailEvent() {
        return businessDetailEvent;
    }

    /* ********************************** 登录 ********************************** */

    /**
     * 云信登录，成功后记下帐号
     */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        // The wrapper lets this class record the account before passing each outcome on to the
        // caller's callback, which may be null.
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Set before the caller's onSuccess runs, so getAccount already returns the new
                // account inside it.
                setAccount(param.getAccount());
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
        // Returning the future lets the caller abort the login.
        return future;
    }

    /**
     * 云信注销，清掉帐号、同步状态和图片内存缓存
     */
    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        // Only the NIM account is cleared; companyId, personId, businessUserId, appellation and
        // teacherLogin keep their values until they are set again.
        account = null;
        // Resets the login-sync observer registered in init, ready for the next login.
        LoginSyncDataStatusObserver.getInstance().reset();
        // The null check covers logout before init, when no image loader exists yet.
        if (imageLoaderKit != null) {
            imageLoaderKit.clear();
        }
    }

    /* ********************************** 用户 ********************************** */

    public static void setAccount(String account) {
        IMKitImpl.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static String getCompanyId() {
        return companyId;
    }

    public static void setCompanyId(String companyId) {
        IMKitImpl.companyId = companyId;
    }

    public static String getPersonId() {
        return personId;
    }

    public static void setPersonId(String personId) {
        IMKitImpl.personId = personId;
    }

    public static String getBusinessUserId() {
        return businessUserId;
    }

    public static void setBusinessUserId(String businessUserId) {
        IMKitImpl.businessUserId = businessUserId;
    }

    public static void setAppellation(String appellation) {
        IMKitImpl.appellation = appellation;
    }

    public static String getAppellation() {
        return appellation;
    }

    public static void setTeacherLogin(boolean isTeacherLogin) {
        teacherLogin = isTeacherLogin;
    }

    public static boolean isTeacherLogin() {
        return teacherLogin;
    }

    /* ********************************** 聊天界面 ********************************** */

    public static void startP2PSession(Context context, String account) {
        // The overloads fill missing arguments with null and all end in the four-argument form,
        // which opens P2PMessageActivity.
        startP2PSession(context, account, null, null);
    }

    public static void startP2PSession(Context context, String account, List<MultiInfo> userInfos) {
        startP2PSession(context, account, null, userInfos);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor, List<MultiInfo> userInfos) {
        P2PMessageActivity.start(context, account, anchor, userInfos);
    }

    public static void startTeamSession(Context context, String teamId) {
        startTeamSession(context, teamId, null, null);
    }

    public static void startTeamSession(Context context, String teamId, List<MultiInfo> userInfos) {
        startTeamSession(context, teamId, null, userInfos);
    }

    public static void startTeamSession(Context context, String teamId, IMMessage anchor, List<MultiInfo> userInfos) {
        TeamMessageActivity.start(context, teamId, anchor, userInfos);
    }

    /**
     * 按会话类型打开单聊或群聊
     */
    public static void startChatting(Context context, String account, SessionTypeEnum sessionType,
                                     IMMessage anchor, List<MultiInfo> userInfos) {
        // A session type other than P2P or Team opens nothing.
        if (sessionType == SessionTypeEnum.P2P) {
            startP2PSession(context, account, anchor, userInfos);
        } else if (sessionType == SessionTypeEnum.Team) {
            // For teams, the account argument is passed on as the team id.
            startTeamSession(context, account, anchor, userInfos);
        }
    }

    /**
     * 群信息界面；设置了 TeamInfoEvent 时交给它处理
     */
    public static void startTeamInfo(Context context, String teamId) {
        // The hook replaces the built-in screen entirely; TeamInfoActivity opens only when no hook
        // is set.
        if (teamInfoEvent != null) {
            teamInfoEvent.onStartTeamInfo(context, teamId);
        } else {
            TeamInfoActivity.start(context, teamId);
        }
    }

    /* ********************************** 数据 ********************************** */

    public static IUserInfoProvider getUserInfoProvider() {
        // Null before init; after it, this is the provider passed to init or a
        // DefaultUserInfoProvider.
        return userInfoProvider;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    /**
     * Replaces the provider that init installed; a later init resets it to DefaultTeamProvider.
     */
    public static void setTeamProvider(TeamProvider provider) {
        teamProvider = provider;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return teamChangedObservable;
    }

    public static ImageLoaderKit getImageLoaderKit() {
        return imageLoaderKit;
    }

    /* ********************************** 听筒模式 ********************************** */

    public static void setEarPhoneModeEnable(boolean enable) {
        // The earphone setting is kept in UserCache; these two methods only forward to it.
        UserCache.setEarPhoneModeEnable(enable);
    }

    public static boolean getEarPhoneModeEnable() {
        return UserCache.isEarPhoneModeEnable();
    }
}
