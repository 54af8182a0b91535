/*
 * Typed access to the custom appellation screen's views and the slot for its
 * CustomAppellationViewModel. The input field, delete icon, label and divider line are final
 * fields filled once by the constructor. Each static inflate and bind overload resolves a
 * DataBindingComponent, using DataBindingUtil's default when none is given, and passes
 * R.layout.activity_custom_appellation to DataBindingUtil. A concrete subclass supplies the
 * abstract setter that stores the model and updates the views.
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
import com.daldalio.linkforparents.ui.appellation.CustomAppellationViewModel;

public abstract class ActivityCustomAppellationBinding extends ViewDataBinding {
  @Bindable
  protected CustomAppellationViewModel mCustomAppellationViewModel;

  @NonNull
  public final EditText etAppellation;

  @NonNull
  public final ImageView ivDeleteAppellation;

  @NonNull
  public final TextView tvAppellationLabel;

  @NonNull
  public final View vLine;

  /**
   * The views arrive already located and are fixed for the life of the binding; _localFieldCount
   * is how many observables the subclass tracks.
   */
  protected ActivityCustomAppellationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etAppellation, ImageView ivDeleteAppellation, TextView tvAppellationLabel,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAppellation = etAppellation;
    this.ivDeleteAppellation = ivDeleteAppellation;
    this.tvAppellationLabel = tvAppellationLabel;
    this.vLine = vLine;
  }

  @Nullable
  public CustomAppellationViewModel getCustomAppellationViewModel() {
    return mCustomAppellationViewModel;
  }

  @NonNull
  public static ActivityCustomAppellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomAppellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCustomAppellationBinding>inflate(inflater, R.layout.activity_custom_appellation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomAppellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomAppellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCustomAppellationBinding>inflate(inflater, R.layout.activity_custom_appellation, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_custom_appellation layout.
   */
  public static ActivityCustomAppellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCustomAppellationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityCustomAppellationBinding)bind(component, view, R.layout.activity_custom_appellation);
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setCustomAppellationViewModel(@Nullable CustomAppellationViewModel customAppellationViewModel);
}
