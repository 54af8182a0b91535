/*
 * Abstract binding for the chat screen layout. It holds the message label, the message list and
 * the included bottom bar's own binding, together with a bindable message view model whose setter
 * the concrete subclass supplies. Static inflate and bind overloads create or attach an instance
 * through DataBindingUtil with the activity_message layout.
 */
package com.daldalio.xgjframe.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel;

/**
 * 聊天界面：标签栏、消息列表、底部输入栏
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  /**
   * The bottom bar is an included layout that has its own binding object, not a plain view.
   */
  @NonNull
  public final LayoutMessageChatBottomBinding layoutChatBottom;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvMessageLabel;

  @Bindable
  protected MessageViewModel mMessageViewModel;

  protected ActivityMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutMessageChatBottomBinding layoutChatBottom, RecyclerView rvMessage,
      TextView tvMessageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChatBottom = layoutChatBottom;
    // Registers the bottom bar as a contained binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.layoutChatBottom);
    this.rvMessage = rvMessage;
    this.tvMessageLabel = tvMessageLabel;
  }

  public abstract void setMessageViewModel(@Nullable MessageViewModel messageViewModel);

  @Nullable
  public MessageViewModel getMessageViewModel() {
    return mMessageViewModel;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The generic call types the result, so no cast is needed.
    return DataBindingUtil.<ActivityMessageBinding>inflate(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view whose layout is activity_message.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
