/*
 * Declares a data-binding class for the list_item_contact_function layout. It exposes a group
 * photo ImageView and two TextViews, tvExt and tvName, and holds one FuncItemViewModel. The
 * inflate overloads inflate that layout through DataBindingUtil, the bind overloads attach to an
 * existing view, and the variants without a component use the default one. Storing the view model
 * and updating the views are left to the subclass through the abstract setter.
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

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.contact.FuncItemViewModel;

public abstract class ListItemContactFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGroupPhoto;

  @NonNull
  public final TextView tvExt;

  @NonNull
  public final TextView tvName;

  /**
   * Bindable view model that backs getItemViewModel; it stays null until the subclass setter
   * assigns it.
   */
  @Bindable
  protected FuncItemViewModel mItemViewModel;

  /**
   * The subclass supplies the views it found and its local field count, which ViewDataBinding uses
   * to size its observer slots.
   */
  protected ListItemContactFunctionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGroupPhoto, TextView tvExt, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroupPhoto = ivGroupPhoto;
    this.tvExt = tvExt;
    this.tvName = tvName;
  }

  /**
   * Abstract, so the subclass decides how the model is registered and when the views rebind; null
   * is accepted.
   */
  public abstract void setItemViewModel(@Nullable FuncItemViewModel itemViewModel);

  @Nullable
  public FuncItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemContactFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemContactFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root is used only for layout parameters; with true, the row is
    // added to it.
    return (ListItemContactFunctionBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_contact_function, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemContactFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemContactFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return (ListItemContactFunctionBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_contact_function, null, false, component);
  }

  public static ListItemContactFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemContactFunctionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from list_item_contact_function.
    return (ListItemContactFunctionBinding)bind(component, view, R.layout.list_item_contact_function);
  }
}
