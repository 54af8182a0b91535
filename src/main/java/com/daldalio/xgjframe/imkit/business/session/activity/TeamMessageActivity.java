/*
 * Opens a team chat screen, loads the team, and keeps it open only while the team passes the
 * checks in updateTeamInfo. The team comes from the local provider or, if it is not there, from an
 * asynchronous fetch; a failed fetch, a disabled team or a team the user has left shows a toast
 * and finishes the activity. A valid team fills the toolbar and, when its extension data carries a
 * company id, starts a member-count request whose reply becomes the label text and the
 * virtual-owner flag. Team, team-member and contact observers are registered in onInit and removed
 * in onDestroy, where the pending count subscription is also disposed.
 */
package com.daldalio.xgjframe.imkit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.api.model.SimpleCallback;
import com.daldalio.xgjframe.imkit.api.model.contact.ContactChangedObserver;
import com.daldalio.xgjframe.imkit.api.model.team.TeamDataChangedObserver;
import com.daldalio.xgjframe.imkit.api.model.team.TeamMemberDataChangedObserver;
import com.daldalio.xgjframe.imkit.business.extension.ExtInfoHelper;
import com.daldalio.xgjframe.imkit.business.session.entity.MultiInfo;
import com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel;
import com.daldalio.xgjframe.imkit.business.team.entity.ClassCountInfo;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.network.ApiService;
import com.daldalio.xgjframe.util.ACache;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.common.mvvm.widget.ToolbarState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊界面
 */
public class TeamMessageActivity extends BaseMessageActivity {

    // 群信息
    private Team team;
    /**
     * Assigned in onSubscribe of each member-count request, so it always refers to the most recent
     * one; onDestroy disposes it if it is still live.
     */
    private Disposable disposable;

    /**
     * Same extras as the one-to-one screen, but with the Team session type; the cast of shareInfo
     * to Serializable has the same runtime requirement.
     */
    public static void start(Context context, String sessionId, IMMessage anchor, List<MultiInfo>
            shareInfo) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra("EXTRA_KEY_SESSION_ID", sessionId);
        intent.putExtra("EXTRA_KEY_SESSION_TYPE", SessionTypeEnum.Team);
        intent.putExtra("EXTRA_KEY_SESSION_ANCHOR", anchor);
        intent.putExtra("EXTRA_KEY_SESSION_SHARE_INFO", (Serializable) shareInfo);
        // 若该Task中已存在本Activity的实例，
        // 则重新启动时，只简单地将Task中本Activity之上的所有Activity finish掉，复用之。
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onInit() {
        // requestTeamInfo may call finish before the observers are registered, but registration
        // still runs, so onDestroy can always remove them in pairs.
        setToolbar();
        requestTeamInfo();
        registerTeamUpdateObserver(true);
    }

    @Override
    protected void onDestroy() {
        // Observers are removed first, then the outstanding count request is disposed so its
        // callback cannot update the label of a finished screen.
        registerTeamUpdateObserver(false);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        super.onDestroy();
    }

    /**
     * 设置toolbar状态
     */
    private void setToolbar() {
        setTitle(getResources().getString(R.string.team_chat));
    }

