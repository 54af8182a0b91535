/*
 * Typed access to the views of the course playback screen layout, plus the slot that holds its
 * CoursePlaybackViewModel. Views that carry ids are exposed as final fields filled once by the
 * constructor, so callers can reach them without lookups. Every static inflate and bind overload
 * resolves a DataBindingComponent, using DataBindingUtil's default when none is given, and then
 * hands R.layout.activity_course_playback to DataBindingUtil. A concrete subclass supplies the
 * view-model setter that stores the model and triggers a rebind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.course.CoursePlaybackViewModel;

public abstract class ActivityCoursePlaybackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final LinearLayout endDateFilterLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout startDateFilterLayout;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView tvEmptyLabel;

  @Bindable
  protected CoursePlaybackViewModel mCoursePlaybackViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
   * located and never change afterwards because the fields are final.
   */
  protected ActivityCoursePlaybackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dateLayout, LinearLayout endDateFilterLayout, ImageView ivEmpty,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      LinearLayout startDateFilterLayout, TextView toText, TextView tvEmptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.endDateFilterLayout = endDateFilterLayout;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startDateFilterLayout = startDateFilterLayout;
    this.toText = toText;
    this.tvEmptyLabel = tvEmptyLabel;
  }

  /**
   * Implementations store the model and schedule a rebind, so views reflect it on the next binding
   * pass rather than immediately.
   */
  public abstract void setCoursePlaybackViewModel(@Nullable CoursePlaybackViewModel coursePlaybackViewModel);

  @Nullable
  public CoursePlaybackViewModel getCoursePlaybackViewModel() {
    return mCoursePlaybackViewModel;
  }

  @NonNull
  public static ActivityCoursePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoursePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCoursePlaybackBinding>inflate(inflater, R.layout.activity_course_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoursePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCoursePlaybackBinding>inflate(inflater, R.layout.activity_course_playback, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_course_playback layout.
   */
  public static ActivityCoursePlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCoursePlaybackBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityCoursePlaybackBinding)bind(component, view, R.layout.activity_course_playback);
  }
}
