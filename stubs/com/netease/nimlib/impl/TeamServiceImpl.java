/* Stand-in for the NetEase NIM SDK (not served by any registry): TeamService. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.team.model.TeamMsgAckInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TeamServiceImpl implements TeamService {

    private final NimCore core;

    TeamServiceImpl(NimCore core) {
        this.core = core;
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        FutureImpl<List<Team>> future = new FutureImpl<>();
        try {
            // This stub asks the server on the caller's thread and settles the future before
            // returning, unlike the NIM SDK, whose non-Block query methods run asynchronously and
            // report through the callback.
            List<NIMServer.TeamData> list = core.getServer().queryTeams(core.getAccount());
            List<Team> result = new ArrayList<>();
            synchronized (core) {
                core.teams.clear();
                for (NIMServer.TeamData d : list) {
                    TeamImpl team = new TeamImpl(d);
                    core.teams.put(d.id, team);
                    result.add(team);
                }
            }
            future.success(result);
        } catch (RuntimeException e) {
            future.error(e);
        }
        return future;
    }

    @Override
    public List<Team> queryTeamListBlock() {
        synchronized (core) {
            return new ArrayList<>(core.teams.values());
        }
    }

    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        FutureImpl<Team> future = new FutureImpl<>();
        try {
            NIMServer.TeamData d = core.getServer().queryTeam(core.getAccount(), teamId);
            if (d == null) {
                future.fail(404);
            } else {
                TeamImpl team = new TeamImpl(d);
                if (d.myTeam) {
                    synchronized (core) {
                        core.teams.put(d.id, team);
                    }
                }
                future.success(team);
            }
        } catch (RuntimeException e) {
            future.error(e);
        }
        return future;
    }

    @Override
    public Team queryTeamBlock(String teamId) {
        synchronized (core) {
            return core.teams.get(teamId);
        }
    }

    /** The members' profiles that are not held yet are fetched too. */
    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        FutureImpl<List<TeamMember>> future = new FutureImpl<>();
        try {
            List<NIMServer.MemberData> list = core.getServer().queryMembers(teamId);
            List<TeamMember> result;
            synchronized (core) {
                result = core.putMembers(teamId, list);
            }
            List<String> accounts = new ArrayList<>();
            for (NIMServer.MemberData d : list) {
                accounts.add(d.account);
            }
            core.fetchUsers(accounts, true);
            future.success(result);
        } catch (RuntimeException e) {
            future.error(e);
        }
        return future;
    }

    @Override
    public List<TeamMember> queryMemberListBlock(String teamId) {
        synchronized (core) {
            Map<String, TeamMemberImpl> map = core.members.get(teamId);
            return map != null ? new ArrayList<TeamMember>(map.values()) : new ArrayList<TeamMember>();
        }
    }

    @Override
    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        synchronized (core) {
            Map<String, TeamMemberImpl> map = core.members.get(teamId);
            return map != null ? map.get(account) : null;
        }
    }

    /** Members other than the sender who have not sent a receipt count as unread. */
    @Override
    public InvocationFuture<TeamMsgAckInfo> fetchTeamMessageReceiptDetail(IMMessage message) {
        FutureImpl<TeamMsgAckInfo> future = new FutureImpl<>();
        try {
            String teamId = message.getSessionId();
            List<String> ack = core.getServer().queryTeamReceipt(teamId, message.getUuid());
            List<String> unAck = new ArrayList<>();
            for (NIMServer.MemberData d : core.getServer().queryMembers(teamId)) {
                if (!d.account.equals(message.getFromAccount()) && !ack.contains(d.account)) {
                    unAck.add(d.account);
                }
            }
            if (message instanceof IMMessageImpl) {
                ((IMMessageImpl) message).setTeamMsgAck(ack.size(), unAck.size());
            }
            future.success(new TeamMsgAckInfo(teamId, message.getUuid(), new ArrayList<>(ack), unAck));
        } catch (RuntimeException e) {
            future.error(e);
        }
        return future;
    }
}
