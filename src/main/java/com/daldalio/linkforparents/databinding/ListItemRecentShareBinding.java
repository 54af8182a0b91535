/*
 * Holds typed handles for four views of the list_item_recent_share layout and a slot for its
 * ShareRecentItemViewModel, with static factories that inflate or wrap that layout. The overloads
 * without a DataBindingComponent pass DataBindingUtil's default one to their fuller counterparts.
 * Those resolve the binding by layout id and cast it to this type. A subclass hands the views to
 * the constructor and implements setShareRecentItemViewModel.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.share.ShareRecentItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public abstract class ListItemRecentShareBinding extends ViewDataBinding {
  /**
   * Avatar view taken from the subclass's mapped view array.
   */
  @NonNull
  public final HeadImageView hivHead;

  /**
   * Company text view handed in by the subclass constructor.
   */
  @NonNull
  public final TextView tvCompany;

  /**
   * Name text view handed in by the subclass constructor.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Declared as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Last model given to setShareRecentItemViewModel; null until one is set.
   */
  @Bindable
  protected ShareRecentItemViewModel mShareRecentItemViewModel;

  protected ListItemRecentShareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeadImageView hivHead, TextView tvCompany, TextView tvName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivHead = hivHead;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  /**
   * The subclass decides whether assigning the model schedules a rebind.
   */
  public abstract void setShareRecentItemViewModel(
      @Nullable ShareRecentItemViewModel shareRecentItemViewModel);

  @Nullable
  public ShareRecentItemViewModel getShareRecentItemViewModel() {
    return mShareRecentItemViewModel;
  }

  @NonNull
  public static ListItemRecentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRecentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so no container supplies layout params.
    return (ListItemRecentShareBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_recent_share, null, false, component);
  }

  @NonNull
  public static ListItemRecentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRecentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a parent and attachToRoot false, layout params come from root while the caller still
    // adds the view.
    return (ListItemRecentShareBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_recent_share, root, attachToRoot, component);
  }

  public static ListItemRecentShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemRecentShareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view; the layout id tells DataBindingUtil's mapper which binding
    // class to create.
    return (ListItemRecentShareBinding)bind(component, view, R.layout.list_item_recent_share);
  }
}
