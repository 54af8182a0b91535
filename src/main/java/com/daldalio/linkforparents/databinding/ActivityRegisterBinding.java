/*
 * Declares the register screen's layout views as public final fields and holds the
 * RegisterViewModel variable. Storing a new view model is left to a subclass through the abstract
 * setRegisterViewModel. Every static inflate and bind overload uses R.layout.activity_register
 * through DataBindingUtil, falls back to the default binding component when none is given, and
 * casts the result to this type.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.register.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivDeleteCode;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivDeleteUserName;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvProfileLabel;

  @NonNull
  public final TextView tvUserNameLabel;

  @NonNull
  public final View vLinePassword;

  @NonNull
  public final View vLinePhone;

  @NonNull
  public final View vLineUserName;

  @NonNull
  public final View vLineVerifyCode;

  /**
   * getRegisterViewModel reads this field; the abstract setter is where a subclass stores a new
   * value.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * Each view arrives already looked up by the subclass. _localFieldCount passes through to
   * ViewDataBinding as the number of observable slots that the subclass watches.
   */
  protected ActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, EditText etPhone, EditText etUserName, EditText etVerifyCode,
      ImageView ivDeleteCode, ImageView ivDeletePhone, ImageView ivDeleteUserName,
      ImageView ivSeePassword, LinearLayout llBottom, TextView tvGetCode, TextView tvPasswordLabel,
      TextView tvProfileLabel, TextView tvUserNameLabel, View vLinePassword, View vLinePhone,
      View vLineUserName, View vLineVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etUserName = etUserName;
    this.etVerifyCode = etVerifyCode;
    this.ivDeleteCode = ivDeleteCode;
    this.ivDeletePhone = ivDeletePhone;
    this.ivDeleteUserName = ivDeleteUserName;
    this.ivSeePassword = ivSeePassword;
    this.llBottom = llBottom;
    this.tvGetCode = tvGetCode;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvProfileLabel = tvProfileLabel;
    this.tvUserNameLabel = tvUserNameLabel;
    this.vLinePassword = vLinePassword;
    this.vLinePhone = vLinePhone;
    this.vLineUserName = vLineUserName;
    this.vLineVerifyCode = vLineVerifyCode;
  }

  /**
   * Each subclass implements storing the view model and scheduling the matching rebind.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on activity_register resolving to a subclass of this binding.
    return (ActivityRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, root is null and attachToRoot is false, so the returned root view is not
    // attached to any group.
    return (ActivityRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already-inflated view of activity_register and casts the result to this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
