/* Stand-in for the NetEase NIM SDK (not served by any registry): the message object. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The attachment is kept as its JSON too, so a message that went through serialization (an
 * Intent extra) gets its attachment back by parsing it again.
 */
public class IMMessageImpl implements IMMessage {

    private String uuid;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private MsgTypeEnum msgType;
    private String content;
    private String attach;
    private transient MsgAttachment attachment;
    private MsgStatusEnum status;
    private MsgDirectionEnum direct;
    private long time;
    private HashMap<String, Object> remoteExtension;
    private boolean needAck;
    private int ackCount;
    private int unAckCount;

    /** A new outgoing message of the logged-in account. */
    public static IMMessageImpl create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        IMMessageImpl m = new IMMessageImpl();
        m.uuid = UUID.randomUUID().toString().replace("-", "");
        m.sessionId = sessionId;
        m.sessionType = sessionType;
        m.msgType = msgType;
        m.fromAccount = NimCore.get().getAccount();
        m.direct = MsgDirectionEnum.Out;
        m.status = MsgStatusEnum.sending;
        m.time = System.currentTimeMillis();
        return m;
    }

    /** A message from the server, seen by the account me. */
    static IMMessageImpl fromWire(NIMServer.Msg w, String me) {
        IMMessageImpl m = new IMMessageImpl();
        m.uuid = w.uuid;
        m.sessionType = SessionTypeEnum.typeOfValue(w.sessionType);
        m.fromAccount = w.from;
        boolean mine = w.from != null && w.from.equals(me);
        m.sessionId = (m.sessionType == SessionTypeEnum.P2P && !mine) ? w.from : w.to;
        m.direct = mine ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        m.msgType = MsgTypeEnum.typeOfValue(w.msgType);
        m.content = w.content;
        m.attach = w.attach;
        m.time = w.time;
        m.status = MsgStatusEnum.success;
        m.remoteExtension = w.ext != null ? new HashMap<>(w.ext) : null;
        m.needAck = w.needAck;
        return m;
    }

    NIMServer.Msg toWire() {
        NIMServer.Msg w = new NIMServer.Msg();
        w.uuid = uuid;
        w.from = fromAccount;
        w.to = sessionId;
        w.sessionType = sessionType.getValue();
        w.msgType = msgType.getValue();
        w.content = content;
        MsgAttachment a = getAttachment();
        w.attach = a != null ? a.toJson(true) : null;
        w.ext = remoteExtension != null ? new HashMap<>(remoteExtension) : null;
        w.needAck = needAck;
        w.time = time;
        return w;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    /** Image attachments are read from their JSON, custom ones by the registered parser. */
    @Override
    public MsgAttachment getAttachment() {
        // Only image and custom messages get their attachment back from the JSON here. Audio,
        // video, file, location and notification messages give null in this stub, whereas the NIM
        // SDK has its own attachment class for each of those types.
        if (attachment == null && attach != null) {
            if (msgType == MsgTypeEnum.image) {
                attachment = new ImageAttachment(attach);
            } else if (msgType == MsgTypeEnum.custom) {
                MsgAttachmentParser parser = NimCore.get().parser;
                if (parser != null) {
                    attachment = parser.parse(attach);
                }
            }
        }
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
        this.attach = attachment != null ? attachment.toJson(false) : null;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension != null ? new HashMap<>(remoteExtension) : null;
    }

    @Override
    public void setMsgAck() {
        needAck = true;
    }

    @Override
    public boolean needMsgAck() {
        return needAck;
    }

    @Override
    public int getTeamMsgAckCount() {
        return ackCount;
    }

    @Override
    public int getTeamMsgUnAckCount() {
        return unAckCount;
    }

    void setTeamMsgAck(int ackCount, int unAckCount) {
        this.ackCount = ackCount;
        this.unAckCount = unAckCount;
    }
}
