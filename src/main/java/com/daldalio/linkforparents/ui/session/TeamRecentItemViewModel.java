/*
 * Fills in the group-specific parts of a recent-conversation row for RecentItemViewModelBase. Each
 * hook reads the inherited recent contact, whose contact id is treated as a team id, and asks the
 * IM kit's providers for the team or for the sender's name within that team.
 */
package com.daldalio.linkforparents.ui.session;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.daldalio.linkforparents.databinding.ListItemRecentContactBinding;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.extension.ExtInfoHelper;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;

/**
 * 群会话一行：群头像，名称后显示群所属单位；最后一条消息前显示"[有人@我]"和发送人
 */
public class TeamRecentItemViewModel extends RecentItemViewModelBase {

    public TeamRecentItemViewModel(Context context, RecentContactAdapter adapter) {
        super(context, adapter);
    }

    @Override
    protected void loadAvatar(ListItemRecentContactBinding binding) {
        Team team = IMKit.getTeamProvider().getTeamById(recent.getContactId());
        binding.hivHead.loadTeamIconByTeam(team);
    }

    @Override
    protected CharSequence getCompanyText() {
        Team team = IMKit.getTeamProvider().getTeamById(recent.getContactId());
        // When the team is not cached, the row shows no company instead of failing.
        return team != null ? ExtInfoHelper.getColoredTeamCompanyName(team.getExtServer()) : "";
    }

    @Override
    protected String getContentPrefix() {
        String prefix = isAited(recent) ? "[有人@我]" : "";
        String from = recent.getFromAccount();
        // 别人发的普通消息前显示发送人在群里的名字
        if (!TextUtils.isEmpty(from) && !from.equals(IMKit.getAccount())
                && recent.getMsgType() != MsgTypeEnum.notification && recent.getMsgType() != MsgTypeEnum.tip) {
            prefix += UserInfoHelper.getTeamMemberDisplayName(recent.getContactId(), from) + ": ";
        }
        return prefix;
    }
}
