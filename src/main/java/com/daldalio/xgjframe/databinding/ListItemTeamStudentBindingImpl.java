/*
 * Connects the team-student row to its TeamStudentItemViewModel by watching the model and its four
 * observable fields and copying their values into the views. A change arrives through
 * setItemViewModel or onFieldChange, and each of these only sets a bit in mDirtyFlags under the
 * instance lock and asks for a rebind. executeBindings later takes and clears those bits and
 * updates just the views whose bits are set. Bits 0x1 to 0x10 stand for the model, nameText,
 * unbindVisible, arrowVisible and parentsVisible, and 0x20 stands for a full invalidation.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamStudentItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public class ListItemTeamStudentBindingImpl extends ListItemTeamStudentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only hiv_head is looked up by id, at index 6. The other bound views are found through their
    // binding tags, which the constructor then resets.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hiv_head, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final TextView mboundView3;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;
  public ListItemTeamStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a seven-slot array: indices 0 to 5 for the tagged views and 6 for
    // hiv_head.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ListItemTeamStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable slots: 0 for the model and 1 to 4 for its watched fields,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 5
        , (HeadImageView) bindings[6]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[2]
        );
    // Tagged views get their tags reset to null once mapped. hivHead, which was found by id, is
    // left alone.
    this.ivArrow.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.recyclerView.setTag(null);
    this.tvName.setTag(null);
    // Stores this binding on the root, so the static bind methods can find it again for the same
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x20 alone matches every mask in executeBindings, so
        // all views are refreshed.
        mDirtyFlags = 0x20L;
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
    // Any other id returns false, so the caller can tell that the variable does not belong to this
    // layout.
    if (BR.itemViewModel == variableId) {
      setItemViewModel((TeamStudentItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemViewModel(@Nullable TeamStudentItemViewModel ItemViewModel) {
    // Registers the new model in slot 0, replacing the listener on any previous model, so the
    // model's notifications reach onChangeItemViewModel.
    updateRegistration(0, ItemViewModel);
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      // Bit 0x1 is inside every mask in executeBindings, so a new model re-reads all four fields
      // and the click command.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Returning true makes the base class
    // schedule a rebind, and false ignores the event.
    switch (localFieldId) {
      case 0 :
        return onChangeItemViewModel((TeamStudentItemViewModel) object, fieldId);
      case 1 :
        return onChangeItemViewModelNameText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeItemViewModelUnbindVisible((ObservableInt) object, fieldId);
      case 3 :
        return onChangeItemViewModelArrowVisible((ObservableInt) object, fieldId);
      case 4 :
        return onChangeItemViewModelParentsVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModel(TeamStudentItemViewModel ItemViewModel, int fieldId) {
    // Only whole-object events (BR._all) mark the row dirty. A notification for a single property
    // of the model returns false here.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelNameText(ObservableField<String> ItemViewModelNameText, int fieldId) {
    // ObservableField.set notifies with BR._all, so a new name lands here and sets 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelUnbindVisible(ObservableInt ItemViewModelUnbindVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelArrowVisible(ObservableInt ItemViewModelArrowVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelParentsVisible(ObservableInt ItemViewModelParentsVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change that arrives while the views
    // are updating sets a fresh bit for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the model or a field is null. 0 is View.VISIBLE, so a missing
    // model shows every toggled view and gives tvName null text.
    int itemViewModelUnbindVisibleGet = 0;
    String itemViewModelNameTextGet = null;
    int itemViewModelArrowVisibleGet = 0;
    BindingCommand itemViewModelOnItemClickCommand = null;
    ObservableField<String> itemViewModelNameText = null;
    int itemViewModelParentsVisibleGet = 0;
    ObservableInt itemViewModelUnbindVisible = null;
    ObservableInt itemViewModelArrowVisible = null;
    ObservableInt itemViewModelParentsVisible = null;
    TeamStudentItemViewModel itemViewModel = mItemViewModel;

    // 0x3f covers all six bits, and each inner check narrows its read to its own bit plus 0x1 and
    // 0x20.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x21L) != 0) {

        if (itemViewModel != null) {
          // read itemViewModel.onItemClickCommand
          itemViewModelOnItemClickCommand = itemViewModel.onItemClickCommand;
        }
      }
      // Example: a nameText change alone gives flags 0x2. 0x2 & 0x23 is non-zero, while 0x2 &
      // 0x21, 0x25, 0x29 and 0x31 are all zero, so only the name is re-read and only tvName is
      // set.
      if ((dirtyFlags & 0x23L) != 0) {

        if (itemViewModel != null) {
          // read itemViewModel.nameText
          itemViewModelNameText = itemViewModel.nameText;
        }
        // Runs even when the field is null, so slot 1 follows the current model's field and stops
        // watching the previous one's.
        updateRegistration(1, itemViewModelNameText);


        if (itemViewModelNameText != null) {
          // read itemViewModel.nameText.get()
          itemViewModelNameTextGet = itemViewModelNameText.get();
        }
      }
      if ((dirtyFlags & 0x25L) != 0) {

        if (itemViewModel != null) {
          // read itemViewModel.unbindVisible
          itemViewModelUnbindVisible = itemViewModel.unbindVisible;
        }
        // Slots 2 to 4 follow the same order as slot 1: register the current field, then read it
        // only if it exists.
        updateRegistration(2, itemViewModelUnbindVisible);


        if (itemViewModelUnbindVisible != null) {
          // read itemViewModel.unbindVisible.get()
          itemViewModelUnbindVisibleGet = itemViewModelUnbindVisible.get();
        }
      }
      if ((dirtyFlags & 0x29L) != 0) {

        if (itemViewModel != null) {
          // read itemViewModel.arrowVisible
          itemViewModelArrowVisible = itemViewModel.arrowVisible;
        }
        updateRegistration(3, itemViewModelArrowVisible);


        if (itemViewModelArrowVisible != null) {
          // read itemViewModel.arrowVisible.get()
          itemViewModelArrowVisibleGet = itemViewModelArrowVisible.get();
        }
      }
      if ((dirtyFlags & 0x31L) != 0) {

        if (itemViewModel != null) {
          // read itemViewModel.parentsVisible
          itemViewModelParentsVisible = itemViewModel.parentsVisible;
        }
        updateRegistration(4, itemViewModelParentsVisible);


        if (itemViewModelParentsVisible != null) {
          // read itemViewModel.parentsVisible.get()
          itemViewModelParentsVisibleGet = itemViewModelParentsVisible.get();
        }
      }
    }
    // The view updates run after all the reads, each guarded by the same mask as its read, so a
    // view is touched only when its value may have changed.
    if ((dirtyFlags & 0x29L) != 0) {

      this.ivArrow.setVisibility(itemViewModelArrowVisibleGet);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      // The click command goes on the inner layout mboundView1, not the root. With no model, a
      // null command is passed.
      ViewAdapter.onClickCommand(this.mboundView1, itemViewModelOnItemClickCommand, false);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      this.mboundView3.setVisibility(itemViewModelUnbindVisibleGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      this.recyclerView.setVisibility(itemViewModelParentsVisibleGet);
    }
    if ((dirtyFlags & 0x23L) != 0) {

      // TextViewBindingAdapter.setText compares against the current text first, so an unchanged
      // name does not reset the TextView.
      TextViewBindingAdapter.setText(this.tvName, itemViewModelNameTextGet);
    }
  }
}