    /**
     * 查询群数据，然后更新界面显示
     */
    private void requestTeamInfo() {
        // 请求群基本信息
        Team teamById = IMKit.getTeamProvider().getTeamById(sessionId);
        // The local copy is used when present. Otherwise the fetch callback runs later, and both a
        // failure and a successful but null result close the screen.
        if (teamById != null) {
            updateTeamInfo(teamById);
        } else {
            IMKit.getTeamProvider().fetchTeamById(sessionId, new SimpleCallback<Team>() {

                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        onRequestTeamInfoFailed();
                    }
                }
            });
        }
    }

    /**
     * 请求群基本信息失败
     */
    private void onRequestTeamInfoFailed() {
        // Finishing here means the chat screen is never shown for a team that could not be loaded.
        XgjToast.showToast(this, "获取群组信息失败!");
        finish();
    }

    /**
     * 更新是个有数据变更
     */
    private void updateTeamInfo(Team team) {
        // The field is set before the checks, so the observers can match later updates by id. The
        // disabled check runs first: a non-empty extension that ExtInfoHelper rejects closes the
        // screen, while an empty extension skips that check. Leaving the team then closes it with
        // a different message.
        if (team == null) {
            return;
        }

        this.team = team;
        // 群ext值已禁用，不能访问
        if (!TextUtils.isEmpty(this.team.getExtServer()) && !ExtInfoHelper.isTeamAvailable
                (this.team.getExtServer())) {
            XgjToast.showToast(TeamMessageActivity.this, "该群已禁用");
            finish();
            return;
        }

        // 是否已离开群
        if (!this.team.isMyTeam()) {
            XgjToast.showToast(TeamMessageActivity.this, "您已退出该群");
            finish();
            return;
        }

        // Reached only when the team is neither disabled nor left, so the toolbar and label are
        // filled only for a usable team.
        setTeamInfo(this.team);
    }

    private void setTeamInfo(Team team) {
        // The company id taken from the extension is passed to the base class; the menu opens team
        // info and records a "chat_more" stat event.
        setCompanyId(ExtInfoHelper.getTeamCompanyId(team.getExtServer()));
        ToolbarState state = new ToolbarState.Builder()
                .setTitle(team.getName())
                .setSubTitle(ExtInfoHelper.getColoredTeamCompanyName(team.getExtServer()))
                .setShowMenu(true)
                .setMenuImg(R.drawable.ic_menu_more)
                .setOnMenuClickListener(() -> {
                    IMKit.startTeamInfo(TeamMessageActivity.this, sessionId);
                    StatUtil.onStatEvent(TeamMessageActivity.this, "chat_more");
                })
                .build();
        setToolbarState(state);
        getLabelInfo(team);
    }

    private void getLabelInfo(Team team) {
        // Teams with no company id in their extension get no count request, so their label is left
        // unset.
        if (team == null || TextUtils.isEmpty(ExtInfoHelper.getTeamCompanyId(team.getExtServer()))) {
            return;
        }

        // Posts team_id to the token service; schedulers are applied by RxUtil, and only the
        // response's data object reaches onNext, which turns it into the label.
        Map<String, String> params = new HashMap<>();
        params.put("team_id", team.getId());
        APIManager.getInstance().buildTokenService("https://api.example/api/", ApiService.class)
                .getClassMemberCount(Utils.createRequestBody(params))
                .compose(RxUtil.<BaseResponse<ClassCountInfo>>applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new Observer<ClassCountInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ClassCountInfo classCountInfo) {
                        setClassCount(classCountInfo);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setClassCount(ClassCountInfo info) {
        if (info == null) {
            return;
        }
        // Builds the label from four counts. With 3 teachers (1 unbound) and 20 students (0
        // unbound) the text is "3名老师 (1名未绑定)，20名学员"; an unbound part appears only when its count
        // is above zero.
        StringBuilder sb = new StringBuilder();
        sb.append(info.getTeacherCount() + "名老师");
        if (info.getTeacherUnbindCount() > 0) {
            sb.append(" (" + info.getTeacherUnbindCount() + "名未绑定)");
        }
        sb.append("，" + info.getStudentCount() + "名学员");
        if (info.getStudentUnbindCount() > 0) {
            sb.append(" (" + info.getStudentUnbindCount() + "名未绑定)");
        }
        setLabelText(sb.toString());
        setVirtualInfo(info);
    }

    private void setVirtualInfo(ClassCountInfo info) {
        // Compares the owner id cached on disk for this session with the current one, which is the
        // owner account only when the owner is virtual and "" otherwise. Nothing happens when both
        // are empty or both are the same non-empty id. In any other case the new id is cached and
        // setHasVirtual is called. For example, a cached "a1" with a non-virtual owner stores ""
        // and calls setHasVirtual(false).
        String cacheOwnerId = ACache.get(this).getAsString("CACHE_KEY_VIRTUAL_MEMBER_ID_" + sessionId);
        String ownerId = info.isVirtualOwner() ? info.getOwnerAccountId() : "";

        if (TextUtils.isEmpty(cacheOwnerId) && TextUtils.isEmpty(ownerId)) {
            return;
        }

        if (!TextUtils.isEmpty(cacheOwnerId) && cacheOwnerId.equals(ownerId)) {
            return;
        }

        // A null owner account is stored as "", so a later read compares against an empty string
        // instead of null.
        ACache.get(this).put("CACHE_KEY_VIRTUAL_MEMBER_ID_" + sessionId, ownerId == null ? "" : ownerId);

        setHasVirtual(!TextUtils.isEmpty(ownerId));
    }

    /**
     * 注册群信息&群成员更新观察者
     */
    private void registerTeamUpdateObserver(boolean register) {
        // The flag adds or removes all three observers together, so registration and removal stay
        // paired.
        IMKit.getTeamChangedObservable().registerTeamDataChangedObserver
                (teamDataChangedObserver, register);
        IMKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver
                (teamMemberDataChangedObserver, register);
        IMKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }

    @Override
    protected void onLabelClicked() {
        // Tapping the label opens the same team info screen as the toolbar menu, without the stat
        // event.
        IMKit.startTeamInfo(this, sessionId);
    }

    /**
     * 群信息变更观察者
     */
    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            // Updates are ignored until the team has loaded. After that, the first entry whose id
            // matches goes back through updateTeamInfo, so a team that becomes disabled or left
            // closes the open screen.
            if (team == null) {
                return;
            }

            for (Team t : teams) {
                if (t.getId().equals(team.getId())) {
                    updateTeamInfo(t);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null) {
                return;
            }

            // Only a removal of this screen's own team is handled. It runs the same checks as an
            // update, so the screen may close.
            if (TeamMessageActivity.this.team != null
                    && team.getId().equals(TeamMessageActivity.this.team.getId())) {
                updateTeamInfo(team);
            }
        }
    };

    /**
     * 群成员信息变更观察者
     */
    TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            // A member update refreshes both the adapter's member count and the message list,
            // while a removal only refreshes the count.
            updateAdapterTeamMemberCount();
            ((MessageViewModel) mViewModel).refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
            updateAdapterTeamMemberCount();
        }
    };

    /**
     * Each of the four contact events refreshes the whole message list, whichever accounts are in
     * the batch.
     */
    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            ((MessageViewModel) mViewModel).refreshMessageList();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            ((MessageViewModel) mViewModel).refreshMessageList();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            ((MessageViewModel) mViewModel).refreshMessageList();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            ((MessageViewModel) mViewModel).refreshMessageList();
        }
    };

}
