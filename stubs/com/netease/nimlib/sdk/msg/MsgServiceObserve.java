/* Stand-in for the NetEase NIM SDK (not served by any registry): observers of messages and recent contacts. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;

import java.util.List;

/**
 * register true adds the observer, false removes it. Events arrive on the main thread.
 */
public interface MsgServiceObserve {
    /** 收到新消息 */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** 最近联系人变化（新消息、未读数变化），参数为变化的项 */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    /** 消息状态变化（发送中、成功、失败） */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    /** 最近联系人被删除 */
    void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register);

    /** 收到自定义通知 */
    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    /** 自己发的群消息的已读数变化 */
    void observeTeamMessageReceipt(Observer<List<TeamMessageReceipt>> observer, boolean register);
}
