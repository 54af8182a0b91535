/*
 * Binds each BusinessUser to a row through a fresh BoundStudentItemViewModel, which receives this
 * adapter as well as the row's binding, entity and position. Long presses are wired directly on
 * the row's layout_item view and forwarded with that item ViewModel and the bound position. The
 * listener interface combines the menu dialog's callbacks with item click and an optional
 * long-click.
 */
package com.daldalio.linkforparents.ui.bind;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemBoundStudentBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.widget.dialog.BoundStudentMenuDialog;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

/**
 * 已绑定学员列表。行内的切换、人脸采集、修改关系、解绑都交给OnBoundClickListener，
 * 长按一行交给onItemLongClick（菜单对话框里的三项与行内操作相同）。
 */
public class BoundStudentAdapter extends BaseBindingAdapter<BusinessUser, ListItemBoundStudentBinding> {

    /**
     * This may be null. The long-press handler reads it at press time, so setting it after rows
     * are bound still reaches those rows.
     */
    private OnBoundClickListener onBoundClickListener;

    public BoundStudentAdapter(RecyclerView recyclerView, int layoutResId, List<BusinessUser> data) {
        super(recyclerView, layoutResId, data);
    }

    public OnBoundClickListener getOnBoundClickListener() {
        return onBoundClickListener;
    }

    public void setOnBoundClickListener(OnBoundClickListener onBoundClickListener) {
        this.onBoundClickListener = onBoundClickListener;
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemBoundStudentBinding> holder, BusinessUser item, int position, boolean isScrolling) {
        ListItemBoundStudentBinding binding = holder.getBinding();
        // 每次绑定新建item的ViewModel，复用的行不会留下上一个学员的状态
        BoundStudentItemViewModel itemViewModel = new BoundStudentItemViewModel(mContext, this);
        itemViewModel.bindViewModelAndEntity(binding, item, position);
        binding.setItemViewModel(itemViewModel);
        // Returning true consumes the long press even when there is no listener, so no ordinary
        // click follows it.
        binding.getRoot().findViewById(R.id.layout_item).setOnLongClickListener(v -> {
            if (onBoundClickListener != null) {
                // Passes the position captured when this row was bound.
                onBoundClickListener.onItemLongClick(itemViewModel, position);
            }
            return true;
        });
        // Applies the binding immediately so the row shows the new item before layout, rather than
        // on the next frame.
        binding.executePendingBindings();
    }

    public interface OnBoundClickListener extends BoundStudentMenuDialog.OnMenuItemClickListener<BoundStudentItemViewModel> {

        /**
         * This has no default, so every listener must implement it along with the menu dialog's
         * callbacks.
         */
        void onItemClick(BoundStudentItemViewModel itemViewModel, int position);

        /**
         * 长按一行，默认不处理
         */
        default void onItemLongClick(BoundStudentItemViewModel itemViewModel, int position) {
        }
    }
}
