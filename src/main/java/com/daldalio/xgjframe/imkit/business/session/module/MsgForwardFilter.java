/*
 * A predicate over one message that decides whether it is offered for forwarding.
 */
package com.daldalio.xgjframe.imkit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 转发过滤器：返回true的消息在长按菜单中不显示"转发"
 */
public interface MsgForwardFilter {
    boolean shouldIgnore(IMMessage message);
}
