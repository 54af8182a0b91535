package com.daldalio.xgjframe.imkit.api.model.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * 群成员变化观察者
 */
public interface TeamMemberDataChangedObserver {
    /**
     * 群成员资料变化或有新成员
     */
    void onUpdateTeamMember(List<TeamMember> members);

    /**
     * 群成员被移除
     */
    void onRemoveTeamMember(List<TeamMember> member);
}
