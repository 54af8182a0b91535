/* Stand-in for the NetEase NIM SDK (not served by any registry): a custom (command) notification: not stored, not
 * counted as unread. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * 自定义通知。Sent with MsgService.sendCustomNotification; received through
 * MsgServiceObserve.observeCustomNotification and the broadcast
 * "&lt;package&gt;.ACTION.RECEIVE_CUSTOM_NOTIFICATION" (extra "com.netease.nim.EXTRA.BROADCAST_MSG").
 */
public class CustomNotification implements Serializable {

    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private String content;
    private long time;

    /** 接收方：单聊为对方帐号，群聊为群 id；收到的单聊通知为发送方帐号 */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
