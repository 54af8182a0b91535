/*
 * Concrete binding for fragment_contact_list. mapBindings walks the inflated tree into a four-slot
 * array: the root FrameLayout goes in slot 0, and the refresh layout, list and letter index go in
 * the slots set in sViewsWithIds. Those views are handed to the base constructor. The view model
 * is stored but drives no view, so the dirty-flag cycle only marks and clears. invalidateAll sets
 * a bit and requests a rebind, executeBindings clears the flags, and hasPendingBindings reports
 * whether that clearing has happened yet.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

/**
 * No expression in this layout reads the view model, so nothing is observed and no view is
 * written; the three views are found by id.
 */
public class FragmentContactListBindingImpl extends FragmentContactListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
        // is why mapBindings is given a size of 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_contact, 1);
        sViewsWithIds.put(R.id.rv_contact, 2);
        sViewsWithIds.put(R.id.lv_contact, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed fields is 0, so nothing is registered and onFieldChange has no
        // cases to handle.
        super(bindingComponent, root, 0
            , (com.daldalio.xgjframe.view.LetterView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout tag the inflater left on the root view. setRootTag then attaches this
        // binding to the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit. This narrows the flags to 0x2 and
        // schedules executeBindings, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id changes nothing and returns false. A value of another type fails at the
        // cast with ClassCastException.
        if (BR.contactListViewModel == variableId) {
            setContactListViewModel((com.daldalio.linkforparents.ui.contact.ContactListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactListViewModel(@Nullable com.daldalio.linkforparents.ui.contact.ContactListViewModel ContactListViewModel) {
        // Only stores the value; no view reads it.
        this.mContactListViewModel = ContactListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock invalidateAll uses. A bit set by
            // another thread therefore lands either before the swap or survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactListViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
