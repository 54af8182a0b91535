/*
 * Data-binding base class for the chat screen's bottom area. It exposes the emoticon picker, the
 * nested binding of the included input row and the root LinearLayout, and it holds a bindable
 * MessageViewModel that a concrete subclass sets through setModel. Each inflate overload ends in
 * DataBindingUtil.inflate with layout_message_chat_bottom, and each bind overload ends in
 * ViewDataBinding.bind with that layout. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.daldalio.xgjframe.databinding;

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

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.session.emoji.EmoticonPickerView;
import com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel;

/**
 * 底部控件
 */
public abstract class LayoutMessageChatBottomBinding extends ViewDataBinding {
  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  /**
   * Binding of the included input row; the constructor registers it as a contained binding of this
   * one.
   */
  @NonNull
  public final LayoutMessageChatBottomInputBinding layoutInput;

  @NonNull
  public final LinearLayout messageActivityBottomLayout;

  /**
   * Written only by the subclass's setModel; stays null until a model is set, which is what
   * getModel then returns.
   */
  @Bindable
  protected MessageViewModel mModel;

  protected LayoutMessageChatBottomBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, EmoticonPickerView emoticonPickerView,
      LayoutMessageChatBottomInputBinding layoutInput, LinearLayout messageActivityBottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emoticonPickerView = emoticonPickerView;
    this.layoutInput = layoutInput;
    // setContainedBinding makes this binding the container of the input row, so the row's rebinds
    // are run from this binding.
    setContainedBinding(this.layoutInput);
    this.messageActivityBottomLayout = messageActivityBottomLayout;
  }

  /**
   * Implementations store the model and schedule a rebind; the concrete class also forwards it to
   * layoutInput.
   */
  public abstract void setModel(@Nullable MessageViewModel model);

  @Nullable
  public MessageViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutMessageChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMessageChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return DataBindingUtil.<LayoutMessageChatBottomBinding>inflate(inflater, R.layout.layout_message_chat_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMessageChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return DataBindingUtil.<LayoutMessageChatBottomBinding>inflate(inflater, R.layout.layout_message_chat_bottom, null, false, component);
  }

  public static LayoutMessageChatBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMessageChatBottomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of layout_message_chat_bottom, or the binding lookup fails.
    return (LayoutMessageChatBottomBinding)bind(component, view, R.layout.layout_message_chat_bottom);
  }
}
