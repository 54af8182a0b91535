/*
 * Binds a ScanResultStudentBindViewModel to a student card. Four ObservableField strings
 * (appellation, avatar, companyName, studentName) feed the relation label, the avatar image, the
 * company name and the student name. Two click commands go to the relation row and to an unnamed
 * TextView. Each observable has its own local slot and dirty bit (0x1 to 0x8), a swapped view
 * model sets 0x10, and invalidateAll sets 0x20. Setters and field callbacks only set bits and
 * request a rebind. executeBindings snapshots the bits, re-reads and re-registers just the fields
 * whose mask matched, then writes only the views those bits cover; every per-view mask includes
 * 0x30, so swapping the model or invalidating refreshes all views.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ActivityScanResultStudentBindBindingImpl extends ActivityScanResultStudentBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are captured at fixed indices 7, 8 and 9 of
        // the mapped array; sIncludes is null because nothing is included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 7);
        sViewsWithIds.put(R.id.ll_user_info, 8);
        sViewsWithIds.put(R.id.iv_company_icon, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityScanResultStudentBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0 to 6 are the tagged views, and 7 to 9 are the id-only views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityScanResultStudentBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one per ObservableField. The arguments follow the
        // base constructor's order, not the array order; for example, hivAvatar comes from index 2
        // and tvCompanyName from index 1.
        super(bindingComponent, root, 4
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Only views carrying binding tags are reset here; ivCompanyIcon, llUserInfo and tvLabel
        // were found by id and are not touched.
        this.hivAvatar.setTag(null);
        this.llRelation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 6 is a TextView with no field in the base class; it only receives the bind click
        // command.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvRelation.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone suffices because every mask in executeBindings includes it, so
                // every read and every view write runs.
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
        // Only the scanResultStudentBindViewModel id is accepted; other ids return false with
        // nothing changed, and a wrongly typed value fails at the cast.
        boolean variableSet = true;
        // 64: binding id of scanResultStudentBindViewModel
        if (BR.scanResultStudentBindViewModel == variableId) {
            setScanResultStudentBindViewModel((com.daldalio.linkforparents.ui.qrcode.ScanResultStudentBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScanResultStudentBindViewModel(@Nullable com.daldalio.linkforparents.ui.qrcode.ScanResultStudentBindViewModel ScanResultStudentBindViewModel) {
        this.mScanResultStudentBindViewModel = ScanResultStudentBindViewModel;
        synchronized(this) {
            // Bit 0x10 forces every field and command to be re-read from the new model, which may
            // be null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.scanResultStudentBindViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is appellation, 1 is avatar, 2 is
        // companyName and 3 is studentName; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeScanResultStudentBindViewModelAppellation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeScanResultStudentBindViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeScanResultStudentBindViewModelCompanyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeScanResultStudentBindViewModelStudentName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers sets only its own bit, and only for a whole-field change;
     * returning true lets the base class schedule a rebind.
     */
    private boolean onChangeScanResultStudentBindViewModelAppellation(androidx.databinding.ObservableField<java.lang.String> ScanResultStudentBindViewModelAppellation, int fieldId) {
        // 0: change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An avatar change sets 0x2, which limits the next pass to the avatar read and bindHeadImage.
     */
    private boolean onChangeScanResultStudentBindViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ScanResultStudentBindViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A company name change sets 0x4, so only tvCompanyName is rewritten.
     */
    private boolean onChangeScanResultStudentBindViewModelCompanyName(androidx.databinding.ObservableField<java.lang.String> ScanResultStudentBindViewModelCompanyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A student name change sets 0x8, so only tvUserName is rewritten.
     */
    private boolean onChangeScanResultStudentBindViewModelStudentName(androidx.databinding.ObservableField<java.lang.String> ScanResultStudentBindViewModelStudentName, int fieldId) {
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
        // Snapshot and clear under the lock so that a change arriving mid-pass sets new bits and
        // triggers a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false; when the model is null, these defaults are what the
        // matching views receive.
        boolean stringUtilsIsEmptyScanResultStudentBindViewModelAppellationGet = false;
        java.lang.String scanResultStudentBindViewModelAppellationGet = null;
        java.lang.String scanResultStudentBindViewModelAvatarGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand scanResultStudentBindViewModelOnBindClickCommand = null;
        com.daldalio.xgjframe.binding.command.BindingCommand scanResultStudentBindViewModelOnAppellationClickCommand = null;
        com.daldalio.linkforparents.ui.qrcode.ScanResultStudentBindViewModel scanResultStudentBindViewModel = mScanResultStudentBindViewModel;
        androidx.databinding.ObservableField<java.lang.String> scanResultStudentBindViewModelAppellation = null;
        java.lang.String scanResultStudentBindViewModelCompanyNameGet = null;
        java.lang.String scanResultStudentBindViewModelStudentNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> scanResultStudentBindViewModelAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> scanResultStudentBindViewModelCompanyName = null;
        java.lang.String tvRelationAndroidStringAndroidPoundSStringUtilsIsEmptyScanResultStudentBindViewModelAppellationGetJavaLangStringScanResultStudentBindViewModelAppellationGet = null;
        androidx.databinding.ObservableField<java.lang.String> scanResultStudentBindViewModelStudentName = null;

        // 0x3f covers bits 0 to 5, which are all the bits callers can set; bits 6 and 7 are only
        // set inside this method.
        if ((dirtyFlags & 0x3fL) != 0) {



                // The commands are plain fields, not observables, so they are read only on a model
                // swap or a full invalidate; reassigning them on the same model does not reach the
                // views until one of those happens.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (scanResultStudentBindViewModel != null) {
                            // read scanResultStudentBindViewModel.onBindClickCommand
                            scanResultStudentBindViewModelOnBindClickCommand = scanResultStudentBindViewModel.onBindClickCommand;
                            // read scanResultStudentBindViewModel.onAppellationClickCommand
                            scanResultStudentBindViewModelOnAppellationClickCommand = scanResultStudentBindViewModel.onAppellationClickCommand;
                        }
                }
            // 0x31 means the appellation changed, the model was swapped, or everything was
            // invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                if (scanResultStudentBindViewModel != null) {
                    // read scanResultStudentBindViewModel.appellation
                    scanResultStudentBindViewModelAppellation = scanResultStudentBindViewModel.appellation;
                }
                // Re-registering slot 0 moves the listener to the current model's appellation, or
                // drops it when that field or the model is null.
                updateRegistration(0, scanResultStudentBindViewModelAppellation);


                if (scanResultStudentBindViewModelAppellation != null) {
                    // read scanResultStudentBindViewModel.appellation.get()
                    scanResultStudentBindViewModelAppellationGet = scanResultStudentBindViewModelAppellation.get();
                }


                // read StringUtils.isEmpty(scanResultStudentBindViewModel.appellation.get())
                stringUtilsIsEmptyScanResultStudentBindViewModelAppellationGet = com.daldalio.xgjframe.util.StringUtils.isEmpty(scanResultStudentBindViewModelAppellationGet);
            // Records the chosen branch in bit 0x80 (empty) or 0x40 (not empty) of the local copy
            // only; mDirtyFlags is not touched.
            if ((dirtyFlags & 0x31L) != 0) {
                if(stringUtilsIsEmptyScanResultStudentBindViewModelAppellationGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            }
            // 0x32 pairs the avatar bit with the swap and invalidate bits; slot 1 is re-registered
            // the same way as slot 0.
            if ((dirtyFlags & 0x32L) != 0) {

                if (scanResultStudentBindViewModel != null) {
                    // read scanResultStudentBindViewModel.avatar
                    scanResultStudentBindViewModelAvatar = scanResultStudentBindViewModel.avatar;
                }
                updateRegistration(1, scanResultStudentBindViewModelAvatar);


                if (scanResultStudentBindViewModelAvatar != null) {
                    // read scanResultStudentBindViewModel.avatar.get()
                    scanResultStudentBindViewModelAvatarGet = scanResultStudentBindViewModelAvatar.get();
                }
            }
            // 0x34 handles companyName, using slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                if (scanResultStudentBindViewModel != null) {
                    // read scanResultStudentBindViewModel.companyName
                    scanResultStudentBindViewModelCompanyName = scanResultStudentBindViewModel.companyName;
                }
                updateRegistration(2, scanResultStudentBindViewModelCompanyName);


                if (scanResultStudentBindViewModelCompanyName != null) {
                    // read scanResultStudentBindViewModel.companyName.get()
                    scanResultStudentBindViewModelCompanyNameGet = scanResultStudentBindViewModelCompanyName.get();
                }
            }
            // 0x38 handles studentName, using slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                if (scanResultStudentBindViewModel != null) {
                    // read scanResultStudentBindViewModel.studentName
                    scanResultStudentBindViewModelStudentName = scanResultStudentBindViewModel.studentName;
                }
                updateRegistration(3, scanResultStudentBindViewModelStudentName);


                if (scanResultStudentBindViewModelStudentName != null) {
                    // read scanResultStudentBindViewModel.studentName.get()
                    scanResultStudentBindViewModelStudentNameGet = scanResultStudentBindViewModelStudentName.get();
                }
            }
        }
        // Builds the relation text as "#" plus the appellation, or "#" plus the fixed placeholder
        // text when StringUtils.isEmpty reports the appellation empty; for example, an appellation
        // of "Mom" gives "#Mom".
        if ((dirtyFlags & 0x31L) != 0) {
                // read ("#") + (empty appellation ? "设置关系" : appellation)
                tvRelationAndroidStringAndroidPoundSStringUtilsIsEmptyScanResultStudentBindViewModelAppellationGetJavaLangStringScanResultStudentBindViewModelAppellationGet = ("#") + ((stringUtilsIsEmptyScanResultStudentBindViewModelAppellationGet) ? ("设置关系") : (scanResultStudentBindViewModelAppellationGet));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A changed avatar string or a new model reloads the head image; a null model passes
            // null.
            com.daldalio.xgjframe.binding.viewadapter.image.ViewAdapter.bindHeadImage(this.hivAvatar, scanResultStudentBindViewModelAvatarGet, null, 0);
        }
        // Both click handlers are rebound together on a model swap or full invalidate; with a null
        // model each receives a null command.
        if ((dirtyFlags & 0x30L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llRelation, scanResultStudentBindViewModelOnAppellationClickCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, scanResultStudentBindViewModelOnBindClickCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, scanResultStudentBindViewModelCompanyNameGet);
        }
        // Uses the string composed above under the same 0x31 mask, so both steps run or skip
        // together.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRelation, tvRelationAndroidStringAndroidPoundSStringUtilsIsEmptyScanResultStudentBindViewModelAppellationGetJavaLangStringScanResultStudentBindViewModelAppellationGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, scanResultStudentBindViewModelStudentNameGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scanResultStudentBindViewModel.appellation
        flag 1 (0x2L): scanResultStudentBindViewModel.avatar
        flag 2 (0x4L): scanResultStudentBindViewModel.companyName
        flag 3 (0x8L): scanResultStudentBindViewModel.studentName
        flag 4 (0x10L): scanResultStudentBindViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): com.daldalio.xgjframe.util.StringUtils.isEmpty(scanResultStudentBindViewModel.appellation.get()) ? "\u8bbe\u7f6e\u5173\u7cfb" : scanResultStudentBindViewModel.appellation.get()
        flag 7 (0x80L): com.daldalio.xgjframe.util.StringUtils.isEmpty(scanResultStudentBindViewModel.appellation.get()) ? "\u8bbe\u7f6e\u5173\u7cfb" : scanResultStudentBindViewModel.appellation.get()
    flag mapping end*/
}
