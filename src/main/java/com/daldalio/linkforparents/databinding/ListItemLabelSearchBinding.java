/*
 * Declares the binding for the list_item_label_search layout. It exposes only the vLine view and
 * the current SearchLabelItemViewModel, with static inflate and bind methods that pass this
 * layout's id to DataBindingUtil and cast the result to this type.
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
import com.daldalio.linkforparents.ui.search.SearchLabelItemViewModel;

public abstract class ListItemLabelSearchBinding extends ViewDataBinding {

  @Bindable
  protected SearchLabelItemViewModel mItemViewModel;

  @NonNull
  public final View vLine;

  /**
   * vLine is the only view passed up, so no other view of this layout is reachable through this
   * class.
   */
  protected ListItemLabelSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vLine = vLine;
  }

  /**
   * Subclasses decide how the model is stored and applied to the views.
   */
  public abstract void setItemViewModel(@Nullable SearchLabelItemViewModel itemViewModel);

  @Nullable
  public SearchLabelItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ListItemLabelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters.
   */
  @NonNull
  public static ListItemLabelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ListItemLabelSearchBinding)DataBindingUtil.<ListItemLabelSearchBinding>inflate(inflater, R.layout.list_item_label_search, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLabelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemLabelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return (ListItemLabelSearchBinding)DataBindingUtil.<ListItemLabelSearchBinding>inflate(inflater, R.layout.list_item_label_search, null, false, component);
  }

  public static ListItemLabelSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that has already been inflated from list_item_label_search and casts the result
   * to this type.
   */
  public static ListItemLabelSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ListItemLabelSearchBinding)bind(component, view, R.layout.list_item_label_search);
  }
}
