/*
 * Connects the horizontal team-student item to its model by mapping the root FrameLayout, the head
 * image and a second ImageView. It shows or hides the two images from the model's avatarVisible
 * and iconVisible integers. setItemViewModel and onFieldChange set bits in mDirtyFlags under the
 * instance lock and request a rebind, and executeBindings later takes and clears the bits and
 * updates only the views they cover. Bit 0x1 is the model, 0x2 is avatarVisible, 0x4 is
 * iconVisible and 0x8 is a full invalidation.
 */
package com.daldalio.xgjframe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamStudentHorizontalItemViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;

public class ListItemTeamStudentHorizontalBindingImpl extends ListItemTeamStudentHorizontalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // There is no id lookup table, so all three views are found through their binding tags, which
    // the constructor then resets.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final ImageView mboundView2;

  private long mDirtyFlags = -1L;
  public ListItemTeamStudentHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The three slots are 0 for the root, 1 for hivHead and 2 for the second ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemTeamStudentHorizontalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The three observable slots are the model, avatarVisible and iconVisible.
    super(bindingComponent, root, 3
        , (HeadImageView) bindings[1]
        );
    this.hivHead.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone matches both view masks, so both images are refreshed.
        mDirtyFlags = 0x8L;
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
      setItemViewModel((TeamStudentHorizontalItemViewModel) variable);
    }
    else {
      // Any id other than BR.itemViewModel is not part of this layout, so this returns false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemViewModel(@Nullable TeamStudentHorizontalItemViewModel ItemViewModel) {
    // Slot 0 now watches the new model. Bit 0x1 below lies in both masks, so both visibilities are
    // re-read.
    updateRegistration(0, ItemViewModel);
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemViewModel((TeamStudentHorizontalItemViewModel) object, fieldId);
      case 1 :
        return onChangeItemViewModelAvatarVisible((ObservableInt) object, fieldId);
      case 2 :
        return onChangeItemViewModelIconVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModel(TeamStudentHorizontalItemViewModel ItemViewModel,
      int fieldId) {
    // Only BR._all notifications count. A single-property notification on the model leaves the
    // flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelAvatarVisible(ObservableInt ItemViewModelAvatarVisible,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelIconVisible(ObservableInt ItemViewModelIconVisible,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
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
      // The flags are copied and cleared under the lock, so a change made during binding sets new
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableInt itemViewModelAvatarVisible = null;
    ObservableInt itemViewModelIconVisible = null;
    TeamStudentHorizontalItemViewModel itemViewModel = mItemViewModel;
    // With no model, both ints stay 0 (View.VISIBLE), so both images are shown.
    int itemViewModelAvatarVisibleGet = 0;
    int itemViewModelIconVisibleGet = 0;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xb is 0x8, 0x2 and 0x1 together: an invalidation, an avatar change or a new model. For
      // example, an iconVisible change gives 0x4, which misses 0xb and hits 0xd, so only the icon
      // is updated.
      if ((dirtyFlags & 0xbL) != 0) {

        if (itemViewModel != null) {
          // read itemViewModel.avatarVisible
          itemViewModelAvatarVisible = itemViewModel.avatarVisible;
        }
        // Runs even when the field is null, so slot 1 stops watching a previous model's field.
        updateRegistration(1, itemViewModelAvatarVisible);


        if (itemViewModelAvatarVisible != null) {
          // read itemViewModel.avatarVisible.get()
          itemViewModelAvatarVisibleGet = itemViewModelAvatarVisible.get();
        }
      }
      if ((dirtyFlags & 0xdL) != 0) {

        if (itemViewModel != null) {
          // read itemViewModel.iconVisible
          itemViewModelIconVisible = itemViewModel.iconVisible;
        }
        updateRegistration(2, itemViewModelIconVisible);


        if (itemViewModelIconVisible != null) {
          // read itemViewModel.iconVisible.get()
          itemViewModelIconVisibleGet = itemViewModelIconVisible.get();
        }
      }
    }
    // These run after both reads, each under the same mask as its read.
    if ((dirtyFlags & 0xbL) != 0) {

      this.hivHead.setVisibility(itemViewModelAvatarVisibleGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.mboundView2.setVisibility(itemViewModelIconVisibleGet);
    }
  }
}
