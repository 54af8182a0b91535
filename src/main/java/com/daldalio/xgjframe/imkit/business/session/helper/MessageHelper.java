/*
 * Applies settings every outgoing message needs. MessageViewModel.sendMessage calls it before
 * adding a message to the list and sending it.
 */
package com.daldalio.xgjframe.imkit.business.session.helper;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息发送前的公共处理
 */
public class MessageHelper {

    /**
     * 公共配置，发送前调用：群消息要求已读回执（群聊中显示已读人数）
     */
    public static void appendCommonConfig(IMMessage message) {
        // Only team messages request read receipts; messages in other session types are left
        // unchanged.
        if (message.getSessionType() == SessionTypeEnum.Team) {
            message.setMsgAck();
        }
    }
}
