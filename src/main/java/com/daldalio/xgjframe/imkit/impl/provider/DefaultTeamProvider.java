/*
 * Answers team queries from the NIM TeamService in two styles. The get methods read local data
 * synchronously through the Block calls. The fetch methods ask asynchronously and report back
 * through a SimpleCallback, turning the NIM result into a success flag, the data and the raw code.
 */
package com.daldalio.xgjframe.imkit.impl.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daldalio.xgjframe.imkit.api.model.SimpleCallback;
import com.daldalio.xgjframe.imkit.api.model.team.TeamProvider;

import java.util.List;

/**
 * 默认的群数据提供者：云信的群、群成员数据（本地的在登录时同步，随服务器推送更新）
 */
public class DefaultTeamProvider implements TeamProvider {

    @Override
    public Team getTeamById(String teamId) {
        return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }

    @Override
    public void fetchTeamById(String teamId, final SimpleCallback<Team> callback) {
        NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (callback != null) {
                    // Success requires code 200 and a non-null team. On failure the code is still
                    // passed on so the caller can tell why. With a null callback the request still
                    // runs but its result is dropped.
                    callback.onResult(code == 200 && result != null, result, code);
                }
            }
        });
    }

    @Override
    public List<Team> getAllTeams() {
        return NIMClient.getService(TeamService.class).queryTeamListBlock();
    }

    @Override
    public List<TeamMember> getTeamMemberList(String teamId) {
        return NIMClient.getService(TeamService.class).queryMemberListBlock(teamId);
    }

    @Override
    public void fetchTeamMemberList(String teamId, final SimpleCallback<List<TeamMember>> callback) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                if (callback != null) {
                    // Same rule as fetchTeamById, applied to the member list.
                    callback.onResult(code == 200 && result != null, result, code);
                }
            }
        });
    }

    @Override
    public TeamMember getTeamMember(String teamId, String account) {
        return NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
    }
}
