/*
 * Binds a search label list row to a SearchLabelItemViewModel, whose text ObservableField drives
 * the row's TextView. Setting the model, or a change on the model or its text field, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes those bits under the lock,
 * re-reads the text and pushes it to the TextView. Bit numbers follow the listener slots: slot 0
 * is the model, slot 1 is its text field, and bit 0x4 forces a full refresh.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ListItemLabelSearchBindingImpl extends ListItemLabelSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider is looked up by id rather than by binding tag, so mapBindings stores it at
        // index 2; the root and the TextView fill indices 0 and 1.
        sViewsWithIds.put(R.id.v_line, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListItemLabelSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a three-slot array, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemLabelSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots are reserved, one for the model and one for its text field; the
        // divider at index 2 is the only view handed to the base class.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared once the view is stored in a field; the divider at index 2 keeps its
        // tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned, because it schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet every test in executeBindings masks with 0x7, so this
                // alone forces the text to be re-read and re-applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a change was recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: id of the itemViewModel variable
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.linkforparents.ui.search.SearchLabelItemViewModel) variable);
        }
        else {
            // Any other variable id returns false, so the caller knows this layout does not
            // declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.search.SearchLabelItemViewModel ItemViewModel) {
        // Listener slot 0 moves to the new model before it is stored, so changes on the previous
        // model no longer mark this row dirty.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear that the itemViewModel variable changed, then a rebind is
        // scheduled for bit 0x1.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is the model and 1 is its
        // text field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.search.SearchLabelItemViewModel) object, fieldId);
            case 1 :
                return onChangeItemViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.search.SearchLabelItemViewModel ItemViewModel, int fieldId) {
        // A notification for one property of the model (any id other than BR._all) returns false
        // and marks nothing, so only whole-object changes trigger a rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change arriving while the
            // views are being set therefore records a fresh bit for the next pass instead of being
            // wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalio.linkforparents.ui.search.SearchLabelItemViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelText = null;

        // Mask 0x7 covers all three bits, so any recorded change, including a new model, re-reads
        // the text; with a null model the text stays null and null is still passed to the
        // TextView.
        if ((dirtyFlags & 0x7L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.text
                    itemViewModelText = itemViewModel.text;
                }
                // Re-pointing slot 1 on each pass keeps the listener on whichever text field the
                // current model holds, so a later set() on it reaches onChangeItemViewModelText
                // and sets bit 0x2.
                updateRegistration(1, itemViewModelText);


                if (itemViewModelText != null) {
                    // read itemViewModel.text.get()
                    itemViewModelTextGet = itemViewModelText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after text.set("x") only bit 0x2 is dirty; 0x2 & 0x7 is non-zero, so "x" is
            // read and shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemViewModelTextGet);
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
