/*
 * Lists the courseware items under one syllabus chapter, creating a fresh
 * SyllabusCoursewareItemViewModel on each bind and holding one listener with three callbacks for a
 * plain tap, taking a class and watching playback.
 */
package com.daldalio.linkforparents.ui.lesson;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemSyllabusCoursewareBinding;
import com.daldalio.linkforparents.entity.SyllabusCourseware;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

/**
 * 章节下的资料列表
 */
public class SyllabusCoursewareAdapter extends BaseBindingAdapter<SyllabusCourseware,ListItemSyllabusCoursewareBinding> {

    /**
     * Every callback receives the SyllabusCourseware itself, the same argument that
     * NetLessonDetailViewModel's getFilePreviewUrl, getChapterLiveRoomData and
     * getChapterPlaybackUrl take.
     */
    public interface OnCoursewareItemClickListener{
        void onItemClicked(SyllabusCourseware courseware);

        //签到上课
        void onTakeClassClicked(SyllabusCourseware courseware);

        //直播回看
        void onPlaybackClicked(SyllabusCourseware courseware);
    }

    private OnCoursewareItemClickListener onCoursewareItemClickListener;

    public OnCoursewareItemClickListener getOnCoursewareItemClickListener() {
        return onCoursewareItemClickListener;
    }

    public void setOnCoursewareItemClickListener(OnCoursewareItemClickListener onCoursewareItemClickListener) {
        this.onCoursewareItemClickListener = onCoursewareItemClickListener;
    }

    public SyllabusCoursewareAdapter(RecyclerView recyclerView, int layoutId, List<SyllabusCourseware> data) {
        super(recyclerView, layoutId, data);
    }

    @Override
    protected void onBindItem(BaseBindingViewHolder<ListItemSyllabusCoursewareBinding> holder, SyllabusCourseware item, int position, boolean isChecked) {
        ListItemSyllabusCoursewareBinding binding = holder.getBinding();
        // The item model is given this adapter and rebuilt on each bind, so a recycled row does
        // not keep the previous courseware.
        SyllabusCoursewareItemViewModel itemViewModel = new SyllabusCoursewareItemViewModel(mContext, this);
        itemViewModel.bindViewModelAndEntity(binding, item, position);
        binding.setItemViewModel(itemViewModel);
        binding.executePendingBindings();
    }
}
