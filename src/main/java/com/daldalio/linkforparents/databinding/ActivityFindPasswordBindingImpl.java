/*
 * Binds FindPasswordViewModel to the find-password form in both directions through an eleven-bit
 * dirty mask. Model to view: each of nine observable fields owns a bit and a registration slot,
 * onFieldChange sets the bit, and executeBindings rereads and writes only the fields whose mask
 * test passes. View to model: each EditText gets a text watcher whose inverse listener copies the
 * typed string into the matching ObservableField, which raises that field's bit. The watcher also
 * holds an AfterTextChangedImpl that forwards to the model's afterTextChanged. Watchers and the
 * six click commands are reinstalled only when the model is replaced or everything is invalidated.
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
import com.daldalio.linkforparents.ui.password.FindPasswordViewModel;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter;

/**
 * Bit layout: nine observed fields from 0x1 to 0x100, the model at 0x200 and invalidate-all at
 * 0x400, as in the flag mapping at the end.
 */
public class ActivityFindPasswordBindingImpl extends ActivityFindPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line_phone, 10);
        sViewsWithIds.put(R.id.v_line_verify_code, 11);
        // The three divider lines have ids but no bindings, so they land in slots 10 to 12 by id.
        sViewsWithIds.put(R.id.v_line_password, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The finish button, bound to finishBtnEnable and onFinishClick.
     */
    @NonNull
    private final TextView mboundView9;
    // listeners
    private AfterTextChangedImpl mFindPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on etPassword after an edit; it copies the current text into
        // password.
        @Override
        public void onChange() {
            // Inverse of findPasswordViewModel.password.get()
            //         is findPasswordViewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // findPasswordViewModel
            FindPasswordViewModel findPasswordViewModel = mFindPasswordViewModel;
            // findPasswordViewModel != null
            boolean findPasswordViewModelJavaLangObjectNull = false;
            // findPasswordViewModel.password != null
            boolean findPasswordViewModelPasswordJavaLangObjectNull = false;
            // findPasswordViewModel.password
            ObservableField<java.lang.String> findPasswordViewModelPassword = null;

            // Without a model, or with a null password field, the typed text is not stored and
            // stays only in the view.
            findPasswordViewModelJavaLangObjectNull = (findPasswordViewModel) != (null);
            if (findPasswordViewModelJavaLangObjectNull) {

                findPasswordViewModelPassword = findPasswordViewModel.password;

                findPasswordViewModelPasswordJavaLangObjectNull = (findPasswordViewModelPassword) != (null);
                if (findPasswordViewModelPasswordJavaLangObjectNull) {

                    // The set notifies slot 5, which sets bit 0x20, and the next pass writes the
                    // same text back to etPassword. TextViewBindingAdapter.setText skips text
                    // equal to what the view shows, so the round trip ends there.
                    findPasswordViewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same steps for etPhone into phone; the set comes back through slot 7 and bit 0x80.
        @Override
        public void onChange() {
            // Inverse of findPasswordViewModel.phone.get()
            //         is findPasswordViewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // findPasswordViewModel
            FindPasswordViewModel findPasswordViewModel = mFindPasswordViewModel;
            // findPasswordViewModel != null
            boolean findPasswordViewModelJavaLangObjectNull = false;
            // findPasswordViewModel.phone != null
            boolean findPasswordViewModelPhoneJavaLangObjectNull = false;
            // findPasswordViewModel.phone
            ObservableField<java.lang.String> findPasswordViewModelPhone = null;

            // Same null rule: without a model or phone field the typed text stays only in the
            // view.
            findPasswordViewModelJavaLangObjectNull = (findPasswordViewModel) != (null);
            if (findPasswordViewModelJavaLangObjectNull) {

                findPasswordViewModelPhone = findPasswordViewModel.phone;

                findPasswordViewModelPhoneJavaLangObjectNull = (findPasswordViewModelPhone) != (null);
                if (findPasswordViewModelPhoneJavaLangObjectNull) {

                    findPasswordViewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same steps for etVerifyCode into verifyCode; the set comes back through slot 4 and bit
        // 0x10.
        @Override
        public void onChange() {
            // Inverse of findPasswordViewModel.verifyCode.get()
            //         is findPasswordViewModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            // findPasswordViewModel
            FindPasswordViewModel findPasswordViewModel = mFindPasswordViewModel;
            // findPasswordViewModel != null
            boolean findPasswordViewModelJavaLangObjectNull = false;
            // findPasswordViewModel.verifyCode != null
            boolean findPasswordViewModelVerifyCodeJavaLangObjectNull = false;
            // findPasswordViewModel.verifyCode
            ObservableField<java.lang.String> findPasswordViewModelVerifyCode = null;

            findPasswordViewModelJavaLangObjectNull = (findPasswordViewModel) != (null);
            if (findPasswordViewModelJavaLangObjectNull) {

                findPasswordViewModelVerifyCode = findPasswordViewModel.verifyCode;

                findPasswordViewModelVerifyCodeJavaLangObjectNull = (findPasswordViewModelVerifyCode) != (null);
                if (findPasswordViewModelVerifyCodeJavaLangObjectNull) {

                    findPasswordViewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFindPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 root, 1 etPhone, 2 ivDeletePhone, 3 etVerifyCode, 4 ivDeleteCode, 5
        // tvGetCode, 6 etPassword, 7 ivDeletePassword, 8 ivSeePassword, 9 finish button, 10 to 12
        // divider lines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapBindings array; the base constructor takes the public views, and this body
     * keeps the root and finish button that only this class uses.
     */
    private ActivityFindPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observable slots. The views follow the base constructor's parameter order, which is
        // alphabetical rather than slot order, so bindings[6] comes first as etPassword.
        super(bindingComponent, root, 9
            , (EditText) bindings[6]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (View) bindings[12]
            , (View) bindings[10]
            , (View) bindings[11]
            );
        // The lookup tags are cleared once each view is found.
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etVerifyCode.setTag(null);
        this.ivDeleteCode.setTag(null);
        this.ivDeletePassword.setTag(null);
        this.ivDeletePhone.setTag(null);
        this.ivSeePassword.setTag(null);
        this.tvGetCode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Keeps this binding on the root so a later bind(view) returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10, and every mask in executeBindings, from 0x600 to 0x700,
                // contains it, so one bit rebinds every view, watcher and command.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; the field starts at all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false and are ignored.
        if (BR.findPasswordViewModel == variableId) {
            setFindPasswordViewModel((FindPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindPasswordViewModel(@Nullable FindPasswordViewModel FindPasswordViewModel) {
        // Stored before the bit is set, so a pass that runs afterwards reads the new model.
        this.mFindPasswordViewModel = FindPasswordViewModel;
        synchronized(this) {
            // 0x200 is flag 9; with 0x400 it forms 0x600, which every mask contains, so a new
            // model rereads all nine fields, reinstalls watchers and commands, and moves every
            // listener slot.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.findPasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 getCodeEnable, 1 deletePhoneVisibility, 2
        // codeBtnText, 3 deleteCodeVisibility, 4 verifyCode, 5 password, 6 finishBtnEnable, 7
        // phone, 8 deletePasswordVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeFindPasswordViewModelGetCodeEnable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFindPasswordViewModelDeletePhoneVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeFindPasswordViewModelCodeBtnText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFindPasswordViewModelDeleteCodeVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeFindPasswordViewModelVerifyCode((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeFindPasswordViewModelPassword((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeFindPasswordViewModelFinishBtnEnable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeFindPasswordViewModelPhone((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeFindPasswordViewModelDeletePasswordVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFindPasswordViewModelGetCodeEnable(ObservableBoolean FindPasswordViewModelGetCodeEnable, int fieldId) {
        // Changes arrive as BR._all; getCodeEnable maps to bit 0x1, and returning true asks the
        // base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindPasswordViewModelDeletePhoneVisibility(ObservableInt FindPasswordViewModelDeletePhoneVisibility, int fieldId) {
        // Each later handler uses the same test with the next bit: slot n sets 1 << n, up to 0x100
        // for slot 8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindPasswordViewModelCodeBtnText(ObservableField<String> FindPasswordViewModelCodeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindPasswordViewModelDeleteCodeVisibility(ObservableInt FindPasswordViewModelDeleteCodeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindPasswordViewModelVerifyCode(ObservableField<String> FindPasswordViewModelVerifyCode, int fieldId) {
        // A keystroke in etVerifyCode reaches here through the inverse listener's set and raises
        // 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindPasswordViewModelPassword(ObservableField<String> FindPasswordViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindPasswordViewModelFinishBtnEnable(ObservableBoolean FindPasswordViewModelFinishBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindPasswordViewModelPhone(ObservableField<String> FindPasswordViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindPasswordViewModelDeletePasswordVisibility(ObservableInt FindPasswordViewModelDeletePasswordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a change raised during this pass sets bits for a later
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean findPasswordViewModelGetCodeEnableGet = false;
        int findPasswordViewModelDeletePhoneVisibilityGet = 0;
        String findPasswordViewModelCodeBtnTextGet = null;
        int findPasswordViewModelDeleteCodeVisibilityGet = 0;
        String findPasswordViewModelVerifyCodeGet = null;
        String findPasswordViewModelPasswordGet = null;
        boolean findPasswordViewModelFinishBtnEnableGet = false;
        String findPasswordViewModelPhoneGet = null;
        int findPasswordViewModelDeletePasswordVisibilityGet = 0;
        BindingCommand findPasswordViewModelOnDelPhoneClick = null;
        BindingCommand findPasswordViewModelOnDelCodeClick = null;
        BindingCommand findPasswordViewModelOnGetCodeClick = null;
        BindingCommand findPasswordViewModelOnDelPasswordClick = null;
        BindingCommand findPasswordViewModelOnSeePasswordClick = null;
        BindingCommand findPasswordViewModelOnFinishClick = null;
        FindPasswordViewModel findPasswordViewModel = mFindPasswordViewModel;
        ObservableBoolean findPasswordViewModelGetCodeEnable = null;
        ObservableInt findPasswordViewModelDeletePhoneVisibility = null;
        ObservableField<String> findPasswordViewModelCodeBtnText = null;
        ObservableInt findPasswordViewModelDeleteCodeVisibility = null;
        ObservableField<String> findPasswordViewModelVerifyCode = null;
        ObservableField<String> findPasswordViewModelPassword = null;
        ObservableBoolean findPasswordViewModelFinishBtnEnable = null;
        ObservableField<String> findPasswordViewModelPhone = null;
        ObservableInt findPasswordViewModelDeletePasswordVisibility = null;
        AfterTextChangedImpl findPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // 0x7ff spans flags 0 to 10, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x601 is getCodeEnable plus the model and invalidate-all bits. If only getCodeEnable
            // changed, the mask is 0x1: this test passes and every other read test fails, so only
            // tvGetCode's enabled state is rewritten.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (findPasswordViewModel != null) {
                        // read findPasswordViewModel.getCodeEnable
                        findPasswordViewModelGetCodeEnable = findPasswordViewModel.getCodeEnable;
                    }
                    // Registering slot 0 with the current field, null included, moves the listener
                    // off any earlier model's field.
                    updateRegistration(0, findPasswordViewModelGetCodeEnable);

                    if (findPasswordViewModelGetCodeEnable != null) {
                        // read findPasswordViewModel.getCodeEnable.get()
                        findPasswordViewModelGetCodeEnableGet = findPasswordViewModelGetCodeEnable.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    // Without a model the visibility stays 0, which View treats as VISIBLE.
                    if (findPasswordViewModel != null) {
                        // read findPasswordViewModel.deletePhoneVisibility
                        findPasswordViewModelDeletePhoneVisibility = findPasswordViewModel.deletePhoneVisibility;
                    }
                    updateRegistration(1, findPasswordViewModelDeletePhoneVisibility);

                    if (findPasswordViewModelDeletePhoneVisibility != null) {
                        // read findPasswordViewModel.deletePhoneVisibility.get()
                        findPasswordViewModelDeletePhoneVisibilityGet = findPasswordViewModelDeletePhoneVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (findPasswordViewModel != null) {
                        // read findPasswordViewModel.codeBtnText
                        findPasswordViewModelCodeBtnText = findPasswordViewModel.codeBtnText;
                    }
                    updateRegistration(2, findPasswordViewModelCodeBtnText);

                    if (findPasswordViewModelCodeBtnText != null) {
                        // read findPasswordViewModel.codeBtnText.get()
                        findPasswordViewModelCodeBtnTextGet = findPasswordViewModelCodeBtnText.get();
                    }
            }
            // deleteCodeVisibility uses bit 0x8 under mask 0x608 and drives ivDeleteCode.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (findPasswordViewModel != null) {
                        // read findPasswordViewModel.deleteCodeVisibility
                        findPasswordViewModelDeleteCodeVisibility = findPasswordViewModel.deleteCodeVisibility;
                    }
                    updateRegistration(3, findPasswordViewModelDeleteCodeVisibility);

                    if (findPasswordViewModelDeleteCodeVisibility != null) {
                        // read findPasswordViewModel.deleteCodeVisibility.get()
                        findPasswordViewModelDeleteCodeVisibilityGet = findPasswordViewModelDeleteCodeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (findPasswordViewModel != null) {
                        // read findPasswordViewModel.verifyCode
                        findPasswordViewModelVerifyCode = findPasswordViewModel.verifyCode;
                    }
                    updateRegistration(4, findPasswordViewModelVerifyCode);

                    if (findPasswordViewModelVerifyCode != null) {
                        // read findPasswordViewModel.verifyCode.get()
                        findPasswordViewModelVerifyCodeGet = findPasswordViewModelVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (findPasswordViewModel != null) {
                        // read findPasswordViewModel.password
                        findPasswordViewModelPassword = findPasswordViewModel.password;
                    }
                    updateRegistration(5, findPasswordViewModelPassword);

                    // A missing model or field leaves the string null, and null is what setText
                    // receives.
                    if (findPasswordViewModelPassword != null) {
                        // read findPasswordViewModel.password.get()
                        findPasswordViewModelPasswordGet = findPasswordViewModelPassword.get();
                    }
            }
            // finishBtnEnable, under mask 0x640, becomes the finish button's enabled state; it
            // reads false when absent.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (findPasswordViewModel != null) {
                        // read findPasswordViewModel.finishBtnEnable
                        findPasswordViewModelFinishBtnEnable = findPasswordViewModel.finishBtnEnable;
                    }
                    updateRegistration(6, findPasswordViewModelFinishBtnEnable);

                    if (findPasswordViewModelFinishBtnEnable != null) {
                        // read findPasswordViewModel.finishBtnEnable.get()
                        findPasswordViewModelFinishBtnEnableGet = findPasswordViewModelFinishBtnEnable.get();
                    }
            }
            // phone uses mask 0x680: a keystroke in etPhone sets 0x80 through the inverse
            // listener, so this read runs and the etPhone text write follows.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (findPasswordViewModel != null) {
                        // read findPasswordViewModel.phone
                        findPasswordViewModelPhone = findPasswordViewModel.phone;
                    }
                    updateRegistration(7, findPasswordViewModelPhone);

                    if (findPasswordViewModelPhone != null) {
                        // read findPasswordViewModel.phone.get()
                        findPasswordViewModelPhoneGet = findPasswordViewModelPhone.get();
                    }
            }
            // 0x700 is bit 0x100 for deletePasswordVisibility plus 0x600.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (findPasswordViewModel != null) {
                        // read findPasswordViewModel.deletePasswordVisibility
                        findPasswordViewModelDeletePasswordVisibility = findPasswordViewModel.deletePasswordVisibility;
                    }
                    updateRegistration(8, findPasswordViewModelDeletePasswordVisibility);

                    if (findPasswordViewModelDeletePasswordVisibility != null) {
                        // read findPasswordViewModel.deletePasswordVisibility.get()
                        findPasswordViewModelDeletePasswordVisibilityGet = findPasswordViewModelDeletePasswordVisibility.get();
                    }
            }
            // 0x600 holds only the model and invalidate-all bits, so commands and the after-text
            // hook are reread on a new model or a full rebind, never on a field change.
            if ((dirtyFlags & 0x600L) != 0) {

                    // The AfterTextChangedImpl is created on first use, kept in its field, and
                    // pointed at the current model on each later pass.
                    if (findPasswordViewModel != null) {
                        // read findPasswordViewModel.onDelPhoneClick
                        findPasswordViewModelOnDelPhoneClick = findPasswordViewModel.onDelPhoneClick;
                        // read findPasswordViewModel.onDelCodeClick
                        findPasswordViewModelOnDelCodeClick = findPasswordViewModel.onDelCodeClick;
                        // read findPasswordViewModel.onGetCodeClick
                        findPasswordViewModelOnGetCodeClick = findPasswordViewModel.onGetCodeClick;
                        // read findPasswordViewModel.onDelPasswordClick
                        findPasswordViewModelOnDelPasswordClick = findPasswordViewModel.onDelPasswordClick;
                        // read findPasswordViewModel.onSeePasswordClick
                        findPasswordViewModelOnSeePasswordClick = findPasswordViewModel.onSeePasswordClick;
                        // read findPasswordViewModel.onFinishClick
                        findPasswordViewModelOnFinishClick = findPasswordViewModel.onFinishClick;
                        // read findPasswordViewModel::afterTextChanged
                        findPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mFindPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mFindPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mFindPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(findPasswordViewModel));
                    }
            }
        }
        // The text writes for the three EditTexts and tvGetCode each follow their own field bit,
        // so typing in one field rewrites only that field.
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, findPasswordViewModelPhoneGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // etVerifyCode's text is rewritten under 0x610, when the verifyCode bit is set or the
            // model changes.
            TextViewBindingAdapter.setText(this.etVerifyCode, findPasswordViewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.tvGetCode, findPasswordViewModelCodeBtnTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, findPasswordViewModelPasswordGet);
        }
        // Watchers and commands share mask 0x600, so they are replaced together, and only when the
        // model changes or everything is invalidated.
        if ((dirtyFlags & 0x600L) != 0) {

            // Each EditText gets the shared after-text hook plus its own inverse listener; the
            // listener is how typed text reaches phone, verifyCode and password.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)findPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)findPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, etVerifyCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)findPasswordViewModelAfterTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, etPasswordandroidTextAttrChanged);
            // Six click commands are wired here: three clear icons, see-password, get-code and the
            // finish button; a null command is passed on as is.
            ViewAdapter.onClickCommand(this.ivDeletePhone, findPasswordViewModelOnDelPhoneClick, false);
            ViewAdapter.onClickCommand(this.ivDeleteCode, findPasswordViewModelOnDelCodeClick, false);
            ViewAdapter.onClickCommand(this.tvGetCode, findPasswordViewModelOnGetCodeClick, false);
            ViewAdapter.onClickCommand(this.ivDeletePassword, findPasswordViewModelOnDelPasswordClick, false);
            ViewAdapter.onClickCommand(this.ivSeePassword, findPasswordViewModelOnSeePasswordClick, false);
            ViewAdapter.onClickCommand(this.mboundView9, findPasswordViewModelOnFinishClick, false);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The clear icons default to visibility 0, which is VISIBLE, when no model is bound.
            this.ivDeletePhone.setVisibility(findPasswordViewModelDeletePhoneVisibilityGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.ivDeleteCode.setVisibility(findPasswordViewModelDeleteCodeVisibilityGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // tvGetCode takes its enabled state here, its text under 0x604 and its click under
            // 0x600.
            this.tvGetCode.setEnabled(findPasswordViewModelGetCodeEnableGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.ivDeletePassword.setVisibility(findPasswordViewModelDeletePasswordVisibilityGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The finish button's enabled state follows finishBtnEnable, and is false without a
            // model.
            this.mboundView9.setEnabled(findPasswordViewModelFinishBtnEnableGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        /**
         * The model that after-text events are forwarded to; setValue replaces it on each pass.
         */
        private FindPasswordViewModel value;
        /**
         * Returns this for a model and null for none, so a caller would hand the watcher no hook
         * rather than one that calls a null model.
         */
        public AfterTextChangedImpl setValue(FindPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Forwards each after-text event from any of the three EditTexts to the model's
            // afterTextChanged, with the Editable that changed.
            this.value.afterTextChanged(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): findPasswordViewModel.getCodeEnable
        flag 1 (0x2L): findPasswordViewModel.deletePhoneVisibility
        flag 2 (0x4L): findPasswordViewModel.codeBtnText
        flag 3 (0x8L): findPasswordViewModel.deleteCodeVisibility
        flag 4 (0x10L): findPasswordViewModel.verifyCode
        flag 5 (0x20L): findPasswordViewModel.password
        flag 6 (0x40L): findPasswordViewModel.finishBtnEnable
        flag 7 (0x80L): findPasswordViewModel.phone
        flag 8 (0x100L): findPasswordViewModel.deletePasswordVisibility
        flag 9 (0x200L): findPasswordViewModel
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
