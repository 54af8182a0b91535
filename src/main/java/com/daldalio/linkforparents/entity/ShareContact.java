/*
 * Pairs a conversation id with its IM SDK session type as one share target. Both values are fixed
 * at construction and exposed only through getters.
 */
package com.daldalio.linkforparents.entity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ShareContact {

    private String sessionId;
    private SessionTypeEnum sessionType;

    public ShareContact(String sessionId, SessionTypeEnum sessionType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }
}
