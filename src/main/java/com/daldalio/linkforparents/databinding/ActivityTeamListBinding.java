/*
 * Declares the binding for the activity_team_list layout: the team RecyclerView as a final field
 * and the TeamListViewModel variable, whose setter a subclass supplies. Every static inflate and
 * bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.activity_team_list and casts the result to this type.
 */
package com.daldalio.linkforparents.databinding;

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

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.team.TeamListViewModel;

/**
 * Base type for bindings of the activity_team_list layout, whose root is the team list itself.
 */
public abstract class ActivityTeamListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTeam;

  /**
   * Read by getTeamListViewModel and written by a subclass's setTeamListViewModel.
   */
  @Bindable
  protected TeamListViewModel mTeamListViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses, and rvTeam is the view
   * it took from its mapped bindings.
   */
  protected ActivityTeamListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTeam = rvTeam;
  }

  public abstract void setTeamListViewModel(@Nullable TeamListViewModel teamListViewModel);

  @Nullable
  public TeamListViewModel getTeamListViewModel() {
    return mTeamListViewModel;
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the binding created for this layout is not an
    // ActivityTeamListBinding.
    return (ActivityTeamListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_team_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root
    // itself.
    return (ActivityTeamListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_team_list, null, false, component);
  }

  public static ActivityTeamListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTeamListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view of this layout that is already inflated, instead of inflating a new one.
    return (ActivityTeamListBinding)bind(component, view, R.layout.activity_team_list);
  }
}
