/*
 * Typed holder for the list_item_contact_user layout. It exposes the head image, the role
 * container, two text views and the divider, plus a ContactItemViewModel variable. The static
 * inflate and bind factories call DataBindingUtil with this layout's resource id and cast the
 * result. A subclass supplies setItemViewModel and the view updates.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.contact.ContactItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public abstract class ListItemContactUserBinding extends ViewDataBinding {

    @NonNull
    public final HeadImageView hivHead;
    @NonNull
    public final LinearLayout layoutContactRole;
    @NonNull
    public final TextView tvExt;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View vLine;
  /**
   * Only the subclass setter assigns this field, so getItemViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected ContactItemViewModel mItemViewModel;

  /**
   * The subclass passes the looked-up views in this parameter order, and they are kept as final
   * public fields for direct access.
   */
  protected ListItemContactUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HeadImageView hivHead, LinearLayout layoutContactRole, TextView tvExt, TextView tvName,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
    this.layoutContactRole = layoutContactRole;
    this.tvExt = tvExt;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  public abstract void setItemViewModel(@Nullable ContactItemViewModel itemViewModel);

  @Nullable
  public ContactItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * The overloads without a component fall back to DataBindingUtil's default component.
   */
  @NonNull
  public static ListItemContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ListItemContactUserBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_contact_user, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemContactUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so adding the returned root to a container
   * is up to the caller.
   */
  @NonNull
  public static ListItemContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ListItemContactUserBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_contact_user, null, false, component);
  }

  public static ListItemContactUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view of this layout that is already inflated instead of creating a new one.
   */
  public static ListItemContactUserBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ListItemContactUserBinding)bind(component, view, R.layout.list_item_contact_user);
  }
}
