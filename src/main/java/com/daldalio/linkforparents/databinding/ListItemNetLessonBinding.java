/*
 * Declares the views and the item-model variable of the net lesson list row, plus the static entry
 * points that inflate or bind that layout. Both inflate forms and bind go through DataBindingUtil
 * with layout list_item_net_lesson and cast the result to this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A subclass supplies the views to the
 * constructor and implements setItemViewModel.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.lesson.NetLessonItemViewModel;

/**
 * Each view field is final and assigned once in the constructor from the array the subclass
 * builds, so it stays valid for the binding's whole life.
 */
public abstract class ListItemNetLessonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLessonDesc;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvLessonTag;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvTipLabel;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vPlaceHolder;

  @NonNull
  public final View vPoint;

  /**
   * Written by the subclass's setItemViewModel and read back through getItemViewModel.
   */
  @Bindable
  protected NetLessonItemViewModel mItemViewModel;

  /**
   * _localFieldCount is the number of listener slots the subclass will use with
   * updateRegistration; the view arguments must arrive in the declared order, since each one is
   * stored positionally.
   */
  protected ListItemNetLessonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTipIcon, RecyclerView recyclerView, TextView tvLessonDesc, TextView tvLessonName,
      TextView tvLessonTag, TextView tvNextTime, TextView tvTipLabel, View vLine,
      View vPlaceHolder, View vPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTipIcon = ivTipIcon;
    this.recyclerView = recyclerView;
    this.tvLessonDesc = tvLessonDesc;
    this.tvLessonName = tvLessonName;
    this.tvLessonTag = tvLessonTag;
    this.tvNextTime = tvNextTime;
    this.tvTipLabel = tvTipLabel;
    this.vLine = vLine;
    this.vPlaceHolder = vPlaceHolder;
    this.vPoint = vPoint;
  }

  @Nullable
  public NetLessonItemViewModel getItemViewModel() {
    // Returns null until a model has been set, or after null was set.
    return mItemViewModel;
  }

  /**
   * In the net lesson implementation, calling this refreshes every bound view on the next binding
   * pass.
   */
  public abstract void setItemViewModel(@Nullable NetLessonItemViewModel itemViewModel);

  @NonNull
  public static ListItemNetLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNetLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters; the cast assumes the layout
    // resolves to a subclass of this type.
    return (ListItemNetLessonBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_net_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNetLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNetLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the row is created detached and without parent layout parameters.
    return (ListItemNetLessonBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_net_lesson, null, false, component);
  }

  public static ListItemNetLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemNetLessonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ListItemNetLessonBinding)bind(component, view, R.layout.list_item_net_lesson);
  }
}
