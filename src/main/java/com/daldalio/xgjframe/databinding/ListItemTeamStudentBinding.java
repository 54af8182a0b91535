/*
 * Binds the list_item_team_student layout to a TeamStudentItemViewModel. It exposes the head
 * image, the arrow, the nested RecyclerView and the name text as public final views, and keeps the
 * current model in a protected field that the concrete subclass's setItemViewModel assigns. Every
 * static inflate and bind overload passes the layout id to DataBindingUtil, and the overloads
 * without a component use DataBindingUtil's default one.
 */
package com.daldalio.xgjframe.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamStudentItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public abstract class ListItemTeamStudentBinding extends ViewDataBinding {
  @NonNull
  public final HeadImageView hivHead;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setItemViewModel runs, and getItemViewModel returns it as is, so callers must
   * handle null.
   */
  @Bindable
  protected TeamStudentItemViewModel mItemViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views arrive
   * already located, so the public fields can be final.
   */
  protected ListItemTeamStudentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HeadImageView hivHead, ImageView ivArrow, RecyclerView recyclerView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  public abstract void setItemViewModel(@Nullable TeamStudentItemViewModel itemViewModel);

  @Nullable
  public TeamStudentItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ListItemTeamStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemTeamStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil builds the binding registered for this layout id, and the cast relies on
    // that being this type.
    return (ListItemTeamStudentBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_team_student, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemTeamStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemTeamStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until it is added somewhere.
    return (ListItemTeamStudentBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_team_student, null, false, bindingComponent);
  }

  public static ListItemTeamStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemTeamStudentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (ListItemTeamStudentBinding)bind(bindingComponent, view, R.layout.list_item_team_student);
  }
}
