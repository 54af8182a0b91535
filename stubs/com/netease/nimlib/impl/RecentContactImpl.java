/* Stand-in for the NetEase NIM SDK (not served by any registry): a recent-contacts entry. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.Map;

class RecentContactImpl implements RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessageImpl last;
    private MsgStatusEnum msgStatus;
    private int unreadCount;
    private long tag;
    private Map<String, Object> extension;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    /** The entry as the app gets it: changes to it stay out of the kept entry. */
    RecentContactImpl copy() {
        RecentContactImpl c = new RecentContactImpl(contactId, sessionType);
        c.last = last;
        c.msgStatus = msgStatus;
        c.unreadCount = unreadCount;
        c.tag = tag;
        c.extension = extension != null ? new HashMap<>(extension) : null;
        return c;
    }

    void setLastMessage(IMMessageImpl message) {
        last = message;
        msgStatus = message.getStatus();
    }

    IMMessageImpl getLastMessage() {
        return last;
    }

    void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return last != null ? last.getFromAccount() : null;
    }

    @Override
    public String getRecentMessageId() {
        return last != null ? last.getUuid() : null;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return last != null ? last.getMsgType() : MsgTypeEnum.undef;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    @Override
    public void setMsgStatus(MsgStatusEnum status) {
        this.msgStatus = status;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public String getContent() {
        return last != null ? last.getContent() : null;
    }

    @Override
    public MsgAttachment getAttachment() {
        return last != null ? last.getAttachment() : null;
    }

    @Override
    public long getTime() {
        return last != null ? last.getTime() : 0;
    }

    @Override
    public long getTag() {
        return tag;
    }

    @Override
    public void setTag(long tag) {
        this.tag = tag;
    }

    @Override
    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }
}
