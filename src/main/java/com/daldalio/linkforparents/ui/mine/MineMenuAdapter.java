package com.daldalio.linkforparents.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;

import java.util.List;

/**
 * "我的"页的功能入口列表：每行一个名称、一个未读红点，点击执行该入口的动作。
 */
public class MineMenuAdapter extends RecyclerView.Adapter<MineMenuAdapter.ViewHolder> {

    private final List<MenuItem> items;

    public MineMenuAdapter(List<MenuItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mine_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuItem item = items.get(position);
        holder.nameText.setText(item.nameRes);
        holder.unreadView.setVisibility(item.unread ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> item.action.run());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置某一入口的红点
     */
    public void setUnread(int nameRes, boolean unread) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).nameRes == nameRes && items.get(i).unread != unread) {
                items.get(i).unread = unread;
                notifyItemChanged(i);
            }
        }
    }

    public static class MenuItem {
        final int nameRes;
        final Runnable action;
        boolean unread;

        public MenuItem(int nameRes, Runnable action) {
            this.nameRes = nameRes;
            this.action = action;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final View unreadView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            unreadView = itemView.findViewById(R.id.v_unread);
        }
    }
}
