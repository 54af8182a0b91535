/* Stand-in for the NetEase NIM SDK (not served by any registry): observers of team and member changes. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * register true adds the observer, false removes it. Events arrive on the main thread.
 */
public interface TeamServiceObserver {
    /** 群资料变化或加入新群 */
    void observeTeamUpdate(Observer<List<Team>> observer, boolean register);

    /** 自己离开了群（群被解散或被移出） */
    void observeTeamRemove(Observer<Team> observer, boolean register);

    void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register);

    void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register);
}
