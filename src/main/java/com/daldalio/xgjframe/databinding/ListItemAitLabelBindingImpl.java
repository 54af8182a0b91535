/*
 * Keeps the root TextView's text in step with the model's text observable. setItemViewModel and
 * the change callback only set dirty bits and request a rebind. executeBindings then takes and
 * clears the bits under the lock, re-registers the current text field in slot 0 and writes its
 * value. Every bit falls under the single mask 0x7, so any change redoes the whole one-view
 * binding.
 */
package com.daldalio.xgjframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.BR;

/**
 * The root TextView (slot 0) shows itemViewModel.text.
 */
public class ListItemAitLabelBindingImpl extends ListItemAitLabelBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is looked up by id; the single view is found by its binding tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.TextView mboundView0;

  public ListItemAitLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One-element array: index 0 is the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ListItemAitLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One registration slot, used for the text observable.
    super(bindingComponent, root, 1);
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; it replaces any pending bits because the next pass rebinds
        // everything anyway.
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
    if (BR.itemViewModel == variableId) {
      setItemViewModel((com.daldalio.xgjframe.imkit.business.ait.activity.AitLabelItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemViewModel(@Nullable com.daldalio.xgjframe.imkit.business.ait.activity.AitLabelItemViewModel ItemViewModel) {
    // The model itself is not observed; replacing it is signalled only by bit 0x2 here.
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModelText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelText, int fieldId) {
    // ObservableField.set notifies with _all; any other id returns false and causes no rebind.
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
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a change that lands during this pass sets new bits and is
      // bound on a later pass.
      mDirtyFlags = 0;
    }
    com.daldalio.xgjframe.imkit.business.ait.activity.AitLabelItemViewModel itemViewModel = mItemViewModel;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelText = null;
    java.lang.String itemViewModelTextGet = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (itemViewModel != null) {
            // read itemViewModel.text
            itemViewModelText = itemViewModel.text;
        }
        // Called even with null, so the old text field is unregistered when the model is cleared
        // or swapped.
        updateRegistration(0, itemViewModelText);
        if (itemViewModelText != null) {
            // read itemViewModel.text.get()
            itemViewModelTextGet = itemViewModelText.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Example: setting the model to null gives dirtyFlags 0x2, itemViewModelTextGet stays null
        // and the label is shown empty.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemViewModelTextGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemViewModel.text
      flag 1 (0x2L): itemViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
