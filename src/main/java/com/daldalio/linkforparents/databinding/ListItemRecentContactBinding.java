/*
 * Holds seven view handles and the view-model slot for the list_item_recent_contact layout, plus
 * static factories to inflate or wrap it. Overloads without a DataBindingComponent delegate to the
 * ones taking DataBindingUtil's default component. Those inflate or bind by layout id and cast the
 * result to this type. The subclass receives the views from its mapped array and implements
 * setRecentItemViewModel, where observation and rebinding are arranged.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.session.RecentItemViewModelBase;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public abstract class ListItemRecentContactBinding extends ViewDataBinding {
  /**
   * Avatar, reached only through its id; no binding expression writes to it.
   */
  @NonNull
  public final HeadImageView hivHead;

  /**
   * Status icon, likewise located by id only.
   */
  @NonNull
  public final ImageView ivStatus;

  /**
   * Company text, located by id and not written during a binding pass.
   */
  @NonNull
  public final TextView tvCompany;

  /**
   * Content text, located by id and not written during a binding pass.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Name text, filled from the view model's nameText on each rebind that touches that member.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Time text, filled from the view model's timeText.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Unread badge whose text comes from unreadText and whose visibility comes from unreadVisible.
   */
  @NonNull
  public final TextView tvUnread;

  /**
   * View model last passed to setRecentItemViewModel; when it is null every bound value falls back
   * to its default.
   */
  @Bindable
  protected RecentItemViewModelBase mRecentItemViewModel;

  protected ListItemRecentContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadImageView hivHead, ImageView ivStatus, TextView tvCompany,
      TextView tvContent, TextView tvName, TextView tvTime, TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
    this.ivStatus = ivStatus;
    this.tvCompany = tvCompany;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  /**
   * The subclass registers the model for change callbacks and schedules a rebind.
   */
  public abstract void setRecentItemViewModel(@Nullable RecentItemViewModelBase recentItemViewModel);

  @Nullable
  public RecentItemViewModelBase getRecentItemViewModel() {
    return mRecentItemViewModel;
  }

  @NonNull
  public static ListItemRecentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRecentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return (ListItemRecentContactBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_recent_contact, null, false, component);
  }

  @NonNull
  public static ListItemRecentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRecentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing the list's parent with attachToRoot false lets layout params be generated while the
    // caller adds the view itself.
    return (ListItemRecentContactBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_recent_contact, root, attachToRoot, component);
  }

  public static ListItemRecentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemRecentContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view; the layout id tells DataBindingUtil's mapper which binding
    // class to create.
    return (ListItemRecentContactBinding)bind(component, view, R.layout.list_item_recent_contact);
  }
}
