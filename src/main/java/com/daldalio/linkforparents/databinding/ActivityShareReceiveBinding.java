/*
 * Gives typed access to the recyclerView of activity_share_receive and holds a
 * ShareReceiveViewModel variable. Every inflate and bind overload passes
 * R.layout.activity_share_receive to DataBindingUtil and casts the result, using the default
 * component when none is given. The constructor stores the list view once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.share.ShareReceiveViewModel;

/**
 * Exposes the recent-chat list of activity_share_receive and the ShareReceiveViewModel it is bound
 * to. The setter is implemented by the concrete binding.
 */
public abstract class ActivityShareReceiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ShareReceiveViewModel mShareReceiveViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The subclass shown
   * passes 0.
   */
  protected ActivityShareReceiveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setShareReceiveViewModel(@Nullable ShareReceiveViewModel shareReceiveViewModel);

  @Nullable
  public ShareReceiveViewModel getShareReceiveViewModel() {
    // Returns the last model stored by the subclass setter, or null.
    return mShareReceiveViewModel;
  }

  @NonNull
  public static ActivityShareReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root.
    return (ActivityShareReceiveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and not attached, so the caller must place the root view.
    return (ActivityShareReceiveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share_receive, null, false, component);
  }

  public static ActivityShareReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShareReceiveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_share_receive layout.
    return (ActivityShareReceiveBinding)bind(component, view, R.layout.activity_share_receive);
  }
}
