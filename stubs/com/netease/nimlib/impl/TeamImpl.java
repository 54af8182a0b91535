/* Stand-in for the NetEase NIM SDK (not served by any registry): a team. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.team.model.Team;

class TeamImpl implements Team {

    private final String id;
    private final String name;
    private final String icon;
    private final String creator;
    private final String extServer;
    private final int memberCount;
    private final boolean myTeam;

    TeamImpl(NIMServer.TeamData d) {
        this(d.id, d.name, d.icon, d.creator, d.extServer, d.memberCount, d.myTeam);
    }

    private TeamImpl(String id, String name, String icon, String creator, String extServer, int memberCount, boolean myTeam) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.creator = creator;
        this.extServer = extServer;
        this.memberCount = memberCount;
        this.myTeam = myTeam;
    }

    /** The same team after this account has left it. */
    TeamImpl left() {
        return new TeamImpl(id, name, icon, creator, extServer, memberCount, false);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public String getCreator() {
        return creator;
    }

    @Override
    public int getMemberCount() {
        return memberCount;
    }

    @Override
    public String getExtServer() {
        return extServer;
    }

    @Override
    public boolean isMyTeam() {
        return myTeam;
    }
}
