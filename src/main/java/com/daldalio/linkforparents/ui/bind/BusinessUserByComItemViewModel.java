/*
 * Item model for one company row: keeps the BusinessUserWithCompany and fills the row's nested
 * RecyclerView with that company's users in a two-column staggered grid, passing the outer
 * adapter's StudentBindViewModel down so inner rows reach the same view model.
 */
package com.daldalio.linkforparents.ui.bind;

import android.content.Context;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemBusinessUserCompanyBinding;
import com.daldalio.linkforparents.entity.BusinessUserWithCompany;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 综合实体 item model
 */
public class BusinessUserByComItemViewModel extends BaseItemViewModel<BusinessUserCompanyAdapter, ListItemBusinessUserCompanyBinding, BusinessUserWithCompany> {

    public BusinessUserWithCompany businessUserWithCompany;

    public BusinessUserByComItemViewModel(Context mContext, BusinessUserCompanyAdapter adapter) {
        super(mContext, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemBusinessUserCompanyBinding binding, BusinessUserWithCompany item, int position) {
        businessUserWithCompany = item;
        // Two columns, laid out vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        // A new inner adapter is built on every bind, so the grid always reflects the users of the
        // company now bound to this row.
        BusinessUserAdapter userAdapter = new BusinessUserAdapter(binding.recyclerView, R.layout.list_item_business_user,
                item.getUsers(), getAdapter().getStudentBindViewModel());
        binding.recyclerView.setAdapter(userAdapter);
        // Nested scrolling is turned off so the inner grid does not scroll by itself and the outer
        // list does the scrolling.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

}
