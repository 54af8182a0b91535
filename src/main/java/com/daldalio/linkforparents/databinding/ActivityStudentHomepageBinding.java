/*
 * Gives typed access to the capture row, QR code row and student-name text of
 * activity_student_homepage, and holds a StudentHomePageViewModel variable. Every inflate and bind
 * overload passes R.layout.activity_student_homepage to DataBindingUtil and casts the result,
 * using DataBindingUtil.getDefaultComponent() when no component is given. The constructor stores
 * the three views once, and the subclass implements the setter.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.student.StudentHomePageViewModel;

/**
 * Base type for the student home page: the student name and the capture and QR code menu rows.
 */
public abstract class ActivityStudentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCapture;

  @NonNull
  public final LinearLayout layoutQrCode;

  @NonNull
  public final TextView tvStudentName;

  @Bindable
  protected StudentHomePageViewModel mStudentHomePageViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's listeners for observable fields. layoutCapture and
   * layoutQrCode share a type and are assigned by position, so swapping those two arguments
   * compiles but exchanges the rows.
   */
  protected ActivityStudentHomepageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCapture,
      LinearLayout layoutQrCode,
      TextView tvStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCapture = layoutCapture;
    this.layoutQrCode = layoutQrCode;
    this.tvStudentName = tvStudentName;
  }

  /**
   * Implemented by the concrete binding, which decides what refreshes when a model is set.
   */
  public abstract void setStudentHomePageViewModel(@Nullable StudentHomePageViewModel studentHomePageViewModel);

  @Nullable
  public StudentHomePageViewModel getStudentHomePageViewModel() {
    // Null until the subclass setter has stored a model.
    return mStudentHomePageViewModel;
  }

  @NonNull
  public static ActivityStudentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root.
    return (ActivityStudentHomepageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_student_homepage,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and not attached, so the caller must add the root view itself, for
    // example with setContentView.
    return (ActivityStudentHomepageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_student_homepage, null, false, component);
  }

  public static ActivityStudentHomepageBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStudentHomepageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_student_homepage layout.
    return (ActivityStudentHomepageBinding)bind(component, view, R.layout.activity_student_homepage);
  }
}
