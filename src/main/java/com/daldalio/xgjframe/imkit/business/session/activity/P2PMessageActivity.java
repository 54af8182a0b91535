/*
 * Opens a one-to-one chat screen for a single contact and keeps its toolbar and typing hint in
 * step with IM events. start packs the contact id, the P2P session type, an optional anchor
 * message and share info into the launching intent. onInit sets the toolbar from the contact's
 * stored user info and then subscribes to custom notifications and user-info changes; onDestroy
 * removes the same two observers. A custom notification for this contact can show a typing toast,
 * and a user-info change that includes this contact rebuilds the toolbar.
 */
package com.daldalio.xgjframe.imkit.business.session.activity;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.api.model.user.UserInfoObserver;
import com.daldalio.xgjframe.imkit.business.extension.ExtInfoHelper;
import com.daldalio.xgjframe.imkit.business.session.entity.MultiInfo;
import com.daldalio.xgjframe.imkit.business.session.module.input.CommandJson;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;
import com.daldalio.xgjframe.imkit.impl.IMKitImpl;
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.common.mvvm.widget.ToolbarState;

import java.io.Serializable;
import java.util.List;

/**
 * 单聊消息收发界面
 */
public class P2PMessageActivity extends BaseMessageActivity {

    /**
     * shareInfo is cast to Serializable for the extra, so the runtime list class must implement
     * Serializable or this throws ClassCastException; a null list passes the cast.
     */
    public static void start(Context context, String contactId, IMMessage anchor, List<MultiInfo>
            shareInfo) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("EXTRA_KEY_SESSION_ID", contactId);
        intent.putExtra("EXTRA_KEY_SESSION_TYPE", SessionTypeEnum.P2P);
        intent.putExtra("EXTRA_KEY_SESSION_ANCHOR", anchor);
        intent.putExtra("EXTRA_KEY_SESSION_SHARE_INFO", (Serializable) shareInfo);
        // 若该Task中已存在本Activity的实例，
        // 则重新启动时，只简单地将Task中本Activity之上的所有Activity finish掉，复用之。
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onInit() {
        // The toolbar is set before observers are registered, so a user-info change only ever
        // redraws a toolbar that already exists.
        setToolbar();
        registerObservers(true);
    }

    @Override
    protected void onDestroy() {
        // Both observers are removed with the same instances that onInit added, before the base
        // teardown runs, so no later event reaches this screen.
        registerObservers(false);
        super.onDestroy();
    }

    /**
     * 设置toolbar状态
     */
    private void setToolbar() {
        // This generic chat title is only a placeholder; requestBuddyInfo right below replaces it
        // with the contact's own name.
        ToolbarState state = new ToolbarState.Builder()
                .setTitle(getResources().getString(R.string.chat))
                .build();
        setToolbarState(state);
        requestBuddyInfo();
    }

    /**
     * Rebuilds the title area from the contact's extension data and is called again on every
     * matching user-info change. For a system IM user it sets only the title and subtitle and
     * hides the input panel, with no menu. Any other contact gets a whole new toolbar state with a
     * menu that opens P2PInfoActivity.
     */
    private void requestBuddyInfo() {
        String extStr = UserInfoHelper.getUserExtension(sessionId);
        if (ExtInfoHelper.isSystemIMUser(extStr)) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
            String sub = ExtInfoHelper.getColoredExtUserInfo(UserInfoHelper.getUserExtension(sessionId));
            setSubTitle(sub);
            hideInputPanel();
        } else {
            ToolbarState state = new ToolbarState.Builder()
                    .setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P))
                    .setSubTitle(ExtInfoHelper.getColoredExtUserInfo(UserInfoHelper.getUserExtension(sessionId)))
                    .setShowMenu(true)
                    .setMenuImg(R.drawable.ic_menu_more)
                    .setOnMenuClickListener(() -> {
                        P2PInfoActivity.start(P2PMessageActivity.this, sessionId);
                    })
                    .build();
            setToolbarState(state);
        }
    }

    /**
     * With register true the observers are added and with false removed; the field instances are
     * reused so that removal matches what was added.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve messageServiceObserve =
                (MsgServiceObserve) NIMClient.getService(MsgServiceObserve.class);
        messageServiceObserve.observeCustomNotification(commandObserver, register);
        IMKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
    }

    private UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            // User-info batches that do not mention this contact are ignored, so unrelated updates
            // never redraw the toolbar.
            if (!accounts.contains(sessionId)) {
                return;
            }

            requestBuddyInfo();
        }
    };


    /**
     * 命令消息接收观察者
     */
    private Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        // Three checks, in this order: the typing-command option must be on, the notification's
        // session id must equal this contact, and its type must be P2P.
        @Override
        public void onEvent(CustomNotification message) {
            // 相关开关
            if (!IMKitImpl.getOptions().typeCommandEnable) {
                return;
            }

            if (!sessionId.equals(message.getSessionId()) || message.getSessionType() !=
                    SessionTypeEnum.P2P) {
                return;
            }
            showCommandMessage(message);
        }
    };

    /**
     * 显示命令消息
     */
    protected void showCommandMessage(CustomNotification message) {
        // Notifications that arrive while isResume is false are dropped rather than queued, so no
        // typing toast is shown later.
        if (!isResume) {
            return;
        }

        String content = message.getContent();
        try {
            // A null parse result or any exception while parsing ends the method silently. Only a
            // command id of 1 shows the typing toast, and every other id is ignored.
            CommandJson json = JsonParser.fromJson(content, CommandJson.class);
            if (json == null) {
                return;
            }

            int id = json.getId();
            if (id == 1) {
                XgjToast.showToast(this, "对方正在输入...");
            }
        } catch (Exception e) {
        }

    }
}
