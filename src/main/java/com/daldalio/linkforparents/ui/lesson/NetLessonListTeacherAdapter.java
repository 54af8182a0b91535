/*
 * Adapter for the small teacher avatar strip inside each lesson row; NetLessonItemViewModel builds
 * one per bind with at most three teachers, and each bind here creates a
 * NetLessonTeacherInListItemViewModel that loads the avatar. It has no click listener of its own.
 */
package com.daldalio.linkforparents.ui.lesson;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemNetLessonTeacherInListBinding;
import com.daldalio.linkforparents.entity.NetLessonTeacher;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

/**
 * 老师
 */

public class NetLessonListTeacherAdapter extends BaseBindingAdapter<NetLessonTeacher,ListItemNetLessonTeacherInListBinding> {

    public NetLessonListTeacherAdapter(RecyclerView recyclerView, int layoutId, List<NetLessonTeacher> data) {
        super(recyclerView, layoutId, data);
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemNetLessonTeacherInListBinding> holder, NetLessonTeacher item, int position, boolean isChecked) {
        ListItemNetLessonTeacherInListBinding binding = holder.getBinding();
        // Fresh per bind so a recycled avatar cell never keeps the previous teacher.
        NetLessonTeacherInListItemViewModel itemViewModel = new NetLessonTeacherInListItemViewModel(mContext, this);
        itemViewModel.bindViewModelAndEntity(binding,item,position);
        binding.setItemViewModel(itemViewModel);
        binding.executePendingBindings();
    }
}
