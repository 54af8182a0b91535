/*
 * Declares the typed view holder for the activity_about layout. It exposes the icon, the about
 * row, the app-name text and the version text as final fields, and it holds the AboutViewModel
 * variable that a subclass binds to those views. The static inflate overloads build the binding by
 * inflating R.layout.activity_about through DataBindingUtil, and the bind overloads wrap a view
 * that is already inflated. The overloads that take no component pass DataBindingUtil's default
 * component. Callers then supply data through setAboutViewModel, which the subclass implements.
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
import com.daldalio.linkforparents.ui.about.AboutViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.RoundImageView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected AboutViewModel mAboutViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The four views
   * arrive in the order the subclass takes them out of its mapped bindings array.
   */
  protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivIcon, LinearLayout layoutAbout, TextView tvAppName, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.layoutAbout = layoutAbout;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
  }

  public abstract void setAboutViewModel(@Nullable AboutViewModel aboutViewModel);

  @Nullable
  public AboutViewModel getAboutViewModel() {
    return mAboutViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters. The cast assumes the layout yields this binding type.
    return (ActivityAboutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // container or set it as the content view.
    return (ActivityAboutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Finds or creates the binding for a view already inflated from activity_about. The cast fails
    // if the view came from another layout.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
