/*
 * Binds BusinessUser rows through data binding. Each bind creates a fresh
 * StudiesStudentItemViewModel, which reads the click listener and the unread map back from this
 * adapter. Replacing the unread map re-binds every row so the unread markers follow it.
 */
package com.daldalio.linkforparents.ui.studies;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemStudiesStudentBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;
import java.util.Map;

public class StudiesStudentAdapter extends BaseBindingAdapter<BusinessUser, ListItemStudiesStudentBinding>  {

    //定义点击事件
    public interface OnStudiesClickListener{
        /**
         * Called with the row's BusinessUser; onItemIMClick below is triggered the same way from
         * the IM command.
         */
        void onItemHomeClick(BusinessUser businessUser);
        void onItemIMClick(BusinessUser businessUser);//进入IM会话
    }

    private StudiesStudentAdapter.OnStudiesClickListener onStudiesClickListener;
    /**
     * Keyed by person id; a true value shows a row's unread marker, and a missing or false entry
     * hides it.
     */
    private Map<String,Boolean> unreadMap;

    public OnStudiesClickListener getOnStudiesClickListener() {
        return onStudiesClickListener;
    }

    public void setOnStudiesClickListener(OnStudiesClickListener onStudiesClickListener) {
        this.onStudiesClickListener = onStudiesClickListener;
    }

   public Map<String, Boolean> getUnreadMap() {
        return unreadMap;
    }

    /**
     * Re-binds every row. A null map leaves every marker hidden, because each new item view model
     * starts with unreadVisible set to GONE.
     */
    public void setUnreadMap(Map<String, Boolean> unreadMap) {
        this.unreadMap = unreadMap;
        notifyDataSetChanged();
    }

    public StudiesStudentAdapter(RecyclerView recyclerView, int layoutResId, List<BusinessUser> data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemStudiesStudentBinding> holder, BusinessUser item, int position, boolean isScrolling) {
        ListItemStudiesStudentBinding binding = holder.getBinding();
        // A new item view model on each bind means a recycled row never keeps the previous item's
        // state. executePendingBindings applies the values at once rather than on the next frame.
        StudiesStudentItemViewModel studiesStudentItemViewModel = new StudiesStudentItemViewModel(mContext,this);
        studiesStudentItemViewModel.bindViewModelAndEntity(binding, item,position);
        binding.setStudiesStudentItemViewModel(studiesStudentItemViewModel);
        binding.executePendingBindings();
    }
}
