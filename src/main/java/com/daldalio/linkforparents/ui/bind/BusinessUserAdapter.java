/*
 * Binds a flat list of BusinessUser rows, each to a new BusinessUserItemViewModel, and carries a
 * StudentBindViewModel that item models can reach through getStudentBindViewModel.
 * BusinessUserByComItemViewModel creates one of these as the inner grid of each company row.
 */
package com.daldalio.linkforparents.ui.bind;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemBusinessUserBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

/**
 * 业务实体 adapter
 */
public class BusinessUserAdapter extends BaseBindingAdapter<BusinessUser, ListItemBusinessUserBinding> {


    private StudentBindViewModel studentBindViewModel;

    /**
     * 构造函数
     *
     * @param recyclerView 列表view
     * @param layoutResId  布局item
     * @param data         数据源
     */
    public BusinessUserAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId, List<BusinessUser> data, StudentBindViewModel studentBindViewModel) {
        super(recyclerView, layoutResId, data);
        this.studentBindViewModel = studentBindViewModel;
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemBusinessUserBinding> helper, BusinessUser item, int position, boolean isScrolling) {
        ListItemBusinessUserBinding binding = helper.getBinding();
        // A fresh item model is made on every bind and none is kept; executePendingBindings
        // applies values at once so a recycled row does not briefly show the previous user.
        BusinessUserItemViewModel itemModel = new BusinessUserItemViewModel(mContext, this);
        itemModel.bindViewModelAndEntity(binding, item, position);
        binding.setBusinessUserItemViewModel(itemModel);
        binding.executePendingBindings();
    }

    /**
     * Lets each item model reach the shared StudentBindViewModel through the adapter.
     */
    public StudentBindViewModel getStudentBindViewModel() {
        return studentBindViewModel;
    }
}
