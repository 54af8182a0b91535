/*
 * Adapter for the timetable list. Each bind creates a fresh CourseItemViewModel, feeds it the
 * ScheduleCourse and attaches it to the row binding. The listener stored here is read by the item
 * models' click commands at click time, so it can be set after the adapter is built.
 */
package com.daldalio.linkforparents.ui.course;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemCourseBinding;
import com.daldalio.linkforparents.entity.db.ScheduleCourse;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

/**
 * 类的用途：课表适配器
 */
public class CourseListAdapter extends BaseBindingAdapter<ScheduleCourse, ListItemCourseBinding> {

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until set. Both item commands check for null and then do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public CourseListAdapter(RecyclerView recyclerView, int layoutResId, List<ScheduleCourse> data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemCourseBinding> holder, ScheduleCourse item, int position, boolean isSelectStatus) {
        ListItemCourseBinding binding = holder.getBinding();
        // A new model is created per bind, so no course or flag state carries over between
        // recycled rows.
        CourseItemViewModel viewModel = new CourseItemViewModel(mContext, this);
        viewModel.bindViewModelAndEntity(binding, item, position);
        // CourseItemViewModel does not set itself on the binding, so the adapter attaches it here
        // and flushes the binding.
        binding.setItemViewModel(viewModel);
        binding.executePendingBindings();
    }

    public interface OnItemClickListener {
        /**
         * 课表列表item点击事件回调
         *
         * @param scheduleCourse
         */
        void onItemClicked(ScheduleCourse scheduleCourse);

        /**
         * 上课点击事件回调
         *
         * @param scheduleCourse
         */
        void onTakeClassClicked(ScheduleCourse scheduleCourse);
    }

}
