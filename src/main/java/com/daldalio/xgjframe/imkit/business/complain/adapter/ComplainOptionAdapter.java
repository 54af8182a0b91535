/*
 * Single-choice RecyclerView adapter for complaint reasons. It holds one selected position,
 * redraws the list when that position changes and reports the chosen ComplainOption to the
 * listener. setNewData replaces the options and clears the selection.
 */
package com.daldalio.xgjframe.imkit.business.complain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.complain.entity.ComplainOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉原因列表（单选）：点击一行即选中该项，并通知OnSelectListener
 */
public class ComplainOptionAdapter extends RecyclerView.Adapter<ComplainOptionAdapter.OptionHolder> {

    private final Context mContext;
    private final int mLayoutResId;
    private List<ComplainOption> mData;
    /**
     * 选中项的位置，-1为未选
     */
    private int selectedPosition = -1;
    private OnSelectListener selectListener;

    public interface OnSelectListener {
        void onSelected(ComplainOption option);
    }

    /**
     * The RecyclerView is used only to get a Context for inflation. A null list becomes an empty
     * one, and a non-null list is kept by reference, not copied.
     */
    public ComplainOptionAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId, List<ComplainOption> data) {
        this.mContext = recyclerView.getContext();
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 替换全部选项，选中状态清空
     */
    public void setNewData(List<ComplainOption> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        // Resetting to -1 stops an old index from pointing at a different option in the new list.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        ComplainOption option = mData.get(position);
        boolean selected = position == selectedPosition;
        holder.tvOptionName.setText(option.getText());
        holder.itemView.setSelected(selected);
        holder.ivOptionCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // A new listener is set on each bind, so the click handling always belongs to the row
        // currently shown.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time instead of using the bound position, which may be
            // out of date. NO_POSITION means the row is no longer in the adapter.
            int clicked = holder.getAdapterPosition();
            // Clicking the row that is already selected does nothing: the selection cannot be
            // cleared this way, and the listener is not called again.
            if (clicked == RecyclerView.NO_POSITION || clicked == selectedPosition) {
                return;
            }
            selectedPosition = clicked;
            // A full refresh redraws both the old and the new selected row. Example: moving the
            // selection from 0 to 2 updates the check marks on rows 0 and 2.
            notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onSelected(mData.get(clicked));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        final TextView tvOptionName;
        final ImageView ivOptionCheck;

        OptionHolder(@NonNull View itemView) {
            super(itemView);
            tvOptionName = itemView.findViewById(R.id.tv_option_name);
            ivOptionCheck = itemView.findViewById(R.id.iv_option_check);
        }
    }
}
