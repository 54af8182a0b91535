package com.daldalio.xgjframe.imkit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 * 群资料变化观察者
 */
public interface TeamDataChangedObserver {
    /**
     * 群资料变化或加入了新群
     */
    void onUpdateTeams(List<Team> teams);

    /**
     * 离开了群（群解散或被移出）
     */
    void onRemoveTeam(Team team);
}
