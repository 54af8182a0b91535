/*
 * Connects an AboutViewModel to the About screen's views through a bitmask of dirty flags. Setting
 * the model, calling invalidateAll, or a change in one of the model's four observables sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes those bits under the lock,
 * clears them, and refreshes only the views whose mask overlaps the taken bits. updateRegistration
 * in executeBindings ties each observable to a slot number 0 to 3, and onFieldChange uses the same
 * numbers to turn a change callback back into the matching bit. Click commands are plain fields,
 * so they are bound only when the whole model is replaced or everything is invalidated.
 */
package com.daldalio.linkforparents.databinding;

import com.daldalio.linkforparents.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    /**
     * Both tables are null because the layout includes no other layouts and has no views that are
     * located only by id. mapBindings finds every bound view through its binding tag.
     */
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
     * These three text views have no id in the layout and are reachable only through this binding.
     * mboundView5 shows the introduction label, while mboundView6 and mboundView7 carry click
     * commands.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks root and fills an array of 8 slots with the tagged views. Index 0 is the
     * root ConstraintLayout, and the other indexes are the views the private constructor casts.
     */
    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (versionInfo, introductionLabel, appName,
        // appIconResId), which matches cases 0 to 3 of onFieldChange. Array indexes 1 to 4 feed
        // the public view fields.
        super(bindingComponent, root, 4
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags are only used to locate views during mapping, so they are cleared
        // afterwards. setRootTag then attaches this binding to root so later bind calls on that
        // view can find it.
        this.ivIcon.setTag(null);
        this.layoutAbout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAppName.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views receive
        // values even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only bit 0x20, not all bits. Every mask in executeBindings (0x3f,
                // 0x31, 0x32, 0x34, 0x38, 0x30) contains 0x20, so every view is still refreshed.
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
        boolean variableSet = true;
        // Ids other than BR.aboutViewModel return false, so a generic caller can tell that the
        // variable is not part of this layout. A value of the wrong type under the right id throws
        // ClassCastException at the cast.
        if (BR.aboutViewModel == variableId) {
            setAboutViewModel((com.daldalio.linkforparents.ui.about.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAboutViewModel(@Nullable com.daldalio.linkforparents.ui.about.AboutViewModel aboutViewModel) {
        this.mAboutViewModel = aboutViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings, so replacing the model, or
            // setting it to null, re-reads all fields and rebinds every view.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs observers of the binding itself. requestRebind then
        // schedules executeBindings, which applies the new flag.
        notifyPropertyChanged(BR.aboutViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration: 0 is
        // versionInfo, 1 is introductionLabel, 2 is appName and 3 is appIconResId. A true return
        // tells the base class to request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAboutViewModelVersionInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAboutViewModelIntroductionLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAboutViewModelAppName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAboutViewModelAppIconResId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutViewModelVersionInfo(androidx.databinding.ObservableField<java.lang.String> AboutViewModelVersionInfo, int fieldId) {
        // Only a whole-value change reported as BR._all, as from ObservableField.set, marks bit
        // 0x1. Any other fieldId is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutViewModelIntroductionLabel(androidx.databinding.ObservableField<java.lang.String> AboutViewModelIntroductionLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutViewModelAppName(androidx.databinding.ObservableField<java.lang.String> AboutViewModelAppName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt reports set() the same way, so a new icon resource id marks bit 0x8 and only
     * the icon is rebound.
     */
    private boolean onChangeAboutViewModelAppIconResId(androidx.databinding.ObservableInt AboutViewModelAppIconResId, int fieldId) {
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
        // The flags are copied and cleared under the lock before any view work. A change that
        // arrives while binding runs therefore sets fresh bits and triggers another pass instead
        // of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aboutViewModelVersionInfoGet = null;
        java.lang.String aboutViewModelIntroductionLabelGet = null;
        int aboutViewModelAppIconResIdGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand aboutViewModelOnServiceInformationClick = null;
        java.lang.String aboutViewModelAppNameGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand aboutViewModelOnUserInformationClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand aboutViewModelOnDetailClick = null;
        com.daldalio.linkforparents.ui.about.AboutViewModel aboutViewModel = mAboutViewModel;
        androidx.databinding.ObservableField<java.lang.String> aboutViewModelVersionInfo = null;
        androidx.databinding.ObservableField<java.lang.String> aboutViewModelIntroductionLabel = null;
        androidx.databinding.ObservableInt aboutViewModelAppIconResId = null;
        androidx.databinding.ObservableField<java.lang.String> aboutViewModelAppName = null;

        // Mask 0x3f covers all six flags. When the model is null every read below stays null, so
        // the texts become null, the icon id is 0 and the click commands become null.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (aboutViewModel != null) {
                    // read aboutViewModel.versionInfo
                    aboutViewModelVersionInfo = aboutViewModel.versionInfo;
                    // read aboutViewModel.onServiceInformationClick
                    aboutViewModelOnServiceInformationClick = aboutViewModel.onServiceInformationClick;
                    // read aboutViewModel.introductionLabel
                    aboutViewModelIntroductionLabel = aboutViewModel.introductionLabel;
                    // read aboutViewModel.appName
                    aboutViewModelAppName = aboutViewModel.appName;
                    // read aboutViewModel.onUserInformationClick
                    aboutViewModelOnUserInformationClick = aboutViewModel.onUserInformationClick;
                    // read aboutViewModel.onDetailClick
                    aboutViewModelOnDetailClick = aboutViewModel.onDetailClick;
                    // read aboutViewModel.appIconResId
                    aboutViewModelAppIconResId = aboutViewModel.appIconResId;
                }


                if ((dirtyFlags & 0x31L) != 0) {
                        // updateRegistration moves slot 0's listener to the current observable, or
                        // drops it when that observable is null, so later set() calls come back
                        // through onFieldChange. For example, versionInfo.set("2.0") sets bit 0x1,
                        // 0x1 & 0x31 is non-zero, and only tvVersion is updated.
                        updateRegistration(0, aboutViewModelVersionInfo);

                        if (aboutViewModelVersionInfo != null) {
                            // read aboutViewModel.versionInfo.get()
                            aboutViewModelVersionInfoGet = aboutViewModelVersionInfo.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        updateRegistration(1, aboutViewModelIntroductionLabel);

                        if (aboutViewModelIntroductionLabel != null) {
                            // read aboutViewModel.introductionLabel.get()
                            aboutViewModelIntroductionLabelGet = aboutViewModelIntroductionLabel.get();
                        }
                }
                // Slot 3 holds the ObservableInt. Its value defaults to 0 when the model or the
                // field is null.
                if ((dirtyFlags & 0x38L) != 0) {
                        updateRegistration(3, aboutViewModelAppIconResId);

                        if (aboutViewModelAppIconResId != null) {
                            // read aboutViewModel.appIconResId.get()
                            aboutViewModelAppIconResIdGet = aboutViewModelAppIconResId.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        updateRegistration(2, aboutViewModelAppName);

                        if (aboutViewModelAppName != null) {
                            // read aboutViewModel.appName.get()
                            aboutViewModelAppNameGet = aboutViewModelAppName.get();
                        }
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The icon is rebound only when bits 0x8, 0x10 or 0x20 are set. It passes a null URL,
            // the resource id read above, and 0 as the last argument.
            com.daldalio.xgjframe.binding.viewadapter.image.ViewAdapter.bindUrl(this.ivIcon, (java.lang.String) null, aboutViewModelAppIconResIdGet, 0);
        }
        // The mask 0x30 contains no field bit. Assigning new command objects on a live model
        // therefore has no visible effect until the model is set again or invalidateAll runs.
        if ((dirtyFlags & 0x30L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutAbout, aboutViewModelOnDetailClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, aboutViewModelOnUserInformationClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, aboutViewModelOnServiceInformationClick, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Each text is gated by its own field bit combined with 0x30. For example, a change to
            // introductionLabel alone leaves tvAppName and tvVersion untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, aboutViewModelIntroductionLabelGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, aboutViewModelAppNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, aboutViewModelVersionInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutViewModel.versionInfo
        flag 1 (0x2L): aboutViewModel.introductionLabel
        flag 2 (0x4L): aboutViewModel.appName
        flag 3 (0x8L): aboutViewModel.appIconResId
        flag 4 (0x10L): aboutViewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
