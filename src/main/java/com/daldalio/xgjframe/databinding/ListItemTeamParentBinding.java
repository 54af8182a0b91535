/*
 * Abstract typed binding for the list_item_team_parent layout, holding the TeamParentItemViewModel
 * and the public head image view. Every static helper ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with that layout id. The overloads without a parent inflate with a null
 * root and attachToRoot false, so the caller must add the returned root view to a container
 * itself.
 */
package com.daldalio.xgjframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamParentItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

/**
 * Typed holder for list_item_team_parent. Only hivHead is public; the name and the arrow stay
 * private to the implementation.
 */
public abstract class ListItemTeamParentBinding extends ViewDataBinding {
  /**
   * Non-null head image view handed in by the subclass constructor and set once.
   */
  @NonNull
  public final HeadImageView hivHead;

  /**
   * Current model, written by the subclass setter; it may be null.
   */
  @Bindable
  protected TeamParentItemViewModel mItemViewModel;

  protected ListItemTeamParentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadImageView hivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
  }

  /**
   * The implementation registers the model as an observable before storing it, then schedules a
   * rebind.
   */
  public abstract void setItemViewModel(@Nullable TeamParentItemViewModel itemViewModel);

  @Nullable
  public TeamParentItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemTeamParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemTeamParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because this call to DataBindingUtil.inflate has no type argument.
    return (ListItemTeamParentBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_team_parent, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemTeamParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemTeamParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root's layout parameters are not resolved against any container.
    return (ListItemTeamParentBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_team_parent, null, false, bindingComponent);
  }

  /**
   * The view must have been inflated from list_item_team_parent.
   */
  public static ListItemTeamParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemTeamParentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemTeamParentBinding)bind(bindingComponent, view, R.layout.list_item_team_parent);
  }
}
