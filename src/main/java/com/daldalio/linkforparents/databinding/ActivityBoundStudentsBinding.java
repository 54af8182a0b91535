/*
 * Abstract binding for the activity_bound_students layout that holds the RecyclerView and the
 * BoundStudentsViewModel variable. The inflate factories pass the layout id to
 * DataBindingUtil.inflate, and the bind factories pass it to the inherited bind; each casts the
 * result to this type. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * Setting the model is left to the subclass, which also schedules the rebind.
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
import com.daldalio.linkforparents.ui.bind.BoundStudentsViewModel;

/**
 * Base type for the bound-students screen: the student list, its empty state and the add button.
 */
public abstract class ActivityBoundStudentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass setter, which also sets a dirty bit and requests a rebind; assigning
   * the field directly would leave the views stale.
   */
  @Bindable
  protected BoundStudentsViewModel mBoundStudentsViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, 2 for the
   * bound-students implementation.
   */
  protected ActivityBoundStudentsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Null is accepted; the next binding pass then applies visibility 0 to both views and no click
   * command.
   */
  public abstract void setBoundStudentsViewModel(@Nullable BoundStudentsViewModel boundStudentsViewModel);

  @Nullable
  public BoundStudentsViewModel getBoundStudentsViewModel() {
    return mBoundStudentsViewModel;
  }

  @NonNull
  public static ActivityBoundStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBoundStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityBoundStudentsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bound_students,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoundStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBoundStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a view tree
    // itself.
    return (ActivityBoundStudentsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bound_students, null, false, component);
  }

  public static ActivityBoundStudentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBoundStudentsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_bound_students layout.
    return (ActivityBoundStudentsBinding)bind(component, view, R.layout.activity_bound_students);
  }
}
