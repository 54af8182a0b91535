/*
 * Keeps the phone-code login screen's views in step with a PhoneCodeLoginViewModel: the phone
 * EditText's text, the delete-phone icon's visibility, the login button's enabled state and three
 * click commands. Each change sets a bit in mDirtyFlags. setPhoneCodeLoginViewModel, invalidateAll
 * and the three onChange handlers set bits, and executeBindings later reads and clears them,
 * updating only the views those bits cover. Typed text flows back two ways: etPhoneTextAttrChanged
 * copies it into phoneText, and AfterTextChangedImpl forwards each edit to the view model's
 * afterTextChanged.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ActivityPhoneCodeLoginBindingImpl extends ActivityPhoneCodeLoginBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 5 to 7 in the bindings
     * array, after the tagged views in slots 0 to 4. The constructor reads them back by those
     * indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_welcome, 5);
        sViewsWithIds.put(R.id.tv_welcome_tip, 6);
        sViewsWithIds.put(R.id.v_line_phone, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private AfterTextChangedImpl phoneAfterTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes and copies the current text into
        // viewModel.phoneText. If either the view model or that field is null, the typed text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneText
            //         is viewModelPhoneText.set((java.lang.String) callbackArg_0)
            java.lang.String phoneTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // Reads the field once into a local so that the null check and the later use see the
            // same object.
            com.daldalio.linkforparents.ui.login.PhoneCodeLoginViewModel phoneCodeLoginViewModel = mPhoneCodeLoginViewModel;
            if (phoneCodeLoginViewModel != null) {
                // read viewModel.phoneText
                androidx.databinding.ObservableField<java.lang.String> phoneCodeLoginViewModelPhoneText = phoneCodeLoginViewModel.phoneText;
                if (phoneCodeLoginViewModelPhoneText != null) {
                    phoneCodeLoginViewModelPhoneText.set(phoneTextString);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true from creation. The
     * constructor's invalidateAll then narrows it to the 0x10 bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings gathers 8 views from the root into an array indexed by slot number, and the
     * private constructor unpacks that array.
     */
    public ActivityPhoneCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 to 7 become the superclass's view fields and slot 0 is the root ConstraintLayout.
     * The 3 is the number of observable slots this binding watches, matching cases 0 to 2 in
     * onFieldChange.
     */
    private  ActivityPhoneCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that mapBindings used to find each view, now that the views are held in
        // fields.
        this.etPhone.setTag(null);
        this.ivDeletePhone.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLoginBtn.setTag(null);
        this.tvPasswordLogin.setTag(null);
        // Tags the root with this binding, then invalidates so that the first executeBindings runs
        // every block.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough because every mask in executeBindings (0x1f, 0x18,
                // 0x19, 0x1a and 0x1c) contains it, so the next pass rereads every value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is recognised. Any other id changes nothing and returns
        // false.
        if (BR.phoneCodeLoginViewModel == variableId) {
            setPhoneCodeLoginViewModel((com.daldalio.linkforparents.ui.login.PhoneCodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneCodeLoginViewModel(@Nullable com.daldalio.linkforparents.ui.login.PhoneCodeLoginViewModel PhoneCodeLoginViewModel) {
        // Bit 0x8 appears in masks 0x18, 0x19, 0x1a and 0x1c, so a new view model, or null,
        // rebinds everything and moves the field registrations to the new object's fields.
        this.mPhoneCodeLoginViewModel = PhoneCodeLoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.phoneCodeLoginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // loginBtnEnable, 1 is phoneText and 2 is deletePhoneVisibility. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneCodeLoginViewModelLoginBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePhoneCodeLoginViewModelPhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePhoneCodeLoginViewModelDeletePhoneVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneCodeLoginViewModelLoginBtnEnable(androidx.databinding.ObservableBoolean PhoneCodeLoginViewModelLoginBtnEnable, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true. A notification for
        // any other property id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneCodeLoginViewModelPhoneText(androidx.databinding.ObservableField<java.lang.String> PhoneCodeLoginViewModelPhoneText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneCodeLoginViewModelDeletePhoneVisibility(androidx.databinding.ObservableInt PhoneCodeLoginViewModelDeletePhoneVisibility, int fieldId) {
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
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being set marks mDirtyFlags again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null: the button is disabled, the
        // text is null and the visibility is 0, which is View.VISIBLE.
        boolean loginBtnEnable = false;
        java.lang.String phoneCodeLoginViewModelPhoneTextGet = null;
        androidx.databinding.ObservableBoolean phoneCodeLoginViewModelLoginBtnEnable = null;
        androidx.databinding.ObservableInt phoneCodeLoginViewModelDeletePhoneVisibility = null;
        int deletePhoneVisibility = 0;
        com.daldalio.linkforparents.ui.login.PhoneCodeLoginViewModel phoneCodeLoginViewModel = mPhoneCodeLoginViewModel;
        androidx.databinding.ObservableField<java.lang.String> phoneCodeLoginViewModelPhoneText = null;
        com.daldalio.xgjframe.binding.command.BindingCommand phoneCodeLoginViewModelOnLoginClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand phoneCodeLoginViewModelOnDelPhoneClick = null;
        AfterTextChangedImpl afterTextChangedImpl = null;
        com.daldalio.xgjframe.binding.command.BindingCommand phoneCodeLoginViewModelOnPasswordLoginClick = null;
        AfterTextChangedImpl afterTextChangedListener = null;

        // 0x1f is the union of all five bits, so the read phase runs only when at least one bit is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners and commands depend only on the view model object, so they are refreshed
            // only on 0x8 or 0x10. For example, a phoneText change alone gives 0x2, and 0x2 & 0x18
            // is 0, so this block and the setTextWatcher call are skipped.
            if ((dirtyFlags & 0x18L) != 0) {
                if (phoneCodeLoginViewModel != null) {
                    // read phoneCodeLoginViewModel.onLoginClick
                    phoneCodeLoginViewModelOnLoginClick = phoneCodeLoginViewModel.onLoginClick;
                    // A single AfterTextChangedImpl is created on first need and reused on later
                    // passes. setValue points it at the current view model.
                    afterTextChangedImpl = this.phoneAfterTextChanged;
                    if (afterTextChangedImpl == null) {
                        afterTextChangedImpl = new AfterTextChangedImpl();
                        this.phoneAfterTextChanged = afterTextChangedImpl;
                    }
                    afterTextChangedListener = afterTextChangedImpl.setValue(phoneCodeLoginViewModel);
                    // read phoneCodeLoginViewModel.onDelPhoneClick
                    phoneCodeLoginViewModelOnDelPhoneClick = phoneCodeLoginViewModel.onDelPhoneClick;
                    // read phoneCodeLoginViewModel.onPasswordLoginClick
                    phoneCodeLoginViewModelOnPasswordLoginClick = phoneCodeLoginViewModel.onPasswordLoginClick;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (phoneCodeLoginViewModel != null) {
                    // read phoneCodeLoginViewModel.loginBtnEnable
                    phoneCodeLoginViewModelLoginBtnEnable = phoneCodeLoginViewModel.loginBtnEnable;
                }
                // Observes slot 0 on the current object and drops the observer from any earlier
                // one. With no view model, the null argument just clears the slot.
                updateRegistration(0, phoneCodeLoginViewModelLoginBtnEnable);


                if (phoneCodeLoginViewModelLoginBtnEnable != null) {
                    // read phoneCodeLoginViewModel.loginBtnEnable.get()
                    loginBtnEnable = phoneCodeLoginViewModelLoginBtnEnable.get();
                }
            }
            // For example, dirtyFlags 0x2 gives 0x2 & 0x1a = 0x2, so only this block rereads the
            // text, while 0x19 and 0x1c both mask to 0.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (phoneCodeLoginViewModel != null) {
                    // read phoneCodeLoginViewModel.phoneText
                    phoneCodeLoginViewModelPhoneText = phoneCodeLoginViewModel.phoneText;
                }
                updateRegistration(1, phoneCodeLoginViewModelPhoneText);


                if (phoneCodeLoginViewModelPhoneText != null) {
                    // read phoneCodeLoginViewModel.phoneText.get()
                    phoneCodeLoginViewModelPhoneTextGet = phoneCodeLoginViewModelPhoneText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (phoneCodeLoginViewModel != null) {
                    // read phoneCodeLoginViewModel.deletePhoneVisibility
                    phoneCodeLoginViewModelDeletePhoneVisibility = phoneCodeLoginViewModel.deletePhoneVisibility;
                }
                updateRegistration(2, phoneCodeLoginViewModelDeletePhoneVisibility);


                if (phoneCodeLoginViewModelDeletePhoneVisibility != null) {
                    // read phoneCodeLoginViewModel.deletePhoneVisibility.get()
                    deletePhoneVisibility = phoneCodeLoginViewModelDeletePhoneVisibility.get();
                }
            }
        }
        // The write phase uses the same masks as the read phase, so each view is set only from a
        // value read in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phoneCodeLoginViewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only an after-text listener and the inverse listener are installed. With no view
            // model, afterTextChangedListener stays null, but etPhoneTextAttrChanged is still
            // attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, afterTextChangedListener, etPhoneTextAttrChanged);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDeletePhone, phoneCodeLoginViewModelOnDelPhoneClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLoginBtn, phoneCodeLoginViewModelOnLoginClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPasswordLogin, phoneCodeLoginViewModelOnPasswordLoginClick, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The raw int from deletePhoneVisibility is passed straight to setVisibility.
            this.ivDeletePhone.setVisibility(deletePhoneVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvLoginBtn.setEnabled(loginBtnEnable);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The view model that edits are forwarded to. setValue replaces it on each rebind that has
         * a non-null view model.
         */
        private com.daldalio.linkforparents.ui.login.PhoneCodeLoginViewModel value;
        /**
         * Returns this only for a non-null value. The caller therefore hands a null listener to
         * the EditText instead of one that would call afterTextChanged on null.
         */
        public AfterTextChangedImpl setValue(com.daldalio.linkforparents.ui.login.PhoneCodeLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // Passes the Editable straight through; every filtering or reaction step is the view
            // model's job.
            this.value.afterTextChanged(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): phoneCodeLoginViewModel.loginBtnEnable
        flag 1 (0x2L): phoneCodeLoginViewModel.phoneText
        flag 2 (0x4L): phoneCodeLoginViewModel.deletePhoneVisibility
        flag 3 (0x8L): phoneCodeLoginViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
