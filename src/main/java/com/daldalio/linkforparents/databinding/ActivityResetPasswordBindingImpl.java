/*
 * Keeps the reset-password views and a ResetPasswordViewModel in step in both directions. Each
 * model observable sits in one of eight registration slots; when one fires, onFieldChange sets its
 * bit in mDirtyFlags. Setting a model sets 0x100 and invalidateAll sets 0x200. executeBindings
 * takes and clears the flags under the lock, re-reads and re-registers only the observables whose
 * bit or the 0x300 bits are set, then updates text, visibility, enabled state, watchers and click
 * commands. Edits in the three text fields flow back through inverse listeners into password,
 * phone and verifyCode.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.password.ResetPasswordViewModel;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three divider lines are found by id, landing in binding slots 9, 10 and 11. The
        // views in slots 0 to 8 are located by the tags the layout gives them, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line_phone, 9);
        sViewsWithIds.put(R.id.v_line_verify_code, 10);
        sViewsWithIds.put(R.id.v_line_password, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Unnamed text view at binding slot 8. executeBindings wires it to onResetClick and enables it
     * from resetBtnEnable, so it acts as the reset button.
     */
    @NonNull
    private final TextView mboundView8;
    // listeners
    private AfterTextChangedImpl afterTextChangedImpl;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the password field's text changes: it reads the current text and copies it
        // into viewModel.password. Edits are dropped when no view model is bound or its password
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            ResetPasswordViewModel viewModel = mResetPasswordViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordJavaLangObjectNull = (viewModel.password) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    // Setting the field notifies its listeners, including this binding's slot 5
                    // registration. That marks bit 0x20, and the text is pushed back into
                    // etPassword on the next pass.
                    viewModel.password.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for the password, from etPhone into viewModel.phone. The resulting
     * notification marks bit 0x80.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            ResetPasswordViewModel viewModel = mResetPasswordViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneJavaLangObjectNull = (viewModel.phone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModel.phone.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back from etVerifyCode into viewModel.verifyCode. The resulting notification
     * marks bit 0x10.
     */
    private InverseBindingListener etVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;
            // viewModel
            ResetPasswordViewModel viewModel = mResetPasswordViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerifyCodeJavaLangObjectNull = (viewModel.verifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {

                    viewModel.verifyCode.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root once and returns 12 entries, indexes 0 to 11. These hold the root
     * layout, each tagged view and the three id-mapped divider lines.
     */
    public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 observable slots, matching registrations 0 to 7 in executeBindings and
        // onFieldChange. The array indexes are positional: index 6 becomes etPassword, index 1
        // etPhone, and 11, 9 and 10 the password, phone and code lines. They must stay in line
        // with the layout's tag numbering and sViewsWithIds.
        super(bindingComponent, root, 8
            , (EditText) bindings[6]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[11]
            , (View) bindings[9]
            , (View) bindings[10]
            );
        // Clears the tags mapBindings used to find these views.
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etVerifyCode.setTag(null);
        this.ivDeleteCode.setTag(null);
        this.ivDeletePhone.setTag(null);
        this.ivSeePassword.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvGetCode.setTag(null);
        // The root gets this binding as its tag so DataBindingUtil can look the binding up from
        // the view. invalidateAll then queues a first full pass so every bound view gets its
        // initial state.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x200. Every condition in executeBindings includes that bit, so it
     * alone forces all reads, registrations and view updates. requestRebind schedules
     * executeBindings instead of running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, that is after invalidateAll, a new view model or an observable
     * change and before executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the binding is driven by variable id. It accepts only the
     * resetPasswordViewModel id and returns false for any other, so the caller knows nothing was
     * applied. A non-null value of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26: id of the resetPasswordViewModel variable
        if (BR.resetPasswordViewModel == variableId) {
            setResetPasswordViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x100, which every mask in executeBindings includes. All
     * observables are therefore re-read and re-registered against the new model, and
     * updateRegistration releases the old ones. notifyPropertyChanged informs observers of this
     * binding's property before the rebind is requested.
     */
    @Override
    public void setResetPasswordViewModel(@Nullable ResetPasswordViewModel ResetPasswordViewModel) {
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.resetPasswordViewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered through updateRegistration fires.
     * localFieldId is the slot given there, so each case must match the slot used for that
     * property in executeBindings; the unchecked casts rely on that mapping. Returning true tells
     * the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResetPasswordViewModelGetCodeEnable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeResetPasswordViewModelDeletePhoneVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeResetPasswordViewModelCodeBtnText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeResetPasswordViewModelDeleteCodeVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeResetPasswordViewModelVerifyCode((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeResetPasswordViewModelPassword((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeResetPasswordViewModelResetBtnEnable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeResetPasswordViewModelPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeResetPasswordViewModelGetCodeEnable(ObservableBoolean ResetPasswordViewModelGetCodeEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the deletePhoneVisibility read and the ivDeletePhone visibility step.
     */
    private boolean onChangeResetPasswordViewModelDeletePhoneVisibility(ObservableInt ResetPasswordViewModelDeletePhoneVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModelCodeBtnText(ObservableField<String> ResetPasswordViewModelCodeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModelDeleteCodeVisibility(ObservableInt ResetPasswordViewModelDeleteCodeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModelVerifyCode(ObservableField<String> ResetPasswordViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the password read and setText on etPassword, including the echo after
     * the inverse listener writes the field.
     */
    private boolean onChangeResetPasswordViewModelPassword(ObservableField<String> ResetPasswordViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModelResetBtnEnable(ObservableBoolean ResetPasswordViewModelResetBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the phone block, so a change in viewModel.phone ends in setText on etPhone
     * alone.
     */
    private boolean onChangeResetPasswordViewModelPhone(ObservableField<String> ResetPasswordViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a change arriving while views are being
     * updated sets fresh bits and triggers another pass instead of being lost. Every local starts
     * at a default (false, 0 or null), so a missing model or observable leaves the views set to
     * those defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean resetPasswordViewModelGetCodeEnableGet = false;
        BindingCommand resetPasswordViewModelOnResetClickCom = null;
        int resetPasswordViewModelDeleteCodeVisibilityGet = 0;
        String resetPasswordViewModelVerifyCodeGet = null;
        int resetPasswordViewModelDeletePhoneVisibilityGet = 0;
        BindingCommand resetPasswordViewModelOnDelCodeClickCom = null;
        BindingCommand resetPasswordViewModelOnDelPhoneClickCom = null;
        boolean resetPasswordViewModelResetBtnEnableGet = false;
        BindingCommand resetPasswordViewModelOnGetCodeClickCom = null;
        ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;
        String resetPasswordViewModelCodeBtnTextGet = null;
        String resetPasswordViewModelPhoneGet = null;
        String resetPasswordViewModelPasswordGet = null;
        BindingCommand resetPasswordViewModelOnSeePasswordClickCom = null;
        AfterTextChangedImpl resetPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // 0x3ff covers all ten flags. With none set, nothing is read and every view update below
        // is skipped as well.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each block tests its own bit plus 0x300 (model replaced or invalidate). For example,
            // when only getCodeEnable fires, dirtyFlags is 0x1 and 0x1 & 0x301 is nonzero, so just
            // this read and the tvGetCode enable step run.
            if ((dirtyFlags & 0x301L) != 0) {
                    ObservableBoolean resetPasswordViewModelGetCodeEnable = null;
                    if (resetPasswordViewModel != null) {
                        // read ResetPasswordViewModel.getCodeEnable
                        resetPasswordViewModelGetCodeEnable = resetPasswordViewModel.getCodeEnable;
                    }
                    // Registers the observable in slot 0, replacing whatever was held there.
                    // Passing null when the model or field is absent clears the slot, so no
                    // listener on an old observable remains.
                    updateRegistration(0, resetPasswordViewModelGetCodeEnable);
                    if (resetPasswordViewModelGetCodeEnable != null) {
                        resetPasswordViewModelGetCodeEnableGet = resetPasswordViewModelGetCodeEnable.get();
                    }
            }
            // Commands and the text-changed delegate are plain fields, not observables. They are
            // re-read only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    // One AfterTextChangedImpl is created lazily and reused across passes.
                    // setValue returns it here because the model is non-null; with no model, the
                    // delegate local stays null.
                    if (resetPasswordViewModel != null) {
                        // read ResetPasswordViewModel.onDelPhoneClick
                        resetPasswordViewModelOnDelPhoneClickCom = resetPasswordViewModel.onDelPhoneClick;
                        // read ResetPasswordViewModel::afterTextChanged
                        resetPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((afterTextChangedImpl == null) ? (afterTextChangedImpl = new AfterTextChangedImpl()) : afterTextChangedImpl).setValue(resetPasswordViewModel));
                        // read ResetPasswordViewModel.onSeePasswordClick
                        resetPasswordViewModelOnSeePasswordClickCom = resetPasswordViewModel.onSeePasswordClick;
                        // read ResetPasswordViewModel.onDelCodeClick
                        resetPasswordViewModelOnDelCodeClickCom = resetPasswordViewModel.onDelCodeClick;
                        // read ResetPasswordViewModel.onGetCodeClick
                        resetPasswordViewModelOnGetCodeClickCom = resetPasswordViewModel.onGetCodeClick;
                        // read ResetPasswordViewModel.onResetClick
                        resetPasswordViewModelOnResetClickCom = resetPasswordViewModel.onResetClick;
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    ObservableInt resetPasswordViewModelDeletePhoneVisibility = null;
                    if (resetPasswordViewModel != null) {
                        // read ResetPasswordViewModel.deletePhoneVisibility
                        resetPasswordViewModelDeletePhoneVisibility = resetPasswordViewModel.deletePhoneVisibility;
                    }
                    updateRegistration(1, resetPasswordViewModelDeletePhoneVisibility);
                    if (resetPasswordViewModelDeletePhoneVisibility != null) {
                        resetPasswordViewModelDeletePhoneVisibilityGet = resetPasswordViewModelDeletePhoneVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    ObservableField<String> resetPasswordViewModelCodeBtnText = null;
                    if (resetPasswordViewModel != null) {
                        // read ResetPasswordViewModel.codeBtnText
                        resetPasswordViewModelCodeBtnText = resetPasswordViewModel.codeBtnText;
                    }
                    updateRegistration(2, resetPasswordViewModelCodeBtnText);
                    if (resetPasswordViewModelCodeBtnText != null) {
                        resetPasswordViewModelCodeBtnTextGet = resetPasswordViewModelCodeBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    ObservableInt resetPasswordViewModelDeleteCodeVisibility = null;
                    if (resetPasswordViewModel != null) {
                        // read ResetPasswordViewModel.deleteCodeVisibility
                        resetPasswordViewModelDeleteCodeVisibility = resetPasswordViewModel.deleteCodeVisibility;
                    }
                    updateRegistration(3, resetPasswordViewModelDeleteCodeVisibility);
                    if (resetPasswordViewModelDeleteCodeVisibility != null) {
                        resetPasswordViewModelDeleteCodeVisibilityGet = resetPasswordViewModelDeleteCodeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    ObservableField<String> resetPasswordViewModelVerifyCode = null;
                    if (resetPasswordViewModel != null) {
                        // read ResetPasswordViewModel.verifyCode
                        resetPasswordViewModelVerifyCode = resetPasswordViewModel.verifyCode;
                    }
                    updateRegistration(4, resetPasswordViewModelVerifyCode);
                    if (resetPasswordViewModelVerifyCode != null) {
                        resetPasswordViewModelVerifyCodeGet = resetPasswordViewModelVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    ObservableField<String> resetPasswordViewModelPassword = null;
                    if (resetPasswordViewModel != null) {
                        // read ResetPasswordViewModel.password
                        resetPasswordViewModelPassword = resetPasswordViewModel.password;
                    }
                    updateRegistration(5, resetPasswordViewModelPassword);
                    if (resetPasswordViewModelPassword != null) {
                        resetPasswordViewModelPasswordGet = resetPasswordViewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    ObservableBoolean resetPasswordViewModelResetBtnEnable = null;
                    if (resetPasswordViewModel != null) {
                        // read ResetPasswordViewModel.resetBtnEnable
                        resetPasswordViewModelResetBtnEnable = resetPasswordViewModel.resetBtnEnable;
                    }
                    updateRegistration(6, resetPasswordViewModelResetBtnEnable);
                    if (resetPasswordViewModelResetBtnEnable != null) {
                        resetPasswordViewModelResetBtnEnableGet = resetPasswordViewModelResetBtnEnable.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    ObservableField<String> resetPasswordViewModelPhone = null;
                    if (resetPasswordViewModel != null) {
                        // read ResetPasswordViewModel.phone
                        resetPasswordViewModelPhone = resetPasswordViewModel.phone;
                    }
                    updateRegistration(7, resetPasswordViewModelPhone);
                    if (resetPasswordViewModelPhone != null) {
                        resetPasswordViewModelPhoneGet = resetPasswordViewModelPhone.get();
                    }
            }
        }
        // Text is pushed only when its own bit or 0x300 is set. A missing model or field passes
        // null to setText.
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, resetPasswordViewModelPasswordGet);
        }
        // Watchers and click commands are reinstalled only when the model changes or everything is
        // invalidated. All three fields share the one afterTextChanged delegate, but each gets its
        // own inverse listener, which stays installed even when the delegate is null.
        if ((dirtyFlags & 0x300L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)resetPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)resetPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)resetPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, etVerifyCodeandroidTextAttrChanged);
            ViewAdapter.onClickCommand(this.ivDeleteCode, resetPasswordViewModelOnDelCodeClickCom, false);
            ViewAdapter.onClickCommand(this.ivDeletePhone, resetPasswordViewModelOnDelPhoneClickCom, false);
            ViewAdapter.onClickCommand(this.ivSeePassword, resetPasswordViewModelOnSeePasswordClickCom, false);
            // The unnamed view at slot 8 receives onResetClick, making it the reset action.
            ViewAdapter.onClickCommand(this.mboundView8, resetPasswordViewModelOnResetClickCom, false);
            ViewAdapter.onClickCommand(this.tvGetCode, resetPasswordViewModelOnGetCodeClickCom, false);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Phone text is refreshed on bit 0x80 or 0x300, independent of the other fields.
            TextViewBindingAdapter.setText(this.etPhone, resetPasswordViewModelPhoneGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.etVerifyCode, resetPasswordViewModelVerifyCodeGet);
        }
        // The int from the model goes straight to setVisibility. If the model or
        // deleteCodeVisibility is null, the local stays 0, which is View.VISIBLE, so the icon is
        // shown.
        if ((dirtyFlags & 0x308L) != 0) {

            this.ivDeleteCode.setVisibility(resetPasswordViewModelDeleteCodeVisibilityGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.ivDeletePhone.setVisibility(resetPasswordViewModelDeletePhoneVisibilityGet);
        }
        // With no model or no resetBtnEnable observable, the local stays false and the view is
        // disabled. The same holds for tvGetCode below.
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView8.setEnabled(resetPasswordViewModelResetBtnEnableGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.tvGetCode.setEnabled(resetPasswordViewModelGetCodeEnableGet);
        }
        // The code button's label comes from codeBtnText, so the model controls that text
        // directly.
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.tvGetCode, resetPasswordViewModelCodeBtnTextGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        /**
         * Holds the model that afterTextChanged forwards to. The forward call does not check for
         * null, so only instances whose setValue received a non-null model are handed out.
         */
        private ResetPasswordViewModel value;
        /**
         * Returns itself when given a model and null otherwise, so executeBindings installs no
         * delegate while no model is bound.
         */
        public AfterTextChangedImpl setValue(ResetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the Editable from whichever of the three text fields changed to the model's
         * afterTextChanged.
         */
        @Override
        public void afterTextChanged(Editable arg0) { 
            this.value.afterTextChanged(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): resetPasswordViewModel.getCodeEnable
        flag 1 (0x2L): resetPasswordViewModel.deletePhoneVisibility
        flag 2 (0x4L): resetPasswordViewModel.codeBtnText
        flag 3 (0x8L): resetPasswordViewModel.deleteCodeVisibility
        flag 4 (0x10L): resetPasswordViewModel.verifyCode
        flag 5 (0x20L): resetPasswordViewModel.password
        flag 6 (0x40L): resetPasswordViewModel.resetBtnEnable
        flag 7 (0x80L): resetPasswordViewModel.phone
        flag 8 (0x100L): resetPasswordViewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
