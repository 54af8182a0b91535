/*
 * Binds a TeamParentItemViewModel to the row: the click command goes on the root LinearLayout,
 * nameText to the TextView, and arrowVisible to the arrow ImageView's visibility. The model itself
 * is an observable in slot 0, with nameText in slot 1 and arrowVisible in slot 2. Each change sets
 * its own dirty bit, and executeBindings reads and writes only the views whose mask overlaps the
 * bits it takes, so a name change never touches the arrow or the click listener.
 */
package com.daldalio.xgjframe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamParentItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

/**
 * Dirty bits are 0x1 for the item view model, 0x2 for nameText, 0x4 for arrowVisible and 0x8 for
 * a full invalidation.
 */
public class ListItemTeamParentBindingImpl extends ListItemTeamParentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 3 of the mapBindings array is found by id; indices 0 to 2 (root, name, arrow) come
    // from binding tags.
    sViewsWithIds.put(R.id.hiv_head, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final ImageView mboundView2;

  /**
   * Starts with all bits set; the constructor narrows it to 0x8 through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public ListItemTeamParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four entries: root, name, arrow, and the head image at index 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemTeamParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable registration slots: the model, nameText and arrowVisible.
    super(bindingComponent, root, 3
        , (HeadImageView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    // Makes the binding findable from its root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of all three masks (0x9, 0xb, 0xd), so every view is rebound on the next
        // pass.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the startup 0x8, means a pass is pending.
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
      setItemViewModel((TeamParentItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemViewModel(@Nullable TeamParentItemViewModel ItemViewModel) {
    // Registering before storing moves the slot-0 listener from the old model to the new one; a
    // null model just drops it.
    updateRegistration(0, ItemViewModel);
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      // 0x1 is part of every mask, so a new model rebinds the command, the name and the arrow.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 fires when the model object itself notifies a change.
        return onChangeItemViewModel((TeamParentItemViewModel) object, fieldId);
      case 1 :
        return onChangeItemViewModelNameText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeItemViewModelArrowVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModel(TeamParentItemViewModel ItemViewModel, int fieldId) {
    // Only _all marks the model stale, so a notifyChange on it rebinds all three views; a
    // notification for a specific property id returns false here and triggers nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelNameText(ObservableField<String> ItemViewModelNameText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 appears only in mask 0xb, so only the name text is re-read.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelArrowVisible(ObservableInt ItemViewModelArrowVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x4 appears only in mask 0xd, so only the arrow visibility is re-applied.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Take and clear in one locked step; notifications that arrive during the pass set new bits
      // and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemViewModelNameTextGet = null;
    int itemViewModelArrowVisibleGet = 0;
    BindingCommand itemViewModelOnItemClickCommand = null;
    ObservableField<String> itemViewModelNameText = null;
    ObservableInt itemViewModelArrowVisible = null;
    TeamParentItemViewModel itemViewModel = mItemViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


      // Example: dirtyFlags 0x2 from a name change gives 0x2 & 0x9 = 0, so the click command is
      // neither read nor rebound.
      if ((dirtyFlags & 0x9L) != 0) {

        if (itemViewModel != null) {
          // read itemViewModel.onItemClickCommand
          itemViewModelOnItemClickCommand = itemViewModel.onItemClickCommand;
        }
      }
      // 0xb combines the model, nameText and full-refresh bits.
      if ((dirtyFlags & 0xbL) != 0) {

        if (itemViewModel != null) {
          // read itemViewModel.nameText
          itemViewModelNameText = itemViewModel.nameText;
        }
        // Re-registers slot 1 on every pass that touches the name, so a new model's nameText
        // replaces the old one, and null unregisters it.
        updateRegistration(1, itemViewModelNameText);


        if (itemViewModelNameText != null) {
          // read itemViewModel.nameText.get()
          itemViewModelNameTextGet = itemViewModelNameText.get();
        }
      }
      // 0xd combines the model, arrowVisible and full-refresh bits.
      if ((dirtyFlags & 0xdL) != 0) {

        if (itemViewModel != null) {
          // read itemViewModel.arrowVisible
          itemViewModelArrowVisible = itemViewModel.arrowVisible;
        }
        // Same re-registration for the arrow, in slot 2.
        updateRegistration(2, itemViewModelArrowVisible);


        if (itemViewModelArrowVisible != null) {
          // read itemViewModel.arrowVisible.get()
          itemViewModelArrowVisibleGet = itemViewModelArrowVisible.get();
        }
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // With no model, a null command is passed.
      ViewAdapter.onClickCommand(this.mboundView0, itemViewModelOnItemClickCommand, false);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, itemViewModelNameTextGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // The value goes straight to setVisibility, so arrowVisible must hold View.VISIBLE,
      // INVISIBLE or GONE; with no model or field it stays 0, which is VISIBLE.
      this.mboundView2.setVisibility(itemViewModelArrowVisibleGet);
    }
  }
}
