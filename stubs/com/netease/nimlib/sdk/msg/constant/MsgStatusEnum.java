/* Stand-in for the NetEase NIM SDK (not served by any registry): message states. */
package com.netease.nimlib.sdk.msg.constant;

/**
 * 消息状态
 */
public enum MsgStatusEnum {
    draft,
    /** 发送中 */
    sending,
    /** 发送成功 / 已收到 */
    success,
    /** 发送失败 */
    fail
}
