/*
 * Base binding for one row of the bound-students list. The concrete subclass finds the eight row
 * views and passes them to the constructor, and it supplies the setItemViewModel body.
 * getItemViewModel returns whatever that setter stored. The static factories either inflate
 * list_item_bound_student or bind an already inflated row. When no component is given, each one
 * passes DataBindingUtil.getDefaultComponent().
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.bind.BoundStudentItemViewModel;

/**
 * Base type for one row of the bound-students list. It holds the row views with ids and the
 * BoundStudentItemViewModel bound to them.
 */
public abstract class ListItemBoundStudentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppellation;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFaceCollectionStatus;

  @NonNull
  public final TextView tvRelationLabel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vLine;

  /**
   * Written by the subclass setter and returned by getItemViewModel; it is null until a model is
   * set.
   */
  @Bindable
  protected BoundStudentItemViewModel mItemViewModel;

  /**
   * The eight views are assigned one to one to the final fields, and each is expected to be
   * non-null, as the field annotations state. _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ListItemBoundStudentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppellation,
      ImageView ivCheckStatus,
      ImageView ivCompany,
      TextView tvCompany,
      TextView tvFaceCollectionStatus,
      TextView tvRelationLabel,
      TextView tvUserName,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppellation = ivAppellation;
    this.ivCheckStatus = ivCheckStatus;
    this.ivCompany = ivCompany;
    this.tvCompany = tvCompany;
    this.tvFaceCollectionStatus = tvFaceCollectionStatus;
    this.tvRelationLabel = tvRelationLabel;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  public abstract void setItemViewModel(@Nullable BoundStudentItemViewModel itemViewModel);

  @Nullable
  public BoundStudentItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemBoundStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBoundStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // For a RecyclerView row, pass the parent as root with attachToRoot false. The row then gets
    // the parent's layout params without being added to it.
    return (ListItemBoundStudentBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_bound_student,
        root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBoundStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBoundStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the row has no parent layout params until it is added somewhere.
    return (ListItemBoundStudentBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_bound_student, null, false, component);
  }

  public static ListItemBoundStudentBinding bind(@NonNull View view) {
    // Uses the default component and the same path as the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemBoundStudentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated list_item_bound_student layout.
    return (ListItemBoundStudentBinding)bind(component, view, R.layout.list_item_bound_student);
  }
}
