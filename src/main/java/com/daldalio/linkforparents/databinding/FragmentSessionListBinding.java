/*
 * Gives typed access to the session-list layout. It holds the four views that a subclass passes
 * into the constructor, along with the bindable SessionListViewModel. Every inflate overload ends
 * in DataBindingUtil.inflate with R.layout.fragment_session_list, and both bind overloads end in
 * the protected ViewDataBinding.bind, each one cast to this type.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.session.SessionListViewModel;

/**
 * The subclass supplies the view references and implements setSessionListViewModel.
 */
public abstract class FragmentSessionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAttentionIcon;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvStatus;

  /**
   * Written by the subclass setter; the getter below just returns it, so it is null until a model
   * is set.
   */
  @Bindable
  protected SessionListViewModel mSessionListViewModel;

  /**
   * _localFieldCount tells the parent how many observable slots to track for change listeners.
   */
  protected FragmentSessionListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAttentionIcon, LinearLayout layoutStatus, RecyclerView recyclerView,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAttentionIcon = ivAttentionIcon;
    this.layoutStatus = layoutStatus;
    this.recyclerView = recyclerView;
    this.tvStatus = tvStatus;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null is allowed.
   */
  public abstract void setSessionListViewModel(@Nullable SessionListViewModel sessionListViewModel);

  @Nullable
  public SessionListViewModel getSessionListViewModel() {
    return mSessionListViewModel;
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and passes root and attachToRoot through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if the layout is a data-binding layout whose binding class is this type.
    return (FragmentSessionListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_session_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the next overload inflates detached, with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root means the inflated layout params are not tailored to any container.
    return (FragmentSessionListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_session_list, null, false, component);
  }

  public static FragmentSessionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSessionListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated view instead of inflating a new one; the view must come from
    // fragment_session_list.
    return (FragmentSessionListBinding)bind(component, view, R.layout.fragment_session_list);
  }
}
