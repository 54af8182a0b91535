/* Stand-in for the NetEase NIM SDK (not served by any registry): message direction. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    /** 发出去的消息 */
    Out,
    /** 接收到的消息 */
    In
}
