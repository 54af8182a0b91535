/*
 * Backs the team info page: a title from the team's name and a preview of at most ten current
 * members. init takes the name from the local team provider or, if it isn't there, fetches it from
 * the server. It starts loading members in both cases, so the title and the member results can
 * arrive in either order. Results reach the page through SingleLiveEvent objects. Tapping the
 * member bar only fires an event and leaves the navigation to whoever observes it.
 */
package com.daldalio.xgjframe.imkit.business.team.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 群信息：标题为群名，展示前两行群成员，点击成员栏查看全部成员
 */
public class TeamInfoViewModel extends BaseViewModel {

    /**
     * 群信息页最多展示的成员数（5列 × 2行），其余在群成员页查看
     */
    private static final int MAX_SHOW_MEMBER_COUNT = 10;

    /**
     * Counts every member still in the team, not just the ten shown in the preview.
     */
    public ObservableField<String> memberCountText = new ObservableField<>("");

    //UI事件
    private SingleLiveEvent<String> setTitleEvent;
    private SingleLiveEvent<List<TeamMember>> refreshDataEvent;
    private SingleLiveEvent<Void> startTeamMemberActivityEvent;

    public TeamInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each getter stores what createLiveData returns back into its field and returns it, so
     * callers should use the getters rather than the fields.
     */
    public SingleLiveEvent<String> getSetTitleEvent() {
        return setTitleEvent = createLiveData(setTitleEvent);
    }

    public SingleLiveEvent<List<TeamMember>> getRefreshDataEvent() {
        return refreshDataEvent = createLiveData(refreshDataEvent);
    }

    public SingleLiveEvent<Void> getStartTeamMemberActivityEvent() {
        return startTeamMemberActivityEvent = createLiveData(startTeamMemberActivityEvent);
    }

    /**
     * Carries no data; the observer decides what to open.
     */
    public BindingCommand onAllMemberClickCommand = new BindingCommand(() -> getStartTeamMemberActivityEvent().call());

    public void init(String teamId) {
        // 本地有群资料时直接使用，否则向服务器获取
        Team team = IMKit.getTeamProvider().getTeamById(teamId);
        if (team != null) {
            // When the team is found locally, the title is posted right away and no server call is
            // made for it.
            getSetTitleEvent().postValue(team.getName());
        } else {
            IMKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    // A success flag with a null team is treated as a failure and shows the toast.
                    if (success && result != null) {
                        getSetTitleEvent().postValue(result.getName());
                    } else {
                        postShowToastEvent("获取群组信息失败!");
                    }
                }
            });
        }
        // Runs on both branches, so members still load when the team lookup fails.
        loadMembers(teamId);
    }

    private void loadMembers(String teamId) {
        IMKit.getTeamProvider().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (!success || result == null) {
                    postShowToastEvent("获取群成员失败!");
                    return;
                }
                // Drops entries whose isInTeam is false. For example, 12 results that include 2
                // members who have left give 10 members.
                List<TeamMember> members = new ArrayList<>();
                for (TeamMember member : result) {
                    if (member.isInTeam()) {
                        members.add(member);
                    }
                }
                // Uses the filtered size, so members who have left are not counted.
                memberCountText.set("共" + members.size() + "人");
                // With 13 members the count reads "共13人" and the event gets a new list of the
                // first 10. With 7 members it gets the filtered list itself. The copy keeps the
                // preview separate from the larger list, instead of holding a subList view of it.
                getRefreshDataEvent().postValue(members.size() > MAX_SHOW_MEMBER_COUNT
                        ? new ArrayList<>(members.subList(0, MAX_SHOW_MEMBER_COUNT)) : members);
            }
        });
    }
}
