/*
 * Keeps the bound-students screen in step with BoundStudentsViewModel through a bit mask of dirty
 * flags. Setters and observable callbacks set bits and request a rebind. executeBindings later
 * swaps the mask to zero and pushes only the affected values into views. The RecyclerView shows
 * contentVisibility, the LinearLayout mboundView2 shows emptyViewVisibility, and the TextView
 * mboundView3 runs goBindClickCommand on click. Observable fields are registered in slots 0 and 1
 * during executeBindings, so replacing the model also moves the listeners onto the new model's
 * fields.
 */
package com.daldalio.linkforparents.databinding;

import com.daldalio.linkforparents.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds BoundStudentsViewModel to the bound-students screen: the list and the empty state take
 * opposite visibilities, and the add button runs goBindClickCommand.
 */
public class ActivityBoundStudentsBindingImpl extends ActivityBoundStudentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts, and every bound view is found by
        // its binding tag rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityBoundStudentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 the ConstraintLayout root, 1 the RecyclerView, 2 the
        // LinearLayout empty view, 3 the TextView add button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBoundStudentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: contentVisibility (0) and emptyViewVisibility (1).
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags used by mapBindings are cleared once each view is found.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        // Storing this binding on the root lets a later bind(view) return it instead of building a
        // second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the invalidate-all bit; every mask in executeBindings (0xc, 0xd,
                // 0xe) contains it, so overwriting other pending bits loses nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts at all ones, so a binding reports pending work even before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so callers can tell the value was not applied.
        if (BR.boundStudentsViewModel == variableId) {
            setBoundStudentsViewModel((com.daldalio.linkforparents.ui.bind.BoundStudentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoundStudentsViewModel(@Nullable com.daldalio.linkforparents.ui.bind.BoundStudentsViewModel BoundStudentsViewModel) {
        this.mBoundStudentsViewModel = BoundStudentsViewModel;
        synchronized(this) {
            // 0x4 is flag 2; masks 0xc, 0xd and 0xe all contain it, so a new model rereads the
            // command and both visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.boundStudentsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 contentVisibility, 1
        // emptyViewVisibility; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBoundStudentsViewModelContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeBoundStudentsViewModelEmptyViewVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoundStudentsViewModelContentVisibility(androidx.databinding.ObservableInt BoundStudentsViewModelContentVisibility, int fieldId) {
        // A value change arrives as BR._all; setting bit 0x1 and returning true tells the base
        // class to schedule a rebind.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoundStudentsViewModelEmptyViewVisibility(androidx.databinding.ObservableInt BoundStudentsViewModelEmptyViewVisibility, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Swapping the mask to zero under the lock means a change that lands during this pass
            // sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.daldalio.linkforparents.ui.bind.BoundStudentsViewModel boundStudentsViewModel = mBoundStudentsViewModel;
        androidx.databinding.ObservableInt boundStudentsViewModelContentVisibility = null;
        int boundStudentsViewModelContentVisibilityGet = 0;
        androidx.databinding.ObservableInt boundStudentsViewModelEmptyViewVisibility = null;
        int boundStudentsViewModelEmptyViewVisibilityGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand boundStudentsViewModelGoBindClickCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is the model bit 0x4 plus invalidate-all 0x8; the command is a plain field, so a
            // visibility change alone never rereads it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (boundStudentsViewModel != null) {
                        // read boundStudentsViewModel.goBindClickCommand
                        boundStudentsViewModelGoBindClickCommand = boundStudentsViewModel.goBindClickCommand;
                    }
            }
            // 0xd adds 0x1. If only contentVisibility changed, mask 0x1 passes this test but fails
            // 0xc and 0xe, so only the list is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (boundStudentsViewModel != null) {
                        // read boundStudentsViewModel.contentVisibility
                        boundStudentsViewModelContentVisibility = boundStudentsViewModel.contentVisibility;
                    }
                    // Registering slot 0 with the current field, even null, moves the listener off
                    // any previous model's field.
                    updateRegistration(0, boundStudentsViewModelContentVisibility);

                    // With no model or no field the value stays 0, which View treats as VISIBLE.
                    if (boundStudentsViewModelContentVisibility != null) {
                        // read boundStudentsViewModel.contentVisibility.get()
                        boundStudentsViewModelContentVisibilityGet = boundStudentsViewModelContentVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (boundStudentsViewModel != null) {
                        // read boundStudentsViewModel.emptyViewVisibility
                        boundStudentsViewModelEmptyViewVisibility = boundStudentsViewModel.emptyViewVisibility;
                    }
                    updateRegistration(1, boundStudentsViewModelEmptyViewVisibility);

                    if (boundStudentsViewModelEmptyViewVisibility != null) {
                        // read boundStudentsViewModel.emptyViewVisibility.get()
                        boundStudentsViewModelEmptyViewVisibilityGet = boundStudentsViewModelEmptyViewVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.recyclerView.setVisibility(boundStudentsViewModelContentVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the same mask as the read of emptyViewVisibility, so the empty view is touched
            // only when its input may have changed.
            this.mboundView2.setVisibility(boundStudentsViewModelEmptyViewVisibilityGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null command, as with no model, is handed to onClickCommand unchanged.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, boundStudentsViewModelGoBindClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boundStudentsViewModel.contentVisibility
        flag 1 (0x2L): boundStudentsViewModel.emptyViewVisibility
        flag 2 (0x4L): boundStudentsViewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
