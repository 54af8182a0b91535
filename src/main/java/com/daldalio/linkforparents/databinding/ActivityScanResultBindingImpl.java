/*
 * Shows the string held in a ScanResultViewModel's resultObservable field in a TextView inside a
 * ScrollView. The constructor captures both views and schedules a first pass. The view-model
 * setter and the field-change callback only set bits in mDirtyFlags and request a rebind.
 * executeBindings later consumes those bits, re-subscribes to the current observable and writes
 * its text, and the setters and executeBindings change mDirtyFlags under this object's lock.
 */
package com.daldalio.linkforparents.databinding;

import com.daldalio.linkforparents.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityScanResultBindingImpl extends ActivityScanResultBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views captured by id
     * alone, so mapBindings finds the views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityScanResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a two-slot array with the ScrollView at index 0 and the TextView at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityScanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is the resultObservable registered in
        // executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The binding tags have already served mapBindings, so each captured view's tag is reset
        // to null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view before the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than ORing into them; bit 0x4 alone is enough
                // because executeBindings tests the mask 0x7, so every step still runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting for executeBindings, which resets mDirtyFlags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the binding untouched and return false; a value of the wrong type for
        // scanResultViewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        // 55: binding id of scanResultViewModel
        if (BR.scanResultViewModel == variableId) {
            setScanResultViewModel((com.daldalio.linkforparents.ui.qrcode.ScanResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScanResultViewModel(@Nullable com.daldalio.linkforparents.ui.qrcode.ScanResultViewModel ScanResultViewModel) {
        this.mScanResultViewModel = ScanResultViewModel;
        synchronized(this) {
            // Bit 0x2 marks a swapped view model, which is read on the next pass; null is
            // accepted.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.scanResultViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; only slot 0 exists here, so any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeScanResultViewModelResultObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScanResultViewModelResultObservable(androidx.databinding.ObservableField<java.lang.String> ScanResultViewModelResultObservable, int fieldId) {
        // 0: change of the whole object
        if (fieldId == BR._all) {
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
        // Reading and clearing in one locked step means a change that lands during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalio.linkforparents.ui.qrcode.ScanResultViewModel scanResultViewModel = mScanResultViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxScanResultViewModelResultObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> scanResultViewModelResultObservable = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the observable stays null, so updateRegistration drops
                // any earlier listener and the TextView receives null text.
                if (scanResultViewModel != null) {
                    // read scanResultViewModel.resultObservable
                    scanResultViewModelResultObservable = scanResultViewModel.resultObservable;
                }
                // Registering on each pass moves the listener from the old view model's field to
                // the new one's when the model is swapped.
                updateRegistration(0, scanResultViewModelResultObservable);


                if (scanResultViewModelResultObservable != null) {
                    // read scanResultViewModel.resultObservable.get()
                    androidxDatabindingViewDataBindingSafeUnboxScanResultViewModelResultObservableGet = scanResultViewModelResultObservable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxScanResultViewModelResultObservableGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scanResultViewModel.resultObservable
        flag 1 (0x2L): scanResultViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
