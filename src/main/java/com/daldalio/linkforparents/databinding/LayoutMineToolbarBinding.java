/*
 * Base binding for layout_mine_toolbar. It exposes the title TextView and static factories that
 * inflate that layout or bind an existing root. Each factory defaults the component to
 * DataBindingUtil.getDefaultComponent() when none is given. There is no variable and no getter;
 * the subclass fills tvTitle from the view it finds by id.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;

/**
 * Base type for the layout_mine_toolbar layout, a title bar with no variables.
 */
public abstract class LayoutMineToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * tvTitle arrives already looked up from the inflated tree. _localFieldCount is forwarded to
   * ViewDataBinding for tracking observables.
   */
  protected LayoutMineToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutMineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root. With false, root is used only for
    // layout params.
    return (LayoutMineToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.layout_mine_toolbar,
        root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMineToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root view is neither attached nor given parent layout params.
    return (LayoutMineToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.layout_mine_toolbar, null, false, component);
  }

  public static LayoutMineToolbarBinding bind(@NonNull View view) {
    // Takes the same path as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMineToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated layout_mine_toolbar layout.
    return (LayoutMineToolbarBinding)bind(component, view, R.layout.layout_mine_toolbar);
  }
}
