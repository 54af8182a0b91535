/*
 * Refreshes a team's member list from the server through the team provider and reports only
 * whether it worked.
 */
package com.daldalio.xgjframe.imkit.business.contact.provider;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.api.model.SimpleCallback;

import java.util.List;

/**
 * 群成员数据的加载
 */
public class TeamMemberDataProvider {

    public interface LoadTeamMemberCallback {
        void onResult(boolean isSuccess);
    }

    /**
     * 从服务器获取群成员（和成员的用户资料）到本地，完成后回调（主线程）。之后本地的群成员列表即为最新
     */
    public static void loadTeamMemberDataAsync(String teamId, final LoadTeamMemberCallback callback) {
        // The fetched list and result code are dropped; callers read members from the provider
        // afterwards. A null callback still lets the fetch run.
        IMKit.getTeamProvider().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (callback != null) {
                    callback.onResult(success);
                }
            }
        });
    }
}
