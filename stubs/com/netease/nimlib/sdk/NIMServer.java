/* Stand-in for the NetEase NIM SDK (not served by any registry): the seam between the IM client and the IM
 * server. The client (NIMClient and its services) calls the server only through this interface and
 * takes the server's pushes through NIMServer.Receiver; InMemoryNIMServer in com.netease.nimlib.impl
 * is the default, HttpNIMServer (the server stand-in's IM side over HTTP) is used when the system
 * property lfp.server is set. Everything crossing the seam is plain data (the records below), so it
 * maps 1:1 to JSON. */
package com.netease.nimlib.sdk;

import java.util.List;
import java.util.Map;

/**
 * IM 服务器接口。Codes: 200 ok, 302 wrong account or token, 403 not allowed (e.g. not a team
 * member), 404 unknown target. A server that cannot be reached throws a RuntimeException.
 */
public interface NIMServer {

    /**
     * Checks account and token and, on 200, connects the receiver: messages and notifications
     * kept for the account while it was offline are pushed to it, the account's other online
     * clients are reported to it (onOtherClients), and an earlier client of the same type is
     * kicked out (its receiver gets onKickout(StatusCode.KICKOUT)).
     */
    int login(String account, String token, int clientType, Receiver receiver);

    /** Disconnects the receiver; later pushes for the account are kept until it logs in again. */
    void logout(String account, Receiver receiver);

    /** Disconnects the account's client of that type, which gets onKickout(KICK_BY_OTHER_CLIENT). */
    int kickOtherClient(String account, int clientType);

    /**
     * Stores a message and pushes it to the receiver (P2P: the account msg.to; Team: every member
     * of team msg.to except the sender). Sets msg.time to the server time.
     */
    int sendMessage(Msg msg);

    /** Pushes a custom notification to msg.to (an account, or every member of a team but the sender). */
    int sendNotification(Notice notice);

    /** Records that the account has read a team message; the message's sender gets onTeamReceipt. */
    int sendTeamReceipt(String account, String teamId, String msgId);

    /** Accounts that have read a team message. */
    List<String> queryTeamReceipt(String teamId, String msgId);

    /** Teams the account is a member of. */
    List<TeamData> queryTeams(String account);

    /** One team as the account sees it (myTeam tells whether it is a member), or null. */
    TeamData queryTeam(String account, String teamId);

    /** Members of a team (empty when unknown). */
    List<MemberData> queryMembers(String teamId);

    /** User records of the given accounts that exist. */
    List<UserData> queryUsers(List<String> accounts);

    /** Stores the file of an attachment and returns the URL it can be downloaded from. */
    String upload(String path);

    /** 服务器推送，可在任意线程调用 */
    interface Receiver {
        void onMessage(Msg msg);

        void onNotification(Notice notice);

        /** Read counts of a team message that this account sent. */
        void onTeamReceipt(String teamId, String msgId, int ackCount, int unAckCount);

        /** The other clients of this account that are online now (possibly none). */
        void onOtherClients(List<ClientData> clients);

        /** This client was disconnected: KICKOUT or KICK_BY_OTHER_CLIENT. */
        void onKickout(StatusCode reason);

        /** Teams of this account that were added or changed. */
        void onTeamUpdate(List<TeamData> teams);

        /** This account is no longer a member of the team. */
        void onTeamRemove(String teamId);

        void onMemberUpdate(List<MemberData> members);

        void onMemberRemove(List<MemberData> members);
    }

    /** 消息 */
    class Msg {
        public String uuid;
        public String from;
        /** receiver account (P2P) or team id (Team) */
        public String to;
        /** SessionTypeEnum value */
        public int sessionType;
        /** MsgTypeEnum value */
        public int msgType;
        public String content;
        /** attachment JSON (MsgAttachment.toJson) */
        public String attach;
        public long time;
        public Map<String, Object> ext;
        /** team message that asks for read receipts */
        public boolean needAck;
    }

    /** 自定义通知 */
    class Notice {
        public String from;
        public String to;
        public int sessionType;
        public String content;
        public long time;
    }

    /** 群 */
    class TeamData {
        public String id;
        public String name;
        public String icon;
        public String creator;
        public String extServer;
        public int memberCount;
        public boolean myTeam;
    }

    /** 群成员 */
    class MemberData {
        public String tid;
        public String account;
        public String nick;
        /** TeamMemberType value */
        public int type;
    }

    /** 用户资料 */
    class UserData {
        public String account;
        public String name;
        public String avatar;
        public String extension;
    }

    /** 在线的其他端 */
    class ClientData {
        public int clientType;
        public String os;
        public long loginTime;
    }
}
