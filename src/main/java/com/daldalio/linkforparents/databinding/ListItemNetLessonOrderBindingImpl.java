/*
 * Binds one lesson-order row. Six string ObservableFields of NetLessonOrderItemViewModel go into
 * the row's text views, and its onItemClicked command becomes the click handler of the inner
 * ConstraintLayout. Each observable has its own local slot, 0 to 6, with the view model itself in
 * slot 1. A change sets that slot's bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and refreshes only the views whose mask holds a set
 * bit. Bit 7 (from invalidateAll) and bit 1 (a new view model) appear in every mask, so either one
 * refreshes all views.
 */
package com.daldalio.linkforparents.databinding;

import com.daldalio.linkforparents.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.ui.order.NetLessonOrderItemViewModel;

public class ListItemNetLessonOrderBindingImpl extends ListItemNetLessonOrderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Both stay null because the layout has no includes and no views looked up by id, so mapBindings
   * finds all eight bound views through their binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Bindings slot 1, the container that receives the click command; slot 0 is the FrameLayout
   * root.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public ListItemNetLessonOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, one per tagged view: index 0 is the root FrameLayout, 1 the ConstraintLayout,
    // and 2 to 7 the text views in the order the private constructor unpacks them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListItemNetLessonOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the count of local observable slots (ids 0 to 6) used by updateRegistration and
    // onFieldChange. The text views are handed over by slot, e.g. slot 7 is tvCountAmount and slot
    // 2 is tvLessonTag.
    super(bindingComponent, root, 7
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // mapBindings has already used each view's binding tag to find it, so the tag is reset to null
    // here and on the views below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvCountAmount.setTag(null);
    this.tvLessonDesc.setTag(null);
    this.tvLessonName.setTag(null);
    this.tvLessonTag.setTag(null);
    this.tvStatus.setTag(null);
    this.tvTeacher.setTag(null);
    // Stores this binding on the root view, so a later bind or getBinding on that view returns it
    // instead of building a new one.
    setRootTag(root);
    // Schedules the first executeBindings with every update marked dirty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, and bit 7 alone is enough: every mask in executeBindings
        // contains 0x80, so all seven view updates run on the next pass.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any bit is set, that is, between a change and the executeBindings pass
    // that consumes it.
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
    // Only the itemViewModel variable exists in this layout. Other ids return false so the caller
    // knows nothing was set, and a value of another type fails the cast.
    if (BR.itemViewModel == variableId) {
      setItemViewModel((NetLessonOrderItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemViewModel(@Nullable NetLessonOrderItemViewModel ItemViewModel) {
    // Moves the slot-1 listener from the previous view model to this one; with null, slot 1 simply
    // stops observing.
    updateRegistration(1, ItemViewModel);
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      // Bit 1 is in every mask, so a new view model re-reads all fields and re-registers slots 0
      // and 2 to 6 on its observables.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    // The rebind is scheduled, not run here; executeBindings happens on a later frame or on an
    // explicit executePendingBindings call.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 1 is the view model, and each other
    // slot is one string field as wired in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeItemViewModelAmountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeItemViewModel((NetLessonOrderItemViewModel) object, fieldId);
      case 2 :
        return onChangeItemViewModelCourseNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeItemViewModelTeacherText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeItemViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeItemViewModelTagText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeItemViewModelDescriptionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModelAmountText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelAmountText, int fieldId) {
    // Only a whole-value change marks the view, and that is what ObservableField.set reports
    // (BR._all); any other field id returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModel(NetLessonOrderItemViewModel ItemViewModel, int fieldId) {
    // The view model is observed too, and a whole-object notification from it refreshes everything
    // because bit 1 is in each mask.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelCourseNameText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCourseNameText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelTeacherText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTeacherText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelStatusText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelTagText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTagText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelDescriptionText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelDescriptionText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared atomically, so a change that arrives while views are
    // updating sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemViewModelAmountTextGet = null;
    com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClicked = null;
    java.lang.String itemViewModelCourseNameTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelAmountText = null;
    NetLessonOrderItemViewModel itemViewModel = mItemViewModel;
    java.lang.String itemViewModelTeacherTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelCourseNameText = null;
    java.lang.String itemViewModelStatusTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelTeacherText = null;
    java.lang.String itemViewModelTagTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelStatusText = null;
    java.lang.String itemViewModelDescriptionTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelTagText = null;
    androidx.databinding.ObservableField<java.lang.String> itemViewModelDescriptionText = null;

    if ((dirtyFlags & 0xffL) != 0) {


      // 0x83 covers bits 0, 1 and 7. Example: amountText.set("3") sets bit 0, so dirtyFlags is
      // 0x1. Only this block and the tvCountAmount update below match, and the other five text
      // views are left untouched.
      if ((dirtyFlags & 0x83L) != 0) {
            if (itemViewModel != null) {
              // read itemViewModel.amountText
              itemViewModelAmountText = itemViewModel.amountText;
            }
        // Registering on every pass, or unregistering with null, keeps slot 0 on the current
        // amountText object even after the view model or the field is replaced.
        updateRegistration(0, itemViewModelAmountText);


        if (itemViewModelAmountText != null) {
          // read itemViewModel.amountText.get()
          itemViewModelAmountTextGet = itemViewModelAmountText.get();
        }
      }
      // The click command is not observed, so it is re-read only for a new view model (bit 1) or a
      // full invalidation (bit 7).
      if ((dirtyFlags & 0x82L) != 0) {



            if (itemViewModel != null) {
              // read itemViewModel.onItemClicked
              itemViewModelOnItemClicked = itemViewModel.onItemClicked;
            }
      }
      if ((dirtyFlags & 0x86L) != 0) {
            if (itemViewModel != null) {
              // read itemViewModel.courseNameText
              itemViewModelCourseNameText = itemViewModel.courseNameText;
            }
        updateRegistration(2, itemViewModelCourseNameText);


        if (itemViewModelCourseNameText != null) {
          // read itemViewModel.courseNameText.get()
          itemViewModelCourseNameTextGet = itemViewModelCourseNameText.get();
        }
      }
      if ((dirtyFlags & 0x8aL) != 0) {
            if (itemViewModel != null) {
              // read itemViewModel.teacherText
              itemViewModelTeacherText = itemViewModel.teacherText;
            }
        updateRegistration(3, itemViewModelTeacherText);


        if (itemViewModelTeacherText != null) {
          // read itemViewModel.teacherText.get()
          itemViewModelTeacherTextGet = itemViewModelTeacherText.get();
        }
      }
      if ((dirtyFlags & 0x92L) != 0) {
            if (itemViewModel != null) {
              // read itemViewModel.statusText
              itemViewModelStatusText = itemViewModel.statusText;
            }
        updateRegistration(4, itemViewModelStatusText);


        if (itemViewModelStatusText != null) {
          // read itemViewModel.statusText.get()
          itemViewModelStatusTextGet = itemViewModelStatusText.get();
        }
      }
      if ((dirtyFlags & 0xa2L) != 0) {
            if (itemViewModel != null) {
              // read itemViewModel.tagText
              itemViewModelTagText = itemViewModel.tagText;
            }
        updateRegistration(5, itemViewModelTagText);


        if (itemViewModelTagText != null) {
          // read itemViewModel.tagText.get()
          itemViewModelTagTextGet = itemViewModelTagText.get();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {
            if (itemViewModel != null) {
              // read itemViewModel.descriptionText
              itemViewModelDescriptionText = itemViewModel.descriptionText;
            }
        updateRegistration(6, itemViewModelDescriptionText);


        if (itemViewModelDescriptionText != null) {
          // read itemViewModel.descriptionText.get()
          itemViewModelDescriptionTextGet = itemViewModelDescriptionText.get();
        }
      }
    }
    if ((dirtyFlags & 0x82L) != 0) {

      com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, itemViewModelOnItemClicked, false);
    }
    // If the view model or its amountText is null, the local stays null and null is passed as the
    // text.
    if ((dirtyFlags & 0x83L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountAmount, itemViewModelAmountTextGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLessonDesc, itemViewModelDescriptionTextGet);
    }
    if ((dirtyFlags & 0x86L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLessonName, itemViewModelCourseNameTextGet);
    }
    if ((dirtyFlags & 0xa2L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLessonTag, itemViewModelTagTextGet);
    }
    if ((dirtyFlags & 0x92L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemViewModelStatusTextGet);
    }
    if ((dirtyFlags & 0x8aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, itemViewModelTeacherTextGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemViewModel.amountText
      flag 1 (0x2L): itemViewModel
      flag 2 (0x4L): itemViewModel.courseNameText
      flag 3 (0x8L): itemViewModel.teacherText
      flag 4 (0x10L): itemViewModel.statusText
      flag 5 (0x20L): itemViewModel.tagText
      flag 6 (0x40L): itemViewModel.descriptionText
      flag 7 (0x80L): null
    flag mapping end*/
}
