/*
 * Shows team members as cells in a RecyclerView, each with an avatar and a name, using the item
 * layout passed in. The data list is replaced as a whole by setNewData, which redraws all cells; a
 * null list becomes an empty one. Each cell's label comes from getMemberDisplayName. That method
 * is static and reads no adapter state, so other code can call it with just a nick and an account.
 */
package com.daldalio.xgjframe.imkit.business.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员宫格：头像 + 名字（有群昵称时显示群昵称）
 */
public class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberAdapter.MemberHolder> {

    private final Context mContext;
    private final int mLayoutResId;
    /**
     * Never null after the constructor or setNewData, so getItemCount can call size() directly.
     */
    private List<TeamMember> mData;

    public TeamMemberAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId, List<TeamMember> data) {
        this.mContext = recyclerView.getContext();
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public void setNewData(List<TeamMember> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * 群内显示名：群昵称优先，否则为用户的显示名
     */
    public static String getMemberDisplayName(String teamNick, String account) {
        // Null and "" both count as no team nick. For example, teamNick "" with account "a1" falls
        // through to the user-name lookup for "a1".
        if (!TextUtils.isEmpty(teamNick)) {
            return teamNick;
        }
        return UserInfoHelper.getUserName(account);
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        TeamMember member = mData.get(position);
        // The avatar is loaded by account id, not from an image URL on the member object.
        holder.hivHead.loadBuddyAvatar(member.getAccount());
        // The member's own team nick decides the label, so two members with the same account name
        // can still show different text.
        holder.tvName.setText(getMemberDisplayName(member.getTeamNick(), member.getAccount()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        final HeadImageView hivHead;
        final TextView tvName;

        MemberHolder(@NonNull View itemView) {
            super(itemView);
            hivHead = itemView.findViewById(R.id.hiv_head);
            // Needs the same view ids as the acknowledgement list layout; a layout without them
            // leaves these fields null.
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
