/* Stand-in for the NetEase NIM SDK (not served by any registry): who has and who has not read a team message. */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;
import java.util.List;

/**
 * 群消息已读回执详情
 */
public class TeamMsgAckInfo implements Serializable {

    private final String teamId;
    private final String msgId;
    private final List<String> ackAccountList;
    private final List<String> unAckAccountList;

    public TeamMsgAckInfo(String teamId, String msgId, List<String> ackAccountList, List<String> unAckAccountList) {
        this.teamId = teamId;
        this.msgId = msgId;
        this.ackAccountList = ackAccountList;
        this.unAckAccountList = unAckAccountList;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getMsgId() {
        return msgId;
    }

    /** 已读的成员帐号 */
    public List<String> getAckAccountList() {
        return ackAccountList;
    }

    /** 未读的成员帐号（不含发送者） */
    public List<String> getUnAckAccountList() {
        return unAckAccountList;
    }

    public int getAckCount() {
        return ackAccountList.size();
    }

    public int getUnAckCount() {
        return unAckAccountList.size();
    }
}
