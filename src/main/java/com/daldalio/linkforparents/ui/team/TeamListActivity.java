/*
 * Shows the user's teams in a vertical list, either normally or in a share-or-forward mode chosen
 * by the launching intent. initView must read the intent before building the adapter, because the
 * adapter receives the mode when it is created. initData then runs the first load, registers a
 * team-change observer that reloads the list, and registers this screen with EventBus; onDestroy
 * undoes both registrations. In share mode a team click posts event code 5, and this screen's
 * subscriber answers it by finishing.
 */
package com.daldalio.linkforparents.ui.team;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.netease.nimlib.sdk.team.model.Team;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.provider.CustomDataProvider;
import com.daldalio.linkforparents.databinding.ActivityTeamListBinding;
import com.daldalio.linkforparents.ui.contact.LabelItemViewModel;
import com.daldalio.linkforparents.ui.search.SearchActivity;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.api.model.team.TeamDataChangedObserver;
import com.daldalio.xgjframe.imkit.business.contact.item.AbsContactItem;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactGroupStrategy;
import com.daldalio.common.mvvm.widget.ToolbarState;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamListActivity extends XgjMvvmActivity<ActivityTeamListBinding, TeamListViewModel> {

    private ContactDataAdapter adapter;
    /**
     * Stays false until the first load ends, so the full-screen loading view appears only before
     * the first result and later reloads run without it.
     */
    private boolean loaded = false;

    private boolean shareOrForward;

    @Override
    public int getBindingVariable() {
        return BR.teamListViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_list;
    }

    @Override
    public TeamListViewModel getViewModel() {
        return provideViewModel(TeamListViewModel.class);
    }

    @Override
    public void initView() {
        // Must run first: initAdapter hands shareOrForward to the adapter and the toolbar's search
        // handler reads it.
        parseIntent();
        setToolbar();
        initAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mViewDataBinding.rvTeam.setLayoutManager(layoutManager);
        mViewDataBinding.rvTeam.setAdapter(adapter);
    }

    public static void  start(Context context,boolean shareOrForward){
        Intent intent = new Intent(context, TeamListActivity.class);
        // Same key that parseIntent reads; an intent without it opens the list in normal mode.
        intent.putExtra("EXTRA_KEY_SHARE_OR_FORWARD",shareOrForward);
        context.startActivity(intent);
    }

    private void parseIntent(){
        shareOrForward=getIntent().getBooleanExtra("EXTRA_KEY_SHARE_OR_FORWARD",false);
    }
    private void setToolbar() {
        ToolbarState toolbarState = new ToolbarState.Builder().setTitle(getResources().getString(R.string.team))
                .setShowMenu(true)
                .setMenuImg(R.drawable.icon_menu_search)
                .setOnMenuClickListener(() -> {
                    // Passes the current mode on, so search keeps the share-or-forward behaviour
                    // of this list.
                    SearchActivity.start(this, true,shareOrForward);
                    StatUtil.onStatEvent(this, "group_page_search");
                }).build();
        setToolbarState(toolbarState);
    }

    @Override
    public void initData() {
        adapter.load(true);//初次调用加载
        registerTeamUpdateObserver(true);//注册群资料变更观察者
        EventBus.getDefault().register(this);
    }

    private void initAdapter() {
        // Type 2 is the item type mapped to TeamItemViewModel below and the only type
        // GroupStrategy places in a group.
        CustomDataProvider customDataProvider = new CustomDataProvider(new int[]{2});
        adapter = new ContactDataAdapter(mViewDataBinding.rvTeam, new GroupStrategy(), customDataProvider) {
            @Override
            protected void onPreReady() {
                if (!loaded) {
                    // Reloads triggered by team changes also pass through here, but the flag keeps
                    // the loader hidden after the first load.
                    showInitLoadView(true);
                }
            }

            @Override
            protected void onPostLoad(boolean empty, String error, boolean showBlackPage) {
                // Set whether the load was empty or failed, so the loader is hidden on every
                // outcome.
                loaded = true;
                showInitLoadView(false);
            }

            @Override
            protected List<AbsContactItem> onNonDataItems() {
                return null;
            }
        };
        // Type -1 rows are labels and type 2 rows are teams; TeamItemViewModel's divider rule
        // depends on labels not being ContactItem instances.
        adapter.addItemType(-1, R.layout.list_item_contact_label, LabelItemViewModel.class);
        adapter.addItemType(2, R.layout.list_item_contact_team, TeamItemViewModel.class);
        adapter.setShareOrForward(shareOrForward);
    }


    @Override
    protected void onDestroy() {
        // Both registrations made in initData are undone before the base class tears the activity
        // down, so no callback reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        registerTeamUpdateObserver(false);
        super.onDestroy();
    }

    private void registerTeamUpdateObserver(boolean register) {
        IMKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
    }

    /**
     * Both callbacks reload the whole list rather than patching the changed rows.
     */
    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            adapter.load(true);
        }

        @Override
        public void onRemoveTeam(Team team) {
            adapter.load(true);
        }
    };

    /**
     * 群分组
     */
    private static class GroupStrategy extends ContactGroupStrategy {

        /**
         * Registers a single group "?"; with belongs returning "?" for every team item, all teams
         * fall into that one group.
         */
        GroupStrategy() {
            add("?", 0, "");
        }

        @Override
        public String belongs(AbsContactItem item) {
            if (item.getItemType() != 2) {
                // Items of any other type get no group.
                return null;
            }

            return "?";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResult(EventMsg msg){
        // Code 5 is the event TeamItemViewModel posts after a share target is picked, so choosing
        // a team in share mode closes this list.
        if (msg.getCode()==5){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Recorded before super.onBackPressed, which finishes the activity.
        StatUtil.onStatEvent(this, "group_page_return");
        super.onBackPressed();
    }
}
