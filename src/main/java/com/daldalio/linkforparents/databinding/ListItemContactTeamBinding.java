/*
 * Typed holder for the list_item_contact_team layout. It exposes the head image, two text views
 * and the divider as final fields, plus a TeamItemViewModel variable. The static inflate and bind
 * factories go through DataBindingUtil, which returns the concrete binding for this layout, and
 * cast the result. A subclass implements setItemViewModel and updates the views.
 */
package com.daldalio.linkforparents.databinding;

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

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.team.TeamItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public abstract class ListItemContactTeamBinding extends ViewDataBinding {

    @NonNull
    public final HeadImageView hivHead;
    @NonNull
    public final TextView tvExt;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View vLine;
  /**
   * Only the subclass setter writes this field. The getter returns null until a model has been
   * set.
   */
  @Bindable
  protected TeamItemViewModel mItemViewModel;

  /**
   * The local field count tells the base class how many observables the subclass may register.
   */
  protected ListItemContactTeamBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HeadImageView hivHead, TextView tvExt, TextView tvName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
    this.tvExt = tvExt;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  public abstract void setItemViewModel(@Nullable TeamItemViewModel itemViewModel);

  @Nullable
  public TeamItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * The overloads without a component use DataBindingUtil's default component.
   */
  @NonNull
  public static ListItemContactTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemContactTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ListItemContactTeamBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_contact_team, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemContactTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ListItemContactTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ListItemContactTeamBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_contact_team, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ListItemContactTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemContactTeamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ListItemContactTeamBinding)bind(component, view, R.layout.list_item_contact_team);
  }
}
