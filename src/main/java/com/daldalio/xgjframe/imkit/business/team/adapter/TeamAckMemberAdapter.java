/*
 * Shows a list of member accounts in a RecyclerView, one row per account with an avatar and a
 * name. The list is kept as given, or replaced with a new empty list when null. setNewData swaps
 * the whole list and redraws every row. Names use the team id set through setTeamId, so it should
 * be set before rows are bound; rows bound earlier keep their old names until they are bound
 * again.
 */
package com.daldalio.xgjframe.imkit.business.team.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 消息已读/未读成员列表，数据为成员帐号；名字按setTeamId所设的群取群昵称
 */
public class TeamAckMemberAdapter extends RecyclerView.Adapter<TeamAckMemberAdapter.AckMemberHolder> {

    private final Context mContext;
    private final int mLayoutResId;
    /**
     * Never null, because both the constructor and setNewData turn null into an empty list, so
     * getItemCount and onBindViewHolder need no null check.
     */
    private List<String> mData;
    /**
     * Read only when a row is bound, so changing it does not redraw anything by itself.
     */
    private String teamId;

    public TeamAckMemberAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId, List<String> data) {
        this.mContext = recyclerView.getContext();
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setNewData(List<String> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AckMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new AckMemberHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AckMemberHolder holder, int position) {
        String account = mData.get(position);
        holder.hivHead.loadBuddyAvatar(account);
        // The current teamId is passed to the helper as it is, including null if setTeamId was
        // never called.
        holder.tvName.setText(UserInfoHelper.getTeamMemberDisplayName(teamId, account));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class AckMemberHolder extends RecyclerView.ViewHolder {
        final HeadImageView hivHead;
        final TextView tvName;

        AckMemberHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout must have views with ids hiv_head and tv_name of these types;
            // otherwise these fields are null and binding throws.
            hivHead = itemView.findViewById(R.id.hiv_head);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
