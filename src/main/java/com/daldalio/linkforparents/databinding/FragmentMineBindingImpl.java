/*
 * Concrete binding that pushes MineViewModel state onto the head image, the top layout's click,
 * and two text views. A six-bit mask in mDirtyFlags records what changed: bits 0 to 3 for the four
 * observable fields, bit 4 for the model itself, and bit 5 for a full invalidate. Setting the
 * model, or a change in an observed field, sets a bit and requests a rebind. executeBindings then
 * takes and clears the mask under lock, re-reads and re-registers only the flagged fields, and
 * writes the results to the views.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, mapped to their slot in the bindings array.
        // Only recyclerView, at slot 5, falls here; slots 0 to 4 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3. executeBindings sets both its text, from companyNameText, and its visibility, from
     * companyVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 6 views indexed by slot, which
        // the private constructor splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable fields, matching local field ids 0 to 3 in onFieldChange.
        // Slot 0 is the refresh layout, slot 1 the top layout and slot 4 the head image.
        super(bindingComponent, root, 4
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.hivHead.setTag(null);
        this.layoutTop.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets bit 5 and requests a rebind, so the first executeBindings reads every model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone is enough because every mask tested in executeBindings includes
                // 0x20. Assigning instead of OR-ing loses nothing, since this bit covers all
                // groups.
                mDirtyFlags = 0x20L;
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
        // Returns true only for BR.mineViewModel; any other id is reported as not handled. A value
        // of another type throws ClassCastException.
        boolean variableSet = true;
        if (BR.mineViewModel == variableId) {
            setMineViewModel((com.daldalio.linkforparents.ui.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMineViewModel(@Nullable com.daldalio.linkforparents.ui.mine.MineViewModel MineViewModel) {
        this.mMineViewModel = MineViewModel;
        synchronized(this) {
            // Bit 4 is part of every mask in executeBindings. A new model therefore re-reads all
            // four fields and the click command, and moves the listeners to the new fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mineViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 avatarUrl, 1
        // companyVisible, 2 companyNameText, 3 nicknameText. Returning true makes the base class
        // request a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMineViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMineViewModelCompanyVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeMineViewModelCompanyNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMineViewModelNicknameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMineViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> MineViewModelAvatarUrl, int fieldId) {
        // Observable fields report a set() with BR._all, so only that id marks bit 0. Any other id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineViewModelCompanyVisible(androidx.databinding.ObservableInt MineViewModelCompanyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineViewModelCompanyNameText(androidx.databinding.ObservableField<java.lang.String> MineViewModelCompanyNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineViewModelNicknameText(androidx.databinding.ObservableField<java.lang.String> MineViewModelNicknameText, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A field changing while views are being updated
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mineViewModelNicknameTextGet = null;
        androidx.databinding.ObservableInt mineViewModelCompanyVisible = null;
        java.lang.String mineViewModelAvatarUrlGet = null;
        int mineViewModelCompanyVisibleGet = 0;
        java.lang.String mineViewModelCompanyNameTextGet = null;
        com.daldalio.linkforparents.ui.mine.MineViewModel mineViewModel = mMineViewModel;
        androidx.databinding.ObservableField<java.lang.String> mineViewModelAvatarUrl = null;
        com.daldalio.xgjframe.binding.command.BindingCommand mineViewModelOnUserClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> mineViewModelCompanyNameText = null;
        androidx.databinding.ObservableField<java.lang.String> mineViewModelNicknameText = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bit 0, bit 4 or bit 5. The avatar is re-read when its field fires, when the
            // model changes, or when everything is invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (mineViewModel != null) {
                        // read mineViewModel.avatarUrl
                        mineViewModelAvatarUrl = mineViewModel.avatarUrl;
                    }
                    // Moves the slot 0 listener to the current field. With a null model the field
                    // is null and the slot is unregistered.
                    updateRegistration(0, mineViewModelAvatarUrl);


                    if (mineViewModelAvatarUrl != null) {
                        // read mineViewModel.avatarUrl.get()
                        mineViewModelAvatarUrlGet = mineViewModelAvatarUrl.get();
                    }
            }
            // 0x30 omits the field bits because the command is a plain field, not an observable
            // one. It is re-read only on a new model or a full invalidate.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (mineViewModel != null) {
                        // read mineViewModel.onUserClickCommand
                        mineViewModelOnUserClickCommand = mineViewModel.onUserClickCommand;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (mineViewModel != null) {
                        // read mineViewModel.companyVisible
                        mineViewModelCompanyVisible = mineViewModel.companyVisible;
                    }
                    updateRegistration(1, mineViewModelCompanyVisible);


                    // With no model or no field the value stays 0, which is View.VISIBLE, so the
                    // company text shows by default.
                    if (mineViewModelCompanyVisible != null) {
                        // read mineViewModel.companyVisible.get()
                        mineViewModelCompanyVisibleGet = mineViewModelCompanyVisible.get();
                    }
            }
            // Example: companyNameText.set("A") sets bit 2, giving a mask of 0x4. Only this 0x34
            // test and the matching one below pass, so just mboundView3's text is updated.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (mineViewModel != null) {
                        // read mineViewModel.companyNameText
                        mineViewModelCompanyNameText = mineViewModel.companyNameText;
                    }
                    updateRegistration(2, mineViewModelCompanyNameText);


                    if (mineViewModelCompanyNameText != null) {
                        // read mineViewModel.companyNameText.get()
                        mineViewModelCompanyNameTextGet = mineViewModelCompanyNameText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (mineViewModel != null) {
                        // read mineViewModel.nicknameText
                        mineViewModelNicknameText = mineViewModel.nicknameText;
                    }
                    updateRegistration(3, mineViewModelNicknameText);


                    if (mineViewModelNicknameText != null) {
                        // read mineViewModel.nicknameText.get()
                        mineViewModelNicknameTextGet = mineViewModelNicknameText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.image.ViewAdapter.bindHeadImage(this.hivHead, mineViewModelAvatarUrlGet, (java.lang.String) null, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutTop, mineViewModelOnUserClickCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, avoiding
            // needless relayout and text-watcher calls.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mineViewModelNicknameTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mineViewModelCompanyNameTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setVisibility(mineViewModelCompanyVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mineViewModel.avatarUrl
        flag 1 (0x2L): mineViewModel.companyVisible
        flag 2 (0x4L): mineViewModel.companyNameText
        flag 3 (0x8L): mineViewModel.nicknameText
        flag 4 (0x10L): mineViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
