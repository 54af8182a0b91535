/*
 * Base type for the settings screen's binding. It holds the seven views the screen's code works
 * with and the bindable SettingsViewModel. Its factories inflate or bind
 * R.layout.activity_settings through DataBindingUtil. A concrete subclass supplies
 * setSettingsViewModel and fills these fields through the constructor.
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
import com.daldalio.linkforparents.ui.settings.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutCache;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutVersion;

  @NonNull
  public final TextView tvCacheSize;

  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the view arguments come
   * from the subclass's bindings array.
   */
  protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAbout, LinearLayout layoutCache, LinearLayout layoutFeedback,
      LinearLayout layoutMore, LinearLayout layoutPassword, LinearLayout layoutVersion,
      TextView tvCacheSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAbout = layoutAbout;
    this.layoutCache = layoutCache;
    this.layoutFeedback = layoutFeedback;
    this.layoutMore = layoutMore;
    this.layoutPassword = layoutPassword;
    this.layoutVersion = layoutVersion;
    this.tvCacheSize = tvCacheSize;
  }

  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only when the layout is a data-binding layout; with attachToRoot true the
    // inflated view is added to root.
    return (ActivitySettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_settings,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as above with no parent, so no parent layout parameters are applied and nothing is
    // attached.
    return (ActivitySettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Links an already inflated activity_settings view rather than inflating a new one.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
