/*
 * A predicate over one message that decides whether it may be revoked.
 */
package com.daldalio.xgjframe.imkit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 撤回过滤器：返回true的消息不允许撤回
 */
public interface MsgRevokeFilter {
    boolean shouldIgnore(IMMessage message);
}
