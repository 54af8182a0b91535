/*
 * Declares the binding for the list_item_course_syllabus_chapter layout. It holds the four views
 * that other code can reach directly (the arrow icon, the title row, the nested RecyclerView and
 * the divider) and the current CourseSyllabusChapterItemViewModel. Its static inflate and bind
 * methods pass this layout's id to DataBindingUtil and cast the result to this type.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.lesson.CourseSyllabusChapterItemViewModel;

public abstract class ListItemCourseSyllabusChapterBinding extends ViewDataBinding {

  @Bindable
  protected CourseSyllabusChapterItemViewModel mItemViewModel;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View vLine;

  /**
   * _localFieldCount tells the base class how many observables a subclass may register; the views
   * arrive already located by the subclass.
   */
  protected ListItemCourseSyllabusChapterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, LinearLayout llTitle, RecyclerView recyclerView,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.vLine = vLine;
  }

  /**
   * The shown implementation stores the model, registers it for change notifications and schedules
   * a rebind.
   */
  public abstract void setItemViewModel(@Nullable CourseSyllabusChapterItemViewModel itemViewModel);

  @Nullable
  public CourseSyllabusChapterItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
   */
  @NonNull
  public static ListItemCourseSyllabusChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCourseSyllabusChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false the parent only supplies layout parameters, as with LayoutInflater.
    return (ListItemCourseSyllabusChapterBinding)DataBindingUtil.<ListItemCourseSyllabusChapterBinding>inflate(inflater, R.layout.list_item_course_syllabus_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCourseSyllabusChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCourseSyllabusChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the row's root view gets no layout parameters from a container.
    return (ListItemCourseSyllabusChapterBinding)DataBindingUtil.<ListItemCourseSyllabusChapterBinding>inflate(inflater, R.layout.list_item_course_syllabus_chapter, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout, using the default component.
   */
  public static ListItemCourseSyllabusChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemCourseSyllabusChapterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ListItemCourseSyllabusChapterBinding)bind(component, view, R.layout.list_item_course_syllabus_chapter);
  }
}
