/*
 * Declares typed references to the views of the activity_scan_result_student_bind layout plus the
 * ScanResultStudentBindViewModel they display. The static inflate and bind methods all route
 * through DataBindingUtil with this layout id, which returns an instance of a concrete subclass.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). The subclass
 * supplies the views to the constructor and implements the view-model setter, while
 * getScanResultStudentBindViewModel reads the shared protected field.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.daldalio.linkforparents.ui.qrcode.ScanResultStudentBindViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public abstract class ActivityScanResultStudentBindBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled once by the constructor from the views the subclass maps.
   */
  @NonNull
  public final HeadImageView hivAvatar;

  @NonNull
  public final ImageView ivCompanyIcon;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvUserName;

  /**
   * Written by the subclass setter; it stays null until a view model is set, so the getter may
   * return null.
   */
  @Bindable
  protected ScanResultStudentBindViewModel mScanResultStudentBindViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track for this layout.
   */
  protected ActivityScanResultStudentBindBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadImageView hivAvatar, ImageView ivCompanyIcon,
      LinearLayout llRelation, LinearLayout llUserInfo, TextView tvCompanyName, TextView tvLabel,
      TextView tvRelation, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivAvatar = hivAvatar;
    this.ivCompanyIcon = ivCompanyIcon;
    this.llRelation = llRelation;
    this.llUserInfo = llUserInfo;
    this.tvCompanyName = tvCompanyName;
    this.tvLabel = tvLabel;
    this.tvRelation = tvRelation;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract so the concrete binding can mark its dirty state and schedule a rebind along with
   * storing the value.
   */
  public abstract void setScanResultStudentBindViewModel(
      @Nullable ScanResultStudentBindViewModel scanResultStudentBindViewModel);

  @Nullable
  public ScanResultStudentBindViewModel getScanResultStudentBindViewModel() {
    return mScanResultStudentBindViewModel;
  }

  @NonNull
  public static ActivityScanResultStudentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanResultStudentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityScanResultStudentBindBinding>inflate(inflater, R.layout.activity_scan_result_student_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanResultStudentBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanResultStudentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view is not attached and its root layout_ attributes have no
    // parent to resolve against.
    return DataBindingUtil.<ActivityScanResultStudentBindBinding>inflate(inflater, R.layout.activity_scan_result_student_bind, null, false, component);
  }

  public static ActivityScanResultStudentBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScanResultStudentBindBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityScanResultStudentBindBinding)bind(component, view, R.layout.activity_scan_result_student_bind);
  }
}
