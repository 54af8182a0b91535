/*
 * Abstract binding for the fragment_net_lesson_list layout that exposes the empty image and label,
 * the list and its refresh layout as final fields, with a bindable NetLessonListViewModel slot.
 * Inflate overloads load R.layout.fragment_net_lesson_list through DataBindingUtil and cast to
 * this type. Bind overloads wrap a view already inflated from it. Overloads without a component
 * use DataBindingUtil's default one, and subclasses supply setNetLessonListViewModel.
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
import com.daldalio.linkforparents.ui.studies.NetLessonListViewModel;

public abstract class FragmentNetLessonListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEmptyLabel;

  /**
   * Written by the implementing subclass. It stays null until set and is returned unchanged by the
   * getter.
   */
  @Bindable
  protected NetLessonListViewModel mNetLessonListViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass can register on. The four view
   * references are fixed for the binding's lifetime.
   */
  protected FragmentNetLessonListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, TextView tvEmptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmptyLabel = tvEmptyLabel;
  }

  public abstract void setNetLessonListViewModel(@Nullable NetLessonListViewModel netLessonListViewModel);

  @Nullable
  public NetLessonListViewModel getNetLessonListViewModel() {
    return mNetLessonListViewModel;
  }

  @NonNull
  public static FragmentNetLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNetLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds only if the layout id resolves to this binding type. root and attachToRoot
    // behave as in LayoutInflater.
    return (FragmentNetLessonListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_net_lesson_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNetLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root comes back detached and its XML layout_
    // attributes are dropped.
    return (FragmentNetLessonListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_net_lesson_list, null, false, component);
  }

  public static FragmentNetLessonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNetLessonListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentNetLessonListBinding)bind(component, view, R.layout.fragment_net_lesson_list);
  }
}
