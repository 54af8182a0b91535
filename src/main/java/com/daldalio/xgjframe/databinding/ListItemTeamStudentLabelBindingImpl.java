/*
 * Keeps the letter TextView's text in step with a TeamStudentLabelItemViewModel. Setting the model
 * registers it as an observable and marks bit 0x1. A change on the model or on its text field
 * marks 0x1 or 0x2 and requests a rebind. executeBindings takes and clears the bits, re-registers
 * the current text field and writes its value; every bit falls under the mask 0x7, so any change
 * rewrites the text.
 */
package com.daldalio.xgjframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.xgjframe.BR;

/**
 * Binds TeamStudentLabelItemViewModel.text to the label TextView. The model is local field 0 and
 * text is field 1.
 */
public class ListItemTeamStudentLabelBindingImpl extends ListItemTeamStudentLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither view is found by id; both come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListItemTeamStudentLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two entries: index 0 is the root LinearLayout, index 1 the letter TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemTeamStudentLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots; the TextView at index 1 goes to the parent constructor, which is
        // why it is reached as tvContactPersonalLetter below.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on both views once they have been found.
        this.mboundView0.setTag(null);
        this.tvContactPersonalLetter.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and replaces any pending bits.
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
        // Other ids are ignored and reported as not set.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamStudentLabelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamStudentLabelItemViewModel ItemViewModel) {
        // Moves the slot-0 listener from the old model to the new one before storing it; null
        // drops it.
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
                // Slot 0 is the model, registered in setItemViewModel; slot 1 is its text,
                // registered in executeBindings.
                return onChangeItemViewModel((com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamStudentLabelItemViewModel) object, fieldId);
            case 1 :
                return onChangeItemViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamStudentLabelItemViewModel ItemViewModel, int fieldId) {
        // Only _all counts; a notification with a specific property id on the model returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelText, int fieldId) {
        // ObservableField.set notifies with _all, so setting the text marks bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets changes made during the pass set new bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamStudentLabelItemViewModel itemViewModel = mItemViewModel;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelText = null;
        java.lang.String itemViewModelTextGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.text
                    itemViewModelText = itemViewModel.text;
                }
                // Called even with null, which unregisters the previous model's text field.
                updateRegistration(1, itemViewModelText);


                // Example: only the text changed, so dirtyFlags is 0x2; 0x2 & 0x7 is non-zero, so
                // the value is read here and written to tvContactPersonalLetter.
                if (itemViewModelText != null) {
                    // read itemViewModel.text.get()
                    itemViewModelTextGet = itemViewModelText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactPersonalLetter, itemViewModelTextGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemViewModel.text
        flag 2 (0x4L): null
    flag mapping end*/
    //end flag mapping
}
