/* Stand-in for the NetEase NIM SDK (not served by any registry): teams, members and team read receipts. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.team.model.TeamMsgAckInfo;

import java.util.List;

/**
 * 群服务。The *Block methods read the local copy (synced at log-in and kept up by the server's
 * pushes); the others ask the server and update the local copy.
 */
public interface TeamService {
    /** 自己所在的群 */
    InvocationFuture<List<Team>> queryTeamList();

    List<Team> queryTeamListBlock();

    /** 群资料，未找到时 onFailed(404) */
    InvocationFuture<Team> queryTeam(String teamId);

    /** 本地群资料，没有时为 null */
    Team queryTeamBlock(String teamId);

    /** 群成员列表 */
    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    /** 本地群成员列表（登录时同步，随服务器推送更新），没有时为空列表 */
    List<TeamMember> queryMemberListBlock(String teamId);

    /** 本地群成员，没有时为 null */
    TeamMember queryTeamMemberBlock(String teamId, String account);

    /** 自己发的需回执的群消息：已读和未读的成员 */
    InvocationFuture<TeamMsgAckInfo> fetchTeamMessageReceiptDetail(IMMessage message);
}
