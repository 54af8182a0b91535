package com.daldalio.xgjframe.imkit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daldalio.xgjframe.imkit.api.model.SimpleCallback;

import java.util.List;

/**
 * 群、群成员数据提供者
 */
public interface TeamProvider {

    /**
     * 本地的群资料，没有时返回null
     */
    Team getTeamById(String teamId);

    /**
     * 从服务器获取群资料
     */
    void fetchTeamById(String teamId, SimpleCallback<Team> callback);

    /**
     * 本地的全部群（自己所在的群）
     */
    List<Team> getAllTeams();

    /**
     * 本地的群成员列表，没有时为空列表
     */
    List<TeamMember> getTeamMemberList(String teamId);

    /**
     * 从服务器获取群成员列表，结果同时保存在本地
     */
    void fetchTeamMemberList(String teamId, SimpleCallback<List<TeamMember>> callback);

    /**
     * 本地的群成员，没有时返回null
     */
    TeamMember getTeamMember(String teamId, String account);
}
