/*
 * Shows a team's info screen, taking the team id from the launch intent and handing it to
 * TeamInfoViewModel, whose events then drive the view. Members appear in a five-column vertical
 * staggered grid backed by TeamMemberAdapter, which starts empty and is filled by the refresh
 * event. A title event can replace the default title, and another event opens TeamMemberActivity
 * for the same team.
 */
package com.daldalio.xgjframe.imkit.business.team.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.databinding.ActivityTeamInfoBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.imkit.business.team.adapter.TeamMemberAdapter;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamInfoViewModel;

public class TeamInfoActivity extends XgjMvvmActivity<ActivityTeamInfoBinding, TeamInfoViewModel> {

    /**
     * Key for the team id extra; start writes it and parseIntent reads it back.
     */
    private static final String EXTRA_KEY_TEAM_ID = "EXTRA_KEY_TEAM_ID";

    private String teamId;

    private TeamMemberAdapter adapter;

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, TeamInfoActivity.class);
        intent.putExtra(EXTRA_KEY_TEAM_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return BR.teamInfoViewModel;
    }

    @Override
    public TeamInfoViewModel getViewModel() {
        return provideViewModel(TeamInfoViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_info;
    }

    @Override
    public void initView() {
        // Fixed title from resources, shown until the view model's title event supplies another.
        setTitle(getResources().getString(R.string.team_info));
        // parseIntent has to set teamId here, because initData hands teamId to the view model and
        // the start-member event reuses it.
        parseIntent();
        initMemberList();
    }

    private void parseIntent() {
        teamId = getIntent().getStringExtra(EXTRA_KEY_TEAM_ID);
    }

    private void initMemberList() {
        mViewDataBinding.rvMember.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        // Built with null data, so rows arrive only through the refresh event observed in
        // initViewObservable.
        adapter = new TeamMemberAdapter(mViewDataBinding.rvMember, R.layout.list_item_team_member, null);
        mViewDataBinding.rvMember.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mViewModel.init(teamId);
    }

    @Override
    public void initViewObservable() {
        mViewModel.getSetTitleEvent().observe(this, this::setTitle);
        mViewModel.getRefreshDataEvent().observe(this, teamMembers -> adapter.setNewData(teamMembers));
        mViewModel.getStartTeamMemberActivityEvent().observe(this, v-> TeamMemberActivity.start(this, teamId));
    }
}
