/*
 * Declares the typed view-binding base for the activity_find_student_tab layout: it holds one
 * final reference per id'd view in that layout, plus a bindable FindStudentTabViewModel slot.
 * Callers get an instance by inflating the layout through the inflate overloads, or by wrapping an
 * already inflated root through the bind overloads. Every one of those paths passes
 * R.layout.activity_find_student_tab to DataBindingUtil and casts the result to this type. The
 * no-component overloads fill in DataBindingUtil's default component before delegating to the
 * overload that takes one.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.bind.FindStudentTabViewModel;

/**
 * Base type for the add-student screen with its two modes (phone and SMS code, or school account).
 * It exposes the views with ids; the subclass binds FindStudentTabViewModel to them.
 */
public abstract class ActivityFindStudentTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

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
  public final TextView tvAccountLoginLabel;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddByAccount;

  @NonNull
  public final TextView tvAddByPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLabelCode;

  @NonNull
  public final TextView tvLabelPassword;

  @NonNull
  public final TextView tvLabelPhone;

  @NonNull
  public final TextView tvLabelUserName;

  @NonNull
  public final TextView tvPhoneLoginLabel;

  @NonNull
  public final View vLinePhone;

  @NonNull
  public final View vLineUserName;

  @NonNull
  public final View vLineVertical;

  @Bindable
  protected FindStudentTabViewModel mFindStudentTabViewModel;

  /**
   * Receives views that have already been looked up, so it does no view lookup of its own;
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observable fields
   * from it.
   */
  protected ActivityFindStudentTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      EditText etPassword,
      EditText etPhone,
      EditText etUserName,
      EditText etVerifyCode,
      ImageView ivDeleteCode,
      ImageView ivDeletePhone,
      ImageView ivDeleteUserName,
      ImageView ivSeePassword,
      TextView tvAccountLoginLabel,
      TextView tvAdd,
      TextView tvAddByAccount,
      TextView tvAddByPhone,
      TextView tvGetCode,
      TextView tvLabelCode,
      TextView tvLabelPassword,
      TextView tvLabelPhone,
      TextView tvLabelUserName,
      TextView tvPhoneLoginLabel,
      View vLinePhone,
      View vLineUserName,
      View vLineVertical) {
    // The superclass call has to come first in a Java constructor, before the final view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etUserName = etUserName;
    this.etVerifyCode = etVerifyCode;
    this.ivDeleteCode = ivDeleteCode;
    this.ivDeletePhone = ivDeletePhone;
    this.ivDeleteUserName = ivDeleteUserName;
    this.ivSeePassword = ivSeePassword;
    this.tvAccountLoginLabel = tvAccountLoginLabel;
    this.tvAdd = tvAdd;
    this.tvAddByAccount = tvAddByAccount;
    this.tvAddByPhone = tvAddByPhone;
    this.tvGetCode = tvGetCode;
    this.tvLabelCode = tvLabelCode;
    this.tvLabelPassword = tvLabelPassword;
    this.tvLabelPhone = tvLabelPhone;
    this.tvLabelUserName = tvLabelUserName;
    this.tvPhoneLoginLabel = tvPhoneLoginLabel;
    this.vLinePhone = vLinePhone;
    this.vLineUserName = vLineUserName;
    this.vLineVertical = vLineVertical;
  }

  /**
   * Accepts null per its annotation, so a caller can clear the model; the concrete subclass
   * decides how the new value reaches the views.
   */
  public abstract void setFindStudentTabViewModel(@Nullable FindStudentTabViewModel findStudentTabViewModel);

  @Nullable
  public FindStudentTabViewModel getFindStudentTabViewModel() {
    // Returns the field as it stands, so it gives null before any model has been set or after null
    // was passed to the setter.
    return mFindStudentTabViewModel;
  }

  @NonNull
  public static ActivityFindStudentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may itself be null, which the four-argument overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindStudentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters, and the caller must add getRoot() itself.
    return (ActivityFindStudentTabBinding) DataBindingUtil.inflate(inflater, R.layout.activity_find_student_tab,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindStudentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as the three-argument overload, but with no parent
    // involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindStudentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attaching, so parent layout parameters are not applied and
    // the caller must place getRoot() into a container.
    return (ActivityFindStudentTabBinding) DataBindingUtil.inflate(inflater, R.layout.activity_find_student_tab, null, false, component);
  }

  public static ActivityFindStudentTabBinding bind(@NonNull View view) {
    // Uses the default component, matching the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so the framework builds the binding for activity_find_student_tab; the
   * result is then cast to this base type.
   */
  public static ActivityFindStudentTabBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_find_student_tab layout.
    return (ActivityFindStudentTabBinding)bind(component, view, R.layout.activity_find_student_tab);
  }
}
