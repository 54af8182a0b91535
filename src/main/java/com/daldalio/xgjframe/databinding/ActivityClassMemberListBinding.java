/*
 * Exposes the views of the activity_class_member_list layout as public final fields, next to a
 * bindable ClassMemberListViewModel: two RecyclerViews, two TextViews and a View. The static
 * inflate overloads build a new hierarchy from R.layout.activity_class_member_list, while the bind
 * overloads attach to one that already exists. Each overload without a component passes
 * DataBindingUtil's default one. setClassMemberListViewModel is abstract, so the concrete subclass
 * decides what a model does to the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.ClassMemberListViewModel;

public abstract class ActivityClassMemberListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView studentRecyclerView;

  @NonNull
  public final RecyclerView teacherRecyclerView;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final View vLine;

  @Bindable
  protected ClassMemberListViewModel mClassMemberListViewModel;

  /**
   * Each view arrives already resolved from the inflated hierarchy; _localFieldCount is how many
   * observable fields the subclass registers.
   */
  protected ActivityClassMemberListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView studentRecyclerView, RecyclerView teacherRecyclerView,
      TextView tvStudent, TextView tvTeacher, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studentRecyclerView = studentRecyclerView;
    this.teacherRecyclerView = teacherRecyclerView;
    this.tvStudent = tvStudent;
    this.tvTeacher = tvTeacher;
    this.vLine = vLine;
  }

  /**
   * Abstract so the concrete binding decides how a new model reaches the two lists and labels.
   */
  public abstract void setClassMemberListViewModel(
      @Nullable ClassMemberListViewModel classMemberListViewModel);

  @Nullable
  public ClassMemberListViewModel getClassMemberListViewModel() {
    return mClassMemberListViewModel;
  }

  @NonNull
  public static ActivityClassMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the hierarchy is added to root; with false, root only supplies layout
    // params.
    return DataBindingUtil.<ActivityClassMemberListBinding>inflate(inflater, R.layout.activity_class_member_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityClassMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root stays detached until the caller adds it.
    return DataBindingUtil.<ActivityClassMemberListBinding>inflate(inflater, R.layout.activity_class_member_list, null, false, bindingComponent);
  }

  public static ActivityClassMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityClassMemberListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated; the cast expects it to come from
    // activity_class_member_list.
    return (ActivityClassMemberListBinding)bind(bindingComponent, view, R.layout.activity_class_member_list);
  }
}
