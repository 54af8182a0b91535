/*
 * Holds the typed view handle and the view-model slot for the list_item_net_lesson_teacher_in_list
 * layout, and offers static factories that inflate or wrap that layout. Each inflate and bind
 * overload without a component falls through to the matching overload that takes DataBindingUtil's
 * default component. Those overloads cast what DataBindingUtil or ViewDataBinding returns to this
 * type. The concrete subclass supplies the setter and the rebinding logic, and callers get an
 * instance from these factories.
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
import com.daldalio.linkforparents.ui.lesson.NetLessonTeacherInListItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public abstract class ListItemNetLessonTeacherInListBinding extends ViewDataBinding {
  /**
   * Avatar view located by its id when the layout is mapped, passed in by the subclass from its
   * binding array.
   */
  @NonNull
  public final HeadImageView hivHead;

  /**
   * Last view model handed to setItemViewModel, read back by getItemViewModel; it may be null.
   */
  @Bindable
  protected NetLessonTeacherInListItemViewModel mItemViewModel;

  protected ListItemNetLessonTeacherInListBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, HeadImageView hivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
  }

  /**
   * Implemented by the subclass, which decides whether assigning a model also schedules a rebind.
   */
  public abstract void setItemViewModel(
      @Nullable NetLessonTeacherInListItemViewModel itemViewModel);

  @Nullable
  public NetLessonTeacherInListItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemNetLessonTeacherInListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static ListItemNetLessonTeacherInListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return (ListItemNetLessonTeacherInListBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_net_lesson_teacher_in_list, null, false, component);
  }

  @NonNull
  public static ListItemNetLessonTeacherInListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, layout params are generated from root while the caller
   * still adds the view itself.
   */
  @NonNull
  public static ListItemNetLessonTeacherInListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ListItemNetLessonTeacherInListBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_net_lesson_teacher_in_list, root, attachToRoot, component);
  }

  public static ListItemNetLessonTeacherInListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout; the layout id tells DataBindingUtil's mapper
   * which binding class to build for view.
   */
  public static ListItemNetLessonTeacherInListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ListItemNetLessonTeacherInListBinding)bind(component, view, R.layout.list_item_net_lesson_teacher_in_list);
  }
}
