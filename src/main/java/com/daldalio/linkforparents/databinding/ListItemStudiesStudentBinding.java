/*
 * Binding for the studies-student list item. It holds the item's views as final fields and keeps
 * the current item view model. Static factories inflate or bind R.layout.list_item_studies_student
 * through DataBindingUtil and cast the result to this type. A concrete subclass passes in the
 * views it finds in the inflated layout and implements the setter that pushes the view model into
 * them. Callers pick an inflate or bind overload, then set the view model.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.studies.StudiesStudentItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.RoundImageView;

public abstract class ListItemStudiesStudentBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView iconGender;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final FrameLayout shadowContainer;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvH5Im;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudies;

  @NonNull
  public final View vPlaceHolder;

  @Bindable
  protected StudiesStudentItemViewModel mStudiesStudentItemViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 2. The view arguments arrive already cast from the mapped layout, in this exact order.
   */
  protected ListItemStudiesStudentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundImageView iconGender, ConstraintLayout itemContainer, FrameLayout shadowContainer,
      TextView tvCompany, TextView tvH5Im, TextView tvName, TextView tvStudies, View vPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconGender = iconGender;
    this.itemContainer = itemContainer;
    this.shadowContainer = shadowContainer;
    this.tvCompany = tvCompany;
    this.tvH5Im = tvH5Im;
    this.tvName = tvName;
    this.tvStudies = tvStudies;
    this.vPlaceHolder = vPlaceHolder;
  }

  /**
   * The implementation stores the value, registers it for change events and schedules a rebind.
   * Passing null clears the bound values on the next update.
   */
  public abstract void setStudiesStudentItemViewModel(
      @Nullable StudiesStudentItemViewModel studiesStudentItemViewModel);

  @Nullable
  public StudiesStudentItemViewModel getStudiesStudentItemViewModel() {
    // Returns the last value given to the setter, or null before any call.
    return mStudiesStudentItemViewModel;
  }

  @NonNull
  public static ListItemStudiesStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; otherwise it behaves like the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemStudiesStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root. The cast holds because this
    // layout id always maps to this binding class.
    return (ListItemStudiesStudentBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_studies_student, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemStudiesStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemStudiesStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching. The caller must add the root view to a
    // container itself.
    return (ListItemStudiesStudentBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_studies_student, null, false, component);
  }

  public static ListItemStudiesStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemStudiesStudentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The layout id
    // lets the base class check that the view matches.
    return (ListItemStudiesStudentBinding)bind(component, view, R.layout.list_item_studies_student);
  }
}
