/*
 * Outer list adapter that shows one row per company, binding each to a new
 * BusinessUserByComItemViewModel. It holds the StudentBindViewModel, which the item model reads
 * through getAdapter().getStudentBindViewModel() and hands to each inner BusinessUserAdapter, so
 * the same view model reaches every user row.
 */
package com.daldalio.linkforparents.ui.bind;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemBusinessUserCompanyBinding;
import com.daldalio.linkforparents.entity.BusinessUserWithCompany;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

/**
 * 综合实体 adapter
 */
public class BusinessUserCompanyAdapter extends BaseBindingAdapter<BusinessUserWithCompany, ListItemBusinessUserCompanyBinding> {

    private StudentBindViewModel studentBindViewModel;

    /**
     * 构造函数
     *
     * @param recyclerView 列表view
     * @param layoutResId  布局item
     * @param data         数据源
     */
    public BusinessUserCompanyAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId, List<BusinessUserWithCompany> data, StudentBindViewModel studentBindViewModel) {
        super(recyclerView, layoutResId, data);
        this.studentBindViewModel = studentBindViewModel;
    }


    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemBusinessUserCompanyBinding> helper, BusinessUserWithCompany item, int position, boolean isScrolling) {
        ListItemBusinessUserCompanyBinding binding = helper.getBinding();
        // A new item model on each bind, which in turn rebuilds the row's inner grid adapter;
        // executePendingBindings pushes the values before the row is shown.
        BusinessUserByComItemViewModel itemModel = new BusinessUserByComItemViewModel(mContext, this);
        itemModel.bindViewModelAndEntity(binding, item, position);
        binding.setBusinessUserByComItemViewModel(itemModel);
        binding.executePendingBindings();
    }

    /**
     * Read by BusinessUserByComItemViewModel when it builds the inner adapter for a company row.
     */
    public StudentBindViewModel getStudentBindViewModel() {
        return studentBindViewModel;
    }

}
