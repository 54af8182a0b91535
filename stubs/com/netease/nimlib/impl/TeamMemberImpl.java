/* Stand-in for the NetEase NIM SDK (not served by any registry): a team member. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

class TeamMemberImpl implements TeamMember {

    private final String tid;
    private final String account;
    private final String teamNick;
    private final TeamMemberType type;
    private final boolean inTeam;

    TeamMemberImpl(NIMServer.MemberData d, boolean inTeam) {
        this.tid = d.tid;
        this.account = d.account;
        this.teamNick = d.nick;
        this.type = TeamMemberType.typeOfValue(d.type);
        this.inTeam = inTeam;
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getTeamNick() {
        return teamNick;
    }

    @Override
    public TeamMemberType getType() {
        return type;
    }

    @Override
    public boolean isInTeam() {
        return inTeam;
    }
}
