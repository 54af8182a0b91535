/*
 * Exposes the views of the activity_browser layout as public final fields, next to a bindable
 * XgjWebViewModel slot: a progress bar, a linear layout and a WebView from the imported SDK. Every
 * static inflate or bind overload ends in DataBindingUtil with R.layout.activity_browser, using
 * the default component when none is given. A concrete subclass supplies setXgjWebViewModel and
 * the rebind logic.
 */
package com.daldalio.xgjframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.webkit.viewmodel.XgjWebViewModel;

public abstract class ActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout webLayout;

  @NonNull
  public final WebView webView;

  @Bindable
  protected XgjWebViewModel mXgjWebViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the three views arrive already resolved from the inflated hierarchy.
   */
  protected ActivityBrowserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, LinearLayout webLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webLayout = webLayout;
    this.webView = webView;
  }

  /**
   * Abstract so the concrete binding decides what a new model triggers.
   */
  public abstract void setXgjWebViewModel(@Nullable XgjWebViewModel xgjWebViewModel);

  @Nullable
  public XgjWebViewModel getXgjWebViewModel() {
    return mXgjWebViewModel;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the hierarchy is added to root; with false, root only supplies layout
    // params.
    return DataBindingUtil.<ActivityBrowserBinding>inflate(inflater, R.layout.activity_browser, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return DataBindingUtil.<ActivityBrowserBinding>inflate(inflater, R.layout.activity_browser, null, false, bindingComponent);
  }

  public static ActivityBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBrowserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view; the cast expects that view to come from activity_browser.
    return (ActivityBrowserBinding)bind(bindingComponent, view, R.layout.activity_browser);
  }
}
