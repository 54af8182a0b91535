/*
 * Keeps one list row's company-name text in step with a BusinessUserByComItemViewModel. The
 * constructor maps the row's views into an array, stores them, marks a full refresh and requests a
 * rebind. Setting the view model registers it for change events under local id 0, sets dirty bit
 * 0x1 and requests a rebind, and a whole-object change event sets the same bit. executeBindings
 * then takes and clears the dirty bits under the lock and, when 0x1 or 0x2 is set, reads the
 * company name through null checks and writes it to tvCompany. Every access to mDirtyFlags is
 * synchronized on the binding.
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

public class ListItemBusinessUserCompanyBindingImpl extends ListItemBusinessUserCompanyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1, the root and
        // tvCompany, are not listed here, and the constructor clears their tags after reading
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_company, 2);
        sViewsWithIds.put(R.id.iv_company_icon, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemBusinessUserCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 5 slots, indexed as in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemBusinessUserCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which matches the single registration slot 0 used for
        // the view model; each cast assumes the layout puts that view type in that slot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root container and tvCompany, then setRootTag tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.tvCompany.setTag(null);
        setRootTag(root);
        // Forces a first bind, so tvCompany is set even if no view model is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. executeBindings tests the mask 0x3, so either this bit
                // or the view-model bit causes the text to be set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is handled; any other id leaves the state untouched and returns
        // false.
        if (BR.businessUserByComItemViewModel == variableId) {
            setBusinessUserByComItemViewModel((com.daldalio.linkforparents.ui.bind.BusinessUserByComItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusinessUserByComItemViewModel(@Nullable com.daldalio.linkforparents.ui.bind.BusinessUserByComItemViewModel BusinessUserByComItemViewModel) {
        // Moves the listener in slot 0 to the new model before storing it, or drops it on null, so
        // later whole-object events from the model mark this row dirty.
        updateRegistration(0, BusinessUserByComItemViewModel);
        this.mBusinessUserByComItemViewModel = BusinessUserByComItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.businessUserByComItemViewModel);
        // Only schedules the rebind; the text changes on the next executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registered object; events for any other id return false.
                return onChangeBusinessUserByComItemViewModel((com.daldalio.linkforparents.ui.bind.BusinessUserByComItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBusinessUserByComItemViewModel(com.daldalio.linkforparents.ui.bind.BusinessUserByComItemViewModel BusinessUserByComItemViewModel, int fieldId) {
        // Only BR._all, a change of the whole object, marks the row dirty; a notification for a
        // single property returns false and leaves the text as it is.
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
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means changes that arrive during
            // this pass set new bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalio.linkforparents.ui.bind.BusinessUserByComItemViewModel businessUserByComItemViewModel = mBusinessUserByComItemViewModel;
        java.lang.String businessUserWithCompanyCompanyName = null;
        com.daldalio.linkforparents.entity.BusinessUserWithCompany businessUserWithCompany = null;

        // Example: after setBusinessUserByComItemViewModel the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so the name is read; with a null model or a null businessUserWithCompany the
        // name stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (businessUserByComItemViewModel != null) {
                    // read businessUserByComItemViewModel.businessUserWithCompany
                    businessUserWithCompany = businessUserByComItemViewModel.businessUserWithCompany;
                }


                if (businessUserWithCompany != null) {
                    // read businessUserByComItemViewModel.businessUserWithCompany.companyName
                    businessUserWithCompanyCompanyName = businessUserWithCompany.getCompanyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as the read, so a null name is written too and replaces any
            // earlier text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, businessUserWithCompanyCompanyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
