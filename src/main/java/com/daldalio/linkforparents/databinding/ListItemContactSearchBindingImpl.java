/*
 * Binds one contact search result row to a SearchContactItemViewModel, showing its name, extension
 * and member info text, the visibility of the member info and the divider, and a click command on
 * the row root. The constructor maps the inflated views and requests a first full bind. After
 * that, setItemViewModel and the observable callbacks only set bits in mDirtyFlags, and
 * executeBindings reads those bits to update just the affected views. Each local field id n passed
 * to updateRegistration maps to bit 1 << n and to the case n in onFieldChange. Bit 0x40 is set
 * only by invalidateAll.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ListItemContactSearchBindingImpl extends ListItemContactSearchBinding  {

    /**
     * No included layouts are used. sViewsWithIds lists the views that carry no binding expression
     * and are found by id only, and places them in slots 5 and 6 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 5 and 6 must match the indices cast in the private constructor, or the
        // wrong view ends up in hivHead or llSearchGroupName.
        sViewsWithIds.put(R.id.hiv_head, 5);
        sViewsWithIds.put(R.id.ll_search_group_name, 6);
    }
    /**
     * The root ConstraintLayout gets the item click command, mboundView1 shows the name, and
     * mboundView2 shows the extension.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemContactSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root and fills an array of 7 slots. Slots 0 to 4 come from the
        // tagged views in the layout, and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemContactSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 reserves observer slots for ids 0 to 5, one for each observable
        // registered below. The view casts must follow the parameter order of the base
        // constructor: head image, group name layout, group content text, divider.
        super(bindingComponent, root, 6
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Each bound view's tag is cleared after mapping, so the tag is free again for other code.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSearchGroupContent.setTag(null);
        this.vLine.setTag(null);
        // Ties this binding to the root view so it can be looked up later from that view.
        setRootTag(root);
        // Narrows the all-ones starting flags to the single invalidate bit and schedules the first
        // pass. Every view then gets a value even before a view model is set, with null text and
        // visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x41, 0x43, 0x45, 0x49,
                // 0x51, 0x61), so a full invalidate refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any change until executeBindings takes the flags and resets them to
        // zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.itemViewModel, so a generic caller can tell that
        // this layout has no such variable.
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.linkforparents.ui.search.SearchContactItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.search.SearchContactItemViewModel ItemViewModel) {
        // Moves observer slot 0 from the previous view model to the new one, or drops it when
        // null, so changes on a replaced model no longer mark this row dirty.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model re-reads all of its fields and re-registers
            // the observables in slots 1 to 5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification from observer slot n to the handler that sets bit 1 << n.
        // Unknown ids return false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.search.SearchContactItemViewModel) object, fieldId);
            case 1 :
                return onChangeItemViewModelMemberInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelDividerLineVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemViewModelExtension((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemViewModelMemberInfoVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification for BR._all marks the model dirty. A change to one named property of the
     * model returns false and leaves the views untouched.
     */
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.search.SearchContactItemViewModel ItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A set() on memberInfo sets 0x2, which only mask 0x43 contains. So only the group content
     * text is written again.
     */
    private boolean onChangeItemViewModelMemberInfo(androidx.databinding.ObservableField<java.lang.String> ItemViewModelMemberInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only mask 0x45 contains, so only the divider visibility is refreshed.
     */
    private boolean onChangeItemViewModelDividerLineVisible(androidx.databinding.ObservableInt ItemViewModelDividerLineVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so only the extension text (mask 0x49) is rewritten.
     */
    private boolean onChangeItemViewModelExtension(androidx.databinding.ObservableField<java.lang.String> ItemViewModelExtension, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, so only the name text (mask 0x51) is rewritten.
     */
    private boolean onChangeItemViewModelName(androidx.databinding.ObservableField<java.lang.String> ItemViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, so only the group content visibility (mask 0x61) is refreshed.
     */
    private boolean onChangeItemViewModelMemberInfoVisible(androidx.databinding.ObservableInt ItemViewModelMemberInfoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets a new bit and leads to another pass, not a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the model or one of its observables is null: text becomes
        // null and visibility becomes 0, which is View.VISIBLE.
        java.lang.String javaLangStringItemViewModelMemberInfoGet = null;
        int itemViewModelDividerLineVisibleGet = 0;
        java.lang.String javaLangStringItemViewModelExtensionGet = null;
        com.daldalio.linkforparents.ui.search.SearchContactItemViewModel ItemViewModel = mItemViewModel;
        int itemViewModelMemberInfoVisibleGet = 0;
        java.lang.String javaLangStringItemViewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelMemberInfo = null;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelName = null;
        androidx.databinding.ObservableInt itemViewModelMemberInfoVisible = null;
        androidx.databinding.ObservableInt itemViewModelDividerLineVisible = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelExtension = null;

        // 0x7f covers all seven bits. Nothing is read from the model when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 is the model bit, the memberInfo bit and the invalidate bit. For example,
            // replacing the model sets 0x1, so memberInfo is fetched again from the new model.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (ItemViewModel != null) {
                        // read itemViewModel.memberInfo
                        itemViewModelMemberInfo = ItemViewModel.memberInfo;
                    }
                    // Registration runs even when the observable is null, so a stale subscription
                    // in slot 1 is released.
                    updateRegistration(1, itemViewModelMemberInfo);


                    if (itemViewModelMemberInfo != null) {
                        // read itemViewModel.memberInfo.get()
                        javaLangStringItemViewModelMemberInfoGet = itemViewModelMemberInfo.get();
                    }
            }
            // 0x45 combines the model, the dividerLineVisible bit (0x4) and invalidate.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (ItemViewModel != null) {
                        // read itemViewModel.dividerLineVisible
                        itemViewModelDividerLineVisible = ItemViewModel.dividerLineVisible;
                    }
                    updateRegistration(2, itemViewModelDividerLineVisible);


                    if (itemViewModelDividerLineVisible != null) {
                        // read itemViewModel.dividerLineVisible.get()
                        itemViewModelDividerLineVisibleGet = itemViewModelDividerLineVisible.get();
                    }
            }
            // 0x49 combines the model, the extension bit (0x8) and invalidate.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (ItemViewModel != null) {
                        // read itemViewModel.extension
                        itemViewModelExtension = ItemViewModel.extension;
                    }
                    updateRegistration(3, itemViewModelExtension);


                    if (itemViewModelExtension != null) {
                        // read itemViewModel.extension.get()
                        javaLangStringItemViewModelExtensionGet = itemViewModelExtension.get();
                    }
            }
            // 0x51 combines the model, the name bit (0x10) and invalidate.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (ItemViewModel != null) {
                        // read itemViewModel.name
                        itemViewModelName = ItemViewModel.name;
                    }
                    updateRegistration(4, itemViewModelName);


                    if (itemViewModelName != null) {
                        // read itemViewModel.name.get()
                        javaLangStringItemViewModelNameGet = itemViewModelName.get();
                    }
            }
            // 0x61 combines the model, the memberInfoVisible bit (0x20) and invalidate.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (ItemViewModel != null) {
                        // read itemViewModel.memberInfoVisible
                        itemViewModelMemberInfoVisible = ItemViewModel.memberInfoVisible;
                    }
                    updateRegistration(5, itemViewModelMemberInfoVisible);


                    if (itemViewModelMemberInfoVisible != null) {
                        // read itemViewModel.memberInfoVisible.get()
                        itemViewModelMemberInfoVisibleGet = itemViewModelMemberInfoVisible.get();
                    }
            }
            // The click command is read as a plain field and is never registered for changes. It
            // is only picked up again when the model is replaced or the binding is invalidated.
            if ((dirtyFlags & 0x41L) != 0) {



                    if (ItemViewModel != null) {
                        // read itemViewModel.onItemClickCommand
                        itemViewModelOnItemClickCommand = ItemViewModel.onItemClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Attaches the model's click command to the whole row root.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemViewModelOnItemClickCommand, false);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringItemViewModelNameGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringItemViewModelExtensionGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The int is passed straight to setVisibility, so memberInfoVisible must hold a View
            // visibility constant.
            this.tvSearchGroupContent.setVisibility(itemViewModelMemberInfoVisibleGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchGroupContent, javaLangStringItemViewModelMemberInfoGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The same rule applies to dividerLineVisible, which drives the divider under the row.
            this.vLine.setVisibility(itemViewModelDividerLineVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemViewModel.memberInfo
        flag 2 (0x4L): itemViewModel.dividerLineVisible
        flag 3 (0x8L): itemViewModel.extension
        flag 4 (0x10L): itemViewModel.name
        flag 5 (0x20L): itemViewModel.memberInfoVisible
        flag 6 (0x40L): null
    flag mapping end*/
}
