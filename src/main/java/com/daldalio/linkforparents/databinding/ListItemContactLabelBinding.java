/*
 * Declares the binding for the contact label list row: it holds the row's single text view and the
 * LabelItemViewModel it shows, and leaves setting that view model to a subclass. The static
 * inflate overloads all inflate R.layout.list_item_contact_label through DataBindingUtil, and the
 * bind overloads wrap an already inflated view; the forms without a component use the default
 * DataBindingComponent.
 */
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

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.contact.LabelItemViewModel;

public abstract class ListItemContactLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContactPersonalLetter;

  @Bindable
  protected LabelItemViewModel mItemViewModel;

  protected ListItemContactLabelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvContactPersonalLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContactPersonalLetter = tvContactPersonalLetter;
  }

  public abstract void setItemViewModel(@Nullable LabelItemViewModel itemViewModel);

  @Nullable
  public LabelItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemContactLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemContactLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemContactLabelBinding>inflate(inflater, R.layout.list_item_contact_label, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemContactLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemContactLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the inflated view is returned without being
    // attached anywhere.
    return DataBindingUtil.<ListItemContactLabelBinding>inflate(inflater, R.layout.list_item_contact_label, null, false, component);
  }

  public static ListItemContactLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemContactLabelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The inherited bind looks up the binding for the view by the layout id, and the result is
    // cast to this type.
    return (ListItemContactLabelBinding)bind(component, view, R.layout.list_item_contact_label);
  }
}
