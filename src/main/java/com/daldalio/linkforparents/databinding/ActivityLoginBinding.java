/*
 * Gives typed access to the views of the activity_login layout and to its LoginViewModel variable.
 * Every static inflate and bind overload passes R.layout.activity_login to DataBindingUtil and
 * casts the result to this type. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass assigns the view references once, through the
 * constructor, and implements setLoginViewModel.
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
import com.daldalio.linkforparents.ui.login.LoginViewModel;

/**
 * Base type for the activity_login layout. Views with ids in that layout are exposed as final
 * fields, and the layout variable is held in mLoginViewModel.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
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
  public final LinearLayout llWelcome;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvLoginByPassword;

  @NonNull
  public final TextView tvLoginByPhone;

  @NonNull
  public final View vLinePassword;

  @NonNull
  public final View vLinePhone;

  @NonNull
  public final View vLineUserName;

  @NonNull
  public final View vLineVerifyCode;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding and sizes the listeners for the observable
   * fields the subclass watches. Many parameters share a type: four EditText, four ImageView, five
   * TextView and four View. The assignments below go purely by position, so swapping two
   * same-typed arguments still compiles but binds the wrong views.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText etPassword, EditText etPhone, EditText etUserName, EditText etVerifyCode,
      ImageView ivDeleteCode, ImageView ivDeletePhone, ImageView ivDeleteUserName,
      ImageView ivSeePassword, LinearLayout llBottom, LinearLayout llWelcome,
      TextView tvForgetPassword, TextView tvGetCode, TextView tvLoginBtn,
      TextView tvLoginByPassword, TextView tvLoginByPhone, View vLinePassword, View vLinePhone,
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
    this.llWelcome = llWelcome;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetCode = tvGetCode;
    this.tvLoginBtn = tvLoginBtn;
    this.tvLoginByPassword = tvLoginByPassword;
    this.tvLoginByPhone = tvLoginByPhone;
    this.vLinePassword = vLinePassword;
    this.vLinePhone = vLinePhone;
    this.vLineUserName = vLineUserName;
    this.vLineVerifyCode = vLineVerifyCode;
  }

  /**
   * The concrete binding implements this and decides which views refresh when a model is set.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    // Returns whatever the subclass setter last stored, or null if it has not been called.
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. The cast holds because the
    // layout id is always activity_login.
    return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller must place the root view itself,
    // for example with setContentView.
    return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_login layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Finds the binding for that root under the layout id and casts it to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
