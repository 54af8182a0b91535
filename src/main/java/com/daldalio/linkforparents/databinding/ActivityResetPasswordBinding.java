/*
 * Declares the binding for the reset-password screen. It keeps final references to the layout's
 * three text inputs, three icon views, code button and three divider lines, along with the bound
 * ResetPasswordViewModel. Static factories inflate or bind the activity_reset_password layout
 * through DataBindingUtil and cast the result to this type. A subclass supplies the setter that
 * stores the model, and the getter just reads that protected field.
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
import com.daldalio.linkforparents.ui.password.ResetPasswordViewModel;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivDeleteCode;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final View vLinePassword;

  @NonNull
  public final View vLinePhone;

  @NonNull
  public final View vLineVerifyCode;

  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  /**
   * Only stores the views found for the layout. _localFieldCount is handed to ViewDataBinding to
   * size the observable slots, so it must cover every slot id the subclass registers.
   */
  protected ActivityResetPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etPassword, EditText etPhone, EditText etVerifyCode,
      ImageView ivDeleteCode, ImageView ivDeletePhone, ImageView ivSeePassword,
      TextView tvGetCode, View vLinePassword, View vLinePhone, View vLineVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivDeleteCode = ivDeleteCode;
    this.ivDeletePhone = ivDeletePhone;
    this.ivSeePassword = ivSeePassword;
    this.tvGetCode = tvGetCode;
    this.vLinePassword = vLinePassword;
    this.vLinePhone = vLinePhone;
    this.vLineVerifyCode = vLineVerifyCode;
  }

  public abstract void setResetPasswordViewModel(@Nullable ResetPasswordViewModel resetPasswordViewModel);

  @Nullable
  public ResetPasswordViewModel getResetPasswordViewModel() {
    return mResetPasswordViewModel;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, DataBindingUtil's default component is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityResetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityResetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_reset_password. The cast expects DataBindingUtil
   * to return this type for that layout id.
   */
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
