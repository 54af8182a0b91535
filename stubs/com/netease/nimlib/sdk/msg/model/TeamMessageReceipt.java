/* Stand-in for the NetEase NIM SDK (not served by any registry): new read counts of a team message. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * 群消息已读回执
 */
public class TeamMessageReceipt implements Serializable {

    private final String msgId;
    private final int ackCount;
    private final int unAckCount;

    public TeamMessageReceipt(String msgId, int ackCount, int unAckCount) {
        this.msgId = msgId;
        this.ackCount = ackCount;
        this.unAckCount = unAckCount;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getAckCount() {
        return ackCount;
    }

    public int getUnAckCount() {
        return unAckCount;
    }
}
