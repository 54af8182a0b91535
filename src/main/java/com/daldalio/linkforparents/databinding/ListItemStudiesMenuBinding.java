package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.home.StudiesMenuItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.RoundImageView;

/**
 * Base binding for list_item_studies_menu. It exposes the four views and holds the bound
 * StudiesMenuItemViewModel. The setter is left to the implementing subclass.
 */
public abstract class ListItemStudiesMenuBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

  @NonNull
  public final com.daldalio.xgjframe.imkit.common.ui.imageview.RoundImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnread;

  /**
   * Change it only through setStudiesMenuItemViewModel. A direct write registers no listener and
   * requests no rebind.
   */
  @Bindable
  protected StudiesMenuItemViewModel mStudiesMenuItemViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected ListItemStudiesMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemContainer,
      RoundImageView ivIcon, TextView tvName, TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
  }

  public abstract void setStudiesMenuItemViewModel(
      @Nullable StudiesMenuItemViewModel studiesMenuItemViewModel);

  @Nullable
  public StudiesMenuItemViewModel getStudiesMenuItemViewModel() {
    return mStudiesMenuItemViewModel;
  }

  @NonNull
  public static ListItemStudiesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemStudiesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemStudiesMenuBinding>inflate(inflater, R.layout.list_item_studies_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemStudiesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemStudiesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout parameters are not resolved against a container. Attach it
    // yourself afterwards.
    return DataBindingUtil.<ListItemStudiesMenuBinding>inflate(inflater, R.layout.list_item_studies_menu, null, false, component);
  }

  public static ListItemStudiesMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemStudiesMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of a list_item_studies_menu layout, or the lookup and cast fail.
    return (ListItemStudiesMenuBinding)bind(component, view, R.layout.list_item_studies_menu);
  }
}
