/*
 * Exposes a static entry point to the chat UI layer: every public method is a single call to a
 * static method of IMKitImpl, and IMKit itself has no fields and holds no state. The calls fall
 * into groups: setup (the init overloads and the filter and event setters), login and logout, the
 * current user's identity values, opening P2P, team, chatting and team-info screens, and access to
 * the user, contact and team providers and their observables. Any ordering rule between these
 * calls, such as initialising before use, is decided by IMKitImpl, not here.
 */
package com.daldalio.xgjframe.imkit.api;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daldalio.xgjframe.imkit.api.model.contact.ContactChangedObservable;
import com.daldalio.xgjframe.imkit.api.model.contact.ContactProvider;
import com.daldalio.xgjframe.imkit.api.model.team.TeamChangedObservable;
import com.daldalio.xgjframe.imkit.api.model.team.TeamProvider;
import com.daldalio.xgjframe.imkit.api.model.user.IUserInfoProvider;
import com.daldalio.xgjframe.imkit.api.model.user.UserInfoObservable;
import com.daldalio.xgjframe.imkit.business.session.entity.MultiInfo;
import com.daldalio.xgjframe.imkit.business.session.module.BusinessDetailEvent;
import com.daldalio.xgjframe.imkit.business.session.module.MsgForwardEvent;
import com.daldalio.xgjframe.imkit.business.session.module.MsgForwardFilter;
import com.daldalio.xgjframe.imkit.business.session.module.MsgRevokeFilter;
import com.daldalio.xgjframe.imkit.business.session.module.TeamInfoEvent;
import com.daldalio.xgjframe.imkit.impl.IMKitImpl;
import com.daldalio.xgjframe.imkit.support.glide.ImageLoaderKit;

import java.util.List;

public class IMKit {

    /**
     * **************************************** 初始化 ***********************************
     */

    /**
     * 初始化 SDK
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Passes only the context; this overload supplies neither options nor providers.
        IMKitImpl.init(context);
    }

    /**
     * 初始化 SDK，使用自定义配置项
     *
     * @param context 上下文
     * @param options UIKit 配置项
     */
    public static void init(Context context, IMKitOptions options) {
        // Adds a custom options object, which is handed over as is, so IMKitImpl decides which of
        // its fields take effect.
        IMKitImpl.init(context, options);
    }

    /**
     * 初始化 SDK，使用自定义的用户信息提供者和联系人信息提供者
     *
     * @param infoProvider    开发者提供的用户信息提供者
     * @param contactProvider 开发者提供的联系人信息提供者
     */
    public static void init(Context context, IUserInfoProvider infoProvider,
                            ContactProvider contactProvider) {
        // Supplies the user info and contact providers without options; getUserInfoProvider and
        // getContactProvider read providers back through the same class.
        IMKitImpl.init(context, infoProvider, contactProvider);
    }

    /**
     * 初始化 SDK，使用自定义配置项、用户信息提供者和联系人信息提供者
     *
     * @param options         UIKit 配置项
     * @param infoProvider    开发者提供的用户信息提供者
     * @param contactProvider 开发者提供的联系人信息提供者
     */
    public static void init(Context context, IMKitOptions options, IUserInfoProvider infoProvider,
                            ContactProvider contactProvider) {
        // Widest overload, taking options and both providers in one call.
        IMKitImpl.init(context, options, infoProvider, contactProvider);
    }


    /**
     * 获取状态options，一般用于开发者定制 UI 显示
     *
     * @return IMKitOptions
     */
    public static IMKitOptions getOptions() {
        // Delegates to IMKitImpl; IMKit keeps no copy of the options passed to init.
        return IMKitImpl.getOptions();
    }


