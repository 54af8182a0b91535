/*
 * Base binding type for the activity_team_member layout: it exposes the member list rvMember and a
 * bindable TeamMemberViewModel slot. Its static inflate and bind factories all go through
 * DataBindingUtil and cast the result to this type. Subclasses decide what setTeamMemberViewModel
 * does to the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamMemberViewModel;

public abstract class ActivityTeamMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMember;

  @Bindable
  protected TeamMemberViewModel mTeamMemberViewModel;

  /**
   * _localFieldCount is the number of observables the subclass registers; rvMember arrives already
   * resolved from the layout.
   */
  protected ActivityTeamMemberBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMember = rvMember;
  }

  public abstract void setTeamMemberViewModel(@Nullable TeamMemberViewModel teamMemberViewModel);

  @Nullable
  public TeamMemberViewModel getTeamMemberViewModel() {
    return mTeamMemberViewModel;
  }

  @NonNull
  public static ActivityTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTeamMemberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_team_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return (ActivityTeamMemberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_team_member, null, false, component);
  }

  public static ActivityTeamMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTeamMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_team_member layout; the cast assumes the
    // binding found for it is of this type.
    return (ActivityTeamMemberBinding)bind(component, view, R.layout.activity_team_member);
  }
}
