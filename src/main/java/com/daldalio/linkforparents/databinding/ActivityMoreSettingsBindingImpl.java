/*
 * Keeps the more-settings views in step with MoreSettingsViewModel through a dirty-flag bit mask.
 * Setting the model, a full invalidate, or a change event from the watched accountCancellationTips
 * field each sets a bit and requests a rebind. executeBindings then takes and clears the mask
 * under the lock and rewrites only the views whose bits are set. The click command follows bits
 * 0x6 only; the tips text follows all three bits.
 */
package com.daldalio.linkforparents.databinding;

import com.daldalio.linkforparents.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds MoreSettingsViewModel to the more-settings screen: the cancellation tip text and the row
 * that opens the cancellation dialog.
 */
public class ActivityMoreSettingsBindingImpl extends ActivityMoreSettingsBinding  {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is found by id alone; the root, the row and the tips TextView are all located by the
     * binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityMoreSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the cancellation row at 1 and the tips TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMoreSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: accountCancellationTips.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the binding tag each mapped view carried in the inflated layout.
        this.layoutAccountCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so a later bind on the same root returns this object
        // instead of building another.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings, so the views show the
        // model before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than OR-ing into it. 0x4 alone is enough because both
                // masks checked in executeBindings, 0x6 and 0x7, contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setter, the change callback and executeBindings use to
        // write the flags.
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
        // Any other variable id leaves the binding unchanged and returns false.
        if (BR.moreSettingsViewModel == variableId) {
            setMoreSettingsViewModel((com.daldalio.linkforparents.ui.settings.MoreSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoreSettingsViewModel(@Nullable com.daldalio.linkforparents.ui.settings.MoreSettingsViewModel MoreSettingsViewModel) {
        this.mMoreSettingsViewModel = MoreSettingsViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings reread both the command and the tips field, and move
            // the field registration to the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered on this binding that the variable changed.
        notifyPropertyChanged(BR.moreSettingsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot. It is registered in executeBindings through
                // updateRegistration(0, ...).
                return onChangeMoreSettingsViewModelAccountCancellationTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoreSettingsViewModelAccountCancellationTips(androidx.databinding.ObservableField<java.lang.String> MoreSettingsViewModelAccountCancellationTips, int fieldId) {
        // A set on the ObservableField arrives as BR._all and marks 0x1. For example,
        // tips.set(...) gives a mask of 0x1: 0x1 & 0x6 is 0, so the click command is not
        // reapplied, while 0x1 & 0x7 is nonzero, so the text is rewritten.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a change arriving during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalio.linkforparents.ui.settings.MoreSettingsViewModel moreSettingsViewModel = mMoreSettingsViewModel;
        androidx.databinding.ObservableField<java.lang.String> moreSettingsViewModelAccountCancellationTips = null;
        java.lang.String moreSettingsViewModelAccountCancellationTipsGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand moreSettingsViewModelAccountCancelCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The command is read only when the model or a full refresh is dirty. On a tips-only
            // pass it stays null, but it is also not applied below.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model, the command, the field and the text all remain null.
                    if (moreSettingsViewModel != null) {
                        // read moreSettingsViewModel.accountCancelCommand
                        moreSettingsViewModelAccountCancelCommand = moreSettingsViewModel.accountCancelCommand;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (moreSettingsViewModel != null) {
                        // read moreSettingsViewModel.accountCancellationTips
                        moreSettingsViewModelAccountCancellationTips = moreSettingsViewModel.accountCancellationTips;
                    }
                    // Runs even when the field is null. Re-registering slot 0 drops the listener
                    // on any previous field, so a replaced model's tips no longer trigger rebinds.
                    updateRegistration(0, moreSettingsViewModelAccountCancellationTips);

                    // A missing field leaves the text null instead of throwing.
                    if (moreSettingsViewModelAccountCancellationTips != null) {
                        // read moreSettingsViewModel.accountCancellationTips.get()
                        moreSettingsViewModelAccountCancellationTipsGet = moreSettingsViewModelAccountCancellationTips.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the command read above, which may be null, to ViewAdapter.onClickCommand for
            // the row.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutAccountCancel, moreSettingsViewModelAccountCancelCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model, a null field or a null value all reach setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, moreSettingsViewModelAccountCancellationTipsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreSettingsViewModel.accountCancellationTips
        flag 1 (0x2L): moreSettingsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
