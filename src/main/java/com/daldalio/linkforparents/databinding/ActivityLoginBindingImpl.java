/*
 * Binds the login screen's views to a LoginViewModel in both directions. Model values flow into
 * text fields, visibilities, enabled states and click commands, and edits in four text fields and
 * one checkbox flow back into the model's observables. Every change is recorded as a bit in
 * mDirtyFlags: one bit per observed model field, one for the model itself and one for a full
 * refresh, as the flag mapping at the end lists. setLoginViewModel and the onChange handlers only
 * set bits and ask for a rebind. executeBindings later takes and clears those bits under a lock
 * and updates just the views tied to them. The constructor ends with invalidateAll, so the first
 * pass also attaches the checkbox listener, which later passes reattach only if invalidateAll runs
 * again.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * No included layouts are passed to mapBindings, so every view comes from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 22 to 27 of the 28-slot array that mapBindings fills; the
     * constructor reads exactly these slots for ll_welcome (22), the four divider lines (23 to 26)
     * and ll_bottom (27).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The keys are layout ids and the values are array indices, so changing an index here
        // without changing the matching cast in the private constructor would hand the wrong view
        // to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_welcome, 22);
        sViewsWithIds.put(R.id.v_line_phone, 23);
        sViewsWithIds.put(R.id.v_line_verify_code, 24);
        sViewsWithIds.put(R.id.v_line_user_name, 25);
        sViewsWithIds.put(R.id.v_line_password, 26);
        sViewsWithIds.put(R.id.ll_bottom, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These private views sit beside the etX, ivX and tvX fields inherited from
     * ActivityLoginBinding; each is assigned once in the private constructor from its slot in the
     * bindings array and then only has its visibility, checked state or click command changed by
     * executeBindings.
     */
    @NonNull
    private final TextView registerText;
    @NonNull
    private final ConstraintLayout passwordLoginLayout;
    @NonNull
    private final CheckBox agreementCheckBox;
    @NonNull
    private final TextView userInformationText;
    @NonNull
    private final TextView serviceInformationText;
    /**
     * phoneLoginIndicator and phoneLoginLayout receive the same phoneLoginVisibility value in one
     * block of executeBindings, so they show and hide together; the password pair below works the
     * same way.
     */
    @NonNull
    private final View phoneLoginIndicator;
    @NonNull
    private final View passwordLoginIndicator;
    @NonNull
    private final ConstraintLayout phoneLoginLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on etPassword, and copies the
        // field's current text into viewModel.password. It reads mLoginViewModel each time it
        // fires instead of holding a model, so the same listener object keeps working after
        // setLoginViewModel swaps or clears the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            String passwordValue = TextViewBindingAdapter.getTextString(etPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daldalio.linkforparents.ui.login.LoginViewModel viewModel = mLoginViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model bound the typed text is dropped and nothing else happens; the view
            // keeps showing what the user typed.
            if (viewModelJavaLangObjectNull) {


                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel.password
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                // A model whose password observable is null also drops the edit silently rather
                // than throwing.
                if (viewModelPasswordJavaLangObjectNull) {




                    // Setting the observable notifies this binding through onFieldChange case 8,
                    // which sets bit 0x100 and schedules a pass that writes the same text back;
                    // TextViewBindingAdapter.setText sees equal content and leaves the field
                    // untouched, so the round trip does not loop.
                    viewModelPassword.set(((java.lang.String) (passwordValue)));
                }
            }
        }
    };
    private InverseBindingListener etPhoneTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the password listener, copying etPhone's text into viewModel.phone; a
        // null model or a null phone observable drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            String phoneValue = TextViewBindingAdapter.getTextString(etPhone);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daldalio.linkforparents.ui.login.LoginViewModel viewModel = mLoginViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = false;
                // viewModel.phone
                androidx.databinding.ObservableField<java.lang.String> viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // Lands in onFieldChange case 6, which sets bit 0x40, so the next pass only
                    // rewrites etPhone plus whatever other bits are pending.
                    viewModelPhone.set(((java.lang.String) (phoneValue)));
                }
            }
        }
    };
    private InverseBindingListener etUserNameTextAttrChanged = new InverseBindingListener() {
        // Same pattern for etUserName and viewModel.userName; edits are dropped when either the
        // model or its userName observable is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            String userNameValue = TextViewBindingAdapter.getTextString(etUserName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daldalio.linkforparents.ui.login.LoginViewModel viewModel = mLoginViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.userName != null
                boolean viewModelUserNameJavaLangObjectNull = false;
                // viewModel.userName
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = viewModel.userName;

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    // Lands in onFieldChange case 1 and sets bit 0x2 for the next pass.
                    viewModelUserName.set(((java.lang.String) (userNameValue)));
                }
            }
        }
    };
    private InverseBindingListener etVerifyCodeTextAttrChanged = new InverseBindingListener() {
        // Same pattern for etVerifyCode and viewModel.verifyCode, reading the model at the moment
        // the text changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            String verifyCodeValue = TextViewBindingAdapter.getTextString(etVerifyCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daldalio.linkforparents.ui.login.LoginViewModel viewModel = mLoginViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.verifyCode != null
                boolean viewModelVerifyCodeJavaLangObjectNull = false;
                // viewModel.verifyCode
                androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = viewModel.verifyCode;

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {




                    // Lands in onFieldChange case 2 and sets bit 0x4 for the next pass.
                    viewModelVerifyCode.set(((java.lang.String) (verifyCodeValue)));
                }
            }
        }
    };
    private InverseBindingListener agreementCheckBoxCheckedAttrChanged = new InverseBindingListener() {
        // Attached to agreementCheckBox by CompoundButtonBindingAdapter.setListeners, which
        // executeBindings calls only in a pass carrying bit 0x8000; it copies isChecked into
        // viewModel.agreementChecked.
        @Override
        public void onChange() {
            // Inverse of viewModel.agreementChecked.get()
            boolean agreementCheckBoxChecked = agreementCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.agreementChecked != null
            boolean viewModelAgreementCheckedJavaLangObjectNull = false;
            // viewModel
            com.daldalio.linkforparents.ui.login.LoginViewModel viewModel = mLoginViewModel;
            // viewModel.agreementChecked
            androidx.databinding.ObservableBoolean viewModelAgreementChecked = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // As with the text listeners, a null model or a null agreementChecked observable means
            // the tap changes only the checkbox, not the model.
            if (viewModelJavaLangObjectNull) {


                viewModelAgreementChecked = viewModel.agreementChecked;

                viewModelAgreementCheckedJavaLangObjectNull = (viewModelAgreementChecked) != (null);
                if (viewModelAgreementCheckedJavaLangObjectNull) {




                    // ObservableBoolean.set notifies only when the value differs, so a real toggle
                    // sets bit 0x1000 through onFieldChange case 12, and the following setChecked
                    // call finds the box already in that state.
                    viewModelAgreementChecked.set(((boolean) (agreementCheckBoxChecked)));
                }
            }
        }
    };
    // Listeners
    private AfterTextChangedImpl loginViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewTextAttrChanged;

    /**
     * Pending-update bits, read and written inside synchronized(this) everywhere after
     * initialisation: bits 0 to 13 follow the local field ids used by updateRegistration, 0x4000
     * marks a new model and 0x8000 a full refresh. The all-ones start value is replaced by 0x8000
     * in invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 28-slot array; slots 22 to 27 come from
     * sViewsWithIds and the private constructor casts every slot it uses to the expected view
     * type.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, matching local ids 0 to 13 in updateRegistration
        // and onFieldChange. The view arguments are positional, so their order must match the
        // superclass constructor's parameter list exactly.
        super(bindingComponent, root, 14
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[24]
            );
        // Each bound view's tag is reset to null once mapBindings has located it, so the views
        // carry no leftover tag values.
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etUserName.setTag(null);
        this.etVerifyCode.setTag(null);
        this.ivDeleteCode.setTag(null);
        this.ivDeletePhone.setTag(null);
        this.ivDeleteUserName.setTag(null);
        this.ivSeePassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.registerText = (TextView) bindings[1];
        this.registerText.setTag(null);
        this.passwordLoginLayout = (ConstraintLayout) bindings[12];
        this.passwordLoginLayout.setTag(null);
        this.agreementCheckBox = (CheckBox) bindings[19];
        this.agreementCheckBox.setTag(null);
        this.userInformationText = (TextView) bindings[20];
        this.userInformationText.setTag(null);
        this.serviceInformationText = (TextView) bindings[21];
        this.serviceInformationText.setTag(null);
        this.phoneLoginIndicator = (View) bindings[3];
        this.phoneLoginIndicator.setTag(null);
        this.passwordLoginIndicator = (View) bindings[5];
        this.passwordLoginIndicator.setTag(null);
        this.phoneLoginLayout = (ConstraintLayout) bindings[6];
        this.phoneLoginLayout.setTag(null);
        this.tvForgetPassword.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvLoginBtn.setTag(null);
        this.tvLoginByPassword.setTag(null);
        this.tvLoginByPhone.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // With no model yet, the resulting pass writes null text, visibility 0, disabled buttons
        // and an unchecked box, installs the four text watchers with no after-text callback, and
        // attaches the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are replaced by 0x8000; every mask tested
        // in executeBindings contains 0x8000, so this single bit redoes every view and listener.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4000 left by setLoginViewModel before a
            // pass has run; executeBindings resets the field to zero at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.loginViewModel is accepted; any other id returns false and leaves the binding
        // unchanged. The cast throws ClassCastException for an object of another type, while null
        // passes through and unbinds the model.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.daldalio.linkforparents.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.daldalio.linkforparents.ui.login.LoginViewModel LoginViewModel) {
        // The field is written before the bit is set, so a pass triggered by this call reads the
        // new model. Passing null is allowed: the next pass reads null for every property and
        // updateRegistration drops the old observables.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x4000 alone reaches every block in executeBindings except the checkbox-listener
            // one, because each property mask includes 0x4000 while that block tests only 0x8000.
            mDirtyFlags |= 0x4000L;
        }
        // Lets callbacks registered on this binding for BR.loginViewModel see the new model before
        // the rebind runs.
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under by updateRegistration in
        // executeBindings, for example 6 for phone or 12 for agreementChecked; each case casts to
        // the type registered in that slot, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelCodeBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelPhoneLoginVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeLoginViewModelLoginBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLoginViewModelDeleteCodeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeLoginViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeLoginViewModelDeleteUserNameVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeLoginViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeLoginViewModelDeletePhoneVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeLoginViewModelPasswordLoginVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeLoginViewModelGetCodeEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeLoginViewModelAgreementChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeLoginViewModelForgetPasswordVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets the bit 1 << localFieldId, here id 0 giving 0x1 and id 12 giving
     * 0x1000, only when fieldId equals BR._all, and returns true so the base class schedules a
     * rebind; any other fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeLoginViewModelCodeBtnText(androidx.databinding.ObservableField<java.lang.String> LoginViewModelCodeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelUserName(androidx.databinding.ObservableField<java.lang.String> LoginViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> LoginViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both phoneLoginIndicator and phoneLoginLayout in the next pass.
     */
    private boolean onChangeLoginViewModelPhoneLoginVisibility(androidx.databinding.ObservableInt LoginViewModelPhoneLoginVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoginBtnEnable(androidx.databinding.ObservableBoolean LoginViewModelLoginBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelDeleteCodeVisibility(androidx.databinding.ObservableInt LoginViewModelDeleteCodeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPhone(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelDeleteUserNameVisibility(androidx.databinding.ObservableInt LoginViewModelDeleteUserNameVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelDeletePhoneVisibility(androidx.databinding.ObservableInt LoginViewModelDeletePhoneVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds both passwordLoginLayout and passwordLoginIndicator in the next pass.
     */
    private boolean onChangeLoginViewModelPasswordLoginVisibility(androidx.databinding.ObservableInt LoginViewModelPasswordLoginVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelGetCodeEnable(androidx.databinding.ObservableBoolean LoginViewModelGetCodeEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelAgreementChecked(androidx.databinding.ObservableBoolean LoginViewModelAgreementChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is later tested with mask 0xe000, which is this bit plus the model and
     * full-refresh bits.
     */
    private boolean onChangeLoginViewModelForgetPasswordVisibility(androidx.databinding.ObservableInt LoginViewModelForgetPasswordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change arriving while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or one of its fields is null; a
        // null phone observable leaves loginViewModelPhoneGet null, so etPhone shows empty text.
        androidx.databinding.ObservableBoolean loginViewModelGetCodeEnable = null;
        boolean loginViewModelGetCodeEnableGet = false;
        androidx.databinding.ObservableBoolean loginViewModelLoginBtnEnable = null;
        boolean loginViewModelLoginBtnEnableGet = false;
        // The model is read once into a local so the whole pass works on one instance even if
        // setLoginViewModel runs during it.
        com.daldalio.linkforparents.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelUserName = null;
        java.lang.String loginViewModelUserNameGet = null;
        androidx.databinding.ObservableInt loginViewModelForgetPasswordVisibility = null;
        int loginViewModelForgetPasswordVisibilityGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnGetCodeClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnDelCodeClick = null;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelPhone = null;
        java.lang.String loginViewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;
        java.lang.String loginViewModelPasswordGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnDelPhoneClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnServiceInformationClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnLoginClick = null;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelVerifyCode = null;
        java.lang.String loginViewModelVerifyCodeGet = null;
        androidx.databinding.ObservableInt loginViewModelPhoneLoginVisibility = null;
        int loginViewModelPhoneLoginVisibilityGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnDelUserNameClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnPhoneLoginClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnPasswordLoginClick = null;
        androidx.databinding.ObservableInt loginViewModelDeletePhoneVisibility = null;
        int loginViewModelDeletePhoneVisibilityGet = 0;
        androidx.databinding.ObservableBoolean loginViewModelAgreementChecked = null;
        boolean loginViewModelAgreementCheckedGet = false;
        androidx.databinding.ObservableInt loginViewModelPasswordLoginVisibility = null;
        int loginViewModelPasswordLoginVisibilityGet = 0;
        androidx.databinding.ObservableInt loginViewModelDeleteCodeVisibility = null;
        int loginViewModelDeleteCodeVisibilityGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnSeePasswordClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnRegisterClick = null;
        AfterTextChangedImpl loginViewModelAfterTextChangedValueAndroidxDatabindingAdaptersTextViewTextAttrChanged = null;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelCodeBtnText = null;
        java.lang.String loginViewModelCodeBtnTextGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnForgetPasswordClick = null;
        androidx.databinding.ObservableInt loginViewModelDeleteUserNameVisibility = null;
        int loginViewModelDeleteUserNameVisibilityGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand loginViewModelOnUserInformationClick = null;

        // 0xffff covers bits 0 to 15, so all model reads are skipped only when no bit at all is
        // set.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each block tests its own bit plus 0xc000. After only codeBtnText changes, dirtyFlags
            // is 0x1; 0x1 & 0xc001 is nonzero, so this block and the matching setText on tvGetCode
            // run while the other blocks are skipped.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.codeBtnText
                        loginViewModelCodeBtnText = loginViewModel.codeBtnText;
                    }
                    // updateRegistration runs even with a null observable, so a field that has
                    // become null stops being observed; a non-null one is watched under local id
                    // 0, and its changes come back through onFieldChange case 0.
                    updateRegistration(0, loginViewModelCodeBtnText);


                    if (loginViewModelCodeBtnText != null) {
                        // read loginViewModel.codeBtnText.get()
                        loginViewModelCodeBtnTextGet = loginViewModelCodeBtnText.get();
                    }
            }
            // Commands and the after-text callback are plain fields rather than observables, so
            // they are reread only when the model itself is replaced or everything is refreshed.
            if ((dirtyFlags & 0xc000L) != 0) {


                    // One AfterTextChangedImpl is created on first use and kept in a field; later
                    // passes only retarget it with setValue, which returns null for a null model,
                    // so the watchers then get no after-text callback.
                    if (loginViewModel != null) {
                        // read loginViewModel::afterTextChanged
                        loginViewModelAfterTextChangedValueAndroidxDatabindingAdaptersTextViewTextAttrChanged = (((loginViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewTextAttrChanged == null) ? (loginViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewTextAttrChanged = new AfterTextChangedImpl()) : loginViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewTextAttrChanged).setValue(loginViewModel));
                        // read loginViewModel.onLoginClick
                        loginViewModelOnLoginClick = loginViewModel.onLoginClick;
                        // read loginViewModel.onSeePasswordClick
                        loginViewModelOnSeePasswordClick = loginViewModel.onSeePasswordClick;
                        // read loginViewModel.onGetCodeClick
                        loginViewModelOnGetCodeClick = loginViewModel.onGetCodeClick;
                        // read loginViewModel.onDelUserNameClick
                        loginViewModelOnDelUserNameClick = loginViewModel.onDelUserNameClick;
                        // read loginViewModel.onPasswordLoginClick
                        loginViewModelOnPasswordLoginClick = loginViewModel.onPasswordLoginClick;
                        // read loginViewModel.onPhoneLoginClick
                        loginViewModelOnPhoneLoginClick = loginViewModel.onPhoneLoginClick;
                        // read loginViewModel.onDelPhoneClick
                        loginViewModelOnDelPhoneClick = loginViewModel.onDelPhoneClick;
                        // read loginViewModel.onDelCodeClick
                        loginViewModelOnDelCodeClick = loginViewModel.onDelCodeClick;
                        // read loginViewModel.onServiceInformationClick
                        loginViewModelOnServiceInformationClick = loginViewModel.onServiceInformationClick;
                        // read loginViewModel.onRegisterClick
                        loginViewModelOnRegisterClick = loginViewModel.onRegisterClick;
                        // read loginViewModel.onForgetPasswordClick
                        loginViewModelOnForgetPasswordClick = loginViewModel.onForgetPasswordClick;
                        // read loginViewModel.onUserInformationClick
                        loginViewModelOnUserInformationClick = loginViewModel.onUserInformationClick;
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.userName
                        loginViewModelUserName = loginViewModel.userName;
                    }
                    // Local id 1 pairs with bit 0x2; userName's text reaches etUserName only
                    // through this block and the later setText.
                    updateRegistration(1, loginViewModelUserName);


                    if (loginViewModelUserName != null) {
                        // read loginViewModel.userName.get()
                        loginViewModelUserNameGet = loginViewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.verifyCode
                        loginViewModelVerifyCode = loginViewModel.verifyCode;
                    }
                    updateRegistration(2, loginViewModelVerifyCode);


                    if (loginViewModelVerifyCode != null) {
                        // read loginViewModel.verifyCode.get()
                        loginViewModelVerifyCodeGet = loginViewModelVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.phoneLoginVisibility
                        loginViewModelPhoneLoginVisibility = loginViewModel.phoneLoginVisibility;
                    }
                    updateRegistration(3, loginViewModelPhoneLoginVisibility);


                    if (loginViewModelPhoneLoginVisibility != null) {
                        // read loginViewModel.phoneLoginVisibility.get()
                        loginViewModelPhoneLoginVisibilityGet = loginViewModelPhoneLoginVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.loginBtnEnable
                        loginViewModelLoginBtnEnable = loginViewModel.loginBtnEnable;
                    }
                    updateRegistration(4, loginViewModelLoginBtnEnable);


                    if (loginViewModelLoginBtnEnable != null) {
                        // read loginViewModel.loginBtnEnable.get()
                        loginViewModelLoginBtnEnableGet = loginViewModelLoginBtnEnable.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.deleteCodeVisibility
                        loginViewModelDeleteCodeVisibility = loginViewModel.deleteCodeVisibility;
                    }
                    updateRegistration(5, loginViewModelDeleteCodeVisibility);


                    if (loginViewModelDeleteCodeVisibility != null) {
                        // read loginViewModel.deleteCodeVisibility.get()
                        loginViewModelDeleteCodeVisibilityGet = loginViewModelDeleteCodeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.phone
                        loginViewModelPhone = loginViewModel.phone;
                    }
                    // Local id 6 pairs with bit 0x40; the same observable is also written by
                    // etPhoneTextAttrChanged, which is what closes the two-way loop.
                    updateRegistration(6, loginViewModelPhone);


                    if (loginViewModelPhone != null) {
                        // read loginViewModel.phone.get()
                        loginViewModelPhoneGet = loginViewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.deleteUserNameVisibility
                        loginViewModelDeleteUserNameVisibility = loginViewModel.deleteUserNameVisibility;
                    }
                    updateRegistration(7, loginViewModelDeleteUserNameVisibility);


                    if (loginViewModelDeleteUserNameVisibility != null) {
                        // read loginViewModel.deleteUserNameVisibility.get()
                        loginViewModelDeleteUserNameVisibilityGet = loginViewModelDeleteUserNameVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.password
                        loginViewModelPassword = loginViewModel.password;
                    }
                    updateRegistration(8, loginViewModelPassword);


                    if (loginViewModelPassword != null) {
                        // read loginViewModel.password.get()
                        loginViewModelPasswordGet = loginViewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.deletePhoneVisibility
                        loginViewModelDeletePhoneVisibility = loginViewModel.deletePhoneVisibility;
                    }
                    updateRegistration(9, loginViewModelDeletePhoneVisibility);


                    if (loginViewModelDeletePhoneVisibility != null) {
                        // read loginViewModel.deletePhoneVisibility.get()
                        loginViewModelDeletePhoneVisibilityGet = loginViewModelDeletePhoneVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.passwordLoginVisibility
                        loginViewModelPasswordLoginVisibility = loginViewModel.passwordLoginVisibility;
                    }
                    updateRegistration(10, loginViewModelPasswordLoginVisibility);


                    if (loginViewModelPasswordLoginVisibility != null) {
                        // read loginViewModel.passwordLoginVisibility.get()
                        loginViewModelPasswordLoginVisibilityGet = loginViewModelPasswordLoginVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.getCodeEnable
                        loginViewModelGetCodeEnable = loginViewModel.getCodeEnable;
                    }
                    updateRegistration(11, loginViewModelGetCodeEnable);


                    if (loginViewModelGetCodeEnable != null) {
                        // read loginViewModel.getCodeEnable.get()
                        loginViewModelGetCodeEnableGet = loginViewModelGetCodeEnable.get();
                    }
            }
            // agreementChecked uses mask 0xd000, bit 0x1000 plus 0xc000, because its id 12 falls
            // in the same hex digit as the model and refresh bits.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.agreementChecked
                        loginViewModelAgreementChecked = loginViewModel.agreementChecked;
                    }
                    updateRegistration(12, loginViewModelAgreementChecked);


                    if (loginViewModelAgreementChecked != null) {
                        // read loginViewModel.agreementChecked.get()
                        loginViewModelAgreementCheckedGet = loginViewModelAgreementChecked.get();
                    }
            }
            // forgetPasswordVisibility uses mask 0xe000, bit 0x2000 plus 0xc000, for the same
            // reason as the agreementChecked block above.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.forgetPasswordVisibility
                        loginViewModelForgetPasswordVisibility = loginViewModel.forgetPasswordVisibility;
                    }
                    updateRegistration(13, loginViewModelForgetPasswordVisibility);


                    if (loginViewModelForgetPasswordVisibility != null) {
                        // read loginViewModel.forgetPasswordVisibility.get()
                        loginViewModelForgetPasswordVisibilityGet = loginViewModelForgetPasswordVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc100L) != 0) {

            // Runs only when the password, model or refresh bit was set; the adapter skips the
            // write when the content is unchanged, which is what stops the inverse listener from
            // echoing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, loginViewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // Each field gets one TextWatcher that combines the shared after-text callback with
            // its own inverse listener; the adapter removes the watcher it attached before, so
            // repeated passes do not stack watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, loginViewModelAfterTextChangedValueAndroidxDatabindingAdaptersTextViewTextAttrChanged, (androidx.databinding.InverseBindingListener) etPasswordTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, loginViewModelAfterTextChangedValueAndroidxDatabindingAdaptersTextViewTextAttrChanged, (androidx.databinding.InverseBindingListener) etPhoneTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, loginViewModelAfterTextChangedValueAndroidxDatabindingAdaptersTextViewTextAttrChanged, (androidx.databinding.InverseBindingListener) etUserNameTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, loginViewModelAfterTextChangedValueAndroidxDatabindingAdaptersTextViewTextAttrChanged, (androidx.databinding.InverseBindingListener) etVerifyCodeTextAttrChanged);
            // Each view is passed to ViewAdapter.onClickCommand with its command from the model
            // and false as the third argument; with a null model every command passed here is
            // null.
            ViewAdapter.onClickCommand(this.ivDeleteCode, loginViewModelOnDelCodeClick, false);
            ViewAdapter.onClickCommand(this.ivDeletePhone, loginViewModelOnDelPhoneClick, false);
            ViewAdapter.onClickCommand(this.ivDeleteUserName, loginViewModelOnDelUserNameClick, false);
            ViewAdapter.onClickCommand(this.ivSeePassword, loginViewModelOnSeePasswordClick, false);
            ViewAdapter.onClickCommand(this.registerText, loginViewModelOnRegisterClick, false);
            ViewAdapter.onClickCommand(this.userInformationText, loginViewModelOnUserInformationClick, false);
            ViewAdapter.onClickCommand(this.serviceInformationText, loginViewModelOnServiceInformationClick, false);
            ViewAdapter.onClickCommand(this.tvForgetPassword, loginViewModelOnForgetPasswordClick, false);
            ViewAdapter.onClickCommand(this.tvGetCode, loginViewModelOnGetCodeClick, false);
            ViewAdapter.onClickCommand(this.tvLoginBtn, loginViewModelOnLoginClick, false);
            ViewAdapter.onClickCommand(this.tvLoginByPassword, loginViewModelOnPasswordLoginClick, false);
            ViewAdapter.onClickCommand(this.tvLoginByPhone, loginViewModelOnPhoneLoginClick, false);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, loginViewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, loginViewModelUserNameGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, loginViewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // The ObservableInt values go straight to setVisibility, so the model must hold View
            // visibility constants; a missing observable yields 0, which is View.VISIBLE.
            this.ivDeleteCode.setVisibility(loginViewModelDeleteCodeVisibilityGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            this.ivDeletePhone.setVisibility(loginViewModelDeletePhoneVisibilityGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            this.ivDeleteUserName.setVisibility(loginViewModelDeleteUserNameVisibilityGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // The password layout and its indicator get one shared value in one step, so they
            // cannot drift apart.
            this.passwordLoginLayout.setVisibility(loginViewModelPasswordLoginVisibilityGet);
            this.passwordLoginIndicator.setVisibility(loginViewModelPasswordLoginVisibilityGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // A null model or observable gives false, so the box is unchecked whenever no
            // agreement state is bound.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, loginViewModelAgreementCheckedGet);
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // Reached only through the full-refresh bit from invalidateAll; the listener needs no
            // rebinding when the model changes because it reads mLoginViewModel whenever it fires.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreementCheckBoxCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // phoneLoginVisibility drives both phone views here just as passwordLoginVisibility
            // drives the password pair above.
            this.phoneLoginIndicator.setVisibility(loginViewModelPhoneLoginVisibilityGet);
            this.phoneLoginLayout.setVisibility(loginViewModelPhoneLoginVisibilityGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            this.tvForgetPassword.setVisibility(loginViewModelForgetPasswordVisibilityGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // tvGetCode's enabled state and its text come from two separate observables,
            // getCodeEnable with bit 0x800 and codeBtnText with bit 0x1, so either can change
            // without redoing the other.
            this.tvGetCode.setEnabled(loginViewModelGetCodeEnableGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, loginViewModelCodeBtnTextGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // A null model or loginBtnEnable observable leaves the login button disabled.
            this.tvLoginBtn.setEnabled(loginViewModelLoginBtnEnableGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * Model that afterTextChanged forwards to; one instance serves all four text fields.
         */
        private com.daldalio.linkforparents.ui.login.LoginViewModel value;
        /**
         * Returning null for a null model lets executeBindings pass null straight to
         * setTextWatcher, so no after-text callback is installed until a model exists.
         */
        public AfterTextChangedImpl setValue(com.daldalio.linkforparents.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // The watchers receive this object only right after setValue was given a non-null
            // model, so value is set whenever a watcher calls here.
            this.value.afterTextChanged(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): loginViewModel.codeBtnText
        flag 1 (0x2L): loginViewModel.userName
        flag 2 (0x4L): loginViewModel.verifyCode
        flag 3 (0x8L): loginViewModel.phoneLoginVisibility
        flag 4 (0x10L): loginViewModel.loginBtnEnable
        flag 5 (0x20L): loginViewModel.deleteCodeVisibility
        flag 6 (0x40L): loginViewModel.phone
        flag 7 (0x80L): loginViewModel.deleteUserNameVisibility
        flag 8 (0x100L): loginViewModel.password
        flag 9 (0x200L): loginViewModel.deletePhoneVisibility
        flag 10 (0x400L): loginViewModel.passwordLoginVisibility
        flag 11 (0x800L): loginViewModel.getCodeEnable
        flag 12 (0x1000L): loginViewModel.agreementChecked
        flag 13 (0x2000L): loginViewModel.forgetPasswordVisibility
        flag 14 (0x4000L): loginViewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
