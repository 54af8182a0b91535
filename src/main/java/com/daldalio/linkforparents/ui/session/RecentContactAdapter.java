package com.daldalio.linkforparents.ui.session;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemRecentContactBinding;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

/**
 * 最近会话列表适配器：每行为list_item_recent_contact，群会话与单聊会话各用自己的item ViewModel。
 * 点击、长按交给OnRecentClickListener。
 */
public class RecentContactAdapter extends BaseBindingAdapter<RecentContact, ListItemRecentContactBinding> {

    private OnRecentClickListener onRecentClickListener;

    public OnRecentClickListener getOnRecentClickListener() {
        return onRecentClickListener;
    }

    public void setOnRecentClickListener(OnRecentClickListener onRecentClickListener) {
        this.onRecentClickListener = onRecentClickListener;
    }

    public interface OnRecentClickListener {
        void onItemClick(RecentContact recent);

        void onItemLongClick(RecentContact recent, int pos);
    }

    public RecentContactAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        super(recyclerView, R.layout.list_item_recent_contact, data);
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemRecentContactBinding> helper, RecentContact item, int position, boolean isScrolling) {
        ListItemRecentContactBinding binding = helper.getBinding();
        RecentItemViewModelBase model = item.getSessionType() == SessionTypeEnum.Team
                ? new TeamRecentItemViewModel(mContext, this)
                : new P2PRecentItemViewModel(mContext, this);
        model.bindViewModelAndEntity(binding, item, position);
        binding.setRecentItemViewModel(model);
        binding.executePendingBindings();
    }
}
