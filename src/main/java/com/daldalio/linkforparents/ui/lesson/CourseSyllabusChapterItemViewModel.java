/*
 * Drives one expandable chapter row: it shows a chapter label and title, fills a nested vertical
 * list with the chapter's courseware, and toggles that list's visibility when the row's click
 * command fires. Binding stores the row's nested RecyclerView and arrow image in fields, which the
 * click command later uses to animate, so bindViewModelAndEntity must run before any click.
 */
package com.daldalio.linkforparents.ui.lesson;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemCourseSyllabusChapterBinding;
import com.daldalio.linkforparents.entity.CourseSyllabusChapter;
import com.daldalio.linkforparents.entity.SyllabusCourseware;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

import java.util.List;

public class CourseSyllabusChapterItemViewModel extends BaseItemViewModel<CourseSyllabusChapterAdapter, ListItemCourseSyllabusChapterBinding, CourseSyllabusChapter> {
  private RecyclerView recyclerView;
  private ImageView arrowImage;

  public ObservableField<String> chapterIndexText = new ObservableField<>("");
  public ObservableField<String> chapterTitleText = new ObservableField<>("");
  /**
   * The adapter builds a new view model on each bind, so a row always starts collapsed after
   * binding, including a recycled one.
   */
  public ObservableInt coursewareVisible = new ObservableInt(View.GONE);

  public CourseSyllabusChapterItemViewModel(@NonNull Context context, CourseSyllabusChapterAdapter adapter) {
    super(context, adapter);
  }

  public BindingCommand onItemClickCommand = new BindingCommand<>(() -> {
    if (coursewareVisible.get() == View.VISIBLE) {
      animateCollapse();
      coursewareVisible.set(View.GONE);
    } else {
      animateExpand();
      coursewareVisible.set(View.VISIBLE);
    }
  });

  @Override
  public void bindViewModelAndEntity(ListItemCourseSyllabusChapterBinding binding, CourseSyllabusChapter entry, int position) {
    recyclerView = binding.recyclerView;
    arrowImage = binding.ivArrow;

    // Sort is zero-based, so a sort of 0 gives the label 第1章 and a sort of 2 gives 第3章.
    chapterIndexText.set("第" + (entry.getSort() + 1) + "章");
    chapterTitleText.set(entry.getTitle());

    List<SyllabusCourseware> coursewareList = entry.getCoursewareList();
    if (coursewareList != null && !coursewareList.isEmpty()) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(layoutManager);
      SyllabusCoursewareAdapter adapter = new SyllabusCoursewareAdapter(recyclerView, R.layout.list_item_syllabus_courseware, coursewareList);
      // The nested adapter takes the listener held by the outer chapter adapter, so courseware
      // clicks reach whoever registered there.
      adapter.setOnCoursewareItemClickListener(getAdapter().getOnCoursewareItemClickListener());
      recyclerView.setAdapter(adapter);
      recyclerView.setNestedScrollingEnabled(false);
    } else {
      // Rows are recycled, so clearing the adapter keeps a chapter with no courseware from showing
      // the previous chapter's items.
      recyclerView.setAdapter(null);
    }
  }

  /**
   * Turns the arrow from 360 to 180 degrees around its own center in 100 ms; fill-after keeps it
   * at 180 once the animation ends, marking the expanded state.
   */
  private void animateExpand() {
    RotateAnimation rotate = new RotateAnimation(
        360,
        180,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f);
    rotate.setDuration(100);
    rotate.setFillAfter(true);
    arrowImage.startAnimation(rotate);
  }

  /**
   * Reverse of animateExpand: 180 back to 360, leaving the arrow at its collapsed angle.
   */
  private void animateCollapse() {
    RotateAnimation rotate = new RotateAnimation(
        180,
        360,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f);
    rotate.setDuration(100);
    rotate.setFillAfter(true);
    arrowImage.startAnimation(rotate);
  }
}
