/* Stand-in for the NetEase NIM SDK (not served by any registry): a message attachment. */
package com.netease.nimlib.sdk.msg.attachment;

/**
 * 消息附件
 */
public interface MsgAttachment {
    /**
     * The attachment as JSON; it is what is sent, and what MsgAttachmentParser.parse gets back on
     * the receiving side.
     *
     * @param send true when the JSON is built for sending
     */
    String toJson(boolean send);
}
