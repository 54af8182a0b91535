/*
 * Abstract binding for the complaint screen. A concrete subclass for the layout passes its six
 * views to the constructor, and the static inflate and bind overloads create or attach one through
 * DataBindingUtil with the activity_complain layout. The setter for the view model is left to that
 * subclass. The getter returns the protected bindable field, which stays null until something sets
 * it.
 */
package com.daldalio.xgjframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.complain.viewmodel.ComplainViewModel;
import com.daldalio.xgjframe.view.ninegridview.NineGridView;

/**
 * Base type for bindings of the activity_complain layout: the option list, the description field
 * with its counter, the picture grid and the bottom bar.
 */
public abstract class ActivityComplainBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NineGridView ngvPics;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvContentLabel;

  @Bindable
  protected ComplainViewModel mComplainViewModel;

  protected ActivityComplainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, LinearLayout llBottom, NineGridView ngvPics,
      RecyclerView rvOptions, TextView tvContentCount, TextView tvContentLabel) {
    // The local field count tells the base type how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.llBottom = llBottom;
    this.ngvPics = ngvPics;
    this.rvOptions = rvOptions;
    this.tvContentCount = tvContentCount;
    this.tvContentLabel = tvContentLabel;
  }

  public abstract void setComplainViewModel(@Nullable ComplainViewModel complainViewModel);

  @Nullable
  public ComplainViewModel getComplainViewModel() {
    return mComplainViewModel;
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the activity_complain layout yields a subclass of this type.
    return (ActivityComplainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_complain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ActivityComplainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_complain, null, false, component);
  }

  public static ActivityComplainBinding bind(@NonNull View view) {
    // Expects a view whose layout is activity_complain, inflated beforehand.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityComplainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityComplainBinding)bind(component, view, R.layout.activity_complain);
  }
}
