/*
 * Declares the binding for the contact-picker layout. The list and letter index views are exposed
 * as non-null fields, and the view model sits in a bindable field. Subclasses supply
 * setAitContactViewModel and the rebinding work. The static inflate and bind methods go through
 * DataBindingUtil with the default component unless one is passed, and cast the result to this
 * type.
 */
package com.daldalio.xgjframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.ait.activity.AitContactViewModel;
import com.daldalio.xgjframe.view.LetterView;

/**
 * @联系人选择界面：搜索框、成员列表、右侧字母索引
 */
public abstract class ActivityAitContactBinding extends ViewDataBinding {
  @NonNull
  public final LetterView lvContact;

  @NonNull
  public final RecyclerView rvContact;

  /**
   * Set only through setAitContactViewModel, so that setting it also marks the bindings for a
   * rebind.
   */
  @Bindable
  protected AitContactViewModel mAitContactViewModel;

  /**
   * The local field count tells the base class how many observables the subclass will register.
   */
  protected ActivityAitContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LetterView lvContact, RecyclerView rvContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvContact = lvContact;
    this.rvContact = rvContact;
  }

  public abstract void setAitContactViewModel(@Nullable AitContactViewModel aitContactViewModel);

  @Nullable
  public AitContactViewModel getAitContactViewModel() {
    return mAitContactViewModel;
  }

  @NonNull
  public static ActivityAitContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAitContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAitContactBinding>inflate(inflater, R.layout.activity_ait_contact, root, attachToRoot, component);
  }

  public static ActivityAitContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAitContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated activity_ait_contact view, for example one inflated without data
    // binding.
    return (ActivityAitContactBinding)bind(component, view, R.layout.activity_ait_contact);
  }
}
