/*
 * Declares a data-binding class for the list_item_choose_bind layout. It exposes two row views, a
 * HeadImageView and an arrow ImageView, and holds one ChooseBindItemViewModel. The static inflate
 * and bind overloads create or attach the binding through DataBindingUtil, and the variants
 * without a component pass the default one. Storing the view model and refreshing the views are
 * left to the subclass through the abstract setter.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.bind.ChooseBindItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public abstract class ListItemChooseBindBinding extends ViewDataBinding {
  @NonNull
  public final HeadImageView hivHead;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Set only through the subclass's setItemViewModel and read back by getItemViewModel; it is null
   * until first set.
   */
  @Bindable
  protected ChooseBindItemViewModel mItemViewModel;

  /**
   * Receives the views already found by the subclass; the local field count sizes how many
   * observables the binding can listen to.
   */
  protected ListItemChooseBindBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HeadImageView hivHead, ImageView ivArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
    this.ivArrow = ivArrow;
  }

  public abstract void setItemViewModel(@Nullable ChooseBindItemViewModel itemViewModel);

  @Nullable
  public ChooseBindItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemChooseBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemChooseBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated row.
    return (ListItemChooseBindBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_choose_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChooseBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemChooseBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return (ListItemChooseBindBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_choose_bind, null, false, component);
  }

  public static ListItemChooseBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemChooseBindBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when the view is the root of a list_item_choose_bind layout.
    return (ListItemChooseBindBinding)bind(component, view, R.layout.list_item_choose_bind);
  }
}
