/*
 * Concrete binding for the recent-contact row: it watches the view model and four of its
 * observable members and records which ones changed as bits in mDirtyFlags. On executeBindings it
 * copies only the affected values into the name, time and unread views and the root's click
 * handlers. Each watched object sits in a local field slot, 0 to 4, registered through
 * updateRegistration, and onFieldChange maps a slot back to its bit. Bit 0x20 from invalidateAll
 * and bit 0x8 from the view model force every value to be re-read; each other bit re-reads only
 * its own member.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.session.RecentItemViewModelBase;

public class ListItemRecentContactBindingImpl extends ListItemRecentContactBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Id-only views take slots 4 to 7, after the root at 0 and the three expression-bound text
    // views at 1 to 3; the constructor casts by these indices, so the numbers must stay in step.
    sViewsWithIds.put(R.id.hiv_head, 4);
    sViewsWithIds.put(R.id.tv_company, 5);
    sViewsWithIds.put(R.id.iv_status, 6);
    sViewsWithIds.put(R.id.tv_content, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListItemRecentContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root, three bound text views and four id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListItemRecentContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local field slots, ids 0 to 4, one per object that updateRegistration watches.
    super(bindingComponent, root, 5
        , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the layout marker tags mapBindings used to find the bound text views; setRootTag then
    // stores this binding on the root.
    this.tvName.setTag(null);
    this.tvTime.setTag(null);
    this.tvUnread.setTag(null);
    setRootTag(root);
    // Starts from bit 0x20 alone, so the first executeBindings fills every view even before a
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops any earlier per-member bits and the all-ones start value, since 0x20
        // alone already selects every branch in executeBindings.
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
    // Only BR.recentItemViewModel is accepted; other ids return false, and a value of the wrong
    // type throws ClassCastException.
    if (BR.recentItemViewModel == variableId) {
      setRecentItemViewModel((RecentItemViewModelBase) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecentItemViewModel(@Nullable RecentItemViewModelBase RecentItemViewModel) {
    // Registers the new model in slot 3, replacing the listener on any previous model, so its
    // whole-object notifications reach onChangeRecentItemViewModel.
    updateRegistration(3, RecentItemViewModel);
    this.mRecentItemViewModel = RecentItemViewModel;
    synchronized(this) {
      // Bit 0x8 is in every mask in executeBindings, so a new model re-reads all members and
      // re-registers slots 0, 1, 2 and 4 against the new observables.
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding that the variable itself changed, then schedules the
    // pass.
    notifyPropertyChanged(BR.recentItemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 timeText, 1 unreadText, 2 nameText, 3 the
    // model, 4 unreadVisible; any other slot returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeRecentItemViewModelTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeRecentItemViewModelUnreadText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeRecentItemViewModelNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeRecentItemViewModel((RecentItemViewModelBase) object, fieldId);
      case 4 :
        return onChangeRecentItemViewModelUnreadVisible((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRecentItemViewModelTimeText(androidx.databinding.ObservableField<java.lang.String> RecentItemViewModelTimeText, int fieldId) {
    // Only BR._all, the id ObservableField reports when set, marks bit 0x1; returning true lets
    // the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecentItemViewModelUnreadText(androidx.databinding.ObservableField<java.lang.String> RecentItemViewModelUnreadText, int fieldId) {
    // unreadText changes set bit 0x2 under the same BR._all rule.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecentItemViewModelNameText(androidx.databinding.ObservableField<java.lang.String> RecentItemViewModelNameText, int fieldId) {
    // nameText changes set bit 0x4.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecentItemViewModel(RecentItemViewModelBase RecentItemViewModel, int fieldId) {
    // A whole-object change of the model sets 0x8, the same bit setRecentItemViewModel uses, so
    // every member is re-read.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecentItemViewModelUnreadVisible(androidx.databinding.ObservableInt RecentItemViewModelUnreadVisible, int fieldId) {
    // unreadVisible changes set bit 0x10; ObservableInt also reports BR._all when set.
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
    // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults used when the model or an observable is null: null strings, null commands and
    // visibility 0, which is View.VISIBLE.
    int androidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelUnreadVisibleGet = 0;
    androidx.databinding.ObservableField<java.lang.String> recentItemViewModelTimeText = null;
    androidx.databinding.ObservableField<java.lang.String> recentItemViewModelUnreadText = null;
    java.lang.String recentItemViewModelUnreadTextAndroidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelUnreadTextGet = null;
    com.daldalio.xgjframe.binding.command.BindingCommand recentItemViewModelOnItemClickCommand = null;
    java.lang.String recentItemViewModelTimeTextAndroidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelTimeTextGet = null;
    androidx.databinding.ObservableInt recentItemViewModelUnreadVisible = null;
    com.daldalio.xgjframe.binding.command.BindingCommand recentItemViewModelOnItemLongClickCommand = null;
    com.daldalio.linkforparents.ui.session.RecentItemViewModelBase recentItemViewModel = mRecentItemViewModel;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelNameTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> recentItemViewModelNameText = null;

    // 0x3f covers all six bits; with none set nothing is read, and each view write below is gated
    // again by its own mask.
    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x29 is 0x20, 0x8 and timeText's 0x1; for example a lone timeText change gives 0x1, which
      // passes here but fails the masks 0x2a, 0x2c, 0x28 and 0x38, so only tvTime is rewritten.
      if ((dirtyFlags & 0x29L) != 0) {
        // read recentItemViewModel.timeText
        recentItemViewModelTimeText = (recentItemViewModel != null) ? recentItemViewModel.timeText : null;
        // Registering even a null observable clears slot 0's old listener, so a replaced model's
        // timeText stops triggering rebinds.
        updateRegistration(0, recentItemViewModelTimeText);


        if (recentItemViewModelTimeText != null) {
          // read recentItemViewModel.timeText.get()
          recentItemViewModelTimeTextAndroidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelTimeTextGet = recentItemViewModelTimeText.get();
        }
      }
      // The commands are plain fields rather than observables, so they refresh only on bit 0x20 or
      // 0x8.
      if ((dirtyFlags & 0x28L) != 0) {

        if (recentItemViewModel != null) {
          // read recentItemViewModel.onItemClickCommand
          recentItemViewModelOnItemClickCommand = recentItemViewModel.onItemClickCommand;
          // read recentItemViewModel.onItemLongClickCommand
          recentItemViewModelOnItemLongClickCommand = recentItemViewModel.onItemLongClickCommand;
        }
      }
      // 0x2a is 0x20, 0x8 and unreadText's 0x2.
      if ((dirtyFlags & 0x2aL) != 0) {


        if (recentItemViewModel != null) {
          // read recentItemViewModel.unreadText
          recentItemViewModelUnreadText = recentItemViewModel.unreadText;
        }
        updateRegistration(1, recentItemViewModelUnreadText);


        if (recentItemViewModelUnreadText != null) {
          // read recentItemViewModel.unreadText.get()
          recentItemViewModelUnreadTextAndroidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelUnreadTextGet = recentItemViewModelUnreadText.get();
        }
      }
      // 0x2c is 0x20, 0x8 and nameText's 0x4.
      if ((dirtyFlags & 0x2cL) != 0) {


        if (recentItemViewModel != null) {
          // read recentItemViewModel.nameText
          recentItemViewModelNameText = recentItemViewModel.nameText;
        }
        updateRegistration(2, recentItemViewModelNameText);


        if (recentItemViewModelNameText != null) {
          // read recentItemViewModel.nameText.get()
          androidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelNameTextGet = recentItemViewModelNameText.get();
        }
      }
      // 0x38 is 0x20, 0x8 and unreadVisible's 0x10.
      if ((dirtyFlags & 0x38L) != 0) {


        if (recentItemViewModel != null) {
          // read recentItemViewModel.unreadVisible
          recentItemViewModelUnreadVisible = recentItemViewModel.unreadVisible;
        }
        updateRegistration(4, recentItemViewModelUnreadVisible);


        // Reads the int stored in the ObservableInt and passes it unchanged to setVisibility
        // below.
        if (recentItemViewModelUnreadVisible != null) {
          // read recentItemViewModel.unreadVisible.get()
          androidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelUnreadVisibleGet = recentItemViewModelUnreadVisible.get();
        }
      }
    }
    // Both click and long-click handlers go on the root view; with no model, both commands are
    // null.
    if ((dirtyFlags & 0x28L) != 0) {

      com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.mboundView0, recentItemViewModelOnItemLongClickCommand);
      com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, recentItemViewModelOnItemClickCommand, false);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

      // With no model, or a null nameText, tvName receives null text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, androidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelNameTextGet);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, recentItemViewModelTimeTextAndroidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelTimeTextGet);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnread, recentItemViewModelUnreadTextAndroidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelUnreadTextGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // The int goes straight to setVisibility, so unreadVisible is expected to hold one of View's
      // visibility constants.
      this.tvUnread.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRecentItemViewModelUnreadVisibleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
