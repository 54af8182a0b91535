/*
 * Copies an AitContactItemViewModel onto the row: the model's name observable drives the TextView,
 * and its click command is installed on the root LinearLayout. Setters and change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views they cover. Only the name field is observed, in
 * registration slot 0; a new model is noticed only through setItemViewModel.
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
 * Slot 0 is the row (click: itemViewModel.onItemClickCommand), slot 1 the name text, slot 2 the
 * head image found by id.
 */
public class ListItemAitContactBindingImpl extends ListItemAitContactBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the hiv_head id to index 2 of the array that mapBindings fills, so the head image is
   * found by id while indices 0 and 1 come from binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hiv_head, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ListItemAitContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns a 3-element array indexed as
    // sViewsWithIds and the layout tags say.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemAitContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable registration slots; slot 0 is used for the name field.
    super(bindingComponent, root, 1
      , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find this view, leaving the view's tag free.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root so DataBindingUtil can find it from that view later.
    setRootTag(root);
    // Marks every view stale so the first pass fills them all.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 is the full-refresh bit; every mask in
        // executeBindings includes it, so both the text and the click command are rebound.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings has not yet consumed a setter call, an observed change
      // or an invalidation.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id is ignored and reported as not set.
    if (BR.itemViewModel == variableId) {
      setItemViewModel((com.daldalio.xgjframe.imkit.business.ait.activity.AitContactItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemViewModel(@Nullable com.daldalio.xgjframe.imkit.business.ait.activity.AitContactItemViewModel ItemViewModel) {
    // The model object is not registered as an observable; only its name field is watched, and
    // that registration happens in executeBindings.
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      // Bit 0x2 falls under both masks, 0x7 for the text and 0x6 for the click command, so a new
      // model rebinds both.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 was registered with the name observable in executeBindings, which is why this
        // cast holds.
        return onChangeItemViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModelName(androidx.databinding.ObservableField<java.lang.String> ItemViewModelName, int fieldId) {
    // ObservableField.set notifies with _all, so only that id marks the text stale; any other id
    // returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x1 is in mask 0x7 but not 0x6, so a name change re-sets the text and leaves the
        // click listener alone.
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
      // Taking and clearing the bits in one locked step means a change that arrives during the
      // pass sets new bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.daldalio.xgjframe.imkit.business.ait.activity.AitContactItemViewModel itemViewModel = mItemViewModel;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelName = null;
    java.lang.String itemViewModelNameGet = null;
    com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClickCommand = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (itemViewModel != null) {
            // read itemViewModel.name
            itemViewModelName = itemViewModel.name;
        }
        // Runs even when the model or its name is null, which unregisters the previous name field
        // so an old model's changes stop reaching this row.
        updateRegistration(0, itemViewModelName);
        if (itemViewModelName != null) {
            // read itemViewModel.name.get()
            itemViewModelNameGet = itemViewModelName.get();
        }
        // Example: after a name change dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so the command is
        // neither read nor rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            if (itemViewModel != null) {
                // read itemViewModel.onItemClickCommand
                itemViewModelOnItemClickCommand = itemViewModel.onItemClickCommand;
            }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With no model, a null command is passed here.
        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemViewModelOnItemClickCommand, (boolean) false);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // A null model or null name field gives null text, which leaves the TextView empty.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemViewModelNameGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemViewModel.name
      flag 1 (0x2L): itemViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
