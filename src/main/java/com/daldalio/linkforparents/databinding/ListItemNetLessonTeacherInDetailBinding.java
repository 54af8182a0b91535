/*
 * Declares the binding for a teacher row in a lesson detail list. It exposes the HeadImageView of
 * layout list_item_net_lesson_teacher_in_detail and holds the row's view model. Its inflate and
 * bind factories go through DataBindingUtil with that layout id. The subclass supplies
 * setItemViewModel and writes the teacher texts and the click command into the layout's other
 * views.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.lesson.NetLessonTeacherInDetailItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public abstract class ListItemNetLessonTeacherInDetailBinding extends ViewDataBinding {
  /**
   * This is the only view with a public field; the root and the two text views stay private to the
   * subclass.
   */
  @NonNull
  public final HeadImageView hivHead;

  @Bindable
  protected NetLessonTeacherInDetailItemViewModel mItemViewModel;

  protected ListItemNetLessonTeacherInDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadImageView hivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
  }

  public abstract void setItemViewModel(
      @Nullable NetLessonTeacherInDetailItemViewModel itemViewModel);

  @Nullable
  public NetLessonTeacherInDetailItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemNetLessonTeacherInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNetLessonTeacherInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the row is added to that parent at once.
    return DataBindingUtil.<ListItemNetLessonTeacherInDetailBinding>inflate(inflater, R.layout.list_item_net_lesson_teacher_in_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemNetLessonTeacherInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNetLessonTeacherInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the view is left detached and the caller must add it.
    return DataBindingUtil.<ListItemNetLessonTeacherInDetailBinding>inflate(inflater, R.layout.list_item_net_lesson_teacher_in_detail, null, false, bindingComponent);
  }

  public static ListItemNetLessonTeacherInDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemNetLessonTeacherInDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of this layout for the result to be of this type.
    return (ListItemNetLessonTeacherInDetailBinding)bind(bindingComponent, view, R.layout.list_item_net_lesson_teacher_in_detail);
  }
}
