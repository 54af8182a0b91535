/*
 * Holds the raw JSON text of a custom message whose type the parser does not recognize, and
 * returns that same text unchanged from toJson.
 */
package com.daldalio.xgjframe.imkit.business.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 默认的自定义消息文本（未知消息）
 */
public class DefaultCustomAttachment  implements MsgAttachment {

    private String content;

    public DefaultCustomAttachment(String content) {
        this.content = content;
    }

    @Override
    public String toJson(boolean b) {
        return content;
    }

    public String getContent() {
        return content;
    }
}
