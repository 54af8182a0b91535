/*
 * Exposes the views of the activity_captcha_code_dialog layout as public final fields, next to a
 * bindable CaptchaCodeViewModel slot: a done text, a container, the captcha input, cancel and
 * captcha images, a label and a divider line. Every static inflate or bind overload ends in
 * DataBindingUtil with R.layout.activity_captcha_code_dialog, using the default component when
 * none is given. The concrete subclass implements setCaptchaCodeViewModel and pushes the model's
 * text and commands into these views.
 */
package com.daldalio.xgjframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.captcha.CaptchaCodeViewModel;

public abstract class ActivityCaptchaCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vLine;

  @Bindable
  protected CaptchaCodeViewModel mCaptchaCodeViewModel;

  /**
   * All seven views come in already resolved from the inflated hierarchy; _localFieldCount is the
   * number of observable fields the subclass registers.
   */
  protected ActivityCaptchaCodeDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnDone, ConstraintLayout dialogContainer, EditText etCaptcha,
      ImageView ivCancel, ImageView ivCaptcha, TextView tvLabel, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.dialogContainer = dialogContainer;
    this.etCaptcha = etCaptcha;
    this.ivCancel = ivCancel;
    this.ivCaptcha = ivCaptcha;
    this.tvLabel = tvLabel;
    this.vLine = vLine;
  }

  /**
   * Abstract so the concrete binding can flag the change and schedule a rebind.
   */
  public abstract void setCaptchaCodeViewModel(@Nullable CaptchaCodeViewModel captchaCodeViewModel);

  @Nullable
  public CaptchaCodeViewModel getCaptchaCodeViewModel() {
    return mCaptchaCodeViewModel;
  }

  @NonNull
  public static ActivityCaptchaCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCaptchaCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the hierarchy is added to root; with false, root only supplies layout
    // params.
    return DataBindingUtil.<ActivityCaptchaCodeDialogBinding>inflate(inflater, R.layout.activity_captcha_code_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCaptchaCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCaptchaCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root stays detached until the caller adds it.
    return DataBindingUtil.<ActivityCaptchaCodeDialogBinding>inflate(inflater, R.layout.activity_captcha_code_dialog, null, false, bindingComponent);
  }

  public static ActivityCaptchaCodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCaptchaCodeDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated; the cast expects it to come from
    // activity_captcha_code_dialog.
    return (ActivityCaptchaCodeDialogBinding)bind(bindingComponent, view, R.layout.activity_captcha_code_dialog);
  }
}
