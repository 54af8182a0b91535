/*
 * Binds one teacher row. The view model's teacherNameText and teacherTypeText observables fill two
 * text views, and its onItemClicked command becomes the root's click handler. The view model sits
 * in local slot 0 and the two fields in slots 1 and 2. A notification sets the matching bit in
 * mDirtyFlags and requests a rebind, and executeBindings consumes the bits and updates only the
 * views whose mask they hit. Nothing in this class writes to hivHead.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.lesson.NetLessonTeacherInDetailItemViewModel;

public class ListItemNetLessonTeacherInDetailBindingImpl extends ListItemNetLessonTeacherInDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * hiv_head is looked up by id and placed in bindings slot 3; the other three views are found by
   * their binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.hiv_head, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Slot 1 shows teacherNameText and slot 2 shows teacherTypeText, as wired in executeBindings.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ListItemNetLessonTeacherInDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root ConstraintLayout, 1 and 2 are the text views, and 3 is the head
    // image from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemNetLessonTeacherInDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 3 local observable slots: the view model (0), teacherTypeText (1) and
    // teacherNameText (2). hivHead gets no setTag(null) below because it was matched by id, not by
    // tag.
    super(bindingComponent, root, 3
        , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 alone is enough, because 0x9, 0xb and 0xd all contain 0x8, so every update runs on
        // the next pass.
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
      setItemViewModel((NetLessonTeacherInDetailItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemViewModel(@Nullable NetLessonTeacherInDetailItemViewModel ItemViewModel) {
    // Registers the view model in slot 0, which matches dirty bit 0 set below. That bit is in
    // every mask, so a new view model refreshes the name, type and click bindings.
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
        return onChangeItemViewModel((NetLessonTeacherInDetailItemViewModel) object, fieldId);
      case 1 :
        return onChangeItemViewModelTeacherTypeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeItemViewModelTeacherNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModel(NetLessonTeacherInDetailItemViewModel ItemViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelTeacherTypeText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTeacherTypeText, int fieldId) {
    // ObservableField.set notifies with BR._all, so only whole-value changes mark the view dirty;
    // other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelTeacherNameText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTeacherNameText, int fieldId) {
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
    // The flags are copied and cleared under the lock, so bits set during the update start a new
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemViewModelTeacherTypeTextGet = null;
    java.lang.String itemViewModelTeacherNameTextGet = null;
    com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClicked = null;
    NetLessonTeacherInDetailItemViewModel itemViewModel = mItemViewModel;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelTeacherTypeText = null;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelTeacherNameText = null;

    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0x9L) != 0) {



            if (itemViewModel != null) {
              // read itemViewModel.onItemClicked
              itemViewModelOnItemClicked = itemViewModel.onItemClicked;
            }
      }
      // 0xb covers bits 0, 1 and 3. Example: teacherTypeText.set changes bit 1 only, so dirtyFlags
      // is 0x2. Only this block and the mboundView2 update run, and the name (0xd) and click (0x9)
      // blocks are skipped.
      if ((dirtyFlags & 0xbL) != 0) {
            if (itemViewModel != null) {
              // read itemViewModel.teacherTypeText
              itemViewModelTeacherTypeText = itemViewModel.teacherTypeText;
            }
        // Re-registering on every pass keeps slot 1 on the current field object; a null view model
        // yields null and the slot stops listening.
        updateRegistration(1, itemViewModelTeacherTypeText);


        if (itemViewModelTeacherTypeText != null) {
          // read itemViewModel.teacherTypeText.get()
          itemViewModelTeacherTypeTextGet = itemViewModelTeacherTypeText.get();
        }
      }
      if ((dirtyFlags & 0xdL) != 0) {
            if (itemViewModel != null) {
              // read itemViewModel.teacherNameText
              itemViewModelTeacherNameText = itemViewModel.teacherNameText;
            }
        updateRegistration(2, itemViewModelTeacherNameText);


        if (itemViewModelTeacherNameText != null) {
          // read itemViewModel.teacherNameText.get()
          itemViewModelTeacherNameTextGet = itemViewModelTeacherNameText.get();
        }
      }
    }
    // The click command is not observable, so it is refreshed only for a new view model or a full
    // invalidation, and a null view model passes null.
    if ((dirtyFlags & 0x9L) != 0) {

      com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemViewModelOnItemClicked, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemViewModelTeacherNameTextGet);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemViewModelTeacherTypeTextGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemViewModel
      flag 1 (0x2L): itemViewModel.teacherTypeText
      flag 2 (0x4L): itemViewModel.teacherNameText
      flag 3 (0x8L): null
    flag mapping end*/
}
