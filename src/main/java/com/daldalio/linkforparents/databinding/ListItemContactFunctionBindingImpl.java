/*
 * Keeps one contact function list row in step with its FuncItemViewModel: it shows the view
 * model's icon and name, sets the visibility of two divider views and wires a click command to the
 * row. The constructor maps the inflated views and calls invalidateAll, which sets the bit that
 * forces every binding to run. setItemViewModel and the observable fields' change callbacks,
 * routed through onFieldChange, mark bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set,
 * so mDirtyFlags is the state these paths share.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ListItemContactFunctionBindingImpl extends ListItemContactFunctionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_ext is looked up by its id; mapBindings puts it in bindings[6], the last of the
        // seven slots, and the constructor hands it to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_ext, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;

    /**
     * mapBindings walks root and fills a seven-slot array (indices 0 to 6) with the row's views,
     * which the private constructor then unpacks by index.
     */
    public ListItemContactFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemContactFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to find views while mapping are cleared once each view has been captured.
        this.ivGroupPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even before a view
        // model is set; with no view model every value falls back to null or 0.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with 0x20, the bit listed as null in the flag map;
     * every per-view mask in executeBindings includes 0x20, so all five view updates run. Called
     * from the constructor, this also overwrites the field's initial all-ones value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a change has been recorded that executeBindings has not
     * yet consumed.
     */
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
     * Only BR.itemViewModel is accepted; any other id returns false and changes nothing, and a
     * variable of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: itemViewModel
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.linkforparents.ui.contact.FuncItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model in slot 1 before storing it, so a BR._all notification from the
     * model reaches onChangeItemViewModel. Bit 0x2 is in every per-view mask, so a new model, or
     * null, refreshes all views on the next pass.
     */
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.contact.FuncItemViewModel ItemViewModel) {
        updateRegistration(1, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot number given to updateRegistration: 0 icon id, 1 the view model, 2
     * part divider, 3 line divider, 4 name; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelIconResId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.contact.FuncItemViewModel) object, fieldId);
            case 2 :
                return onChangeItemViewModelDividerPartVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemViewModelDividerLineVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper reacts only to BR._all, ORing its own bit (here 0x1, which drives the
     * icon) and returning true; any other field id returns false and marks nothing.
     */
    private boolean onChangeItemViewModelIconResId(androidx.databinding.ObservableInt ItemViewModelIconResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is the same one setItemViewModel sets, so a model-wide change refreshes every view.
     */
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.contact.FuncItemViewModel ItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of mboundView5.
     */
    private boolean onChangeItemViewModelDividerPartVisible(androidx.databinding.ObservableInt ItemViewModelDividerPartVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of mboundView4.
     */
    private boolean onChangeItemViewModelDividerLineVisible(androidx.databinding.ObservableInt ItemViewModelDividerLineVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the text of tvName.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change recorded while the views
        // are being updated sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt ItemViewModelIconResId = null;
        // The unboxed ints start at 0, so with a null view model or field the dividers get
        // setVisibility(0), which is View.VISIBLE, and the icon id passed on is 0.
        int androidxDatabindingViewDataBindingSafeUnboxItemViewModelIconResId = 0;
        com.daldalio.linkforparents.ui.contact.FuncItemViewModel ItemViewModel = mItemViewModel;
        androidx.databinding.ObservableInt ItemViewModelDividerPartVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemViewModelDividerPartVisible = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand ItemViewModelClickCommand = null;
        androidx.databinding.ObservableInt ItemViewModelDividerLineVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemViewModelDividerLineVisible = 0;
        androidx.databinding.ObservableField<java.lang.String> ItemViewModelName = null;
        java.lang.String itemViewModelNameGet = null;

        // 0x3f covers all six bits; each block below reads a field only when its own bit, the view
        // model bit 0x2 or the full-refresh bit 0x20 is set. Example: a change to name alone
        // leaves dirtyFlags at 0x10, which matches only mask 0x32, so just tvName is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (ItemViewModel != null) {
                    // read itemViewModel.iconResId
                    ItemViewModelIconResId = ItemViewModel.iconResId;
                }
                // Re-registers slot 0 on the current iconResId field so a later change to it
                // reaches onFieldChange; with a null model or field, null is registered.
                updateRegistration(0, ItemViewModelIconResId);
                if (ItemViewModelIconResId != null) {
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelIconResId = ItemViewModelIconResId.get();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (ItemViewModel != null) {
                    // read itemViewModel.dividerPartVisible
                    ItemViewModelDividerPartVisible = ItemViewModel.dividerPartVisible;
                }
                updateRegistration(2, ItemViewModelDividerPartVisible);
                if (ItemViewModelDividerPartVisible != null) {
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelDividerPartVisible = ItemViewModelDividerPartVisible.get();
                }
            }
            // clickCommand is not observable, so it has no slot of its own and is refreshed only
            // when bit 0x2 or 0x20 is set.
            if ((dirtyFlags & 0x22L) != 0) {
                if (ItemViewModel != null) {
                    // read itemViewModel.clickCommand
                    ItemViewModelClickCommand = ItemViewModel.clickCommand;
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (ItemViewModel != null) {
                    // read itemViewModel.dividerLineVisible
                    ItemViewModelDividerLineVisible = ItemViewModel.dividerLineVisible;
                }
                updateRegistration(3, ItemViewModelDividerLineVisible);
                if (ItemViewModelDividerLineVisible != null) {
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelDividerLineVisible = ItemViewModelDividerLineVisible.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (ItemViewModel != null) {
                    // read itemViewModel.name
                    ItemViewModelName = ItemViewModel.name;
                }
                updateRegistration(4, ItemViewModelName);
                if (ItemViewModelName != null) {
                    itemViewModelNameGet = ItemViewModelName.get();
                }
            }
        }
        // Each update below uses the same mask as its read block above, so it always receives the
        // value just read in this pass.
        if ((dirtyFlags & 0x23L) != 0) {
            com.daldalio.xgjframe.binding.viewadapter.image.ViewAdapter.bindUrl(this.ivGroupPhoto, (java.lang.String) null, androidxDatabindingViewDataBindingSafeUnboxItemViewModelIconResId, 0);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, ItemViewModelClickCommand, false);
        }
        // Each divider int goes straight to setVisibility, so the view model must hold a View
        // visibility constant; mboundView4 follows dividerLineVisible and mboundView5 follows
        // dividerPartVisible.
        if ((dirtyFlags & 0x2aL) != 0) {
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemViewModelDividerLineVisible);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemViewModelDividerPartVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemViewModelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.iconResId
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): itemViewModel.dividerPartVisible
        flag 3 (0x8L): itemViewModel.dividerLineVisible
        flag 4 (0x10L): itemViewModel.name
        flag 5 (0x20L): null
    flag mapping end*/
}
