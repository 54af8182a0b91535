package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.about.AboutDetailViewModel;

/**
 * Binding for R.layout.activity_about_detail. It exposes no views as public fields; content comes
 * only through the view model.
 */
public abstract class ActivityAboutDetailBinding extends ViewDataBinding {
  @Bindable
  protected AboutDetailViewModel mAboutDetailViewModel;

  /**
   * The subclass passes 1 here, for its single observable field.
   */
  protected ActivityAboutDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass. A null view model leaves the detail text null.
   */
  public abstract void setAboutDetailViewModel(@Nullable AboutDetailViewModel aboutDetailViewModel);

  @Nullable
  public AboutDetailViewModel getAboutDetailViewModel() {
    return mAboutDetailViewModel;
  }

  @NonNull
  public static ActivityAboutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because the layout inflated is activity_about_detail. With attachToRoot
    // true, the root joins the given parent.
    return (ActivityAboutDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the root is never attached and the caller must add it.
    return (ActivityAboutDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about_detail, null, false, component);
  }

  public static ActivityAboutDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_about_detail.
    return (ActivityAboutDetailBinding)bind(component, view, R.layout.activity_about_detail);
  }
}
