/*
 * Binding for the syllabus courseware list item. It holds the icon, the status container, the
 * name, description and status text views and a placeholder view, plus the bound item view model.
 * Static factories inflate or bind R.layout.list_item_syllabus_courseware through DataBindingUtil
 * and cast the result. A concrete subclass supplies the views and implements setItemViewModel.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.lesson.SyllabusCoursewareItemViewModel;

public abstract class ListItemSyllabusCoursewareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvCoursewareDesc;

  @NonNull
  public final TextView tvCoursewareName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vPlaceHolder;

  @Bindable
  protected SyllabusCoursewareItemViewModel mItemViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The views
   * must be passed in the order declared here.
   */
  protected ListItemSyllabusCoursewareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llStatus, TextView tvCoursewareDesc,
      TextView tvCoursewareName, TextView tvStatus, View vPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llStatus = llStatus;
    this.tvCoursewareDesc = tvCoursewareDesc;
    this.tvCoursewareName = tvCoursewareName;
    this.tvStatus = tvStatus;
    this.vPlaceHolder = vPlaceHolder;
  }

  /**
   * The implementation stores the value and schedules the views to be updated from it. Null is
   * allowed.
   */
  public abstract void setItemViewModel(
      @Nullable SyllabusCoursewareItemViewModel itemViewModel);

  @Nullable
  public SyllabusCoursewareItemViewModel getItemViewModel() {
    // Returns the last value given to setItemViewModel, or null before the first call.
    return mItemViewModel;
  }

  @NonNull
  public static ListItemSyllabusCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSyllabusCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root. Root may be null, in which case
    // nothing is attached.
    return (ListItemSyllabusCoursewareBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_syllabus_courseware, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSyllabusCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSyllabusCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent. The caller must attach the root view to a container itself.
    return (ListItemSyllabusCoursewareBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_syllabus_courseware, null, false, component);
  }

  public static ListItemSyllabusCoursewareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSyllabusCoursewareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout. The layout id lets the base class check that
    // the view matches.
    return (ListItemSyllabusCoursewareBinding)bind(component, view, R.layout.list_item_syllabus_courseware);
  }
}
