/*
 * Declares the binding for the contact search result row, exposing four views (a HeadImageView, a
 * LinearLayout, a TextView and a plain View) and the SearchContactItemViewModel bound to it. A
 * subclass must implement setItemViewModel. The static inflate overloads inflate
 * R.layout.list_item_contact_search through DataBindingUtil, and the bind overloads attach to an
 * existing view; both use the default DataBindingComponent when none is given.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.search.SearchContactItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public abstract class ListItemContactSearchBinding extends ViewDataBinding {
  @NonNull
  public final HeadImageView hivHead;

  @NonNull
  public final LinearLayout llSearchGroupName;

  @NonNull
  public final TextView tvSearchGroupContent;

  @NonNull
  public final View vLine;

  @Bindable
  protected SearchContactItemViewModel mItemViewModel;

  /**
   * Called by a subclass with views it has already located; _localFieldCount is passed through
   * unchanged to ViewDataBinding.
   */
  protected ListItemContactSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadImageView hivHead, LinearLayout llSearchGroupName,
      TextView tvSearchGroupContent, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
    this.llSearchGroupName = llSearchGroupName;
    this.tvSearchGroupContent = tvSearchGroupContent;
    this.vLine = vLine;
  }

  public abstract void setItemViewModel(@Nullable SearchContactItemViewModel itemViewModel);

  @Nullable
  public SearchContactItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemContactSearchBinding>inflate(inflater, R.layout.list_item_contact_search, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false return the inflated view without attaching it to any
    // parent.
    return DataBindingUtil.<ListItemContactSearchBinding>inflate(inflater, R.layout.list_item_contact_search, null, false, component);
  }

  public static ListItemContactSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemContactSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The inherited bind looks up the binding for the view by the layout id, and the result is
    // cast to this type.
    return (ListItemContactSearchBinding)bind(component, view, R.layout.list_item_contact_search);
  }
}
