/*
 * Abstract typed binding for the list_item_ait_label layout. It holds the AitLabelItemViewModel
 * and offers inflate and bind helpers that go through DataBindingUtil or ViewDataBinding.bind with
 * that layout id. No child view is exposed as a field, so the label text is changed only through
 * the model, via the subclass's setItemViewModel.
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
import com.daldalio.xgjframe.imkit.business.ait.activity.AitLabelItemViewModel;

/**
 * @联系人选择界面的分组字母行
 */
public abstract class ListItemAitLabelBinding extends ViewDataBinding {

  /**
   * Current row model; only the subclass setter writes it, and it may be null.
   */
  @Bindable
  protected AitLabelItemViewModel mItemViewModel;

  protected ListItemAitLabelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model and schedules a rebind, so the label text changes on the
   * next binding pass.
   */
  public abstract void setItemViewModel(@Nullable AitLabelItemViewModel itemViewModel);

  @Nullable
  public AitLabelItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemAitLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAitLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemAitLabelBinding>inflate(inflater, R.layout.list_item_ait_label, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from list_item_ait_label.
   */
  public static ListItemAitLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemAitLabelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ListItemAitLabelBinding)bind(component, view, R.layout.list_item_ait_label);
  }
}
