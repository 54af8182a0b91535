/*
 * Holds the views with ids from fragment_contact_list and the ContactListViewModel variable, and
 * offers static factories that either inflate that layout or bind an already inflated root. Every
 * inflate and bind overload ends in a DataBindingUtil or ViewDataBinding call that names
 * R.layout.fragment_contact_list, and the result is cast to this type. The concrete subclass
 * supplies the view lookup and the setter body. Overloads called without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.contact.ContactListViewModel;
import com.daldalio.xgjframe.view.LetterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Exposes the contact list, its pull-to-refresh wrapper and the letter index of
 * fragment_contact_list, and the ContactListViewModel it is bound to.
 */
public abstract class FragmentContactListBinding extends ViewDataBinding {
  @NonNull
  public final LetterView lvContact;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final SmartRefreshLayout srlContact;

  /**
   * Written by the subclass setter and returned by getContactListViewModel; it is null until a
   * model is set.
   */
  @Bindable
  protected ContactListViewModel mContactListViewModel;

  /**
   * The three views arrive already found in the inflated tree. _localFieldCount is the number of
   * observable fields the subclass watches, and it is passed straight to ViewDataBinding.
   */
  protected FragmentContactListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LetterView lvContact, RecyclerView rvContact, SmartRefreshLayout srlContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvContact = lvContact;
    this.rvContact = rvContact;
    this.srlContact = srlContact;
  }

  public abstract void setContactListViewModel(@Nullable ContactListViewModel contactListViewModel);

  @Nullable
  public ContactListViewModel getContactListViewModel() {
    return mContactListViewModel;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentContactListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent, so the root gets no parent layout params and is returned detached.
    return (FragmentContactListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_contact_list, null, false, component);
  }

  public static FragmentContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentContactListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Goes through ViewDataBinding's static bind with the layout id, so the view must be the root
    // of an inflated fragment_contact_list.
    return (FragmentContactListBinding)bind(component, view, R.layout.fragment_contact_list);
  }
}
