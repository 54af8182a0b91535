/* Stand-in for the NetEase NIM SDK (not served by any registry): turns the JSON of a custom attachment back into an object. */
package com.netease.nimlib.sdk.msg.attachment;

/**
 * 自定义消息附件解析器，由 MsgService.registerCustomAttachmentParser 注册
 */
public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
