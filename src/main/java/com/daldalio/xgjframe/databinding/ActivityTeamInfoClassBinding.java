/*
 * Declares the views of activity_team_info_class that have ids and holds the
 * ClassTeamInfoViewModel, leaving it to a subclass to set the model and push it to the views. The
 * static inflate and bind methods end in DataBindingUtil or ViewDataBinding.bind, which build the
 * concrete binding for this layout; it is returned cast to this type. Overloads without a
 * component pass the default one.
 */
package com.daldalio.xgjframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.ClassTeamInfoViewModel;
import com.daldalio.xgjframe.imkit.common.ui.SwitchView;

/**
 * Base type for bindings of the activity_team_info_class layout: the teacher and student sections
 * with their avatar rows, and the notification switch.
 */
public abstract class ActivityTeamInfoClassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStudent;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final RecyclerView rvTeacher;

  @NonNull
  public final SwitchView switchNotify;

  /**
   * The subclass setter stores into this field; the getter below only reads it back.
   */
  @Bindable
  protected ClassTeamInfoViewModel mClassTeamInfoViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass may watch; the five views arrive
   * from the subclass, taken from its slot array.
   */
  protected ActivityTeamInfoClassBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llStudent, LinearLayout llTeacher, RecyclerView rvStudent,
      RecyclerView rvTeacher, SwitchView switchNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStudent = llStudent;
    this.llTeacher = llTeacher;
    this.rvStudent = rvStudent;
    this.rvTeacher = rvTeacher;
    this.switchNotify = switchNotify;
  }

  public abstract void setClassTeamInfoViewModel(
      @Nullable ClassTeamInfoViewModel classTeamInfoViewModel);

  @Nullable
  public ClassTeamInfoViewModel getClassTeamInfoViewModel() {
    return mClassTeamInfoViewModel;
  }

  @NonNull
  public static ActivityTeamInfoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamInfoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new view is added to root; the cast holds because this layout id
    // maps to a binding of this type.
    return (ActivityTeamInfoClassBinding) DataBindingUtil.inflate(inflater, R.layout.activity_team_info_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamInfoClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamInfoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the view is attached nowhere and the layout_ attributes of its root are not
    // applied.
    return (ActivityTeamInfoClassBinding) DataBindingUtil.inflate(inflater, R.layout.activity_team_info_class, null, false, component);
  }

  public static ActivityTeamInfoClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTeamInfoClassBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ActivityTeamInfoClassBinding)bind(component, view, R.layout.activity_team_info_class);
  }
}
