/*
 * Data-binding base class for the chat bottom input row. It exposes twelve non-null views: image
 * buttons, a send TextView, an EditText, four FrameLayouts and a Button. It also holds a bindable
 * MessageViewModel that a concrete subclass stores through setModel. The enclosing bottom binding
 * calls setModel on this row from its own executeBindings, so the row normally receives its model
 * through that parent rather than directly. The inflate and bind overloads follow the same pattern
 * as the parent, with layout_message_chat_bottom_input, and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.daldalio.xgjframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel;

/**
 * 底部输入框控件
 */
public abstract class LayoutMessageChatBottomInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonAudioMessage;

  @NonNull
  public final ImageView buttonEmoji;

  @NonNull
  public final ImageView buttonInput;

  @NonNull
  public final ImageView buttonMoreFuntionInText;

  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final ImageView buttonTextMessage;

  /**
   * The message text field; the row exposes it directly and binds no text property to it itself.
   */
  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final FrameLayout emojiLayout;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final FrameLayout sendLayout;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final Button touchSpeakBtn;

  @Bindable
  protected MessageViewModel mModel;

  /**
   * Unlike the bottom binding, this constructor registers no contained binding, because the row
   * includes no nested layout.
   */
  protected LayoutMessageChatBottomInputBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView buttonAudioMessage, ImageView buttonEmoji,
      ImageView buttonInput, ImageView buttonMoreFuntionInText, TextView buttonSendMessage,
      ImageView buttonTextMessage, EditText editTextMessage, FrameLayout emojiLayout,
      FrameLayout flEdit, FrameLayout sendLayout, FrameLayout switchLayout, Button touchSpeakBtn) {
    // _localFieldCount is supplied by the concrete subclass and sizes the base class's table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAudioMessage = buttonAudioMessage;
    this.buttonEmoji = buttonEmoji;
    this.buttonInput = buttonInput;
    this.buttonMoreFuntionInText = buttonMoreFuntionInText;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonTextMessage = buttonTextMessage;
    this.editTextMessage = editTextMessage;
    this.emojiLayout = emojiLayout;
    this.flEdit = flEdit;
    this.sendLayout = sendLayout;
    this.switchLayout = switchLayout;
    this.touchSpeakBtn = touchSpeakBtn;
  }

  /**
   * The bottom binding's executeBindings calls this whenever its model or full-invalidate bit is
   * dirty, which can pass null before a model exists.
   */
  public abstract void setModel(@Nullable MessageViewModel model);

  @Nullable
  public MessageViewModel getModel() {
    // Returns whatever setModel last stored, including null, with no fallback to the enclosing
    // binding's model.
    return mModel;
  }

  @NonNull
  public static LayoutMessageChatBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMessageChatBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated row becomes a child of root; otherwise root only shapes
    // its layout parameters.
    return DataBindingUtil.<LayoutMessageChatBottomInputBinding>inflate(inflater, R.layout.layout_message_chat_bottom_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageChatBottomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMessageChatBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates a detached row, which suits building the row outside the bottom layout's include.
    return DataBindingUtil.<LayoutMessageChatBottomInputBinding>inflate(inflater, R.layout.layout_message_chat_bottom_input, null, false, component);
  }

  public static LayoutMessageChatBottomInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMessageChatBottomInputBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of layout_message_chat_bottom_input, or the binding lookup fails.
    return (LayoutMessageChatBottomInputBinding)bind(component, view, R.layout.layout_message_chat_bottom_input);
  }
}
