/*
 * Gives typed access to the avatar row and head image of activity_profile, and holds a
 * ProfileViewModel variable. The inflate and bind overloads pass R.layout.activity_profile to
 * DataBindingUtil, use the default component when none is given, and cast the result. The
 * constructor stores the two views once, and the subclass implements setProfileViewModel.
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
import com.daldalio.linkforparents.ui.profile.ProfileViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

/**
 * Base type for the profile screen binding: the avatar row and its head image.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final HeadImageView hivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's listeners for observable fields. The two views have
   * different types, so a swapped argument would not compile.
   */
  protected ActivityProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HeadImageView hivAvatar,
      LinearLayout llAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivAvatar = hivAvatar;
    this.llAvatar = llAvatar;
  }

  /**
   * The concrete binding decides which views refresh when a model is set.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    // Null until the subclass setter has stored a model.
    return mProfileViewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root.
    return (ActivityProfileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_profile,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and not attached, so the caller places the root view.
    return (ActivityProfileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of an activity_profile layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_profile layout.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
