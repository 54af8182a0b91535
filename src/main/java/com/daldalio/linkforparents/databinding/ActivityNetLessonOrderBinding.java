/*
 * Typed handle on the activity_net_lesson_order layout. The empty-state image and label, the
 * refresh container and the RecyclerView are final fields, and NetLessonOrderViewModel is the one
 * layout variable. Static inflate and bind overloads create the binding or attach it to an
 * existing view, and cast the result to this type. Where no component is given, they use
 * DataBindingUtil's default component. The concrete subclass implements the setter that pushes the
 * view model into the views.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.order.NetLessonOrderViewModel;

public abstract class ActivityNetLessonOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEmptyLabel;

  /**
   * Read by the getter; assigned through the subclass setter, which also marks the bindings dirty.
   */
  @Bindable
  protected NetLessonOrderViewModel mNetLessonOrderViewModel;

  /**
   * The local field count is how many observable slots the concrete binding can listen on.
   */
  protected ActivityNetLessonOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, TextView tvEmptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmptyLabel = tvEmptyLabel;
  }

  public abstract void setNetLessonOrderViewModel(
      @Nullable NetLessonOrderViewModel netLessonOrderViewModel);

  @Nullable
  public NetLessonOrderViewModel getNetLessonOrderViewModel() {
    return mNetLessonOrderViewModel;
  }

  @NonNull
  public static ActivityNetLessonOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both attached overloads end here with this layout's resource id; when attachToRoot is false
   * the parent only supplies layout params.
   */
  @NonNull
  public static ActivityNetLessonOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityNetLessonOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_net_lesson_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetLessonOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityNetLessonOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityNetLessonOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_net_lesson_order, null, false, component);
  }

  public static ActivityNetLessonOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a root view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityNetLessonOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityNetLessonOrderBinding)bind(component, view, R.layout.activity_net_lesson_order);
  }
}
