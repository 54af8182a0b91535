/*
 * Binds order rows in a RecyclerView through data binding and holds the click listener that every
 * row's item view model reports to. For each bind it builds a fresh NetLessonOrderItemViewModel
 * and passes itself in, so the row can reach the listener. It then fills that view model from the
 * order, attaches it to the row binding and flushes the binding.
 */
package com.daldalio.linkforparents.ui.order;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemNetLessonOrderBinding;
import com.daldalio.linkforparents.entity.NetLessonOrder;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

public class NetLessonOrderListAdapter extends BaseBindingAdapter<NetLessonOrder, ListItemNetLessonOrderBinding> {

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NetLessonOrderListAdapter(RecyclerView recyclerView, int layoutResId, List<NetLessonOrder> data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemNetLessonOrderBinding> holder, NetLessonOrder item, int position, boolean isScrolling) {
        ListItemNetLessonOrderBinding binding = holder.getBinding();
        NetLessonOrderItemViewModel itemViewModel = new NetLessonOrderItemViewModel
                (mContext, this);
        itemViewModel.bindViewModelAndEntity(binding, item, position);
        binding.setItemViewModel(itemViewModel);
        // Runs the pending bindings now, so a recycled row shows its new order in this frame
        // rather than the old one until the next frame.
        binding.executePendingBindings();
    }

    public interface OnItemClickListener {
        void onItemClicked(NetLessonOrder netLessonOrder);
    }
}
