/*
 * Connects a register screen's layout to a RegisterViewModel: fourteen observable fields drive
 * EditText text, button enabled states, label text and view visibility, and edits in four
 * EditTexts flow back into the model's phone, verify-code, user-name and password fields. Each
 * observable is registered to a numbered slot. A change to it sets the matching bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes the bits and rewrites only the views those
 * bits cover. Setting the model itself (bit 14) or calling invalidateAll (bit 15) marks every
 * view, so a rebind must follow before the views reflect a new model.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    /**
     * No included sub-layouts are bound, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each mapped to a slot after the seventeen
     * tagged views (slots 0 to 16) so the base class still receives a reference to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The second value of each put is that view's index in the bindings array built by
        // mapBindings; the constructor reads those indices when it passes the views to the base
        // class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_line_phone, 17);
        sViewsWithIds.put(R.id.v_line_verify_code, 18);
        sViewsWithIds.put(R.id.v_line_user_name, 19);
        sViewsWithIds.put(R.id.tv_user_name_label, 20);
        sViewsWithIds.put(R.id.v_line_password, 21);
        sViewsWithIds.put(R.id.tv_password_label, 22);
        sViewsWithIds.put(R.id.ll_bottom, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its visibility comes from verityLayoutVisibility (slot 0, bit 0x1).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView14, 15 and 16 each get a click command from the model; mboundView14 is also
     * enabled or disabled by enterBtnEnable (bit 0x1000).
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Clicks run onNextClick, and nextBtnEnable (bit 0x8) sets whether it is enabled.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Its visibility follows passwordLayoutVisibility (slot 13, bit 0x2000).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    private AfterTextChangedImpl mRegisterViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Called through the TextWatcher attached in executeBindings whenever etPassword's text
        // changes; it copies the current text into registerViewModel.password, which is the
        // reverse half of the two-way binding.
        @Override
        public void onChange() {
            // Inverse of registerViewModel.password.get()
            //         is registerViewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            com.daldalio.linkforparents.ui.register.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel.password != null
            boolean registerViewModelPasswordJavaLangObjectNull = false;
            // registerViewModel.password
            androidx.databinding.ObservableField<java.lang.String> registerViewModelPassword = null;


            // With no model bound, or a model whose password field is null, the edit is dropped
            // rather than throwing; the text then lives only in the EditText.
            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelPassword = registerViewModel.password;

                registerViewModelPasswordJavaLangObjectNull = (registerViewModelPassword) != (null);
                if (registerViewModelPasswordJavaLangObjectNull) {


                    // set notifies the field's listeners, so onFieldChange(1) marks bit 0x2 and
                    // the rebind writes the same string back; TextViewBindingAdapter.setText skips
                    // text identical to what is shown, so the loop ends there.
                    registerViewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same shape as the password listener, but for etPhone: the text goes into
     * registerViewModel.phone, which is watched in slot 11 (bit 0x800).
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.phone.get()
            //         is registerViewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            com.daldalio.linkforparents.ui.register.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel.phone != null
            boolean registerViewModelPhoneJavaLangObjectNull = false;
            // registerViewModel.phone
            androidx.databinding.ObservableField<java.lang.String> registerViewModelPhone = null;


            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelPhone = registerViewModel.phone;

                registerViewModelPhoneJavaLangObjectNull = (registerViewModelPhone) != (null);
                if (registerViewModelPhoneJavaLangObjectNull) {


                    registerViewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etUserName's text into registerViewModel.userName (slot 2, bit 0x4), and skips the
     * write when the model or that field is null.
     */
    private InverseBindingListener etUserNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.userName.get()
            //         is registerViewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etUserName);
            // localize variables for thread safety
            // registerViewModel.userName != null
            boolean registerViewModelUserNameJavaLangObjectNull = false;
            // registerViewModel.userName
            androidx.databinding.ObservableField<java.lang.String> registerViewModelUserName = null;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            com.daldalio.linkforparents.ui.register.RegisterViewModel registerViewModel = mRegisterViewModel;


            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelUserName = registerViewModel.userName;

                registerViewModelUserNameJavaLangObjectNull = (registerViewModelUserName) != (null);
                if (registerViewModelUserNameJavaLangObjectNull) {


                    registerViewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etVerifyCode's text into registerViewModel.verifyCode (slot 5, bit 0x20) under the
     * same null checks as the other three listeners.
     */
    private InverseBindingListener etVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.verifyCode.get()
            //         is registerViewModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            // registerViewModel.verifyCode != null
            boolean registerViewModelVerifyCodeJavaLangObjectNull = false;
            // registerViewModel
            com.daldalio.linkforparents.ui.register.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel.verifyCode
            androidx.databinding.ObservableField<java.lang.String> registerViewModelVerifyCode = null;


            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelVerifyCode = registerViewModel.verifyCode;

                registerViewModelVerifyCodeJavaLangObjectNull = (registerViewModelVerifyCode) != (null);
                if (registerViewModelVerifyCodeJavaLangObjectNull) {


                    registerViewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 24-entry array: 17 views found by their
     * binding tags plus the 7 id-only views listed in sViewsWithIds.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to the base class is the number of observable slots; it matches the slot ids 0
     * to 13 used by updateRegistration and switched on in onFieldChange.
     */
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            );
        // The tags were only there so mapBindings could find these views; once each view is stored
        // in a field, the tags are cleared.
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etUserName.setTag(null);
        this.etVerifyCode.setTag(null);
        this.ivDeleteCode.setTag(null);
        this.ivDeletePhone.setTag(null);
        this.ivDeleteUserName.setTag(null);
        this.ivSeePassword.setTag(null);
        // Root and inner views that no base-class field covers are kept here, because
        // executeBindings sets their visibility, enabled state or click command.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvProfileLabel.setTag(null);
        // setRootTag ties this binding to the root view, so the binding can be found again from
        // that view.
        setRootTag(root);
        // Until this line mDirtyFlags holds its all-ones initial value; invalidateAll replaces it
        // with 0x8000 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: every mask tested in executeBindings includes 0x8000, so this one
     * bit already forces every block, and any other pending bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a change being recorded and executeBindings
     * clearing the flags.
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
     * Only the registerViewModel id is accepted; any other id returns false so the caller can tell
     * the variable is not part of this layout. An object of the wrong type fails the cast with
     * ClassCastException, while null is accepted and unbinds the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32: id of the registerViewModel variable
        if (BR.registerViewModel == variableId) {
            setRegisterViewModel((com.daldalio.linkforparents.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 14 (0x4000), which like bit 15 appears in every mask, so the next bind re-reads
     * each field of the new model and moves all fourteen registrations to it.
     */
    @Override
    public void setRegisterViewModel(@Nullable com.daldalio.linkforparents.ui.register.RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells anything observing this binding as an Observable that the variable changed, then
        // schedules the rebind.
        notifyPropertyChanged(BR.registerViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot an observable was given in updateRegistration. Returning true marks
     * the binding dirty so a rebind gets requested; an unknown slot returns false and nothing is
     * redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelVerityLayoutVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegisterViewModelNextBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRegisterViewModelProfileLabelVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeRegisterViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeRegisterViewModelGetCodeEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeRegisterViewModelCodeBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeRegisterViewModelDeletePhoneVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeRegisterViewModelDeleteCodeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeRegisterViewModelDeleteUserNameVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeRegisterViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeRegisterViewModelEnterBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeRegisterViewModelPasswordLayoutVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, the id ObservableInt and ObservableField report when
     * set) marks slot 0 dirty; any other fieldId returns false. Each handler below follows the
     * rule that slot n sets bit 1 shifted left by n, so slot 0 sets 0x1.
     */
    private boolean onChangeRegisterViewModelVerityLayoutVisibility(androidx.databinding.ObservableInt RegisterViewModelVerityLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: a new password string re-runs the etPassword setText block.
     */
    private boolean onChangeRegisterViewModelPassword(androidx.databinding.ObservableField<java.lang.String> RegisterViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelUserName(androidx.databinding.ObservableField<java.lang.String> RegisterViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelNextBtnEnable(androidx.databinding.ObservableBoolean RegisterViewModelNextBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelProfileLabelVisibility(androidx.databinding.ObservableInt RegisterViewModelProfileLabelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: a new verifyCode value is pushed into etVerifyCode on the next bind.
     */
    private boolean onChangeRegisterViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> RegisterViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelGetCodeEnable(androidx.databinding.ObservableBoolean RegisterViewModelGetCodeEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelCodeBtnText(androidx.databinding.ObservableField<java.lang.String> RegisterViewModelCodeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelDeletePhoneVisibility(androidx.databinding.ObservableInt RegisterViewModelDeletePhoneVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelDeleteCodeVisibility(androidx.databinding.ObservableInt RegisterViewModelDeleteCodeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelDeleteUserNameVisibility(androidx.databinding.ObservableInt RegisterViewModelDeleteUserNameVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, because 1 shifted left by 11 is 2048, which is 0x800.
     */
    private boolean onChangeRegisterViewModelPhone(androidx.databinding.ObservableField<java.lang.String> RegisterViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelEnterBtnEnable(androidx.databinding.ObservableBoolean RegisterViewModelEnterBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, the highest observable bit; bits 14 and 15 are kept for the model
     * variable and invalidateAll.
     */
    private boolean onChangeRegisterViewModelPasswordLayoutVisibility(androidx.databinding.ObservableInt RegisterViewModelPasswordLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives while views are
     * being updated sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or one of its fields is null:
        // text null, enabled false, and visibility 0, which equals View.VISIBLE.
        java.lang.String registerViewModelPasswordGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand registerViewModelOnDelCodeClick = null;
        int registerViewModelVerityLayoutVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> registerViewModelUserName = null;
        com.daldalio.xgjframe.binding.command.BindingCommand registerViewModelOnSeePasswordClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand registerViewModelOnNextClick = null;
        androidx.databinding.ObservableInt registerViewModelDeletePhoneVisibility = null;
        com.daldalio.linkforparents.ui.register.RegisterViewModel registerViewModel = mRegisterViewModel;
        androidx.databinding.ObservableField<java.lang.String> registerViewModelPassword = null;
        java.lang.String registerViewModelPhoneGet = null;
        int registerViewModelDeletePhoneVisibilityGet = 0;
        java.lang.String registerViewModelUserNameGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand registerViewModelOnDelPhoneClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand registerViewModelOnDelUserNameClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand registerViewModelOnUserInformationClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand registerViewModelOnEnterClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand registerViewModelOnServiceInformationClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand registerViewModelOnGetCodeClick = null;
        boolean registerViewModelGetCodeEnableGet = false;
        java.lang.String registerViewModelCodeBtnTextGet = null;
        androidx.databinding.ObservableBoolean registerViewModelGetCodeEnable = null;
        androidx.databinding.ObservableInt registerViewModelProfileLabelVisibility = null;
        AfterTextChangedImpl registerViewModelAfterTextChanged = null;
        androidx.databinding.ObservableField<java.lang.String> registerViewModelCodeBtnText = null;
        androidx.databinding.ObservableInt registerViewModelDeleteCodeVisibility = null;
        androidx.databinding.ObservableBoolean registerViewModelNextBtnEnable = null;
        int registerViewModelDeleteCodeVisibilityGet = 0;
        boolean registerViewModelNextBtnEnableGet1 = false;
        androidx.databinding.ObservableField<java.lang.String> registerViewModelPhone = null;
        int registerViewModelDeleteUserNameVisibilityGet = 0;
        androidx.databinding.ObservableInt registerViewModelDeleteUserNameVisibility = null;
        int registerViewModelPasswordLayoutVisibilityGet = 0;
        androidx.databinding.ObservableInt registerViewModelPasswordLayoutVisibility = null;
        int registerViewModelProfileLabelVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> registerViewModelVerifyCode = null;
        androidx.databinding.ObservableInt registerViewModelVerityLayoutVisibility = null;
        java.lang.String registerViewModelVerifyCodeGet = null;
        androidx.databinding.ObservableBoolean registerViewModelEnterBtnEnable = null;
        boolean registerViewModelEnterBtnEnableGet1 = false;

        // 0xffff covers bits 0 to 15, so the whole read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each block's mask is 0xc000 plus one field bit. For example, dirty 0x1 passes 0xc001
            // only, so just verityLayoutVisibility is re-read, while dirty 0x4000 passes every
            // mask.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.verityLayoutVisibility
                        registerViewModelVerityLayoutVisibility = registerViewModel.verityLayoutVisibility;
                    }
                    // Registration comes before the null check: passing null clears slot 0's old
                    // listener, and passing a new field moves the listener to it, so only the
                    // current model's observable can mark bit 0x1.
                    updateRegistration(0, registerViewModelVerityLayoutVisibility);


                    if (registerViewModelVerityLayoutVisibility != null) {
                        // read registerViewModel.verityLayoutVisibility.get()
                        registerViewModelVerityLayoutVisibilityGet = registerViewModelVerityLayoutVisibility.get();
                    }
            }
            // The click commands and the text-changed callback are plain fields rather than
            // observables, so they are re-read only when the model is set again or everything is
            // invalidated. Replacing one inside an existing model does not reach the views until
            // then.
            if ((dirtyFlags & 0xc000L) != 0) {



                    if (registerViewModel != null) {
                        // read registerViewModel.onGetCodeClick
                        registerViewModelOnGetCodeClick = registerViewModel.onGetCodeClick;
                        // read registerViewModel.onDelCodeClick
                        registerViewModelOnDelCodeClick = registerViewModel.onDelCodeClick;
                        // read registerViewModel::afterTextChanged
                        registerViewModelAfterTextChanged = (((mRegisterViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mRegisterViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mRegisterViewModelAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(registerViewModel));
                        // read registerViewModel.onSeePasswordClick
                        registerViewModelOnSeePasswordClick = registerViewModel.onSeePasswordClick;
                        // read registerViewModel.onNextClick
                        registerViewModelOnNextClick = registerViewModel.onNextClick;
                        // read registerViewModel.onDelPhoneClick
                        registerViewModelOnDelPhoneClick = registerViewModel.onDelPhoneClick;
                        // read registerViewModel.onDelUserNameClick
                        registerViewModelOnDelUserNameClick = registerViewModel.onDelUserNameClick;
                        // read registerViewModel.onUserInformationClick
                        registerViewModelOnUserInformationClick = registerViewModel.onUserInformationClick;
                        // read registerViewModel.onEnterClick
                        registerViewModelOnEnterClick = registerViewModel.onEnterClick;
                        // read registerViewModel.onServiceInformationClick
                        registerViewModelOnServiceInformationClick = registerViewModel.onServiceInformationClick;
                    }
            }
            // Slot 1 tracks the password field, read for the etPassword setText further down.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.password
                        registerViewModelPassword = registerViewModel.password;
                    }
                    updateRegistration(1, registerViewModelPassword);


                    if (registerViewModelPassword != null) {
                        // read registerViewModel.password.get()
                        registerViewModelPasswordGet = registerViewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.userName
                        registerViewModelUserName = registerViewModel.userName;
                    }
                    updateRegistration(2, registerViewModelUserName);


                    if (registerViewModelUserName != null) {
                        // read registerViewModel.userName.get()
                        registerViewModelUserNameGet = registerViewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.nextBtnEnable
                        registerViewModelNextBtnEnable = registerViewModel.nextBtnEnable;
                    }
                    updateRegistration(3, registerViewModelNextBtnEnable);


                    if (registerViewModelNextBtnEnable != null) {
                        // read registerViewModel.nextBtnEnable.get()
                        registerViewModelNextBtnEnableGet1 = registerViewModelNextBtnEnable.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.profileLabelVisibility
                        registerViewModelProfileLabelVisibility = registerViewModel.profileLabelVisibility;
                    }
                    updateRegistration(4, registerViewModelProfileLabelVisibility);


                    if (registerViewModelProfileLabelVisibility != null) {
                        // read registerViewModel.profileLabelVisibility.get()
                        registerViewModelProfileLabelVisibilityGet = registerViewModelProfileLabelVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.verifyCode
                        registerViewModelVerifyCode = registerViewModel.verifyCode;
                    }
                    updateRegistration(5, registerViewModelVerifyCode);


                    if (registerViewModelVerifyCode != null) {
                        // read registerViewModel.verifyCode.get()
                        registerViewModelVerifyCodeGet = registerViewModelVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.getCodeEnable
                        registerViewModelGetCodeEnable = registerViewModel.getCodeEnable;
                    }
                    updateRegistration(6, registerViewModelGetCodeEnable);


                    if (registerViewModelGetCodeEnable != null) {
                        // read registerViewModel.getCodeEnable.get()
                        registerViewModelGetCodeEnableGet = registerViewModelGetCodeEnable.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.codeBtnText
                        registerViewModelCodeBtnText = registerViewModel.codeBtnText;
                    }
                    updateRegistration(7, registerViewModelCodeBtnText);


                    if (registerViewModelCodeBtnText != null) {
                        // read registerViewModel.codeBtnText.get()
                        registerViewModelCodeBtnTextGet = registerViewModelCodeBtnText.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.deletePhoneVisibility
                        registerViewModelDeletePhoneVisibility = registerViewModel.deletePhoneVisibility;
                    }
                    updateRegistration(8, registerViewModelDeletePhoneVisibility);


                    if (registerViewModelDeletePhoneVisibility != null) {
                        // read registerViewModel.deletePhoneVisibility.get()
                        registerViewModelDeletePhoneVisibilityGet = registerViewModelDeletePhoneVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.deleteCodeVisibility
                        registerViewModelDeleteCodeVisibility = registerViewModel.deleteCodeVisibility;
                    }
                    updateRegistration(9, registerViewModelDeleteCodeVisibility);


                    if (registerViewModelDeleteCodeVisibility != null) {
                        // read registerViewModel.deleteCodeVisibility.get()
                        registerViewModelDeleteCodeVisibilityGet = registerViewModelDeleteCodeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.deleteUserNameVisibility
                        registerViewModelDeleteUserNameVisibility = registerViewModel.deleteUserNameVisibility;
                    }
                    updateRegistration(10, registerViewModelDeleteUserNameVisibility);


                    if (registerViewModelDeleteUserNameVisibility != null) {
                        // read registerViewModel.deleteUserNameVisibility.get()
                        registerViewModelDeleteUserNameVisibilityGet = registerViewModelDeleteUserNameVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.phone
                        registerViewModelPhone = registerViewModel.phone;
                    }
                    updateRegistration(11, registerViewModelPhone);


                    if (registerViewModelPhone != null) {
                        // read registerViewModel.phone.get()
                        registerViewModelPhoneGet = registerViewModelPhone.get();
                    }
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000: invalidate, model change or enterBtnEnable.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.enterBtnEnable
                        registerViewModelEnterBtnEnable = registerViewModel.enterBtnEnable;
                    }
                    updateRegistration(12, registerViewModelEnterBtnEnable);


                    if (registerViewModelEnterBtnEnable != null) {
                        // read registerViewModel.enterBtnEnable.get()
                        registerViewModelEnterBtnEnableGet1 = registerViewModelEnterBtnEnable.get();
                    }
            }
            // 0xe000 is 0x8000 | 0x4000 | 0x2000, for passwordLayoutVisibility.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.passwordLayoutVisibility
                        registerViewModelPasswordLayoutVisibility = registerViewModel.passwordLayoutVisibility;
                    }
                    updateRegistration(13, registerViewModelPasswordLayoutVisibility);


                    if (registerViewModelPasswordLayoutVisibility != null) {
                        // read registerViewModel.passwordLayoutVisibility.get()
                        registerViewModelPasswordLayoutVisibilityGet = registerViewModelPasswordLayoutVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc002L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // writing back a value the user just typed does not reset the cursor.
            TextViewBindingAdapter.setText(this.etPassword, registerViewModelPasswordGet);
        }
        // Watchers and click commands depend only on the model reference, so they are reattached
        // only on bit 14 or 15.
        if ((dirtyFlags & 0xc000L) != 0) {

            // Before- and on-text callbacks stay null. After each edit, the model's
            // afterTextChanged runs and the inverse listener copies the text into the model. All
            // four EditTexts share one AfterTextChangedImpl, which passes on only the Editable.
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, registerViewModelAfterTextChanged
            , etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, registerViewModelAfterTextChanged
            , etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, registerViewModelAfterTextChanged
            , etUserNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, registerViewModelAfterTextChanged
            , etVerifyCodeandroidTextAttrChanged);
            // Each image or text view runs the model's command on click; a null command is what
            // gets passed when no model is bound.
            ViewAdapter.onClickCommand(this.ivDeleteCode, registerViewModelOnDelCodeClick, false);
            ViewAdapter.onClickCommand(this.ivDeletePhone, registerViewModelOnDelPhoneClick, false);
            ViewAdapter.onClickCommand(this.ivDeleteUserName, registerViewModelOnDelUserNameClick, false);
            ViewAdapter.onClickCommand(this.ivSeePassword, registerViewModelOnSeePasswordClick, false);
            ViewAdapter.onClickCommand(this.mboundView14, registerViewModelOnEnterClick, false);
            ViewAdapter.onClickCommand(this.mboundView15, registerViewModelOnUserInformationClick, false);
            ViewAdapter.onClickCommand(this.mboundView16, registerViewModelOnServiceInformationClick, false);
            ViewAdapter.onClickCommand(this.mboundView7, registerViewModelOnNextClick, false);
            ViewAdapter.onClickCommand(this.tvGetCode, registerViewModelOnGetCodeClick, false);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, registerViewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            TextViewBindingAdapter.setText(this.etUserName, registerViewModelUserNameGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            TextViewBindingAdapter.setText(this.etVerifyCode, registerViewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            this.ivDeleteCode.setVisibility(registerViewModelDeleteCodeVisibilityGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            this.ivDeletePhone.setVisibility(registerViewModelDeletePhoneVisibilityGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            this.ivDeleteUserName.setVisibility(registerViewModelDeleteUserNameVisibilityGet);
        }
        // The int from the model goes straight to setVisibility, so the model has to hold View
        // visibility constants.
        if ((dirtyFlags & 0xc001L) != 0) {

            this.mboundView1.setVisibility(registerViewModelVerityLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // enterBtnEnable toggles whether mboundView14 can be pressed; its onEnterClick command
            // was attached in the 0xc000 block.
            this.mboundView14.setEnabled(registerViewModelEnterBtnEnableGet1);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            this.mboundView7.setEnabled(registerViewModelNextBtnEnableGet1);
        }
        // passwordLayoutVisibility decides whether mboundView8 is shown; on every bind without a
        // model it gets the default 0.
        if ((dirtyFlags & 0xe000L) != 0) {

            this.mboundView8.setVisibility(registerViewModelPasswordLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // getCodeEnable and codeBtnText have separate bits, so the enabled state and the label
            // of tvGetCode refresh independently.
            this.tvGetCode.setEnabled(registerViewModelGetCodeEnableGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            TextViewBindingAdapter.setText(this.tvGetCode, registerViewModelCodeBtnTextGet);
        }
        // profileLabelVisibility (bit 0x10) is the last field pushed to a view; its value also
        // goes straight to setVisibility.
        if ((dirtyFlags & 0xc010L) != 0) {

            this.tvProfileLabel.setVisibility(registerViewModelProfileLabelVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        /**
         * Set by executeBindings on each model bind; afterTextChanged forwards to it.
         */
        private com.daldalio.linkforparents.ui.register.RegisterViewModel value;
        /**
         * Returning null for a null model makes setTextWatcher receive no after callback, so
         * afterTextChanged is only reached with a non-null value.
         */
        public AfterTextChangedImpl setValue(com.daldalio.linkforparents.ui.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // Forwards the edited text to the model bound at the last bind that read the model.
            this.value.afterTextChanged(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerViewModel.verityLayoutVisibility
        flag 1 (0x2L): registerViewModel.password
        flag 2 (0x4L): registerViewModel.userName
        flag 3 (0x8L): registerViewModel.nextBtnEnable
        flag 4 (0x10L): registerViewModel.profileLabelVisibility
        flag 5 (0x20L): registerViewModel.verifyCode
        flag 6 (0x40L): registerViewModel.getCodeEnable
        flag 7 (0x80L): registerViewModel.codeBtnText
        flag 8 (0x100L): registerViewModel.deletePhoneVisibility
        flag 9 (0x200L): registerViewModel.deleteCodeVisibility
        flag 10 (0x400L): registerViewModel.deleteUserNameVisibility
        flag 11 (0x800L): registerViewModel.phone
        flag 12 (0x1000L): registerViewModel.enterBtnEnable
        flag 13 (0x2000L): registerViewModel.passwordLayoutVisibility
        flag 14 (0x4000L): registerViewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
