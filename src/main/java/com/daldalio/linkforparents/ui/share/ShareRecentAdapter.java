/*
 * RecyclerView adapter for recent contacts on the share screen. It binds each RecentContact
 * through a new ShareRecentItemViewModel and holds the click listener the activity registers.
 */
package com.daldalio.linkforparents.ui.share;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daldalio.linkforparents.databinding.ListItemRecentShareBinding;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

public class ShareRecentAdapter extends BaseBindingAdapter<RecentContact, ListItemRecentShareBinding> {

    /**
     * Set by the activity and exposed by the getter; it stays null until setOnShareClickListener
     * is called.
     */
    private OnShareClickListener onShareClickListener;

    public OnShareClickListener getOnShareClickListener() {
        return onShareClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void onItemClick(RecentContact recent);
    }

    public ShareRecentAdapter(RecyclerView recyclerView, int layoutResId, List<RecentContact> data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemRecentShareBinding> helper, RecentContact item, int position, boolean isAnimation) {
        ListItemRecentShareBinding binding = helper.getBinding();
        // A fresh item view model per bind receives the context and this adapter together with the
        // row's contact and position.
        ShareRecentItemViewModel model = new ShareRecentItemViewModel(mContext, this);
        model.bindViewModelAndEntity(binding, item, position);
        binding.setShareRecentItemViewModel(model);
        // Binds immediately so a recycled row does not show the previous contact's data.
        binding.executePendingBindings();
    }
}
