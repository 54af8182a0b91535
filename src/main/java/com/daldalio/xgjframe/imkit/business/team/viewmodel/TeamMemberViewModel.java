/*
 * Fetches a team's member list and publishes only the members still in the team through
 * refreshDataEvent. If the fetch fails or the result is null, it shows a toast and publishes
 * nothing. Unlike TeamInfoViewModel, it does not cap the count or look up a title.
 */
package com.daldalio.xgjframe.imkit.business.team.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员：群内的全部成员
 */
public class TeamMemberViewModel extends BaseViewModel {

    //UI事件
    private SingleLiveEvent<List<TeamMember>> refreshDataEvent;

    public TeamMemberViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores the event from createLiveData back in the field so later calls pass the stored one in
     * again.
     */
    public SingleLiveEvent<List<TeamMember>> getRefreshDataEvent() {
        return refreshDataEvent = createLiveData(refreshDataEvent);
    }

    public void init(String teamId) {
        IMKit.getTeamProvider().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (!success || result == null) {
                    postShowToastEvent("获取群成员失败!");
                    return;
                }
                // Entries with isInTeam false are dropped, and the rest keep the order the
                // provider returned.
                List<TeamMember> members = new ArrayList<>();
                for (TeamMember member : result) {
                    if (member.isInTeam()) {
                        members.add(member);
                    }
                }
                getRefreshDataEvent().postValue(members);
            }
        });
    }
}
