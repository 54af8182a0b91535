/*
 * Connects an AboutDetailViewModel to the single text view of the activity_about_detail layout.
 * Setting the model sets bit 0x2, invalidateAll sets bit 0x4, and a change in the model's
 * detailInfo observable sets bit 0x1 through onFieldChange. Each of these requests a rebind.
 * executeBindings takes the bits under the lock, re-registers slot 0 on the current detailInfo,
 * and writes its value into mboundView1.
 */
package com.daldalio.linkforparents.databinding;

import com.daldalio.linkforparents.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAboutDetailBindingImpl extends ActivityAboutDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the only view that receives data. It has no id, so it is reachable only through this
     * binding.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings fills 2 slots: index 0 is the root ConstraintLayout and index 1 is the text
     * view.
     */
    public ActivityAboutDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAboutDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is tracked, slot 0 for detailInfo. No public view fields are passed
        // because the base class declares none.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the mask 0x7 that executeBindings checks, so the text is
                // refreshed.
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
        // Only BR.aboutDetailViewModel is accepted, and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.aboutDetailViewModel == variableId) {
            setAboutDetailViewModel((com.daldalio.linkforparents.ui.about.AboutDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAboutDetailViewModel(@Nullable com.daldalio.linkforparents.ui.about.AboutDetailViewModel aboutDetailViewModel) {
        this.mAboutDetailViewModel = aboutDetailViewModel;
        synchronized(this) {
            // Replacing the model, or setting it to null, marks bit 0x2. That bit causes
            // detailInfo to be read and registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.aboutDetailViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAboutDetailViewModelDetailInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutDetailViewModelDetailInfo(androidx.databinding.ObservableField<java.lang.String> AboutDetailViewModelDetailInfo, int fieldId) {
        // Only a BR._all change, such as ObservableField.set, marks bit 0x1 and asks for a rebind.
        // Any other fieldId returns false.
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
        // The flags are taken and cleared atomically, so a change that arrives while views are
        // being updated schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aboutDetailViewModelDetailInfoGet = null;
        com.daldalio.linkforparents.ui.about.AboutDetailViewModel aboutDetailViewModel = mAboutDetailViewModel;
        androidx.databinding.ObservableField<java.lang.String> aboutDetailViewModelDetailInfo = null;

        // Mask 0x7 covers all three flags, so any change re-reads the whole chain. A null model
        // leaves both locals null, and the text is then set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (aboutDetailViewModel != null) {
                    // read aboutDetailViewModel.detailInfo
                    aboutDetailViewModelDetailInfo = aboutDetailViewModel.detailInfo;
                }
                // This call sits outside the null check, so removing the model also removes the
                // listener from the previous detailInfo.
                updateRegistration(0, aboutDetailViewModelDetailInfo);


                if (aboutDetailViewModelDetailInfo != null) {
                    // read aboutDetailViewModel.detailInfo.get()
                    aboutDetailViewModelDetailInfoGet = aboutDetailViewModelDetailInfo.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, aboutDetailViewModelDetailInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutDetailViewModel.detailInfo
        flag 1 (0x2L): aboutDetailViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
