/*
 * Adapter for the playback list. Each bind creates a fresh CoursePlaybackItemViewModel, feeds it
 * the CoursePlayback and attaches it to the row binding. The listener stored here is read by each
 * row's watch command when it is clicked.
 */
package com.daldalio.linkforparents.ui.course;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemCoursePlaybackBinding;
import com.daldalio.linkforparents.entity.CoursePlayback;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

/**
 * 类的用途：回放课适配器
 */
public class CoursePlaybackListAdapter extends BaseBindingAdapter<CoursePlayback, ListItemCoursePlaybackBinding> {

    public CoursePlaybackListAdapter(RecyclerView recyclerView, int layoutResId, List<CoursePlayback> data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemCoursePlaybackBinding> holder, CoursePlayback item, int position, boolean isSelectStatus) {
        ListItemCoursePlaybackBinding binding = holder.getBinding();
        // A new model is created per bind, so state never carries over between recycled rows.
        CoursePlaybackItemViewModel viewModel = new CoursePlaybackItemViewModel(mContext, this);
        viewModel.bindViewModelAndEntity(binding, item, position);
        // The item model does not set itself on the binding, so it is attached and flushed here.
        binding.setItemViewModel(viewModel);
        binding.executePendingBindings();
    }

    public interface OnItemClickListener {
        /**
         * 观看回放点击事件
         *
         * @param coursePlayback
         */
        void onWatchClicked(CoursePlayback coursePlayback);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until set. The item's watch command then skips the call.
     */
    private OnItemClickListener onItemClickListener;
}
