/*
 * Binds each syllabus chapter row by creating a fresh CourseSyllabusChapterItemViewModel on every
 * bind and handing it to the row's data binding. The adapter also carries the courseware click
 * listener, which each chapter view model reads at bind time and passes down to the nested
 * courseware list inside that row.
 */
package com.daldalio.linkforparents.ui.lesson;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemCourseSyllabusChapterBinding;
import com.daldalio.linkforparents.entity.CourseSyllabusChapter;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

public class CourseSyllabusChapterAdapter extends BaseBindingAdapter<CourseSyllabusChapter, ListItemCourseSyllabusChapterBinding> {
  /**
   * Every chapter row reads this when it binds, so it has to be set before rows bind; rows already
   * bound keep the listener reference they were given.
   */
  private SyllabusCoursewareAdapter.OnCoursewareItemClickListener onCoursewareItemClickListener;

  public SyllabusCoursewareAdapter.OnCoursewareItemClickListener getOnCoursewareItemClickListener() {
    return onCoursewareItemClickListener;
  }

  public void setOnCoursewareItemClickListener(SyllabusCoursewareAdapter.OnCoursewareItemClickListener onCoursewareItemClickListener) {
    this.onCoursewareItemClickListener = onCoursewareItemClickListener;
  }

  public CourseSyllabusChapterAdapter(RecyclerView recyclerView, int layoutResId, List<CourseSyllabusChapter> dataList) {
    super(recyclerView, layoutResId, dataList);
  }

  @Override
  protected void onBindItem(BaseBindingViewHolder<ListItemCourseSyllabusChapterBinding> holder, CourseSyllabusChapter entry, int position, boolean isInEditMode) {
    ListItemCourseSyllabusChapterBinding binding = holder.getBinding();
    CourseSyllabusChapterItemViewModel viewModel = new CourseSyllabusChapterItemViewModel(mContext, this);
    viewModel.bindViewModelAndEntity(binding, entry, position);
    binding.setItemViewModel(viewModel);
    binding.executePendingBindings();
  }
}
