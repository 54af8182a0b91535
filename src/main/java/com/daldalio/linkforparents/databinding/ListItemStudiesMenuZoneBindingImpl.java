package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

/**
 * Binds StudiesMenuZoneItemViewModel.zoneName to tvZoneName. The root layout and the RecyclerView
 * are not bound to any value.
 */
public class ListItemStudiesMenuZoneBindingImpl extends ListItemStudiesMenuZoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerView has no binding expression, so it is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemStudiesMenuZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemStudiesMenuZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots. Unlike the recent-share row, slot 0 here is the model and slot 1 is
        // zoneName.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvZoneName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 maps to no field but passes the 0x7 test, forcing the name to be re-read.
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
        if (BR.studiesMenuZoneItemViewModel == variableId) {
            setStudiesMenuZoneItemViewModel((com.daldalio.linkforparents.ui.home.StudiesMenuZoneItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudiesMenuZoneItemViewModel(@Nullable com.daldalio.linkforparents.ui.home.StudiesMenuZoneItemViewModel StudiesMenuZoneItemViewModel) {
        // Observes the model in slot 0, dropping the listener on the previous one.
        updateRegistration(0, StudiesMenuZoneItemViewModel);
        this.mStudiesMenuZoneItemViewModel = StudiesMenuZoneItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.studiesMenuZoneItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStudiesMenuZoneItemViewModel((com.daldalio.linkforparents.ui.home.StudiesMenuZoneItemViewModel) object, fieldId);
            case 1 :
                return onChangeStudiesMenuZoneItemViewModelZoneName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudiesMenuZoneItemViewModel(com.daldalio.linkforparents.ui.home.StudiesMenuZoneItemViewModel StudiesMenuZoneItemViewModel, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudiesMenuZoneItemViewModelZoneName(androidx.databinding.ObservableField<java.lang.String> StudiesMenuZoneItemViewModelZoneName, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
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
            // Copy and clear under the lock, so a change flagged mid-pass triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String studiesMenuZoneItemViewModelZoneNameGet = null;
        com.daldalio.linkforparents.ui.home.StudiesMenuZoneItemViewModel studiesMenuZoneItemViewModel = mStudiesMenuZoneItemViewModel;
        androidx.databinding.ObservableField<java.lang.String> studiesMenuZoneItemViewModelZoneName = null;

        // 0x7 covers model 0x1, zoneName 0x2 and full refresh 0x4, so any pending change re-reads
        // zoneName.
        if ((dirtyFlags & 0x7L) != 0) {

                if (studiesMenuZoneItemViewModel != null) {
                    // read studiesMenuZoneItemViewModel.zoneName
                    studiesMenuZoneItemViewModelZoneName = studiesMenuZoneItemViewModel.zoneName;
                }
                // Registering null stops the old model's zoneName from triggering rebinds.
                updateRegistration(1, studiesMenuZoneItemViewModelZoneName);

                if (studiesMenuZoneItemViewModelZoneName != null) {
                    // read studiesMenuZoneItemViewModel.zoneName.get()
                    studiesMenuZoneItemViewModelZoneNameGet = studiesMenuZoneItemViewModelZoneName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null zoneName clears the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZoneName, studiesMenuZoneItemViewModelZoneNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studiesMenuZoneItemViewModel
        flag 1 (0x2L): studiesMenuZoneItemViewModel.zoneName
        flag 2 (0x4L): null
    flag mapping end*/
}
