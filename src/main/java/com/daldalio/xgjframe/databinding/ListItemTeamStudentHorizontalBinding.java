/*
 * Binds the list_item_team_student_horizontal layout to a TeamStudentHorizontalItemViewModel. Only
 * the head image is exposed as a public view, and the current model is held in a protected field
 * that the concrete subclass assigns. Every static inflate and bind overload hands the layout id
 * to DataBindingUtil, using its default component when none is given.
 */
package com.daldalio.xgjframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamStudentHorizontalItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public abstract class ListItemTeamStudentHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final HeadImageView hivHead;

  /**
   * Null until setItemViewModel runs, and getItemViewModel returns it unchanged.
   */
  @Bindable
  protected TeamStudentHorizontalItemViewModel mItemViewModel;

  /**
   * The subclass passes 3 as _localFieldCount along with the head view it located.
   */
  protected ListItemTeamStudentHorizontalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadImageView hivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
  }

  public abstract void setItemViewModel(@Nullable TeamStudentHorizontalItemViewModel itemViewModel);

  @Nullable
  public TeamStudentHorizontalItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemTeamStudentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemTeamStudentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil creating the binding registered for this layout id.
    return (ListItemTeamStudentHorizontalBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_team_student_horizontal, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemTeamStudentHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemTeamStudentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Has no parent and does not attach, so the root receives no parent layout params until it is
    // added somewhere.
    return (ListItemTeamStudentHorizontalBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_team_student_horizontal, null, false, bindingComponent);
  }

  public static ListItemTeamStudentHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemTeamStudentHorizontalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view of this layout without inflating a new one.
    return (ListItemTeamStudentHorizontalBinding)bind(bindingComponent, view, R.layout.list_item_team_student_horizontal);
  }
}
