/*
 * Binds one contact list row to a ContactItemViewModel by copying its company and name text,
 * divider visibility and click command into the row's views. Setting the view model, or a change
 * reported by one of its observed fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. Registration slots 0 to 3 tie each observed object to its bit through
 * onFieldChange.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ListItemContactUserBindingImpl extends ListItemContactUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that have ids but no binding expressions to slots 5 and 6 of the
        // array built by mapBindings, so the parent constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hiv_head, 5);
        sViewsWithIds.put(R.id.layout_contact_role, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ListItemContactUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: 0 and 1 are the two layouts, 2 to 4 the text and line
        // views, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemContactUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange. The
        // casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 4
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to locate these views while mapping, so the views carry
        // no leftover binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvExt.setTag(null);
        this.tvName.setTag(null);
        this.vLine.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is contained in every mask tested in executeBindings (0x1f, 0x11, 0x13,
                // 0x15, 0x19), so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the dirty bits are checked, because this row has no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemViewModel variable is accepted; any other id returns false so the caller
        // knows nothing was set.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.linkforparents.ui.contact.ContactItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.contact.ContactItemViewModel ItemViewModel) {
        // Slot 0 now observes the new model and drops any listener on the previous one. Bit 0 is
        // in every view mask, so a new model refreshes the whole row.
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
        // localFieldId is the slot number passed to updateRegistration. A true return tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.contact.ContactItemViewModel) object, fieldId);
            case 1 :
                return onChangeItemViewModelCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelDividerLineVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.contact.ContactItemViewModel ItemViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. Any other property id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCompany(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCompany, int fieldId) {
        // Same rule for the company field, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelDividerLineVisible(androidx.databinding.ObservableInt ItemViewModelDividerLineVisible, int fieldId) {
        // Same rule for the divider visibility field, marking bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelName(androidx.databinding.ObservableField<java.lang.String> ItemViewModelName, int fieldId) {
        // Same rule for the name field, marking bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing together under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single model even if setItemViewModel
        // runs meanwhile.
        com.daldalio.linkforparents.ui.contact.ContactItemViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelCompanyGet = null;
        // Stays 0 when the model or field is null, and 0 passed to setVisibility is View.VISIBLE.
        int itemViewModelDividerLineVisibleGet = 0;
        java.lang.String itemViewModelNameGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCompany = null;
        androidx.databinding.ObservableInt itemViewModelDividerLineVisible = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelName = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x13 covers bits 0, 1 and 4. For example, if only the name changed, dirtyFlags
            // is 0x8 and 0x8 & 0x13 is 0, so company is not re-read.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.company
                        itemViewModelCompany = itemViewModel.company;
                    }
                    // Runs even with null, so switching to a model without a company field also
                    // removes the listener on the old field.
                    updateRegistration(1, itemViewModelCompany);

                    if (itemViewModelCompany != null) {
                        // read itemViewModel.company.get()
                        itemViewModelCompanyGet = itemViewModelCompany.get();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.dividerLineVisible
                        itemViewModelDividerLineVisible = itemViewModel.dividerLineVisible;
                    }
                    updateRegistration(2, itemViewModelDividerLineVisible);

                    if (itemViewModelDividerLineVisible != null) {
                        // read itemViewModel.dividerLineVisible.get()
                        itemViewModelDividerLineVisibleGet = itemViewModelDividerLineVisible.get();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.name
                        itemViewModelName = itemViewModel.name;
                    }
                    updateRegistration(3, itemViewModelName);

                    if (itemViewModelName != null) {
                        // read itemViewModel.name.get()
                        itemViewModelNameGet = itemViewModelName.get();
                    }
            }
            // The click command is a plain field that is not observed, so only a new model or a
            // full invalidate (mask 0x11) refreshes it.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.onItemClickCommand
                        itemViewModelOnItemClickCommand = itemViewModel.onItemClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The command is attached to the inner layout mboundView1, not to the root view.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, itemViewModelOnItemClickCommand, false);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExt, itemViewModelCompanyGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemViewModelNameGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so the model must hold a
            // View visibility constant.
            this.vLine.setVisibility(itemViewModelDividerLineVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemViewModel.company
        flag 2 (0x4L): itemViewModel.dividerLineVisible
        flag 3 (0x8L): itemViewModel.name
        flag 4 (0x10L): null
    flag mapping end*/
}
