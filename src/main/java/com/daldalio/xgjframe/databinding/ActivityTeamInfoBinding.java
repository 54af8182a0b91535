/*
 * Abstract binding for the team info layout. The concrete subclass supplies the member list view
 * and implements the model setter. The static inflate and bind overloads create or attach an
 * instance through DataBindingUtil with the activity_team_info layout. The getter returns the
 * protected bindable field, which is null until something sets it.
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
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamInfoViewModel;

/**
 * Base type for bindings of the activity_team_info layout. It exposes the member grid and the
 * bound view model.
 */
public abstract class ActivityTeamInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMember;

  @Bindable
  protected TeamInfoViewModel mTeamInfoViewModel;

  protected ActivityTeamInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMember) {
    // The local field count is how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMember = rvMember;
  }

  public abstract void setTeamInfoViewModel(@Nullable TeamInfoViewModel teamInfoViewModel);

  @Nullable
  public TeamInfoViewModel getTeamInfoViewModel() {
    return mTeamInfoViewModel;
  }

  @NonNull
  public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because activity_team_info yields a subclass of this type.
    return (ActivityTeamInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_team_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and not attached, so the caller must place the root view.
    return (ActivityTeamInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_team_info, null, false, component);
  }

  public static ActivityTeamInfoBinding bind(@NonNull View view) {
    // For a view already inflated from activity_team_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTeamInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityTeamInfoBinding)bind(component, view, R.layout.activity_team_info);
  }
}
