/*
 * Concrete binding for the chat bottom layout, driven by a bit set of dirty flags. The constructor
 * maps three views in one pass over the hierarchy. The included input row is slot 1, the emoticon
 * picker slot 2 and the root layout slot 0. setModel, a change reported by the input row, or
 * invalidateAll each set a flag and request a rebind. executeBindings then takes and clears the
 * flags under a lock, pushes the model into the input row when the model or full-invalidate bit is
 * set, and always runs the input row's own pending bindings.
 */
package com.daldalio.xgjframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;

public class LayoutMessageChatBottomBindingImpl extends LayoutMessageChatBottomBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Three slots in all; the include entry is attached to slot 0, the root, and puts the input
    // row binding in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_message_chat_bottom_input"},
        new int[] {1},
        new int[] {com.daldalio.xgjframe.R.layout.layout_message_chat_bottom_input});
    sViewsWithIds = new android.util.SparseIntArray();
    // The picker is found by its id and stored in slot 2, matching the cast in the private
    // constructor.
    sViewsWithIds.put(R.id.emoticon_picker_view, 2);
  }

  public LayoutMessageChatBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutMessageChatBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0, which onFieldChange treats as layoutInput.
    super(bindingComponent, root, 1
        , (com.daldalio.xgjframe.imkit.business.session.emoji.EmoticonPickerView) bindings[2]
        , (com.daldalio.xgjframe.databinding.LayoutMessageChatBottomInputBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.messageActivityBottomLayout.setTag(null);
    // Stores this binding on the root view, so the binding can later be looked up from that view.
    setRootTag(root);
    // Forces the first executeBindings to push the model, even while it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR: bit 0x4 alone already falls in the 0x6 mask that
        // executeBindings tests, so the other bits add nothing.
        mDirtyFlags = 0x4L;
    }
    layoutInput.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The input row's pending work counts too, because this binding runs it in executeBindings.
    if (layoutInput.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.model is accepted, and any other id returns false; a non-MessageViewModel value
    // throws ClassCastException on the cast.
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
      // Bit 0x2 marks the model dirty, so the next executeBindings hands the new model to
      // layoutInput.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutInput((com.daldalio.xgjframe.databinding.LayoutMessageChatBottomInputBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutInput(com.daldalio.xgjframe.databinding.LayoutMessageChatBottomInputBinding LayoutInput, int fieldId) {
    // Only a whole-object change marks the row dirty, with bit 0x1; a single-property change
    // returns false and sets nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The input row gets the same owner, so any LiveData it observes follows the same lifecycle.
    this.layoutInput.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setModel that arrives during this pass sets fresh bits
      // for a later pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel model = mModel;
    // Example: after setModel, flags are 0x2 and 0x2 & 0x6 = 0x2, so the model is pushed; after
    // only a row change, flags are 0x1 and 0x1 & 0x6 = 0, so it is not.
    if ((dirtyFlags & 0x6L) != 0) {

      this.layoutInput.setModel(model);
    }
    // Runs unconditionally, so pending work in the input row is flushed even when no model bit was
    // set.
    executeBindingsOn(layoutInput);
  }
  /**
   * Starts at all ones, but the constructor's invalidateAll overwrites it with 0x4 before any bind
   * happens.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutInput
      flag 1 (0x2L): model
      flag 2 (0x4L): null
    flag mapping end*/
}
