package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.home.StudiesMenuZoneItemViewModel;

/**
 * Base binding for list_item_studies_menu_zone. The view model drives only tvZoneName.
 * recyclerView is exposed for callers to set up.
 */
public abstract class ListItemStudiesMenuZoneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvZoneName;

  /**
   * Change it only through setStudiesMenuZoneItemViewModel, so the listener and rebind are
   * handled.
   */
  @Bindable
  protected StudiesMenuZoneItemViewModel mStudiesMenuZoneItemViewModel;

  protected ListItemStudiesMenuZoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvZoneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvZoneName = tvZoneName;
  }

  public abstract void setStudiesMenuZoneItemViewModel(
      @Nullable StudiesMenuZoneItemViewModel studiesMenuZoneItemViewModel);

  @Nullable
  public StudiesMenuZoneItemViewModel getStudiesMenuZoneItemViewModel() {
    return mStudiesMenuZoneItemViewModel;
  }

  @NonNull
  public static ListItemStudiesMenuZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemStudiesMenuZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Uses the layout id list_item_studies_menu_zone; the returned binding casts to this class
    // only for that layout.
    return DataBindingUtil.<ListItemStudiesMenuZoneBinding>inflate(inflater, R.layout.list_item_studies_menu_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemStudiesMenuZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemStudiesMenuZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemStudiesMenuZoneBinding>inflate(inflater, R.layout.list_item_studies_menu_zone, null, false, component);
  }

  public static ListItemStudiesMenuZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemStudiesMenuZoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of a list_item_studies_menu_zone layout.
    return (ListItemStudiesMenuZoneBinding)bind(component, view, R.layout.list_item_studies_menu_zone);
  }
}
