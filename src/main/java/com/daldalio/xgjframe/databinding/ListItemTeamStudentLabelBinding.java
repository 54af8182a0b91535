/*
 * Binds the list_item_team_student_label layout to a TeamStudentLabelItemViewModel. Its single
 * TextView, tvContactPersonalLetter, is exposed as a public final field, and the current model
 * sits in a protected @Bindable field returned by getItemViewModel. Every static inflate and bind
 * overload passes the layout id to DataBindingUtil, falling back to its default component when
 * none is supplied.
 */
package com.daldalio.xgjframe.databinding;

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

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamStudentLabelItemViewModel;

public abstract class ListItemTeamStudentLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContactPersonalLetter;

  /**
   * Stays null until a model is assigned, and getItemViewModel returns it without any check.
   */
  @Bindable
  protected TeamStudentLabelItemViewModel mItemViewModel;

  /**
   * The TextView arrives already located, so the public field can be final.
   */
  protected ListItemTeamStudentLabelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvContactPersonalLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContactPersonalLetter = tvContactPersonalLetter;
  }

  public abstract void setItemViewModel(@Nullable TeamStudentLabelItemViewModel itemViewModel);

  @Nullable
  public TeamStudentLabelItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemTeamStudentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemTeamStudentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil creating the binding registered for this layout id.
    return (ListItemTeamStudentLabelBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_team_student_label, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemTeamStudentLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemTeamStudentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Has no parent and does not attach, so no parent layout params are applied to the root.
    return (ListItemTeamStudentLabelBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_team_student_label, null, false, bindingComponent);
  }

  public static ListItemTeamStudentLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemTeamStudentLabelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating another.
    return (ListItemTeamStudentLabelBinding)bind(bindingComponent, view, R.layout.list_item_team_student_label);
  }
}
