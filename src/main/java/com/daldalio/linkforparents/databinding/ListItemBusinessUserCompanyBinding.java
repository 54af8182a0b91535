/*
 * Declares a data-binding class for the list_item_business_user_company layout. It exposes four
 * row views as final fields and holds one bindable BusinessUserByComItemViewModel. The static
 * inflate overloads inflate that layout through DataBindingUtil, and the bind overloads attach to
 * a view that is already inflated. Any overload that takes no component passes DataBindingUtil's
 * default component. The setter is abstract, so the subclass decides how a new view model is
 * stored and when the views refresh; the getter only returns the stored field.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.bind.BusinessUserByComItemViewModel;

public abstract class ListItemBusinessUserCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCompanyIcon;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCompany;

  /**
   * Backing field for the bindable view model; the subclass setter assigns it, and it stays null
   * until then.
   */
  @Bindable
  protected BusinessUserByComItemViewModel mBusinessUserByComItemViewModel;

  /**
   * Receives the views the subclass has already looked up. _localFieldCount is handed to
   * ViewDataBinding, which uses it to size the slots of observables the binding can watch by local
   * id.
   */
  protected ListItemBusinessUserCompanyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCompanyIcon, LinearLayout llCompany,
      RecyclerView recyclerView, TextView tvCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompanyIcon = ivCompanyIcon;
    this.llCompany = llCompany;
    this.recyclerView = recyclerView;
    this.tvCompany = tvCompany;
  }

  /**
   * Abstract so the subclass can register the model for change events and schedule a rebind; null
   * is accepted and leads to null company text on the next bind.
   */
  public abstract void setBusinessUserByComItemViewModel(
      @Nullable BusinessUserByComItemViewModel businessUserByComItemViewModel);

  @Nullable
  public BusinessUserByComItemViewModel getBusinessUserByComItemViewModel() {
    return mBusinessUserByComItemViewModel;
  }

  @NonNull
  public static ListItemBusinessUserCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBusinessUserCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil returns a binding of this type for this layout; with
    // attachToRoot true the row is added to root, otherwise root only supplies layout parameters.
    return (ListItemBusinessUserCompanyBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_business_user_company, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBusinessUserCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBusinessUserCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the row is inflated detached and without parent layout
    // parameters.
    return (ListItemBusinessUserCompanyBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_business_user_company, null, false, component);
  }

  public static ListItemBusinessUserCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemBusinessUserCompanyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses ViewDataBinding's static bind with the layout id, so the cast holds only for a view
    // inflated from list_item_business_user_company.
    return (ListItemBusinessUserCompanyBinding)bind(component, view, R.layout.list_item_business_user_company);
  }
}
