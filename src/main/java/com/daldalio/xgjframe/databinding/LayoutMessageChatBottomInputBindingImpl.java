/*
 * Joins the message input bar to a MessageViewModel in both directions. Changes come in through
 * model.inputText, watched at local id 0 with bit 0x1, and through setModel with bit 0x2.
 * executeBindings then pushes the text, the two visibilities and the commands to the views.
 * Changes go out through a text watcher, installed only on a full rebind (bit 0x4), that writes
 * the box's text back into model.inputText; that sets 0x1 again and brings the next pass.
 * mDirtyFlags, guarded by the lock on this, is the state these paths share.
 */
package com.daldalio.xgjframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;

/**
 * The message box (slot 1) is bound two-way to model.inputText. While it is empty the "more"
 * (picture) button (slot 2) shows; once it has text the send button (slot 3) shows instead. The two
 * buttons run model.onMoreClickCommand and model.onSendClickCommand. Slots 4 to 12 are found by id.
 */
public class LayoutMessageChatBottomInputBindingImpl extends LayoutMessageChatBottomInputBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_layout, 4);
    sViewsWithIds.put(R.id.button_audio_message, 5);
    sViewsWithIds.put(R.id.button_text_message, 6);
    sViewsWithIds.put(R.id.fl_edit, 7);
    sViewsWithIds.put(R.id.touch_speak_btn, 8);
    sViewsWithIds.put(R.id.emoji_layout, 9);
    sViewsWithIds.put(R.id.button_emoji, 10);
    sViewsWithIds.put(R.id.button_input, 11);
    sViewsWithIds.put(R.id.send_layout, 12);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutMessageChatBottomInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: 0 is the root, 1 to 3 carry bindings, and 4 to 12 are the views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private LayoutMessageChatBottomInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.EditText) bindings[1]
      , (android.widget.FrameLayout) bindings[9]
      , (android.widget.FrameLayout) bindings[7]
      , (android.widget.FrameLayout) bindings[12]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.Button) bindings[8]
      );
    // Only the bound views carry tags from the layout, so only they and the root are cleared.
    this.buttonMoreFuntionInText.setTag(null);
    this.buttonSendMessage.setTag(null);
    this.editTextMessage.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is in masks 0x7, 0x6 and 0x4, so a full rebind also installs the text watcher, and
        // it is the only path that does.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x2 reaches the 0x7 and 0x6 blocks but not the 0x4 one. The watcher kept from the first
      // pass reads mModel when it fires, so it follows the new model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelInputText(androidx.databinding.ObservableField<java.lang.String> ModelInputText, int fieldId) {
    // ObservableField reports its change with BR._all; returning true asks the base class to
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear in one lock, so bits set while the pass runs are kept for the next.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel model = mModel;
    androidx.databinding.ObservableField<java.lang.String> modelInputText = null;
    java.lang.String modelInputTextGet = null;
    boolean textUtilsIsEmptyModelInputTextGet = false;
    int textUtilsIsEmptyModelInputTextGetViewVISIBLEViewGONE = 0;
    int textUtilsIsEmptyModelInputTextGetViewGONEViewVISIBLE = 0;
    com.daldalio.xgjframe.binding.command.BindingCommand modelOnMoreClickCommand = null;
    com.daldalio.xgjframe.binding.command.BindingCommand modelOnSendClickCommand = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (model != null) {
            // read model.inputText
            modelInputText = model.inputText;
        }
        // Local id 0 now watches the current inputText; with a null model nothing is watched.
        updateRegistration(0, modelInputText);
        if (modelInputText != null) {
            // read model.inputText.get()
            modelInputTextGet = modelInputText.get();
        }
        // read TextUtils.isEmpty(model.inputText.get())
        textUtilsIsEmptyModelInputTextGet = android.text.TextUtils.isEmpty(modelInputTextGet);
        // read TextUtils.isEmpty(model.inputText.get()) ? View.VISIBLE : View.GONE
        textUtilsIsEmptyModelInputTextGetViewVISIBLEViewGONE = ((textUtilsIsEmptyModelInputTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read TextUtils.isEmpty(model.inputText.get()) ? View.GONE : View.VISIBLE
        textUtilsIsEmptyModelInputTextGetViewGONEViewVISIBLE = ((textUtilsIsEmptyModelInputTextGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // The commands are not observable, so a text change alone (0x1 & 0x6 = 0) does not reread
        // them.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // read model.onMoreClickCommand
                modelOnMoreClickCommand = model.onMoreClickCommand;
                // read model.onSendClickCommand
                modelOnSendClickCommand = model.onSendClickCommand;
            }
        }
    }
    // Example: text "" or null makes TextUtils.isEmpty true, so the more button is VISIBLE and
    // send is GONE; "hi" flips both.
    if ((dirtyFlags & 0x7L) != 0) {
        this.buttonMoreFuntionInText.setVisibility(textUtilsIsEmptyModelInputTextGetViewVISIBLEViewGONE);
        this.buttonSendMessage.setVisibility(textUtilsIsEmptyModelInputTextGetViewGONEViewVISIBLE);
        // setText leaves the box alone when the new text has the same content, so a write that
        // came from the box itself does not reset the cursor or start another round.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextMessage, modelInputTextGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With a null model both buttons get null commands.
        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.buttonMoreFuntionInText, modelOnMoreClickCommand, (boolean) false);
        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.buttonSendMessage, modelOnSendClickCommand, (boolean) false);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The three plain callbacks are null; only the inverse listener is passed, and it runs on
        // each text change.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextMessageandroidTextAttrChanged);
    }
  }
  /**
   * Copies the message box text into model.inputText.
   */
  private androidx.databinding.InverseBindingListener editTextMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Order per edit: read the box, then write model.inputText, which notifies, sets 0x1 and leads
    // to a pass that sets the same text back.
    @Override
    public void onChange() {
      // Inverse of model.inputText.get()
      //         is model.inputText.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextMessage);
      com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel model = mModel;
      // A null model or field drops the edit, and the box keeps its text.
      if (model != null) {
        androidx.databinding.ObservableField<java.lang.String> modelInputText = model.inputText;
        if (modelInputText != null) {
          modelInputText.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.inputText
      flag 1 (0x2L): model
      flag 2 (0x4L): null
    flag mapping end*/
}
