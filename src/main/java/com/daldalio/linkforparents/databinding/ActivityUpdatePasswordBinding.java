/*
 * Declares the binding for the activity_update_password layout. It covers the etOldPassword,
 * etNewPassword and etSurePassword EditTexts, their three ImageViews, three line views and the
 * UpdatePasswordViewModel variable. A subclass passes the views to the constructor and implements
 * the setter. The static inflate and bind overloads hand R.layout.activity_update_password to
 * DataBindingUtil or ViewDataBinding.bind and cast the result to this type.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.password.UpdatePasswordViewModel;

/**
 * Base type for the activity_update_password layout. Views with ids in that layout are exposed as
 * final fields, and the layout variable is held in mUpdatePasswordViewModel.
 */
public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etSurePassword;

  @NonNull
  public final ImageView ivSeeNewPassword;

  @NonNull
  public final ImageView ivSeeOldPassword;

  @NonNull
  public final ImageView ivSeeSurePassword;

  /**
   * Plain View fields that no expression writes; ActivityUpdatePasswordBindingImpl takes them from
   * its id-mapped slots 9 to 11.
   */
  @NonNull
  public final View vLineNewPassword;

  @NonNull
  public final View vLineOldPassword;

  @NonNull
  public final View vLineSurePassword;

  @Bindable
  protected UpdatePasswordViewModel mUpdatePasswordViewModel;

  /**
   * Each group of three arrives in new, old, sure order; because the views in a group share a
   * type, swapped arguments would still compile and wire the wrong view.
   */
  protected ActivityUpdatePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText etNewPassword, EditText etOldPassword, EditText etSurePassword,
      ImageView ivSeeNewPassword, ImageView ivSeeOldPassword, ImageView ivSeeSurePassword,
      View vLineNewPassword, View vLineOldPassword, View vLineSurePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etSurePassword = etSurePassword;
    this.ivSeeNewPassword = ivSeeNewPassword;
    this.ivSeeOldPassword = ivSeeOldPassword;
    this.ivSeeSurePassword = ivSeeSurePassword;
    this.vLineNewPassword = vLineNewPassword;
    this.vLineOldPassword = vLineOldPassword;
    this.vLineSurePassword = vLineSurePassword;
  }

  /**
   * In ActivityUpdatePasswordBindingImpl this stores the value, marks flag 0x10 and schedules a
   * rebind.
   */
  public abstract void setUpdatePasswordViewModel(@Nullable UpdatePasswordViewModel updatePasswordViewModel);

  /**
   * Returns the stored variable without touching any view.
   */
  @Nullable
  public UpdatePasswordViewModel getUpdatePasswordViewModel() {
    return mUpdatePasswordViewModel;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the binding created for this layout is not an
    // ActivityUpdatePasswordBinding.
    return (ActivityUpdatePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_update_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller must add the returned root itself.
    return (ActivityUpdatePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_update_password, null, false, component);
  }

  public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpdatePasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view of this layout that is already inflated, instead of inflating one.
    return (ActivityUpdatePasswordBinding)bind(component, view, R.layout.activity_update_password);
  }
}
