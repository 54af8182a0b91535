/* Stand-in for the NetEase NIM SDK (not served by any registry): messages, recent contacts and unread counts. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * 消息服务
 */
public interface MsgService {
    /** setChattingAccount: the user is in no chat, every session is notified. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    /** setChattingAccount: no session is notified (e.g. while the recent-contacts list shows). */
    String MSG_CHATTING_ACCOUNT_ALL = "all";

    /**
     * Sends a message: it is stored in its session at once (status sending) and the recent
     * contact updated; on the server's answer the status becomes success or fail and
     * observeMsgStatus observers are told.
     *
     * @param resend true to send again a message that failed (it is not added a second time)
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /**
     * Messages of the anchor's session older (QUERY_OLD) or newer (QUERY_NEW) than the anchor, at
     * most limit of them, the nearest ones to the anchor; asc orders them oldest first. An empty
     * anchor (MessageBuilder.createEmptyMessage with time 0) queries from the newest message.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** 最近联系人列表，最新的在前 */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** 全部未读数 */
    int getTotalUnreadCount();

    /** 将会话未读数清零 */
    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /**
     * Sets the session the user is looking at: its unread count is cleared and its new messages
     * are neither counted as unread nor notified. MSG_CHATTING_ACCOUNT_ALL notifies no session
     * (unread counts still rise), MSG_CHATTING_ACCOUNT_NONE notifies every session.
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /** Keeps the tag and extension of a recent contact returned by queryRecentContacts. */
    void updateRecent(RecentContact recent);

    /** 删除最近联系人（不删消息），observeRecentContactDeleted 收到通知 */
    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    /** 清空会话的本地消息 */
    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    /** 发送自定义通知 */
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /** 对收到的需要回执的群消息发送已读回执 */
    InvocationFuture<Void> sendTeamMessageReceipt(IMMessage message);

    /** 注册自定义消息附件解析器 */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
