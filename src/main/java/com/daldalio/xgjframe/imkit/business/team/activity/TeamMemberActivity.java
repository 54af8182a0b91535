/*
 * Lists the members of one team. The team id comes in through the launch intent and is handed to
 * TeamMemberViewModel. Each refresh event from the view model passes the member list to the
 * adapter of a five-column vertical staggered grid. Unlike the info screen, it observes only that
 * one event, so the title stays the fixed string resource.
 */
package com.daldalio.xgjframe.imkit.business.team.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.databinding.ActivityTeamMemberBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.imkit.business.team.adapter.TeamMemberAdapter;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamMemberViewModel;

public class TeamMemberActivity extends XgjMvvmActivity<ActivityTeamMemberBinding, TeamMemberViewModel> {

    /**
     * Extra key written by start and read back by parseIntent.
     */
    private static final String EXTRA_KEY_TEAM_ID = "EXTRA_KEY_TEAM_ID";

    private String teamId;

    private TeamMemberAdapter adapter;

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, TeamMemberActivity.class);
        intent.putExtra(EXTRA_KEY_TEAM_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return BR.teamMemberViewModel;
    }

    @Override
    public TeamMemberViewModel getViewModel() {
        return provideViewModel(TeamMemberViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_member;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.team_member));
        // Must run before initData, which passes the parsed teamId to the view model.
        parseIntent();
        initMemberList();
    }

    private void parseIntent() {
        teamId = getIntent().getStringExtra(EXTRA_KEY_TEAM_ID);
    }

    private void initMemberList() {
        // Five vertical spans place up to five member cells per row, so 12 members fill rows of 5,
        // 5 and 2.
        mViewDataBinding.rvMember.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        adapter = new TeamMemberAdapter(mViewDataBinding.rvMember, R.layout.list_item_team_member, null);
        mViewDataBinding.rvMember.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // teamId is null if the activity was launched without the extra, and it is passed on as
        // is.
        mViewModel.init(teamId);
    }

    @Override
    public void initViewObservable() {
        mViewModel.getRefreshDataEvent().observe(this, teamMembers -> adapter.setNewData(teamMembers));
    }
}
