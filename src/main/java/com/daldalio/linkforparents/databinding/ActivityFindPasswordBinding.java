/*
 * Abstract binding for the activity_find_password layout: the phone, verify-code and password
 * EditTexts, their clear icons, the see-password icon, the get-code TextView and three divider
 * views. The inflate factories pass the layout id to DataBindingUtil.inflate, and the bind
 * factories pass it to the inherited bind; overloads without a component use the default one. The
 * subclass stores the model and schedules rebinding.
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
import com.daldalio.linkforparents.ui.password.FindPasswordViewModel;

/**
 * Base type for the activity_find_password layout. Views with ids in that layout are exposed as
 * final fields, and the layout variable is held in mFindPasswordViewModel.
 */
public abstract class ActivityFindPasswordBinding extends ViewDataBinding {
  /**
   * In the subclass each of the three EditTexts is bound both ways: model text is written in, and
   * typed text flows back to the model.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Each clear icon gets its visibility from the model and a click command.
   */
  @NonNull
  public final ImageView ivDeleteCode;

  @NonNull
  public final ImageView ivDeletePassword;

  @NonNull
  public final ImageView ivDeletePhone;

  /**
   * Bound only to onSeePasswordClick; no visibility is bound to it.
   */
  @NonNull
  public final ImageView ivSeePassword;

  /**
   * Gets text from codeBtnText, enabled state from getCodeEnable and the onGetCodeClick command.
   */
  @NonNull
  public final TextView tvGetCode;

  /**
   * The three divider views are found by id and have no bound values.
   */
  @NonNull
  public final View vLinePassword;

  @NonNull
  public final View vLinePhone;

  @NonNull
  public final View vLineVerifyCode;

  @Bindable
  protected FindPasswordViewModel mFindPasswordViewModel;

  /**
   * _localFieldCount is 9 from the implementation, one slot per observed field.
   */
  protected ActivityFindPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText etPassword, EditText etPhone, EditText etVerifyCode, ImageView ivDeleteCode,
      ImageView ivDeletePassword, ImageView ivDeletePhone, ImageView ivSeePassword,
      TextView tvGetCode, View vLinePassword, View vLinePhone, View vLineVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivDeleteCode = ivDeleteCode;
    this.ivDeletePassword = ivDeletePassword;
    this.ivDeletePhone = ivDeletePhone;
    this.ivSeePassword = ivSeePassword;
    this.tvGetCode = tvGetCode;
    this.vLinePassword = vLinePassword;
    this.vLinePhone = vLinePhone;
    this.vLineVerifyCode = vLineVerifyCode;
  }

  /**
   * Null is accepted; the next pass then binds defaults, and typed text is no longer stored
   * anywhere but the views.
   */
  public abstract void setFindPasswordViewModel(@Nullable FindPasswordViewModel findPasswordViewModel);

  @Nullable
  public FindPasswordViewModel getFindPasswordViewModel() {
    return mFindPasswordViewModel;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityFindPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_find_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the caller attaches the returned root itself.
    return (ActivityFindPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_find_password, null, false, component);
  }

  public static ActivityFindPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFindPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityFindPasswordBinding)bind(component, view, R.layout.activity_find_password);
  }
}
