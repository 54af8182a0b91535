/*
 * Bridges four SDK team notifications (team update, team removal, member update and member
 * removal) to two listener lists, one for teams and one for members. The constructor subscribes
 * all four, so each instance starts receiving events at once. Each notification takes a snapshot
 * of the matching list under the instance lock and calls the listeners outside it, so a listener
 * can register or unregister during a callback.
 */
package com.daldalio.xgjframe.imkit.api.model.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 群资料、群成员变化的观察者登记处：监听云信的群通知，转发给登记的观察者（主线程）
 */
public class TeamChangedObservable {

    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();

    public TeamChangedObservable() {
        TeamServiceObserver service = NIMClient.getService(TeamServiceObserver.class);
        // The four observer fields are initialized before the constructor body runs, because field
        // initializers run first, so they are already set here despite being declared below.
        service.observeTeamUpdate(teamUpdateObserver, true);
        service.observeTeamRemove(teamRemoveObserver, true);
        service.observeMemberUpdate(memberUpdateObserver, true);
        service.observeMemberRemove(memberRemoveObserver, true);
    }

    /**
     * Null is ignored and repeats are skipped by equals, so each team listener is called at most
     * once per event.
     */
    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!teamObservers.contains(observer)) {
                teamObservers.add(observer);
            }
        } else {
            teamObservers.remove(observer);
        }
    }

    /**
     * Same rules as team listeners, applied to the separate member list.
     */
    public synchronized void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!memberObservers.contains(observer)) {
                memberObservers.add(observer);
            }
        } else {
            memberObservers.remove(observer);
        }
    }

    /**
     * Returns a copy taken under the lock, so callbacks loop over a list that concurrent register
     * calls cannot change.
     */
    private synchronized List<TeamDataChangedObserver> teamObservers() {
        return new ArrayList<>(teamObservers);
    }

    private synchronized List<TeamMemberDataChangedObserver> memberObservers() {
        return new ArrayList<>(memberObservers);
    }

    private final Observer<List<Team>> teamUpdateObserver = new Observer<List<Team>>() {
        @Override
        public void onEvent(List<Team> teams) {
            for (TeamDataChangedObserver o : teamObservers()) {
                o.onUpdateTeams(teams);
            }
        }
    };

    private final Observer<Team> teamRemoveObserver = new Observer<Team>() {
        @Override
        public void onEvent(Team team) {
            for (TeamDataChangedObserver o : teamObservers()) {
                o.onRemoveTeam(team);
            }
        }
    };

    private final Observer<List<TeamMember>> memberUpdateObserver = new Observer<List<TeamMember>>() {
        @Override
        public void onEvent(List<TeamMember> members) {
            for (TeamMemberDataChangedObserver o : memberObservers()) {
                o.onUpdateTeamMember(members);
            }
        }
    };

    private final Observer<List<TeamMember>> memberRemoveObserver = new Observer<List<TeamMember>>() {
        @Override
        public void onEvent(List<TeamMember> members) {
            for (TeamMemberDataChangedObserver o : memberObservers()) {
                o.onRemoveTeamMember(members);
            }
        }
    };
}
