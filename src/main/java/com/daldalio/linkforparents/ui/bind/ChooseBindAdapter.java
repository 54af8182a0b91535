/*
 * Binds each row of the choose-bind list to a fresh ChooseBindItemViewModel and holds the one
 * click listener that those item view models call. The listener is stored here, not in each item.
 * Rows bound before or after setOnItemClickListener therefore all report to whichever listener is
 * set at the moment of the click.
 */
package com.daldalio.linkforparents.ui.bind;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemChooseBindBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

public class ChooseBindAdapter extends BaseBindingAdapter<BusinessUser, ListItemChooseBindBinding> {


    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChooseBindAdapter(RecyclerView recyclerView, int layoutResId, List<BusinessUser> data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemChooseBindBinding> helper, BusinessUser businessUser, int position, boolean isExpand) {
        ListItemChooseBindBinding chooseBindBinding = helper.getBinding();
        // A new item view model on every bind keeps state from carrying over between recycled
        // rows, and it reads the listener back from this adapter when clicked.
        ChooseBindItemViewModel chooseBindItemViewModel = new ChooseBindItemViewModel(mContext, this);
        chooseBindItemViewModel.bindViewModelAndEntity(chooseBindBinding, businessUser, position);
        chooseBindBinding.setItemViewModel(chooseBindItemViewModel);
        // Applies the new variable right away, so a recycled row shows this entity's values rather
        // than the previous one's.
        chooseBindBinding.executePendingBindings();
    }


    public interface OnItemClickListener {

        void onItemClick(BusinessUser businessUser, int p);
    }
}
