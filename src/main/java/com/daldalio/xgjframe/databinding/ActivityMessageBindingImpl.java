/*
 * Concrete binding for the chat screen that forwards the message view model to the included bottom
 * bar and drives that child's bindings from its own. Invalidation, the pending check and the
 * lifecycle owner all pass through to the child. Every executeBindings pass also runs the child's
 * pending bindings.
 */
package com.daldalio.xgjframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;

/**
 * Slot 0 is the root, slot 1 the included bottom bar (layout_message_chat_bottom) which gets
 * messageViewModel as its model, slots 2 and 3 the label and the message list found by id.
 */
public class ActivityMessageBindingImpl extends ActivityMessageBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the four slots: the include inside the root (index 0) goes into slot 1 and is built
    // from layout_message_chat_bottom.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"layout_message_chat_bottom"},
        new int[] {1},
        new int[] {com.daldalio.xgjframe.R.layout.layout_message_chat_bottom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_message_label, 2);
    sViewsWithIds.put(R.id.rv_message, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the included bottom bar, the label and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the included binding, which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , (com.daldalio.xgjframe.databinding.LayoutMessageChatBottomBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls in mask 0x6, so the model is pushed to the bottom bar again; invalidating the
        // child as well makes it redo all of its own bindings.
        mDirtyFlags = 0x4L;
    }
    layoutChatBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child can have work pending even when this binding has none.
    if (layoutChatBottom.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.messageViewModel == variableId) {
      setMessageViewModel((com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMessageViewModel(@Nullable com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel MessageViewModel) {
    this.mMessageViewModel = MessageViewModel;
    synchronized(this) {
      // 0x2 also falls in mask 0x6, so the next pass hands the new model to the bottom bar.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.messageViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutChatBottom((com.daldalio.xgjframe.databinding.LayoutMessageChatBottomBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutChatBottom(com.daldalio.xgjframe.databinding.LayoutMessageChatBottomBinding LayoutChatBottom, int fieldId) {
    // Only an all-fields change counts. 0x1 is outside mask 0x6, so such a pass does not send the
    // model again and only runs the child's bindings.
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
    // Passing the owner on lets the child's lifecycle-aware bindings follow the same owner as this
    // one.
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutChatBottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.daldalio.xgjframe.imkit.business.session.viewmodel.MessageViewModel messageViewModel = mMessageViewModel;
    // Example: setMessageViewModel sets 0x2, and 0x2 & 0x6 is non-zero, so setModel receives the
    // new model, null included.
    if ((dirtyFlags & 0x6L) != 0) {

      this.layoutChatBottom.setModel(messageViewModel);
    }
    // Runs the child's pending bindings now, inside this pass, whatever the flags were.
    executeBindingsOn(layoutChatBottom);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutChatBottom
      flag 1 (0x2L): messageViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
