/*
 * Gives typed access to the studies layout's container, tab strip, playback menu text and
 * ViewPager, along with a bindable StudiesViewModel. A subclass passes in the view references and
 * implements the setter. The static inflate and bind overloads all resolve
 * R.layout.fragment_studies through DataBindingUtil or ViewDataBinding.bind, and cast the result
 * to this type.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.studies.StudiesViewModel;

/**
 * The view fields are final and are filled once in the constructor.
 */
public abstract class FragmentStudiesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvMenuPlayback;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The getter returns this field as it stands, which is null until a subclass setter stores a
   * model.
   */
  @Bindable
  protected StudiesViewModel mStudiesViewModel;

  /**
   * _localFieldCount goes to the parent so it can size its table of observable listeners.
   */
  protected FragmentStudiesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, SlidingTabLayout slidingTabLayout, TextView tvMenuPlayback,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.slidingTabLayout = slidingTabLayout;
    this.tvMenuPlayback = tvMenuPlayback;
    this.viewPager = viewPager;
  }

  /**
   * Implementations decide how the model reaches the views; null is accepted.
   */
  public abstract void setStudiesViewModel(@Nullable StudiesViewModel studiesViewModel);

  @Nullable
  public StudiesViewModel getStudiesViewModel() {
    return mStudiesViewModel;
  }

  @NonNull
  public static FragmentStudiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so custom binding adapters resolve the same way they would
    // elsewhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStudiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on fragment_studies being a data-binding layout whose binding class extends
    // this type.
    return (FragmentStudiesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_studies, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStudiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with null root and attachToRoot false, so the caller attaches the root
    // view itself.
    return (FragmentStudiesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_studies, null, false, component);
  }

  public static FragmentStudiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStudiesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Reuses a view that is already inflated; the view must be the root of fragment_studies, or
    // the cast will not hold.
    return (FragmentStudiesBinding)bind(component, view, R.layout.fragment_studies);
  }
}
