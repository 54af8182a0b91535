/*
 * Keeps a choose-bind list row in step with a ChooseBindItemViewModel, covering its name and
 * company texts and the click command on the inner container. Three observables are watched by
 * local id: 0 for the view model, 1 for its company field and 2 for its name field. A whole-object
 * change on each sets its own dirty bit (0x1, 0x2, 0x4), and invalidateAll sets 0x8 for a full
 * refresh. executeBindings takes and clears the bits under the lock and recomputes only the values
 * whose mask meets those bits. It also re-registers the company and name fields, so the watchers
 * follow whichever fields the current model holds.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ListItemChooseBindBindingImpl extends ListItemChooseBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only hiv_head and iv_arrow get id-based slots, 4 and 5. Slots 0 to 3 hold the views
        // bound by expressions, and the constructor clears their tags.
        sViewsWithIds.put(R.id.hiv_head, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemChooseBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the inner container, two text views, the head image and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemChooseBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 local fields, one for each watched observable: the view model, its company
        // field and its name field.
        super(bindingComponent, root, 3
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Computes every value once at creation, so the row shows model data, or empty text, from
        // the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask that executeBindings uses (0xb, 0xd and 0x9), so a full
                // invalidation recomputes the company, the name and the click command.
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
            setItemViewModel((com.daldalio.linkforparents.ui.bind.ChooseBindItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.bind.ChooseBindItemViewModel ItemViewModel) {
        // Registers the new model in slot 0. The company and name fields are registered later, in
        // executeBindings, because they depend on which model is current.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x1 is in all three masks, so a new model refreshes both texts and the click
            // command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.bind.ChooseBindItemViewModel) object, fieldId);
            case 1 :
                // The casts assume slot 1 only ever holds the company field and slot 2 the name
                // field, as registered in executeBindings.
                return onChangeItemViewModelCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.bind.ChooseBindItemViewModel ItemViewModel, int fieldId) {
        // Only a whole-object change marks the row dirty; notifications for a single property
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCompany(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is only in mask 0xb, so a company change rebinds the company text and
                    // nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelName(androidx.databinding.ObservableField<java.lang.String> ItemViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is only in mask 0xd, so a name change rebinds the name text and nothing
                    // else.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps changes that arrive during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCompany = null;
        java.lang.String itemViewModelCompanyGet = null;
        java.lang.String itemViewModelName = null;
        com.daldalio.linkforparents.ui.bind.ChooseBindItemViewModel itemViewModel = mItemViewModel;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelName1 = null;

        // 0xf covers all four bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a company change gives flags 0x2. 0x2 & 0xb is non-zero, but 0x2 & 0xd and
            // 0x2 & 0x9 are zero, so only the company branch and its setText run.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.company
                        itemViewModelCompany = itemViewModel.company;
                    }
                    // Runs even when the field is null, so a model without a company field drops
                    // the old listener in slot 1.
                    updateRegistration(1, itemViewModelCompany);


                    if (itemViewModelCompany != null) {
                        // read itemViewModel.company.get()
                        itemViewModelCompanyGet = itemViewModelCompany.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.name
                        itemViewModelName1 = itemViewModel.name;
                    }
                    // The same for the name field in slot 2, so name changes on the current model
                    // reach onChangeItemViewModelName.
                    updateRegistration(2, itemViewModelName1);


                    if (itemViewModelName1 != null) {
                        // read itemViewModel.name.get()
                        itemViewModelName = itemViewModelName1.get();
                    }
            }

            // The click command is a plain field, not an observable, so it is read again only when
            // the model changes or on a full invalidation.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.onItemClickCommand
                        itemViewModelOnItemClickCommand = itemViewModel.onItemClickCommand;
                    }


            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With a null model, a null command is passed to ViewAdapter.onClickCommand for the
            // inner container.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, itemViewModelOnItemClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The name goes to the first text view and the company to the second; null values are
            // written too, which replaces earlier text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemViewModelName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemViewModelCompanyGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemViewModel.company
        flag 2 (0x4L): itemViewModel.name
        flag 3 (0x8L): null
    flag mapping end*/
}
