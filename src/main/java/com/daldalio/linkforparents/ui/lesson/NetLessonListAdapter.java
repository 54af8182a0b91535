/*
 * Shows NetLesson rows, creating a fresh NetLessonItemViewModel on each bind and holding the
 * single click listener that those item models call back into.
 */
package com.daldalio.linkforparents.ui.lesson;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemNetLessonBinding;
import com.daldalio.linkforparents.entity.NetLesson;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

/**
 * 网络课程列表
 */
public class NetLessonListAdapter extends BaseBindingAdapter<NetLesson,ListItemNetLessonBinding> {

    /**
     * Optional: item models check for null, so rows are simply not clickable when no listener is
     * set.
     */
    public interface OnItemClickListener{
        void onItemClicked(NetLesson netLesson);
    }

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NetLessonListAdapter(RecyclerView recyclerView, int layoutId, List<NetLesson> data) {
        super(recyclerView, layoutId, data);
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemNetLessonBinding> holder, NetLesson item, int position, boolean isChecked) {
        ListItemNetLessonBinding binding = holder.getBinding();
        // A new item model per bind keeps a recycled row from holding the previous lesson's state
        // or click target.
        NetLessonItemViewModel itemViewModel = new NetLessonItemViewModel(mContext, this);
        itemViewModel.bindViewModelAndEntity(binding,item,position);
        binding.setItemViewModel(itemViewModel);
        // Applies the bound values at once rather than on the next frame, so the row is complete
        // before it is laid out.
        binding.executePendingBindings();
    }

}
