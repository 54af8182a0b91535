/*
 * Keeps the contact label row's text view showing the text field of its LabelItemViewModel. The
 * constructor takes the root ConstraintLayout and the text view out of a two-slot array and calls
 * invalidateAll. setItemViewModel and the change callbacks set bits in mDirtyFlags, and
 * executeBindings consumes them. Every bit leads to the same single update, so one mask, 0x7,
 * covers all three.
 */
package com.daldalio.linkforparents.databinding;

import com.daldalio.linkforparents.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemContactLabelBindingImpl extends ListItemContactLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemContactLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemContactLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observable slot count: slot 0 holds the view model itself and slot 1 its text
        // field.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContactPersonalLetter.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the text, to null if no view model has
        // been set yet.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x4, the bit listed as null in the flag map, which lies inside
     * mask 0x7 and so forces the text update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only BR.itemViewModel is accepted; other ids return false, and a variable of the wrong type
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: itemViewModel
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.linkforparents.ui.contact.LabelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 0 before storing it, so a BR._all notification from the model
     * reaches onChangeItemViewModel; bit 0x1 triggers a fresh read of text.
     */
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.contact.LabelItemViewModel ItemViewModel) {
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
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.contact.LabelItemViewModel) object, fieldId);
            case 1 :
                return onChangeItemViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.contact.LabelItemViewModel ItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 marks that the text field announced a change with BR._all; other field ids are
     * ignored and return false.
     */
    private boolean onChangeItemViewModelText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelText, int fieldId) {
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
        // Copying and clearing the flags under one lock means a change arriving during the update
        // sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalio.linkforparents.ui.contact.LabelItemViewModel ItemViewModel = mItemViewModel;
        androidx.databinding.ObservableField<java.lang.String> ItemViewModelText = null;
        java.lang.String itemViewModelTextGet = null;

        // Any of bits 0x1, 0x2 or 0x4 re-reads text and re-registers slot 1 on the current field;
        // with a null model or field the text view is given null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (ItemViewModel != null) {
                    // read itemViewModel.text
                    ItemViewModelText = ItemViewModel.text;
                }
                updateRegistration(1, ItemViewModelText);
                if (ItemViewModelText != null) {
                    itemViewModelTextGet = ItemViewModelText.get();
                }
        }
        // Same mask as the read block, so the text set here is always the value just read.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactPersonalLetter, itemViewModelTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemViewModel.text
        flag 2 (0x4L): null
    flag mapping end*/
}
