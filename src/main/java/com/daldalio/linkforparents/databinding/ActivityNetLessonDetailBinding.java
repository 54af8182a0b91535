/*
 * Typed handle on the activity_net_lesson_detail layout. It exposes the top bar, the refresh
 * container and two RecyclerViews as final fields, and holds the NetLessonDetailViewModel variable
 * that drives the rest of the layout. Static methods inflate the layout or attach to an existing
 * view, and return the result cast to this type. Overloads that take no component pass
 * DataBindingUtil's default component. The concrete subclass implements the setter that pushes the
 * view model into the views.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.lesson.NetLessonDetailViewModel;

public abstract class ActivityNetLessonDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView teacherRecyclerView;

  /**
   * Read back by the getter below; the concrete setter assigns it and also marks the bindings
   * dirty.
   */
  @Bindable
  protected NetLessonDetailViewModel mNetLessonDetailViewModel;

  /**
   * The local field count tells the base class how many observable slots the concrete binding will
   * register listeners on.
   */
  protected ActivityNetLessonDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      RecyclerView teacherRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.teacherRecyclerView = teacherRecyclerView;
  }

  public abstract void setNetLessonDetailViewModel(@Nullable NetLessonDetailViewModel netLessonDetailViewModel);

  @Nullable
  public NetLessonDetailViewModel getNetLessonDetailViewModel() {
    return mNetLessonDetailViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is false the parent only supplies layout params
   * for the inflated root.
   */
  @NonNull
  public static ActivityNetLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both attached overloads end here with this layout's resource id; the cast holds because this
   * layout yields this binding type.
   */
  @NonNull
  public static ActivityNetLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityNetLessonDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_net_lesson_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and detached, so the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityNetLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityNetLessonDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_net_lesson_detail, null, false, component);
  }

  /**
   * Attaches to a root view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityNetLessonDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNetLessonDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityNetLessonDetailBinding)bind(component, view, R.layout.activity_net_lesson_detail);
  }
}
