/* Stand-in for the NetEase NIM SDK (not served by any registry): direction of a message history query. */
package com.netease.nimlib.sdk.msg.constant;

public enum QueryDirectionEnum {
    /** 查询比锚点早的消息 */
    QUERY_OLD,
    /** 查询比锚点晚的消息 */
    QUERY_NEW
}
