/*
 * Keeps the account-login screen's views in step with an AccountLoginViewModel in both directions.
 * Five of the view model's observables are watched in local slots 0 to 4. When one of them
 * changes, onFieldChange sets its bit in mDirtyFlags and a rebind is requested. executeBindings
 * then snapshots the bits and rewrites only the views those bits touch. Text typed into the two
 * EditTexts flows back into accountText and passwordText through the inverse listeners. Replacing
 * the view model sets its own bit, which re-reads every field and reattaches the click commands
 * and the shared after-text listener.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ActivityAccountLoginBindingImpl extends ActivityAccountLoginBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no bound values to slots 9 to 13 of the bindings
     * array. Slots 0 to 8 are found by mapBindings without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_login_label, 9);
        sViewsWithIds.put(R.id.tv_login_tip, 10);
        sViewsWithIds.put(R.id.v_line_account, 11);
        sViewsWithIds.put(R.id.v_line_vertical, 12);
        sViewsWithIds.put(R.id.v_line_password, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private AfterTextChangedImpl afterTextChangedImpl;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAccountTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of etAccount, through the text watcher attached in
        // executeBindings, and copies the current text into accountText. If the view model or its
        // accountText is null, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of mAccountLoginViewModel.accountText.get()
            //         is mAccountLoginViewModel.accountText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // mAccountLoginViewModel.accountText != null
            boolean mAccountLoginViewModelAccountTextJavaLangObjectNull = false;
            // mAccountLoginViewModel
            com.daldalio.linkforparents.ui.login.AccountLoginViewModel mAccountLoginViewModel = ActivityAccountLoginBindingImpl.this.mAccountLoginViewModel;
            // mAccountLoginViewModel.accountText
            androidx.databinding.ObservableField<java.lang.String> mAccountLoginViewModelAccountText = null;
            // mAccountLoginViewModel != null
            boolean mAccountLoginViewModelJavaLangObjectNull = false;



            // The view model was read once into a local, so the null check and the later use see
            // the same reference even if setAccountLoginViewModel runs in between.
            mAccountLoginViewModelJavaLangObjectNull = (mAccountLoginViewModel) != (null);
            if (mAccountLoginViewModelJavaLangObjectNull) {


                mAccountLoginViewModelAccountText = mAccountLoginViewModel.accountText;

                mAccountLoginViewModelAccountTextJavaLangObjectNull = (mAccountLoginViewModelAccountText) != (null);
                if (mAccountLoginViewModelAccountTextJavaLangObjectNull) {




                    // Setting the field fires its change callback, which sets flag 0x1. The next
                    // pass then calls setText on etAccount with this same string, closing the
                    // two-way loop.
                    mAccountLoginViewModelAccountText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the account listener, but it reads etPassword and writes passwordText,
        // which sets flag 0x4 and refreshes etPassword on the next pass.
        @Override
        public void onChange() {
            // Inverse of mAccountLoginViewModel.passwordText.get()
            //         is mAccountLoginViewModel.passwordText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // mAccountLoginViewModel.passwordText
            androidx.databinding.ObservableField<java.lang.String> mAccountLoginViewModelPasswordText = null;
            // mAccountLoginViewModel.passwordText != null
            boolean mAccountLoginViewModelPasswordTextJavaLangObjectNull = false;
            // mAccountLoginViewModel
            com.daldalio.linkforparents.ui.login.AccountLoginViewModel mAccountLoginViewModel = ActivityAccountLoginBindingImpl.this.mAccountLoginViewModel;
            // mAccountLoginViewModel != null
            boolean mAccountLoginViewModelJavaLangObjectNull = false;



            mAccountLoginViewModelJavaLangObjectNull = (mAccountLoginViewModel) != (null);
            if (mAccountLoginViewModelJavaLangObjectNull) {


                mAccountLoginViewModelPasswordText = mAccountLoginViewModel.passwordText;

                mAccountLoginViewModelPasswordTextJavaLangObjectNull = (mAccountLoginViewModelPasswordText) != (null);
                // A missing view model or passwordText silently drops the typed password.
                if (mAccountLoginViewModelPasswordTextJavaLangObjectNull) {




                    mAccountLoginViewModelPasswordText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Used when the layout is inflated: mapBindings walks the root view and fills a 14-slot array
     * (indexes 0 to 13), which the private constructor unpacks.
     */
    public ActivityAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching ids 0 to 4 used with
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            );
        // Resets the tag of each view that receives bound values once mapBindings has located it.
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.ivDeleteAccount.setTag(null);
        this.ivDeletePassword.setTag(null);
        this.ivSeePassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCodeLogin.setTag(null);
        this.tvFindPassword.setTag(null);
        this.tvLoginBtn.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // No view shows view model data until this first requested pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit. It is part of every mask tested in
                // executeBindings (0x61, 0x62, 0x64, 0x60, 0x68, 0x70), so the next pass rewrites
                // every bound property. Plain assignment is enough because this bit already covers
                // all the others.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. Only executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the accountLoginViewModel id is accepted. For any other id nothing is stored and
        // false is returned, so a caller setting variables generically can tell this layout lacks
        // that variable.
        if (BR.accountLoginViewModel == variableId) {
            setAccountLoginViewModel((com.daldalio.linkforparents.ui.login.AccountLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountLoginViewModel(@Nullable com.daldalio.linkforparents.ui.login.AccountLoginViewModel AccountLoginViewModel) {
        // Null is accepted. The next pass then unregisters the old observables and binds defaults:
        // null text, visibility 0 and a disabled login button.
        this.mAccountLoginViewModel = AccountLoginViewModel;
        synchronized(this) {
            // Bit 0x20 alone is enough to re-read every field, since each mask in executeBindings
            // contains it.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own bindable properties that the view model
        // reference changed.
        notifyPropertyChanged(BR.accountLoginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each case casts to the type
        // registered in that slot, so the slot numbers here and in executeBindings must stay in
        // step. A true result asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountLoginViewModelAccountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAccountLoginViewModelDeleteAccountVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeAccountLoginViewModelPasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAccountLoginViewModelLoginBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAccountLoginViewModelDeletePasswordVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeAccountLoginViewModelAccountText(androidx.databinding.ObservableField<java.lang.String> AccountLoginViewModelAccountText, int fieldId) {
        // A notification naming a specific property id sets no bit and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountLoginViewModelDeleteAccountVisibility(androidx.databinding.ObservableInt AccountLoginViewModelDeleteAccountVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountLoginViewModelPasswordText(androidx.databinding.ObservableField<java.lang.String> AccountLoginViewModelPasswordText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountLoginViewModelLoginBtnEnable(androidx.databinding.ObservableBoolean AccountLoginViewModelLoginBtnEnable, int fieldId) {
        // loginBtnEnable sets 0x8, which only the 0x68 mask picks up, so only the login button's
        // enabled state is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountLoginViewModelDeletePasswordVisibility(androidx.databinding.ObservableInt AccountLoginViewModelDeletePasswordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while views are
        // being written sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mAccountLoginViewModel.loginBtnEnable
        androidx.databinding.ObservableBoolean mAccountLoginViewModelLoginBtnEnable = null;
        // mAccountLoginViewModel.deletePasswordVisibility
        androidx.databinding.ObservableInt mAccountLoginViewModelDeletePasswordVisibility = null;
        // mAccountLoginViewModel.deleteAccountVisibility
        androidx.databinding.ObservableInt mAccountLoginViewModelDeleteAccountVisibility = null;
        // mAccountLoginViewModel
        com.daldalio.linkforparents.ui.login.AccountLoginViewModel mAccountLoginViewModel = this.mAccountLoginViewModel;
        // mAccountLoginViewModel.accountText
        androidx.databinding.ObservableField<java.lang.String> mAccountLoginViewModelAccountText = null;
        // mAccountLoginViewModel.passwordText
        androidx.databinding.ObservableField<java.lang.String> mAccountLoginViewModelPasswordText = null;
        // The int and boolean defaults apply when the view model or a field is null. Visibility 0
        // is View.VISIBLE, so both delete icons show, and the login button ends up disabled.
        int mAccountLoginViewModelDeleteAccountVisibilityGet = 0;
        // mAccountLoginViewModel.accountText.get()
        java.lang.String mAccountLoginViewModelAccountTextGet = null;
        // mAccountLoginViewModel.passwordText.get()
        java.lang.String mAccountLoginViewModelPasswordTextGet = null;
        int mAccountLoginViewModelDeletePasswordVisibilityGet = 0;
        // mAccountLoginViewModel.onDelAccountClick
        com.daldalio.xgjframe.binding.command.BindingCommand mAccountLoginViewModelOnDelAccountClick = null;
        boolean mAccountLoginViewModelLoginBtnEnableGet = false;
        // mAccountLoginViewModel.onLoginClick
        com.daldalio.xgjframe.binding.command.BindingCommand mAccountLoginViewModelOnLoginClick = null;
        // mAccountLoginViewModel.onSeePasswordClick
        com.daldalio.xgjframe.binding.command.BindingCommand mAccountLoginViewModelOnSeePasswordClick = null;
        // mAccountLoginViewModel.onFindPasswordClick
        com.daldalio.xgjframe.binding.command.BindingCommand mAccountLoginViewModelOnFindPasswordClick = null;
        // shared afterTextChanged listener for both text fields
        AfterTextChangedImpl mAccountLoginViewModelAfterTextChangedImpl = null;
        // mAccountLoginViewModel.onDelPasswordClick
        com.daldalio.xgjframe.binding.command.BindingCommand mAccountLoginViewModelOnDelPasswordClick = null;
        // mAccountLoginViewModel.onCodeLoginClick
        com.daldalio.xgjframe.binding.command.BindingCommand mAccountLoginViewModelOnCodeLoginClick = null;

        // 0x7f covers all seven bits, so the reading phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is invalidation 0x40 plus view model 0x20 plus accountText 0x1. For example,
            // typing in the account field sets only 0x1, so this test passes while 0x62, 0x64,
            // 0x68 and 0x70 give zero. Only etAccount's text is then refreshed.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (mAccountLoginViewModel != null) {
                        // read mAccountLoginViewModel.accountText
                        mAccountLoginViewModelAccountText = mAccountLoginViewModel.accountText;
                    }
                    // Registration runs even when the field is null, so slot 0 drops its listener
                    // on any earlier accountText. An old view model's field then stops triggering
                    // rebinds.
                    updateRegistration(0, mAccountLoginViewModelAccountText);

                    if (mAccountLoginViewModelAccountText != null) {
                        // read mAccountLoginViewModel.accountText.get()
                        mAccountLoginViewModelAccountTextGet = mAccountLoginViewModelAccountText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (mAccountLoginViewModel != null) {
                        // read mAccountLoginViewModel.deleteAccountVisibility
                        mAccountLoginViewModelDeleteAccountVisibility = mAccountLoginViewModel.deleteAccountVisibility;
                    }
                    // Slot 1 follows deleteAccountVisibility; its bit 0x2 only affects
                    // ivDeleteAccount.
                    updateRegistration(1, mAccountLoginViewModelDeleteAccountVisibility);

                    if (mAccountLoginViewModelDeleteAccountVisibility != null) {
                        // read mAccountLoginViewModel.deleteAccountVisibility.get()
                        mAccountLoginViewModelDeleteAccountVisibilityGet = mAccountLoginViewModelDeleteAccountVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (mAccountLoginViewModel != null) {
                        // read mAccountLoginViewModel.passwordText
                        mAccountLoginViewModelPasswordText = mAccountLoginViewModel.passwordText;
                    }
                    updateRegistration(2, mAccountLoginViewModelPasswordText);

                    if (mAccountLoginViewModelPasswordText != null) {
                        // read mAccountLoginViewModel.passwordText.get()
                        mAccountLoginViewModelPasswordTextGet = mAccountLoginViewModelPasswordText.get();
                    }
            }
            // The commands and the text listener are plain fields, not observables. They are
            // re-read only on invalidation or a new view model (0x60), never on an individual
            // field change.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (mAccountLoginViewModel != null) {
                        // read mAccountLoginViewModel.onDelAccountClick
                        mAccountLoginViewModelOnDelAccountClick = mAccountLoginViewModel.onDelAccountClick;
                        // read mAccountLoginViewModel.onLoginClick
                        mAccountLoginViewModelOnLoginClick = mAccountLoginViewModel.onLoginClick;
                        // read mAccountLoginViewModel.onSeePasswordClick
                        mAccountLoginViewModelOnSeePasswordClick = mAccountLoginViewModel.onSeePasswordClick;
                        // read mAccountLoginViewModel.onFindPasswordClick
                        mAccountLoginViewModelOnFindPasswordClick = mAccountLoginViewModel.onFindPasswordClick;

                        // A single AfterTextChangedImpl is created lazily and reused across
                        // passes; setValue points it at the current view model.
                        if (afterTextChangedImpl == null) {
                            afterTextChangedImpl = new AfterTextChangedImpl();
                        }
                        mAccountLoginViewModelAfterTextChangedImpl = afterTextChangedImpl.setValue(mAccountLoginViewModel);
                        // read mAccountLoginViewModel.onDelPasswordClick
                        mAccountLoginViewModelOnDelPasswordClick = mAccountLoginViewModel.onDelPasswordClick;
                        // read mAccountLoginViewModel.onCodeLoginClick
                        mAccountLoginViewModelOnCodeLoginClick = mAccountLoginViewModel.onCodeLoginClick;
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (mAccountLoginViewModel != null) {
                        // read mAccountLoginViewModel.loginBtnEnable
                        mAccountLoginViewModelLoginBtnEnable = mAccountLoginViewModel.loginBtnEnable;
                    }
                    updateRegistration(3, mAccountLoginViewModelLoginBtnEnable);

                    if (mAccountLoginViewModelLoginBtnEnable != null) {
                        // read mAccountLoginViewModel.loginBtnEnable.get()
                        mAccountLoginViewModelLoginBtnEnableGet = mAccountLoginViewModelLoginBtnEnable.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (mAccountLoginViewModel != null) {
                        // read mAccountLoginViewModel.deletePasswordVisibility
                        mAccountLoginViewModelDeletePasswordVisibility = mAccountLoginViewModel.deletePasswordVisibility;
                    }
                    // Slot 4 follows deletePasswordVisibility; its bit 0x10 is in the 0x70 mask
                    // only.
                    updateRegistration(4, mAccountLoginViewModelDeletePasswordVisibility);

                    if (mAccountLoginViewModelDeletePasswordVisibility != null) {
                        // read mAccountLoginViewModel.deletePasswordVisibility.get()
                        mAccountLoginViewModelDeletePasswordVisibilityGet = mAccountLoginViewModelDeletePasswordVisibility.get();
                    }
            }
        }
        // Views are written in a phase after all reads. Each write is gated by the same mask that
        // gated its read, so a view is touched only when its value was read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, mAccountLoginViewModelAccountTextGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both EditTexts share one after-text listener, but each gets its own inverse
            // listener, so edits reach accountText or passwordText respectively. With no view
            // model, the after-text argument is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mAccountLoginViewModelAfterTextChangedImpl, etAccountTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mAccountLoginViewModelAfterTextChangedImpl, etPasswordTextAttrChanged);
            // Each click target gets its command from the view model; with no view model, every
            // command passed here is null.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDeleteAccount, mAccountLoginViewModelOnDelAccountClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDeletePassword, mAccountLoginViewModelOnDelPasswordClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivSeePassword, mAccountLoginViewModelOnSeePasswordClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCodeLogin, mAccountLoginViewModelOnCodeLoginClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFindPassword, mAccountLoginViewModelOnFindPasswordClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLoginBtn, mAccountLoginViewModelOnLoginClick, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, mAccountLoginViewModelPasswordTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // ivDeleteAccount takes the raw int from deleteAccountVisibility as its visibility
            // value.
            this.ivDeleteAccount.setVisibility(mAccountLoginViewModelDeleteAccountVisibilityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.ivDeletePassword.setVisibility(mAccountLoginViewModelDeletePasswordVisibilityGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The login button's enabled state mirrors loginBtnEnable and falls back to false.
            this.tvLoginBtn.setEnabled(mAccountLoginViewModelLoginBtnEnableGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The view model that receives afterTextChanged; it is replaced on each pass that rebinds
         * the listeners.
         */
        private com.daldalio.linkforparents.ui.login.AccountLoginViewModel value;
        public AfterTextChangedImpl setValue(com.daldalio.linkforparents.ui.login.AccountLoginViewModel value) {
            this.value = value;
            // Returning null for a null view model means executeBindings hands no listener holding
            // a null view model to the text fields.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            // Forwards the Editable as is; which of the two fields changed is not passed along.
            this.value.afterTextChanged(editable); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountLoginViewModel.accountText
        flag 1 (0x2L): accountLoginViewModel.deleteAccountVisibility
        flag 2 (0x4L): accountLoginViewModel.passwordText
        flag 3 (0x8L): accountLoginViewModel.loginBtnEnable
        flag 4 (0x10L): accountLoginViewModel.deletePasswordVisibility
        flag 5 (0x20L): accountLoginViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
