/*
 * A single-method callback that receives the message chosen for forwarding; the implementer does
 * the sending.
 */
package com.daldalio.xgjframe.imkit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 转发单条消息：聊天界面长按消息选"转发"时调用，由应用选择转发对象并发送
 */
public interface MsgForwardEvent {
    void onForward(IMMessage message);
}
