/*
 * Declares the binding for one lesson-order list row. It holds the six text views of layout
 * list_item_net_lesson_order and the row's view model. Its static inflate and bind factories all
 * go through DataBindingUtil with that layout id. The concrete subclass supplies setItemViewModel
 * and writes view-model values into the text views, so callers inflate or bind first and then set
 * the view model.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.order.NetLessonOrderItemViewModel;

public abstract class ListItemNetLessonOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountAmount;

  @NonNull
  public final TextView tvLessonDesc;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvLessonTag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeacher;

  @Bindable
  protected NetLessonOrderItemViewModel mItemViewModel;

  protected ListItemNetLessonOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvCountAmount, TextView tvLessonDesc, TextView tvLessonName, TextView tvLessonTag,
      TextView tvStatus, TextView tvTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountAmount = tvCountAmount;
    this.tvLessonDesc = tvLessonDesc;
    this.tvLessonName = tvLessonName;
    this.tvLessonTag = tvLessonTag;
    this.tvStatus = tvStatus;
    this.tvTeacher = tvTeacher;
  }

  /**
   * The implementation also registers for change notifications and schedules a rebind; null is
   * accepted, and the text views then receive null values.
   */
  public abstract void setItemViewModel(@Nullable NetLessonOrderItemViewModel itemViewModel);

  @Nullable
  public NetLessonOrderItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemNetLessonOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNetLessonOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ListItemNetLessonOrderBinding>inflate(inflater, R.layout.list_item_net_lesson_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemNetLessonOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNetLessonOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root element's layout params are not resolved against a container and
    // the view is left detached; the caller adds it wherever it belongs.
    return DataBindingUtil.<ListItemNetLessonOrderBinding>inflate(inflater, R.layout.list_item_net_lesson_order, null, false, bindingComponent);
  }

  public static ListItemNetLessonOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemNetLessonOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a list_item_net_lesson_order layout for the returned binding to
    // be of this type.
    return (ListItemNetLessonOrderBinding)bind(bindingComponent, view, R.layout.list_item_net_lesson_order);
  }
}
