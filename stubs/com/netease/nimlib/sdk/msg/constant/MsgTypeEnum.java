/* Stand-in for the NetEase NIM SDK (not served by any registry): message types. */
package com.netease.nimlib.sdk.msg.constant;

/**
 * 消息类型
 */
public enum MsgTypeEnum {
    undef(-1),
    text(0),
    image(1),
    notification(5),
    tip(10),
    /** 自定义消息，附件由注册的 MsgAttachmentParser 解析 */
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MsgTypeEnum typeOfValue(int value) {
        for (MsgTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return undef;
    }
}
