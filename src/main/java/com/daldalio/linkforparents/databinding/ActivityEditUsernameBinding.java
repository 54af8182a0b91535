/*
 * Declares the typed views and the bindable view-model slot for the username editing layout. Its
 * inflate and bind entry points all go through DataBindingUtil with
 * R.layout.activity_edit_username, while a subclass supplies the binding logic.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.profile.EditUsernameViewModel;

abstract public class ActivityEditUsernameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etUsername;
  @NonNull
  public final ImageView ivDeleteUsername;
  @NonNull
  public final TextView tvUsernameLabel;
  @NonNull
  public final View vLine;
  /**
   * Written only through the subclass's setter; the getter returns it as is, which is null until a
   * model is set.
   */
  @Bindable protected EditUsernameViewModel mEditUsernameViewModel;

  /**
   * The subclass locates the views before calling this; _localFieldCount tells the base class how
   * many observable slots to reserve.
   */
  protected ActivityEditUsernameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etUsername, ImageView ivDeleteUsername, TextView tvUsernameLabel, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUsername = etUsername;
    this.ivDeleteUsername = ivDeleteUsername;
    this.tvUsernameLabel = tvUsernameLabel;
    this.vLine = vLine;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setEditUsernameViewModel(@Nullable EditUsernameViewModel editUsernameViewModel);

  @Nullable
  public EditUsernameViewModel getEditUsernameViewModel() {
    return mEditUsernameViewModel;
  }

  @NonNull
  public static ActivityEditUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use the default component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout and returns its binding; with attachToRoot true, the new view is also
    // added to root.
    return (ActivityEditUsernameBinding)DataBindingUtil.<ActivityEditUsernameBinding>inflate(inflater, R.layout.activity_edit_username, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEditUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the new root view has no parent layout params until it is added
    // somewhere.
    return (ActivityEditUsernameBinding)DataBindingUtil.<ActivityEditUsernameBinding>inflate(inflater, R.layout.activity_edit_username, null, false, bindingComponent);
  }

  public static ActivityEditUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditUsernameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout; the layout id selects the binding class.
    return (ActivityEditUsernameBinding)bind(bindingComponent, view, R.layout.activity_edit_username);
  }
}
