/*
 * Concrete binding for the studies-student item. It tracks changed inputs in the bit mask
 * mDirtyFlags: 0x1 for the view model, 0x2 for its unreadVisible ObservableInt, and 0x4 for
 * invalidate-all. Setting the view model, or a change from an observed object, sets a bit and
 * requests a rebind. executeBindings reads and clears the mask under the lock, then updates only
 * the views tied to the set bits. It writes the business user's names into two text views, wires
 * two click commands, and sets the unread marker's visibility.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.studies.StudiesStudentItemViewModel;
import com.daldalio.xgjframe.binding.command.BindingCommand;

public class ListItemStudiesStudentBindingImpl extends ListItemStudiesStudentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views without binding expressions are found by id and placed in slots 6–9 of the bindings
   * array. Slots 0–5 hold the root and the tagged views that carry expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.shadow_container, 6);
    sViewsWithIds.put(R.id.item_container, 7);
    sViewsWithIds.put(R.id.v_place_holder, 8);
    sViewsWithIds.put(R.id.icon_gender, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.view.View mboundView5;

  public ListItemStudiesStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 10-slot array: slot 0 is the root LinearLayout and slot 5 is the unread
    // marker view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ListItemStudiesStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots: slot 0 observes the view model and slot 1 observes unreadVisible.
    // Each bindings index must match the view type it is cast to.
    super(bindingComponent, root, 2
        , (com.daldalio.xgjframe.imkit.common.ui.imageview.RoundImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to find these views, so stray tags are not left on
    // them.
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    this.tvCompany.setTag(null);
    this.tvH5Im.setTag(null);
    this.tvName.setTag(null);
    this.tvStudies.setTag(null);
    // Stores this binding on the root view so a later bind() on the same view finds it.
    setRootTag(root);
    // Forces the first executeBindings to update every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both checks in executeBindings: 0x4 & 0x7 = 4 and 0x4 & 0x5 = 4. So a
        // full invalidation refreshes the text, the commands and the visibility.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any bit is still set, meaning executeBindings has not consumed the
        // pending changes.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this variable id is accepted. For any other id it returns false and stores nothing.
    if (BR.studiesStudentItemViewModel == variableId) {
      setStudiesStudentItemViewModel((StudiesStudentItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStudiesStudentItemViewModel(@Nullable StudiesStudentItemViewModel StudiesStudentItemViewModel) {
    // Swaps the slot-0 observation from the previous view model to the new one before storing it.
    // Bit 0x1 then marks the views that depend on it as stale.
    updateRegistration(0, StudiesStudentItemViewModel);
    this.mStudiesStudentItemViewModel = StudiesStudentItemViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.studiesStudentItemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change event by the slot it was registered under. A true result tells the base
    // class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeStudiesStudentItemViewModel((StudiesStudentItemViewModel) object, fieldId);
      case 1 :
        return onChangeStudiesStudentItemViewModelUnreadVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStudiesStudentItemViewModel(StudiesStudentItemViewModel object, int fieldId) {
    // Only a whole-object change (BR._all) marks the view as dirty. Notifications for a single
    // property are ignored here and return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStudiesStudentItemViewModelUnreadVisible(ObservableInt object, int fieldId) {
    // ObservableInt.set reports BR._all, so every new value sets bit 0x2 and refreshes the
    // marker's visibility.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the mask and clears it in one locked step. Changes that arrive during
      // the update then set fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String studiesStudentItemViewModelBusinessUserCompanyName = null;
    BindingCommand studiesStudentItemViewModelOnItemIMClickCommand = null;
    com.daldalio.linkforparents.ui.studies.StudiesStudentItemViewModel studiesStudentItemViewModel = mStudiesStudentItemViewModel;
    com.daldalio.linkforparents.entity.BusinessUser studiesStudentItemViewModelBusinessUser = null;
    java.lang.String studiesStudentItemViewModelBusinessUserBusinessName = null;
    androidx.databinding.ObservableInt studiesStudentItemViewModelUnreadVisible = null;
    int studiesStudentItemViewModelUnreadVisibleGet = 0;
    BindingCommand studiesStudentItemViewModelOnItemHomeClickCommand = null;

    if ((dirtyFlags & 0x7L) != 0) {

            // Runs only for 0x1 or 0x4. When only 0x2 is set, for example 0x2 & 0x5 = 0, the names
            // and commands are left as they are.
            if ((dirtyFlags & 0x5L) != 0) {

                if (studiesStudentItemViewModel != null) {
                    // read studiesStudentItemViewModel.onItemHomeClickCommand
                    studiesStudentItemViewModelOnItemHomeClickCommand = studiesStudentItemViewModel.onItemHomeClickCommand;
                    // read studiesStudentItemViewModel.businessUser
                    studiesStudentItemViewModelBusinessUser = studiesStudentItemViewModel.getBusinessUser();
                    // read studiesStudentItemViewModel.onItemIMClickCommand
                    studiesStudentItemViewModelOnItemIMClickCommand = studiesStudentItemViewModel.onItemIMClickCommand;
                }


                // If the business user is null, both names stay null and the two text views get
                // null text.
                if (studiesStudentItemViewModelBusinessUser != null) {
                    // read studiesStudentItemViewModel.businessUser.businessName
                    studiesStudentItemViewModelBusinessUserBusinessName = studiesStudentItemViewModelBusinessUser.getBusinessName();
                    // read studiesStudentItemViewModel.businessUser.companyName
                    studiesStudentItemViewModelBusinessUserCompanyName = studiesStudentItemViewModelBusinessUser.getCompanyName();
                }
            }
                // This read sits outside the 0x5 block, so it runs on any change. That lets a
                // replaced view model move the slot-1 observation to its own unreadVisible.
                if (studiesStudentItemViewModel != null) {
                    // read studiesStudentItemViewModel.unreadVisible
                    studiesStudentItemViewModelUnreadVisible = studiesStudentItemViewModel.unreadVisible;
                }
                // Passing null here drops the slot-1 observation.
                updateRegistration(1, studiesStudentItemViewModelUnreadVisible);


                // If there is no view model or no observable, the value stays 0. That equals
                // View.VISIBLE, so the marker is shown.
                if (studiesStudentItemViewModelUnreadVisible != null) {
                    // read studiesStudentItemViewModel.unreadVisible.get()
                    studiesStudentItemViewModelUnreadVisibleGet = studiesStudentItemViewModelUnreadVisible.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The int is passed straight to setVisibility, so unreadVisible must hold VISIBLE,
        // INVISIBLE or GONE.
        this.mboundView5.setVisibility(studiesStudentItemViewModelUnreadVisibleGet);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, studiesStudentItemViewModelBusinessUserCompanyName);
        // The IM command goes on tvH5Im and the home command on tvStudies. Both are replaced every
        // time the view model is dirty.
        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvH5Im, studiesStudentItemViewModelOnItemIMClickCommand, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, studiesStudentItemViewModelBusinessUserBusinessName);
        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvStudies, studiesStudentItemViewModelOnItemHomeClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
