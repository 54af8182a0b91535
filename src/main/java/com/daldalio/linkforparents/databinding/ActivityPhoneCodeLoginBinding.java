/*
 * Declares the binding type for the phone-code-login screen layout. It exposes seven views of that
 * layout as final fields: a phone EditText, a delete ImageView, four TextViews and a divider View.
 * It also holds the bound PhoneCodeLoginViewModel, whose setter is left to a concrete subclass.
 * The static inflate and bind overloads return an instance, and those without a component use
 * DataBindingUtil's default component.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginViewModel;

public abstract class ActivityPhoneCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcomeTip;

  @NonNull
  public final View vLinePhone;

  /**
   * Written only by the subclass setter; null until a model is set, so getPhoneCodeLoginViewModel
   * may return null.
   */
  @Bindable
  protected PhoneCodeLoginViewModel mPhoneCodeLoginViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass will register
   * listeners for.
   */
  protected ActivityPhoneCodeLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etPhone, ImageView ivDeletePhone, TextView tvLoginBtn,
      TextView tvPasswordLogin, TextView tvWelcome, TextView tvWelcomeTip, View vLinePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivDeletePhone = ivDeletePhone;
    this.tvLoginBtn = tvLoginBtn;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeTip = tvWelcomeTip;
    this.vLinePhone = vLinePhone;
  }

  public abstract void setPhoneCodeLoginViewModel(
      @Nullable PhoneCodeLoginViewModel phoneCodeLoginViewModel);

  @Nullable
  public PhoneCodeLoginViewModel getPhoneCodeLoginViewModel() {
    return mPhoneCodeLoginViewModel;
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Only this overload and its caller above can attach the inflated root to the given parent;
    // DataBindingUtil picks the concrete class by layout id.
    return DataBindingUtil.<ActivityPhoneCodeLoginBinding>inflate(inflater, R.layout.activity_phone_code_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the returned root is detached and gets no parent-dependent
    // layout params.
    return DataBindingUtil.<ActivityPhoneCodeLoginBinding>inflate(inflater, R.layout.activity_phone_code_login, null, false, bindingComponent);
  }

  public static ActivityPhoneCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPhoneCodeLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of an inflated activity_phone_code_login layout.
    return (ActivityPhoneCodeLoginBinding)bind(bindingComponent, view, R.layout.activity_phone_code_login);
  }
}
