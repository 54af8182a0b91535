/*
 * Declares the view fields and the CoursePlaybackItemViewModel variable of the
 * list_item_course_playback layout, and offers static ways to get a binding for it. Every inflate
 * overload ends in DataBindingUtil.inflate with that layout id, and both bind overloads go through
 * ViewDataBinding.bind. The forms without a component pass DataBindingUtil.getDefaultComponent().
 * Since this class is abstract, any binding these calls return is a subclass that implements
 * setItemViewModel.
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

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.course.CoursePlaybackItemViewModel;

public abstract class ListItemCoursePlaybackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCampus;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView tvCampus;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Read by getItemViewModel. Nothing in this class assigns it, so it stays null unless a subclass
   * sets it.
   */
  @Bindable
  protected CoursePlaybackItemViewModel mItemViewModel;

  /**
   * Stores each view argument as given. Callers must pass the views in the parameter order, since
   * all but two share the TextView type and a swap would compile silently.
   */
  protected ListItemCoursePlaybackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCampus, ImageView ivTeacher, TextView tvCampus, TextView tvCourseName,
      TextView tvCourseTime, TextView tvPlay, TextView tvTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCampus = ivCampus;
    this.ivTeacher = ivTeacher;
    this.tvCampus = tvCampus;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvPlay = tvPlay;
    this.tvTeacher = tvTeacher;
  }

  public abstract void setItemViewModel(@Nullable CoursePlaybackItemViewModel itemViewModel);

  @Nullable
  public CoursePlaybackItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemCoursePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCoursePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes the binding made for this layout is of this type. With attachToRoot false,
    // the caller must add the view to root.
    return (ListItemCoursePlaybackBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_course_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCoursePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCoursePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view is not attached anywhere.
    return (ListItemCoursePlaybackBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_course_playback, null, false, component);
  }

  public static ListItemCoursePlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemCoursePlaybackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts whatever binding the library produces for view under this layout id.
    return (ListItemCoursePlaybackBinding)bind(component, view, R.layout.list_item_course_playback);
  }
}
