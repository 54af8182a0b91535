/* Stand-in for the NetEase NIM SDK (not served by any registry): a chat message. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/**
 * 消息，由 MessageBuilder 创建
 */
public interface IMMessage extends Serializable {
    /** 消息唯一 id */
    String getUuid();

    /** 是否是同一条消息 */
    boolean isTheSame(IMMessage message);

    /** 会话 id：单聊为对方帐号，群聊为群 id */
    String getSessionId();

    SessionTypeEnum getSessionType();

    /** 发送者帐号 */
    String getFromAccount();

    MsgTypeEnum getMsgType();

    /** 文本内容 */
    String getContent();

    void setContent(String content);

    /** 附件（图片、自定义消息），没有时为 null */
    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgDirectionEnum getDirect();

    /** 时间（毫秒），发送成功后为服务器时间 */
    long getTime();

    /** 扩展字段，随消息发给对方 */
    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    /** 群消息：要求已读回执，须在发送前调用 */
    void setMsgAck();

    boolean needMsgAck();

    /** 群消息已读人数（自己发的需回执的消息） */
    int getTeamMsgAckCount();

    /** 群消息未读人数（自己发的需回执的消息） */
    int getTeamMsgUnAckCount();
}