    /**
     * 设置定制化转发过滤器
     *
     * @param filter MsgForwardFilter
     */
    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        // Each filter and event hook is handed straight to IMKitImpl and is not stored in this
        // class.
        IMKitImpl.setMsgForwardFilter(filter);
    }

    /**
     * 设置定制化撤回过滤器
     *
     * @param filter MsgRevokeFilter
     */
    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        IMKitImpl.setMsgRevokeFilter(filter);
    }

    /**
     * 设置转发单条消息自定义事件
     *
     * @param event MsgForwardEvent
     */
    public static void setMsgForwardEvent(MsgForwardEvent event) {
        IMKitImpl.setMsgForwardEvent(event);
    }


    /**
     * Registers the team info event hook, which IMKitImpl likewise keeps.
     */
    public static void setTeamInfoEvent(TeamInfoEvent event) {
        IMKitImpl.setTeamInfoEvent(event);
    }

    /**
     * Registers the business detail event hook in the same way.
     */
    public static void setBusinessDetailEvent(BusinessDetailEvent event) {
        IMKitImpl.setBusinessDetailEvent(event);
    }

    /**
     * **************************************** 登录 ***********************************
     */

    /**
     * 登录
     */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo,
                                                   RequestCallback<LoginInfo> callback) {
        // Returns the future from IMKitImpl, so the caller can abort the login request while it is
        // in flight; the result also arrives through the callback.
        return IMKitImpl.login(loginInfo, callback);
    }

    /**
     * 注销
     */
    public static void logout() {
        // Logout takes no callback, so its completion is not reported to the caller through this
        // method.
        IMKitImpl.logout();
    }

    /**
     * **************************************** 用户相关 ***********************************
     */

    public static Context getContext() {
        // Returns the context kept by IMKitImpl.
        return IMKitImpl.getContext();
    }

    /**
     * Account, company id, person id, business user id and appellation each form a setter/getter
     * pair that both go through IMKitImpl, so reads and writes meet in that class rather than
     * here.
     */
    public static void setAccount(String account) {
        IMKitImpl.setAccount(account);
    }

    public static String getAccount() {
        return IMKitImpl.getAccount();
    }

    public static String getCompanyId() {
        return IMKitImpl.getCompanyId();
    }

    public static void setCompanyId(String companyId) {
        IMKitImpl.setCompanyId(companyId);
    }

    public static String getPersonId() {
        return IMKitImpl.getPersonId();
    }

    public static void setPersonId(String personId) {
        IMKitImpl.setPersonId(personId);
    }

    public static String getBusinessUserId() {
        return IMKitImpl.getBusinessUserId();
    }

    public static void setBusinessUserId(String businessUserId) {
        IMKitImpl.setBusinessUserId(businessUserId);
    }

    public static void setAppellation(String appellation) {
        IMKitImpl.setAppellation(appellation);
    }

    public static String getAppellation() {
        return IMKitImpl.getAppellation();
    }

    // 是否使用教师身份登录
    public static void setTeacherLogin(boolean isTeacherLogin) {
        // The flag is written and read through IMKitImpl, like the identity values above.
        IMKitImpl.setTeacherLogin(isTeacherLogin);
    }

    public static boolean isTeacherLogin() {
        return IMKitImpl.isTeacherLogin();
    }

    /**
     * **************************************** 单聊 ***********************************
     */

    /**
     * 启动聊天界面
     *
     * @param context   上下文
     * @param sessionId userId
     */
    public static void startP2PSession(Context context, String sessionId) {
        // Passes only the context and the session id.
        IMKitImpl.startP2PSession(context, sessionId);
    }

    /**
     * 启动聊天界面
     *
     * @param context   上下文
     * @param sessionId 用户id
     * @param userInfos 定制扩展用户信息
     */
    public static void startP2PSession(Context context, String sessionId, List<MultiInfo> userInfos) {
        // Adds a list of extended user infos, passed on as given.
        IMKitImpl.startP2PSession(context, sessionId, userInfos);
    }

    /**
     * 启动聊天界面
     *
     * @param context   上下文
     * @param sessionId userId
     * @param anchor    锚点消息
     */
    public static void startP2PSession(Context context, String sessionId, IMMessage anchor) {
        // The user info list is passed as null, so this overload cannot combine an anchor with
        // extra user infos; startChatting is the method that takes both.
        IMKitImpl.startP2PSession(context, sessionId, anchor, null);
    }

    /**
     * **************************************** 群聊 ***********************************
     */

    public static void startTeamSession(Context context, String teamId) {
        IMKitImpl.startTeamSession(context, teamId);
    }

    /**
     * Team counterpart of the P2P overload that takes extended user infos.
     */
    public static void startTeamSession(Context context, String teamId, List<MultiInfo> userInfos) {
        IMKitImpl.startTeamSession(context, teamId, userInfos);
    }

    public static void startTeamSession(Context context, String teamId, IMMessage anchor) {
        // Passes a null user info list, as in the P2P anchor overload.
        IMKitImpl.startTeamSession(context, teamId, anchor, null);
    }

    /**
     * **************************************** Chatting 界面 ***********************************
     */

    public static void startChatting(Context context, String account,
                                     SessionTypeEnum sessionType,
                                     IMMessage anchor,
                                     List<MultiInfo> userInfos) {
        // General form: the caller gives the session type instead of it being fixed by the method
        // name, and may pass both an anchor and user infos.
        IMKitImpl.startChatting(context, account, sessionType, anchor, userInfos);
    }

    /**
     * **************************************** 群信息界面 ***********************************
     */

    public static void startTeamInfo(Context context, String teamId) {
        IMKitImpl.startTeamInfo(context, teamId);
    }

    /**
     * ****************************** 初始化完成状态查询 ***********************************
     */

    /**
     * 是否完成初始化
     *
     * @return 是否完成初始化
     */
    public static boolean isInitComplete() {
        // Queries IMKitImpl for the init state; IMKit keeps no flag of its own.
        return IMKitImpl.isInitComplete();
    }

    /***
     * 用户信息服务
     */

    public static IUserInfoProvider getUserInfoProvider() {
        // Reads the provider through IMKitImpl, for example one supplied through an init overload.
        return IMKitImpl.getUserInfoProvider();
    }

    /**
     * Observable for user info changes, obtained from IMKitImpl.
     */
    public static UserInfoObservable getUserInfoObservable() {
        return IMKitImpl.getUserInfoObservable();
    }

    /***
     * 联系人服务
     */

    public static ContactProvider getContactProvider() {
        // Reads the contact provider through IMKitImpl, like the user info provider.
        return IMKitImpl.getContactProvider();
    }

    /**
     * Observable for contact changes, obtained from IMKitImpl.
     */
    public static ContactChangedObservable getContactChangedObservable() {
        return IMKitImpl.getContactChangedObservable();
    }

    /***
     * 群信息服务
     */
    public static TeamProvider getTeamProvider() {
        // Unlike the user and contact providers, the team provider has its own setter below rather
        // than only being an init argument.
        return IMKitImpl.getTeamProvider();
    }

    public static void setTeamProvider(TeamProvider teamProvider) {
        IMKitImpl.setTeamProvider(teamProvider);
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        // Observable for team changes, obtained from IMKitImpl.
        return IMKitImpl.getTeamChangedObservable();
    }

    /***
     * 图片加载
     */
    public static ImageLoaderKit getImageLoaderKit() {
        return IMKitImpl.getImageLoaderKit();
    }

    /**
     * 设置听筒模式
     */
    public static void setEarPhoneModeEnable(boolean enable) {
        // Sets the earpiece playback flag in IMKitImpl.
        IMKitImpl.setEarPhoneModeEnable(enable);
    }

    public static boolean isEarPhoneModeEnable() {
        // The public name is isEarPhoneModeEnable, but it delegates to
        // IMKitImpl.getEarPhoneModeEnable.
        return IMKitImpl.getEarPhoneModeEnable();
    }
}
