/*
 * Gives typed access to the account-cancel row of activity_more_settings and holds a
 * MoreSettingsViewModel variable. The inflate and bind overloads pass
 * R.layout.activity_more_settings to DataBindingUtil, fill in the default component when none is
 * given, and cast the result. The row is stored once by the constructor, and the setter is left to
 * the subclass.
 */
package com.daldalio.linkforparents.databinding;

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

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.settings.MoreSettingsViewModel;

/**
 * Base type for the more-settings screen: the account cancellation row.
 */
public abstract class ActivityMoreSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAccountCancel;

  @Bindable
  protected MoreSettingsViewModel mMoreSettingsViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass registers. The subclass shown
   * passes 1.
   */
  protected ActivityMoreSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAccountCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAccountCancel = layoutAccountCancel;
  }

  /**
   * Implemented by the concrete binding, which marks views dirty and schedules a rebind.
   */
  public abstract void setMoreSettingsViewModel(@Nullable MoreSettingsViewModel moreSettingsViewModel);

  @Nullable
  public MoreSettingsViewModel getMoreSettingsViewModel() {
    // Returns the last model stored by the setter, or null before the first call.
    return mMoreSettingsViewModel;
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root.
    return (ActivityMoreSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_more_settings,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and not attached, so the caller must add the root view itself.
    return (ActivityMoreSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_more_settings, null, false, component);
  }

  public static ActivityMoreSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMoreSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_more_settings layout.
    return (ActivityMoreSettingsBinding)bind(component, view, R.layout.activity_more_settings);
  }
}
