/*
 * Connects a business-user list row to a BusinessUserItemViewModel: its appellationStr field fills
 * tvAppellation, its businessUser supplies the avatar for hivHead and the name for tvName, and two
 * click commands go to the container and llAppellation. The view model is watched under local id 1
 * and appellationStr under id 0. Change notices set bits in mDirtyFlags, and executeBindings takes
 * and clears them, refreshing only views whose mask holds a set bit. Bit 3 (0x8) is set only by
 * invalidateAll and is in every mask.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.bind.BusinessUserItemViewModel;

/**
 * Adds a private reference to the root ConstraintLayout, the one bound view the parent binding
 * keeps no field for.
 */
public class ListItemBusinessUserBindingImpl extends ListItemBusinessUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cb_check, tv_appellation_label and iv_arrow have ids but no expressions and go to slots
        // 6 to 8; mapBindings places the bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.cb_check, 6);
        sViewsWithIds.put(R.id.tv_appellation_label, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemBusinessUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: six bound views plus the three listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemBusinessUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 for appellationStr and id 1 for the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.hivHead.setTag(null);
        this.llAppellation.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAppellation.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Requests a first full pass so every view is set even before a view model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask (0xa, 0xb, 0xe), so this one bit refreshes the whole row.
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
        if (BR.businessUserItemViewModel == variableId) {
            setBusinessUserItemViewModel((BusinessUserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusinessUserItemViewModel(@Nullable BusinessUserItemViewModel BusinessUserItemViewModel) {
        // Moves the property listener on id 1 to the new view model so BR.businessUser notices
        // from it reach onChangeBusinessUserItemViewModel.
        updateRegistration(1, BusinessUserItemViewModel);
        this.mBusinessUserItemViewModel = BusinessUserItemViewModel;
        synchronized(this) {
            // 0x2 lies in all three masks, so replacing the view model, even with null, refreshes
            // every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.businessUserItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBusinessUserItemViewModelAppellationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBusinessUserItemViewModel((com.daldalio.linkforparents.ui.bind.BusinessUserItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBusinessUserItemViewModelAppellationStr(androidx.databinding.ObservableField<java.lang.String> BusinessUserItemViewModelAppellationStr, int fieldId) {
        // Example: appellationStr.set(...) notifies with BR._all and sets 0x1, and only mask 0xb
        // holds that bit, so only tvAppellation is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessUserItemViewModel(com.daldalio.linkforparents.ui.bind.BusinessUserItemViewModel BusinessUserItemViewModel, int fieldId) {
        // BR._all refreshes everything through 0x2; BR.businessUser sets 0x4, held only by mask
        // 0xe, so just the avatar and name are rebound; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.businessUser) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a notice arriving during the pass marks bits
        // for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalio.linkforparents.entity.BusinessUser businessUserItemViewModelBusinessUser = null;
        androidx.databinding.ObservableField<java.lang.String> BusinessUserItemViewModelAppellationStr = null;
        com.daldalio.xgjframe.binding.command.BindingCommand BusinessUserItemViewModelOnAppellationClickCommand = null;
        com.daldalio.xgjframe.binding.command.BindingCommand BusinessUserItemViewModelOnItemClickCommand = null;
        java.lang.String businessUserItemViewModelAppellationStrGet = null;
        java.lang.String businessUserItemViewModelBusinessUserBusinessName = null;
        java.lang.String businessUserItemViewModelBusinessUserAvatar = null;
        com.daldalio.linkforparents.ui.bind.BusinessUserItemViewModel BusinessUserItemViewModel = mBusinessUserItemViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // The commands are plain fields that nothing observes, re-read only when the view
            // model changes or everything is invalidated.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (BusinessUserItemViewModel != null) {
                        // read BusinessUserItemViewModel.onAppellationClick
                        BusinessUserItemViewModelOnAppellationClickCommand = BusinessUserItemViewModel.onAppellationClick;
                        // read BusinessUserItemViewModel.onItemClick
                        BusinessUserItemViewModelOnItemClickCommand = BusinessUserItemViewModel.onItemClick;
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {



                    if (BusinessUserItemViewModel != null) {
                        // read BusinessUserItemViewModel.appellationStr
                        BusinessUserItemViewModelAppellationStr = BusinessUserItemViewModel.appellationStr;
                    }
                    // Registering on each read keeps the listener on the field of the current view
                    // model; with no view model the field is null and the text is cleared.
                    updateRegistration(0, BusinessUserItemViewModelAppellationStr);


                    if (BusinessUserItemViewModelAppellationStr != null) {
                        // read BusinessUserItemViewModel.appellationStr.get()
                        businessUserItemViewModelAppellationStrGet = BusinessUserItemViewModelAppellationStr.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (BusinessUserItemViewModel != null) {
                        // read BusinessUserItemViewModel.businessUser
                        businessUserItemViewModelBusinessUser = BusinessUserItemViewModel.getBusinessUser();
                    }
                if ((dirtyFlags & 0xeL) != 0) {
                    // Avatar and name both come from the one businessUser read and stay null when
                    // it or the view model is null.
                    if (businessUserItemViewModelBusinessUser != null) {
                        // read BusinessUserItemViewModel.businessUser.businessName
                        businessUserItemViewModelBusinessUserBusinessName = businessUserItemViewModelBusinessUser.getBusinessName();
                        // read BusinessUserItemViewModel.businessUser.avatar
                        businessUserItemViewModelBusinessUserAvatar = businessUserItemViewModelBusinessUser.getAvatar();
                    }
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With no view model both commands passed here are null.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.container, BusinessUserItemViewModelOnItemClickCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llAppellation, BusinessUserItemViewModelOnAppellationClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.image.ViewAdapter.bindHeadImage(this.hivHead, businessUserItemViewModelBusinessUserAvatar, (java.lang.String) null, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, businessUserItemViewModelBusinessUserBusinessName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppellation, businessUserItemViewModelAppellationStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BusinessUserItemViewModel.appellationStr
        flag 1 (0x2L): BusinessUserItemViewModel
        flag 2 (0x4L): BusinessUserItemViewModel.businessUser
        flag 3 (0x8L): null
    flag mapping end*/
}
