/*
 * Binds the settings screen to a SettingsViewModel. Three observable strings fill the version
 * text, the about label and the cache-size text, and seven commands are attached to click targets.
 * Setters and observer callbacks only OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings takes and clears those bits, re-reads only the affected model fields,
 * refreshes the observer registrations and writes to the views. The commands are read and attached
 * only when the model object changes or on a full invalidate, never on a string change.
 */
package com.daldalio.linkforparents.databinding;

import com.daldalio.linkforparents.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no views looked up by id, so
        // mapBindings finds all eleven views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView10 is the click target for the logout command, while mboundView3 and mboundView7
     * below show versionName and aboutLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root and 1 to 10 are the tagged child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields are watched (local ids 0 to 2). The casts follow the parent
        // constructor's parameter order, so layoutPassword is slot 1 and layoutAbout is slot 6.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Every mapped view has its binding tag cleared, since each was found through one.
        this.layoutAbout.setTag(null);
        this.layoutCache.setTag(null);
        this.layoutFeedback.setTag(null);
        this.layoutMore.setTag(null);
        this.layoutPassword.setTag(null);
        this.layoutVersion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCacheSize.setTag(null);
        setRootTag(root);
        // Until this call mDirtyFlags holds its all-ones start value. This first bind sets the
        // texts and wires the click targets, with null commands if no model is attached yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x10 is part of every mask tested in executeBindings, so it
                // alone forces all four view-update blocks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is owed, so the all-ones start value also reads as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.settingsViewModel is accepted; other ids return false and leave the binding
        // unchanged. A value of another type fails the cast with ClassCastException.
        if (BR.settingsViewModel == variableId) {
            setSettingsViewModel((com.daldalio.linkforparents.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable com.daldalio.linkforparents.ui.settings.SettingsViewModel SettingsViewModel) {
        // Null is allowed. The next rebind sets the three texts to null, passes null for every
        // click command and stops observing the old model's fields.
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new model; it is in every mask, so each field and command is
            // re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.settingsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateRegistration in executeBindings: 0 versionName, 1 cacheSizeText, 2
        // aboutLabel. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSettingsViewModelCacheSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSettingsViewModelAboutLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelVersionName(androidx.databinding.ObservableField<java.lang.String> SettingsViewModelVersionName, int fieldId) {
        // set() on the field notifies with BR._all, so only that id marks bit 0x1. That bit leads
        // to the 0x19 mask and mboundView3's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelCacheSizeText(androidx.databinding.ObservableField<java.lang.String> SettingsViewModelCacheSizeText, int fieldId) {
        // Bit 0x2 leads to the 0x1a mask, which refreshes tvCacheSize.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelAboutLabel(androidx.databinding.ObservableField<java.lang.String> SettingsViewModelAboutLabel, int fieldId) {
        // Bit 0x4 leads to the 0x1c mask, which refreshes mboundView7.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Reading and zeroing under the lock the setters take means a change arriving mid-pass
            // sets new bits and triggers another rebind rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // settingsViewModel.versionName
        androidx.databinding.ObservableField<java.lang.String> settingsViewModelVersionName = null;
        // settingsViewModel
        com.daldalio.linkforparents.ui.settings.SettingsViewModel settingsViewModel = mSettingsViewModel;
        // settingsViewModel.cacheSizeText
        androidx.databinding.ObservableField<java.lang.String> settingsViewModelCacheSizeText = null;
        // settingsViewModel.onUpdatePasswordCommand
        com.daldalio.xgjframe.binding.command.BindingCommand settingsViewModelOnUpdatePasswordCommand = null;
        java.lang.String settingsViewModelVersionNameGet = null;
        // settingsViewModel.aboutLabel
        androidx.databinding.ObservableField<java.lang.String> settingsViewModelAboutLabel = null;
        com.daldalio.xgjframe.binding.command.BindingCommand settingsViewModelMoreSettingsCommand = null;
        com.daldalio.xgjframe.binding.command.BindingCommand settingsViewModelOnLogoutCommand = null;
        com.daldalio.xgjframe.binding.command.BindingCommand settingsViewModelOnVersionClickCommand = null;
        java.lang.String settingsViewModelCacheSizeTextGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand settingsViewModelOnClearCacheCommand = null;
        java.lang.String settingsViewModelAboutLabelGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand settingsViewModelFeedbackCommand = null;
        com.daldalio.xgjframe.binding.command.BindingCommand settingsViewModelOnAboutCommand = null;

        // Bits: 0x1 versionName, 0x2 cacheSizeText, 0x4 aboutLabel, 0x8 model, 0x10 full
        // invalidate; 0x1f covers all five. Example: after a cache-size update dirtyFlags is 0x2,
        // so only the 0x1a block reads cacheSizeText and only tvCacheSize is written; the commands
        // block needs 0x8 or 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (settingsViewModel != null) {
                        // read settingsViewModel.versionName
                        settingsViewModelVersionName = settingsViewModel.versionName;
                    }
                    // Registering null when the model is missing removes the observer from an old
                    // model's field under local id 0.
                    updateRegistration(0, settingsViewModelVersionName);


                    if (settingsViewModelVersionName != null) {
                        // read settingsViewModel.versionName.get()
                        settingsViewModelVersionNameGet = settingsViewModelVersionName.get();
                    }
            }
            // All seven commands come from the model object alone and are read under one null
            // check; with a null model each stays null.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (settingsViewModel != null) {
                        // read settingsViewModel.onUpdatePasswordCommand
                        settingsViewModelOnUpdatePasswordCommand = settingsViewModel.onUpdatePasswordCommand;
                        // read settingsViewModel.moreSettingsCommand
                        settingsViewModelMoreSettingsCommand = settingsViewModel.moreSettingsCommand;
                        // read settingsViewModel.onVersionClickCommand
                        settingsViewModelOnVersionClickCommand = settingsViewModel.onVersionClickCommand;
                        // read settingsViewModel.onClearCacheCommand
                        settingsViewModelOnClearCacheCommand = settingsViewModel.onClearCacheCommand;
                        // read settingsViewModel.feedbackCommand
                        settingsViewModelFeedbackCommand = settingsViewModel.feedbackCommand;
                        // read settingsViewModel.onAboutCommand
                        settingsViewModelOnAboutCommand = settingsViewModel.onAboutCommand;
                        // read settingsViewModel.onLogoutCommand
                        settingsViewModelOnLogoutCommand = settingsViewModel.onLogoutCommand;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (settingsViewModel != null) {
                        // read settingsViewModel.cacheSizeText
                        settingsViewModelCacheSizeText = settingsViewModel.cacheSizeText;
                    }
                    // Id 1 matches case 1 in onFieldChange.
                    updateRegistration(1, settingsViewModelCacheSizeText);


                    if (settingsViewModelCacheSizeText != null) {
                        // read settingsViewModel.cacheSizeText.get()
                        settingsViewModelCacheSizeTextGet = settingsViewModelCacheSizeText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (settingsViewModel != null) {
                        // read settingsViewModel.aboutLabel
                        settingsViewModelAboutLabel = settingsViewModel.aboutLabel;
                    }
                    updateRegistration(2, settingsViewModelAboutLabel);


                    if (settingsViewModelAboutLabel != null) {
                        // read settingsViewModel.aboutLabel.get()
                        settingsViewModelAboutLabelGet = settingsViewModelAboutLabel.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Each command goes to ViewAdapter.onClickCommand with a third argument of false. The
            // logout command is attached to mboundView10, a TextView, rather than to one of the
            // layouts.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutAbout, settingsViewModelOnAboutCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutCache, settingsViewModelOnClearCacheCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutFeedback, settingsViewModelFeedbackCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutMore, settingsViewModelMoreSettingsCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutPassword, settingsViewModelOnUpdatePasswordCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutVersion, settingsViewModelOnVersionClickCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, settingsViewModelOnLogoutCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The text stays null when the model or versionName is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, settingsViewModelVersionNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, settingsViewModelAboutLabelGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCacheSize, settingsViewModelCacheSizeTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
