/* Stand-in for the NetEase NIM SDK (not served by any registry): a member of a team. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

/**
 * 群成员
 */
public interface TeamMember extends Serializable {
    /** 群 id */
    String getTid();

    String getAccount();

    /** 群昵称，可为空 */
    String getTeamNick();

    TeamMemberType getType();

    boolean isInTeam();
}
