/*
 * Binds the horizontal teacher strip on the lesson detail screen, creating a new
 * NetLessonTeacherInDetailItemViewModel for each row bind and handing it to the row's data
 * binding. The adapter holds the teacher click listener and exposes it through
 * getOnTeacherItemClickListener.
 */
package com.daldalio.linkforparents.ui.lesson;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemNetLessonTeacherInDetailBinding;
import com.daldalio.linkforparents.entity.NetLessonTeacher;
import com.daldalio.xgjframe.adapter.quickadapter.BaseBindingAdapter;
import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.List;

public class NetLessonDetailTeacherAdapter extends BaseBindingAdapter<NetLessonTeacher, ListItemNetLessonTeacherInDetailBinding> {

  /**
   * Null until setOnTeacherItemClickListener is called.
   */
  private OnTeacherItemClickListener onTeacherItemClickListener;

  public OnTeacherItemClickListener getOnTeacherItemClickListener() {
    return onTeacherItemClickListener;
  }

  public void setOnTeacherItemClickListener(OnTeacherItemClickListener onTeacherItemClickListener) {
    this.onTeacherItemClickListener = onTeacherItemClickListener;
  }

  public NetLessonDetailTeacherAdapter(RecyclerView recyclerView, int layoutResId, List<NetLessonTeacher> dataList) {
    super(recyclerView, layoutResId, dataList);
  }

  @Override
  protected void onBindItem(BaseBindingViewHolder<ListItemNetLessonTeacherInDetailBinding> holder, NetLessonTeacher netLesson, int position, boolean isInEditMode) {
    ListItemNetLessonTeacherInDetailBinding binding = holder.getBinding();
    NetLessonTeacherInDetailItemViewModel viewModel = new NetLessonTeacherInDetailItemViewModel(mContext, this);
    viewModel.bindViewModelAndEntity(binding, netLesson, position);
    binding.setItemViewModel(viewModel);
    binding.executePendingBindings();
  }

  /**
   * Callback for a tapped teacher; the detail activity ignores null teachers and uses the
   * teacher's user id to request a detail URL.
   */
  public interface OnTeacherItemClickListener {
    void onTeacherItemClicked(NetLessonTeacher teacher);
  }
}
