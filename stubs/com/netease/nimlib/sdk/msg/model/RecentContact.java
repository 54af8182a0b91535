/* Stand-in for the NetEase NIM SDK (not served by any registry): an entry of the recent-contacts list. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/**
 * 最近联系人：每个会话一项，带最后一条消息和未读数。Changes to tag or extension are kept
 * by MsgService.updateRecent.
 */
public interface RecentContact {
    /** 会话 id：单聊为对方帐号，群聊为群 id */
    String getContactId();

    SessionTypeEnum getSessionType();

    /** 最后一条消息的发送者 */
    String getFromAccount();

    /** 最后一条消息的 uuid */
    String getRecentMessageId();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getMsgStatus();

    void setMsgStatus(MsgStatusEnum status);

    int getUnreadCount();

    /** 最后一条消息的文本 */
    String getContent();

    /** 最后一条消息的附件 */
    MsgAttachment getAttachment();

    /** 最后一条消息的时间 */
    long getTime();

    /** 标签（位标记，如置顶） */
    long getTag();

    void setTag(long tag);

    Map<String, Object> getExtension();

    void setExtension(Map<String, Object> extension);
}
