/*
 * Declares the binding type for the phone-code-check screen layout. It exposes that layout's split
 * edit view and three text views as final fields and holds the bound PhoneCodeCheckViewModel. The
 * static inflate and bind methods are the ways to obtain an instance. The overloads without a
 * component fall back to DataBindingUtil's default component, and setting the view model is left
 * to a concrete subclass.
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
import com.daldalio.linkforparents.ui.login.PhoneCodeCheckViewModel;
import com.daldalio.xgjframe.view.splitedittext.SplitEditTextView;

public abstract class ActivityPhoneCodeCheckBinding extends ViewDataBinding {
  @NonNull
  public final SplitEditTextView splitEdit;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvCodeSendTip;

  @NonNull
  public final TextView tvPasswordLogin;

  /**
   * Written only by the subclass's setPhoneCodeCheckViewModel; stays null until a model is set, so
   * the getter may return null.
   */
  @Bindable
  protected PhoneCodeCheckViewModel mPhoneCodeCheckViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass listens to; the subclass passes 3,
   * one per observable field of the view model it registers.
   */
  protected ActivityPhoneCodeCheckBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SplitEditTextView splitEdit, TextView tvCodeLabel,
      TextView tvCodeSendTip, TextView tvPasswordLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splitEdit = splitEdit;
    this.tvCodeLabel = tvCodeLabel;
    this.tvCodeSendTip = tvCodeSendTip;
    this.tvPasswordLogin = tvPasswordLogin;
  }

  public abstract void setPhoneCodeCheckViewModel(
      @Nullable PhoneCodeCheckViewModel phoneCodeCheckViewModel);

  @Nullable
  public PhoneCodeCheckViewModel getPhoneCodeCheckViewModel() {
    return mPhoneCodeCheckViewModel;
  }

  @NonNull
  public static ActivityPhoneCodeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneCodeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the concrete binding class from the layout id, and the generic call
    // casts the result to this type.
    return DataBindingUtil.<ActivityPhoneCodeCheckBinding>inflate(inflater, R.layout.activity_phone_code_check, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPhoneCodeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneCodeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so parent-dependent layout params are not applied
    // to the returned root.
    return DataBindingUtil.<ActivityPhoneCodeCheckBinding>inflate(inflater, R.layout.activity_phone_code_check, null, false, bindingComponent);
  }

  public static ActivityPhoneCodeCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPhoneCodeCheckBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if view is the root of an inflated activity_phone_code_check layout.
    return (ActivityPhoneCodeCheckBinding)bind(bindingComponent, view, R.layout.activity_phone_code_check);
  }
}
