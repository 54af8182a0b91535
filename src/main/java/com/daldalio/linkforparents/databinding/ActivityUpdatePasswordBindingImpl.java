/*
 * Connects an UpdatePasswordViewModel to the update-password screen in both directions. Four
 * observable slots watch sureBtnEnable, oldPassword, newPassword and surePassword. Their changes,
 * or a new view model, set bits in mDirtyFlags, and executeBindings then takes the bits and writes
 * only the views each mask covers. Each EditText has its own InverseBindingListener that copies
 * typed text back into the matching field, and all three share one AfterTextChangedImpl that
 * forwards each edit to the view model.
 */
package com.daldalio.linkforparents.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.password.UpdatePasswordViewModel;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter;

public class ActivityUpdatePasswordBindingImpl extends ActivityUpdatePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three line views are listed: they have ids but no expression, so mapBindings
        // places them by id in slots 9, 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line_old_password, 9);
        sViewsWithIds.put(R.id.v_line_new_password, 10);
        sViewsWithIds.put(R.id.v_line_sure_password, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Index 7 receives sureBtnClickCommand and has its enabled state set from sureBtnEnable.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Index 8 receives onResetPasswordClick.
     */
    @NonNull
    private final TextView mboundView8;
    // listeners
    private AfterTextChangedImpl mUpdatePasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the watcher that executeBindings installs with setTextWatcher, after each
        // change to etNewPassword's text.
        @Override
        public void onChange() {
            // Inverse of updatePasswordViewModel.newPassword.get()
            //         is updatePasswordViewModel.newPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etNewPassword);
            // localize variables for thread safety
            // updatePasswordViewModel
            UpdatePasswordViewModel updatePasswordViewModel = mUpdatePasswordViewModel;
            // updatePasswordViewModel != null
            boolean updatePasswordViewModelJavaLangObjectNull = false;
            // updatePasswordViewModel.newPassword != null
            boolean updatePasswordViewModelNewPasswordJavaLangObjectNull = false;
            // updatePasswordViewModel.newPassword
            ObservableField<java.lang.String> updatePasswordViewModelNewPassword = null;

            // With no view model, or a null newPassword field, the typed text is dropped and
            // nothing is stored.
            updatePasswordViewModelJavaLangObjectNull = (updatePasswordViewModel) != (null);
            if (updatePasswordViewModelJavaLangObjectNull) {

                updatePasswordViewModelNewPassword = updatePasswordViewModel.newPassword;

                updatePasswordViewModelNewPasswordJavaLangObjectNull = (updatePasswordViewModelNewPassword) != (null);
                if (updatePasswordViewModelNewPasswordJavaLangObjectNull) {

                    // Setting the field notifies slot 2, which marks 0x4 and leads to setText on
                    // this same EditText; setText leaves matching text alone, so an edit does not
                    // feed back into itself.
                    updatePasswordViewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etOldPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the newPassword listener, here for etOldPassword and slot 1.
        @Override
        public void onChange() {
            // Inverse of updatePasswordViewModel.oldPassword.get()
            //         is updatePasswordViewModel.oldPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etOldPassword);
            // localize variables for thread safety
            // updatePasswordViewModel
            UpdatePasswordViewModel updatePasswordViewModel = mUpdatePasswordViewModel;
            // updatePasswordViewModel != null
            boolean updatePasswordViewModelJavaLangObjectNull = false;
            // updatePasswordViewModel.oldPassword != null
            boolean updatePasswordViewModelOldPasswordJavaLangObjectNull = false;
            // updatePasswordViewModel.oldPassword
            ObservableField<java.lang.String> updatePasswordViewModelOldPassword = null;

            updatePasswordViewModelJavaLangObjectNull = (updatePasswordViewModel) != (null);
            if (updatePasswordViewModelJavaLangObjectNull) {

                updatePasswordViewModelOldPassword = updatePasswordViewModel.oldPassword;

                updatePasswordViewModelOldPasswordJavaLangObjectNull = (updatePasswordViewModelOldPassword) != (null);
                if (updatePasswordViewModelOldPasswordJavaLangObjectNull) {

                    updatePasswordViewModelOldPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etSurePasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the newPassword listener, here for etSurePassword and slot 3.
        @Override
        public void onChange() {
            // Inverse of updatePasswordViewModel.surePassword.get()
            //         is updatePasswordViewModel.surePassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSurePassword);
            // localize variables for thread safety
            // updatePasswordViewModel
            UpdatePasswordViewModel updatePasswordViewModel = mUpdatePasswordViewModel;
            // updatePasswordViewModel != null
            boolean updatePasswordViewModelJavaLangObjectNull = false;
            // updatePasswordViewModel.surePassword != null
            boolean updatePasswordViewModelSurePasswordJavaLangObjectNull = false;
            // updatePasswordViewModel.surePassword
            ObservableField<java.lang.String> updatePasswordViewModelSurePassword = null;

            updatePasswordViewModelJavaLangObjectNull = (updatePasswordViewModel) != (null);
            if (updatePasswordViewModelJavaLangObjectNull) {

                updatePasswordViewModelSurePassword = updatePasswordViewModel.surePassword;

                updatePasswordViewModelSurePasswordJavaLangObjectNull = (updatePasswordViewModelSurePassword) != (null);
                if (updatePasswordViewModelSurePasswordJavaLangObjectNull) {

                    updatePasswordViewModelSurePassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUpdatePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root, 1 to 6 alternate each EditText (old, new, sure) with its
        // ImageView, 7 and 8 are the two clickable TextViews, and 9 to 11 are the line views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching the updateRegistration ids 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (View) bindings[10]
            , (View) bindings[9]
            , (View) bindings[11]
            );
        // Tags are cleared only on views that have expressions; the id-mapped line views are left
        // as they are.
        this.etNewPassword.setTag(null);
        this.etOldPassword.setTag(null);
        this.etSurePassword.setTag(null);
        this.ivSeeNewPassword.setTag(null);
        this.ivSeeOldPassword.setTag(null);
        this.ivSeeSurePassword.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x20, which lies inside every write mask,
                // so the first pass writes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any recorded change until executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.updatePasswordViewModel == variableId) {
            setUpdatePasswordViewModel((UpdatePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdatePasswordViewModel(@Nullable UpdatePasswordViewModel UpdatePasswordViewModel) {
        // Stored before flag 0x10 is raised; 0x10 is in every write mask, so a new or null view
        // model rewrites all text, watchers, commands and enabled state.
        this.mUpdatePasswordViewModel = UpdatePasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.updatePasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls: 0 sureBtnEnable, 1 oldPassword, 2
        // newPassword, 3 surePassword; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUpdatePasswordViewModelSureBtnEnable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUpdatePasswordViewModelOldPassword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeUpdatePasswordViewModelNewPassword((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeUpdatePasswordViewModelSurePassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdatePasswordViewModelSureBtnEnable(ObservableBoolean UpdatePasswordViewModelSureBtnEnable, int fieldId) {
        // Only a whole-object notification (BR._all) marks 0x1; any other field id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdatePasswordViewModelOldPassword(ObservableField<String> UpdatePasswordViewModelOldPassword, int fieldId) {
        // Same rule as slot 0, marking 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdatePasswordViewModelNewPassword(ObservableField<String> UpdatePasswordViewModelNewPassword, int fieldId) {
        // Same rule as slot 0, marking 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdatePasswordViewModelSurePassword(ObservableField<String> UpdatePasswordViewModelSurePassword, int fieldId) {
        // Same rule as slot 0, marking 0x8.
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
        // Reading and zeroing under the lock means a change made during this pass sets new bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null: false disables the button,
        // and null text or null commands go to the views.
        boolean updatePasswordViewModelSureBtnEnableGet = false;
        String updatePasswordViewModelOldPasswordGet = null;
        String updatePasswordViewModelNewPasswordGet = null;
        String updatePasswordViewModelSurePasswordGet = null;
        BindingCommand updatePasswordViewModelSeeOldPasswordCommand = null;
        BindingCommand updatePasswordViewModelSeeNewPasswordCommand = null;
        BindingCommand updatePasswordViewModelSeeSurePasswordCommand = null;
        BindingCommand updatePasswordViewModelSureBtnClickCommand = null;
        BindingCommand updatePasswordViewModelOnResetPasswordClick = null;
        UpdatePasswordViewModel updatePasswordViewModel = mUpdatePasswordViewModel;
        ObservableBoolean updatePasswordViewModelSureBtnEnable = null;
        ObservableField<String> updatePasswordViewModelOldPassword = null;
        ObservableField<String> updatePasswordViewModelNewPassword = null;
        ObservableField<String> updatePasswordViewModelSurePassword = null;
        AfterTextChangedImpl updatePasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // Each write mask ORs one field bit with 0x30, so a new view model (0x10) or a full
        // invalidate (0x20) rewrites everything, while a single field change rewrites only its own
        // view.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: the view model flips sureBtnEnable, so 0x1 is set; 0x1 & 0x31 is nonzero,
            // but 0x1 ANDed with 0x32, 0x34, 0x38 or 0x30 is 0, so only setEnabled runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (updatePasswordViewModel != null) {
                        // read updatePasswordViewModel.sureBtnEnable
                        updatePasswordViewModelSureBtnEnable = updatePasswordViewModel.sureBtnEnable;
                    }
                    // Moves slot 0 to the current sureBtnEnable, so a replaced view model's old
                    // field stops triggering rebinds.
                    updateRegistration(0, updatePasswordViewModelSureBtnEnable);

                    if (updatePasswordViewModelSureBtnEnable != null) {
                        // read updatePasswordViewModel.sureBtnEnable.get()
                        updatePasswordViewModelSureBtnEnableGet = updatePasswordViewModelSureBtnEnable.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (updatePasswordViewModel != null) {
                        // read updatePasswordViewModel.oldPassword
                        updatePasswordViewModelOldPassword = updatePasswordViewModel.oldPassword;
                    }
                    // Slot 1 is moved to the current oldPassword in the same way.
                    updateRegistration(1, updatePasswordViewModelOldPassword);

                    if (updatePasswordViewModelOldPassword != null) {
                        // read updatePasswordViewModel.oldPassword.get()
                        updatePasswordViewModelOldPasswordGet = updatePasswordViewModelOldPassword.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (updatePasswordViewModel != null) {
                        // read updatePasswordViewModel.newPassword
                        updatePasswordViewModelNewPassword = updatePasswordViewModel.newPassword;
                    }
                    // Slot 2 is moved to the current newPassword.
                    updateRegistration(2, updatePasswordViewModelNewPassword);

                    if (updatePasswordViewModelNewPassword != null) {
                        // read updatePasswordViewModel.newPassword.get()
                        updatePasswordViewModelNewPasswordGet = updatePasswordViewModelNewPassword.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (updatePasswordViewModel != null) {
                        // read updatePasswordViewModel.surePassword
                        updatePasswordViewModelSurePassword = updatePasswordViewModel.surePassword;
                    }
                    // Slot 3 is moved to the current surePassword.
                    updateRegistration(3, updatePasswordViewModelSurePassword);

                    if (updatePasswordViewModelSurePassword != null) {
                        // read updatePasswordViewModel.surePassword.get()
                        updatePasswordViewModelSurePasswordGet = updatePasswordViewModelSurePassword.get();
                    }
            }
            // The commands and the after-text callback change only with the view model itself, so
            // this mask leaves out the field bits; one AfterTextChangedImpl is created on first
            // use and then reused, with setValue only changing its target.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (updatePasswordViewModel != null) {
                        // read updatePasswordViewModel.seeOldPasswordCommand
                        updatePasswordViewModelSeeOldPasswordCommand = updatePasswordViewModel.seeOldPasswordCommand;
                        // read updatePasswordViewModel.seeNewPasswordCommand
                        updatePasswordViewModelSeeNewPasswordCommand = updatePasswordViewModel.seeNewPasswordCommand;
                        // read updatePasswordViewModel.seeSurePasswordCommand
                        updatePasswordViewModelSeeSurePasswordCommand = updatePasswordViewModel.seeSurePasswordCommand;
                        // read updatePasswordViewModel.sureBtnClickCommand
                        updatePasswordViewModelSureBtnClickCommand = updatePasswordViewModel.sureBtnClickCommand;
                        // read updatePasswordViewModel.onResetPasswordClick
                        updatePasswordViewModelOnResetPasswordClick = updatePasswordViewModel.onResetPasswordClick;
                        // read updatePasswordViewModel::afterTextChanged
                        updatePasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mUpdatePasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mUpdatePasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mUpdatePasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(updatePasswordViewModel));
                    }
            }
        }
        // 0x32 means oldPassword changed, or a view model or invalidate bit is set.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.etOldPassword, updatePasswordViewModelOldPasswordGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.etNewPassword, updatePasswordViewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.etSurePassword, updatePasswordViewModelSurePasswordGet);
        }
        // All three EditTexts share one after-text callback, so afterTextChanged receives only the
        // Editable and not which field produced it; each keeps its own inverse listener.
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null view model the after-text callback stays null, while the inverse
            // listener is still installed and drops input itself.
            TextViewBindingAdapter.setTextWatcher(this.etOldPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)updatePasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, etOldPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)updatePasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, etNewPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etSurePassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)updatePasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, etSurePasswordandroidTextAttrChanged);
            ViewAdapter.onClickCommand(this.ivSeeOldPassword, updatePasswordViewModelSeeOldPasswordCommand, false);
            ViewAdapter.onClickCommand(this.ivSeeNewPassword, updatePasswordViewModelSeeNewPasswordCommand, false);
            ViewAdapter.onClickCommand(this.ivSeeSurePassword, updatePasswordViewModelSeeSurePasswordCommand, false);
            ViewAdapter.onClickCommand(this.mboundView7, updatePasswordViewModelSureBtnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView8, updatePasswordViewModelOnResetPasswordClick, false);
        }
        // 0x31 covers a sureBtnEnable change as well as a new view model or invalidate.
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes false, disabling the view, when the view model or sureBtnEnable is null.
            this.mboundView7.setEnabled(updatePasswordViewModelSureBtnEnableGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        /**
         * The view model that edits are forwarded to, replaced each time executeBindings passes
         * the 0x30 mask.
         */
        private UpdatePasswordViewModel value;
        public AfterTextChangedImpl setValue(UpdatePasswordViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the watcher receives no after-text callback;
            // otherwise returns this so it can be passed straight to setTextWatcher.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Forwards the Editable to the view model from the last setValue call.
            this.value.afterTextChanged(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): updatePasswordViewModel.sureBtnEnable
        flag 1 (0x2L): updatePasswordViewModel.oldPassword
        flag 2 (0x4L): updatePasswordViewModel.newPassword
        flag 3 (0x8L): updatePasswordViewModel.surePassword
        flag 4 (0x10L): updatePasswordViewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
