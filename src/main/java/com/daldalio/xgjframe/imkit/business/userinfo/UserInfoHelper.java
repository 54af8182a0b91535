/*
 * Resolves display strings for users, groups and group members from the IM kit's local user and
 * team providers. Each lookup falls back step by step: group nickname to user name to account, and
 * group name to group id. Callers therefore get a non-empty string whenever the id they pass is
 * non-empty.
 */
package com.daldalio.xgjframe.imkit.business.userinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.daldalio.xgjframe.imkit.api.IMKit;

/**
 * 用户、群成员的显示信息
 */
public class UserInfoHelper {

    /**
     * 用户资料的扩展字段，没有资料时为null
     */
    public static String getUserExtension(String account) {
        NimUserInfo user = IMKit.getUserInfoProvider().getUserInfo(account);
        return user != null ? user.getExtension() : null;
    }

    /**
     * 会话的标题：单聊为对方的名字，群聊为群名称（没有群资料时为群id）
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        // Any other session type, null included, is resolved as a one-to-one chat by account.
        if (sessionType == SessionTypeEnum.Team) {
            Team team = IMKit.getTeamProvider().getTeamById(id);
            return team != null && !TextUtils.isEmpty(team.getName()) ? team.getName() : id;
        }
        return getUserName(id);
    }

    /**
     * 用户的名字，没有资料或名字为空时为帐号
     */
    public static String getUserName(String account) {
        NimUserInfo user = IMKit.getUserInfoProvider().getUserInfo(account);
        return user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : account;
    }

    /**
     * 群成员的显示名：群昵称，没有时为用户的名字
     */
    public static String getTeamMemberDisplayName(String teamId, String account) {
        // A null member and an empty group nickname both fall through to the user name, and then
        // to the account.
        TeamMember member = IMKit.getTeamProvider().getTeamMember(teamId, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return getUserName(account);
    }
}
