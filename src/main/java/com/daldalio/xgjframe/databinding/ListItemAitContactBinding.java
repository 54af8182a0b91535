/*
 * Abstract typed binding for the list_item_ait_contact layout that exposes the head image view and
 * holds the row's AitContactItemViewModel. Its static inflate and bind helpers all go through
 * DataBindingUtil or ViewDataBinding.bind with that layout id. Callers get a binding from them,
 * then call setItemViewModel to fill the row.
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
import com.daldalio.xgjframe.imkit.business.ait.activity.AitContactItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

/**
 * @联系人选择界面的群成员行
 */
public abstract class ListItemAitContactBinding extends ViewDataBinding {
  /**
   * Non-null head image view, handed in by the subclass constructor and set once; it is the only
   * child view exposed as a field.
   */
  @NonNull
  public final HeadImageView hivHead;

  /**
   * Current row model, written only by the subclass setter; it may be null, in which case
   * getItemViewModel returns null.
   */
  @Bindable
  protected AitContactItemViewModel mItemViewModel;

  protected ListItemAitContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadImageView hivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass and not during this call.
   */
  public abstract void setItemViewModel(@Nullable AitContactItemViewModel itemViewModel);

  @Nullable
  public AitContactItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemAitContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAitContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemAitContactBinding>inflate(inflater, R.layout.list_item_ait_contact, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from list_item_ait_contact.
   */
  public static ListItemAitContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemAitContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ListItemAitContactBinding)bind(component, view, R.layout.list_item_ait_contact);
  }
}
