/*
 * Keeps the views of the find-student screen in step with a FindStudentViewModel through a bitmask
 * of dirty flags. There is one bit for each of seven observable fields, one for swapping the model
 * and one for a full refresh. Observable changes arrive in onFieldChange, which sets the matching
 * bit; setFindStudentViewModel and invalidateAll set the two higher bits, and each path requests a
 * rebind. executeBindings then takes and clears the mask, re-reads only the fields whose sections
 * are dirty, re-registers listeners on them and pushes the values into the views. Edits in the two
 * text inputs travel the other way, through inverse listeners that write the text back into phone
 * and verifyCode.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.bind.FindStudentViewModel;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter;

public class ActivityFindStudentBindingImpl extends ActivityFindStudentBinding  {

    /**
     * The layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views 7 to 9 have ids but no bound expressions, so mapBindings locates them by id into
     * binding slots 7, 8 and 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line_phone, 7);
        sViewsWithIds.put(R.id.tv_label, 8);
        sViewsWithIds.put(R.id.v_line_verify_code, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout (slot 0) and an id-less text view (slot 6) get no public field. Slot 6 acts
     * as the confirm button: it runs onSureClickCommand and is enabled by sureBtnEnable.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    private ActivityFindStudentBindingImpl.AfterTextChangedImpl mFindStudentViewModelAfterTextChangedAndroidxBindingBindingAdapterTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // This does nothing when the model or its phone field is null. Setting phone raises flag
        // 0x2, so the next pass feeds the same text back to etPhone, and setText leaves the view
        // alone when the text already matches.
        @Override
        public void onChange() {
            // writes the edited text back into findStudentViewModel.phone
            String text = TextViewBindingAdapter.getTextString(etPhone);
            FindStudentViewModel viewModel = mFindStudentViewModel;
            if (viewModel != null) {
                ObservableField<String> phone = viewModel.phone;
                if (phone != null) {
                    phone.set(text);
                }
            }
        }
    };
    private InverseBindingListener etVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the phone listener. Writing verifyCode raises flag 0x40, and the next pass
        // compares the text with etVerifyCode before setting it.
        @Override
        public void onChange() {
            // writes the edited text back into findStudentViewModel.verifyCode
            String text = TextViewBindingAdapter.getTextString(etVerifyCode);
            FindStudentViewModel viewModel = mFindStudentViewModel;
            if (viewModel != null) {
                ObservableField<String> verifyCode = viewModel.verifyCode;
                if (verifyCode != null) {
                    verifyCode.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the root's hierarchy into a ten-slot array: slots 0 to 6 come from layout
     * tags and slots 7 to 9 from sViewsWithIds.
     */
    public ActivityFindStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFindStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable slots, matching the cases in onFieldChange. The slot order
        // differs from the parameter order; for example, ivDeletePhone is slot 2 and ivDeleteCode
        // is slot 4.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views, now that each view is held in
        // a field.
        this.etPhone.setTag(null);
        this.etVerifyCode.setTag(null);
        this.ivDeleteCode.setTag(null);
        this.ivDeletePhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvGetCode.setTag(null);
        // setRootTag ties this binding to the root so that a later bind on that view can find it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x100 alone reaches every section: each mask in
                // executeBindings includes it. For example, 0x100 & 0x182 is not zero, so the
                // phone text is re-read.
                mDirtyFlags = 0x100L;
        }
        // The write happens under the lock, and the rebind is only scheduled here; the views
        // change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts, including bits set by observable changes that have not
            // been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id, so callers can tell that this layout does not
        // declare that variable.
        boolean variableSet = true;
        if (BR.findStudentViewModel == variableId) {
            setFindStudentViewModel((com.daldalio.linkforparents.ui.bind.FindStudentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindStudentViewModel(@Nullable com.daldalio.linkforparents.ui.bind.FindStudentViewModel FindStudentViewModel) {
        // The model is stored before the flag is set, so the pass triggered below reads the new
        // model.
        this.mFindStudentViewModel = FindStudentViewModel;
        synchronized(this) {
            // 0x80 appears in every section mask, so a new model causes every field to be re-read
            // and every observable slot to be re-registered on the new model's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.findStudentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // sureBtnEnable, 1 phone, 2 getCodeEnable, 3 deletePhoneVisibility, 4
        // deleteCodeVisibility, 5 codeBtnText, 6 verifyCode. Returning true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFindStudentViewModelSureBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFindStudentViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFindStudentViewModelGetCodeEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFindStudentViewModelDeletePhoneVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeFindStudentViewModelDeleteCodeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeFindStudentViewModelCodeBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFindStudentViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFindStudentViewModelSureBtnEnable(androidx.databinding.ObservableBoolean FindStudentViewModelSureBtnEnable, int fieldId) {
        // Only whole-value notices (BR._all), which a set on these observables sends, mark the
        // field dirty. Any other field id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentViewModelPhone(androidx.databinding.ObservableField<java.lang.String> FindStudentViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentViewModelGetCodeEnable(androidx.databinding.ObservableBoolean FindStudentViewModelGetCodeEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentViewModelDeletePhoneVisibility(androidx.databinding.ObservableInt FindStudentViewModelDeletePhoneVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentViewModelDeleteCodeVisibility(androidx.databinding.ObservableInt FindStudentViewModelDeleteCodeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentViewModelCodeBtnText(androidx.databinding.ObservableField<java.lang.String> FindStudentViewModelCodeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> FindStudentViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change arriving during this pass sets a
        // fresh bit and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or a field is null: false for
        // enabled, 0 (View.VISIBLE) for visibility, and null text.
        boolean androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelSureBtnEnable = false;
        int androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelDeletePhoneVisibility = 0;
        ObservableBoolean FindStudentViewModelSureBtnEnable = null;
        String FindStudentViewModelPhoneGet = null;
        com.daldalio.linkforparents.ui.bind.FindStudentViewModel FindStudentViewModel = mFindStudentViewModel;
        ObservableBoolean FindStudentViewModelGetCodeEnable = null;
        String FindStudentViewModelCodeBtnTextGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelGetCodeEnable = false;
        BindingCommand FindStudentViewModelOnDelCodeClickCommand = null;
        BindingCommand FindStudentViewModelOnDelPhoneClickCommand = null;
        ObservableField<String> FindStudentViewModelCodeBtnText = null;
        ObservableField<String> FindStudentViewModelVerifyCode = null;
        ObservableField<String> FindStudentViewModelPhone = null;
        ObservableInt FindStudentViewModelDeleteCodeVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelDeleteCodeVisibility = 0;
        BindingCommand FindStudentViewModelOnSureClickCommand = null;
        BindingCommand FindStudentViewModelOnGetCodeClickCommand = null;
        ObservableInt FindStudentViewModelDeletePhoneVisibility = null;
        String FindStudentViewModelVerifyCodeGet = null;
        AfterTextChangedImpl FindStudentViewModelAfterTextChanged = null;

        // 0x1ff covers all nine flags, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each section mask joins its field's bit with 0x80 and 0x100. If only sureBtnEnable
            // changed (0x1), this section and its view update run, and the other sections are
            // skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (FindStudentViewModel != null) {
                        // read FindStudentViewModel.sureBtnEnable
                        FindStudentViewModelSureBtnEnable = FindStudentViewModel.sureBtnEnable;
                    }
                    // Runs even when the field is null, so a listener left on an old model's
                    // observable is dropped rather than kept.
                    updateRegistration(0, FindStudentViewModelSureBtnEnable);


                    if (FindStudentViewModelSureBtnEnable != null) {
                        // read FindStudentViewModel.sureBtnEnable.get()
                        androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelSureBtnEnable = FindStudentViewModelSureBtnEnable.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (FindStudentViewModel != null) {
                        // read FindStudentViewModel.deletePhoneVisibility
                        FindStudentViewModelDeletePhoneVisibility = FindStudentViewModel.deletePhoneVisibility;
                    }
                    updateRegistration(3, FindStudentViewModelDeletePhoneVisibility);


                    if (FindStudentViewModelDeletePhoneVisibility != null) {
                        // read FindStudentViewModel.deletePhoneVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelDeletePhoneVisibility = FindStudentViewModelDeletePhoneVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (FindStudentViewModel != null) {
                        // read FindStudentViewModel.phone
                        FindStudentViewModelPhone = FindStudentViewModel.phone;
                    }
                    updateRegistration(1, FindStudentViewModelPhone);


                    if (FindStudentViewModelPhone != null) {
                        // read FindStudentViewModel.phone.get()
                        FindStudentViewModelPhoneGet = FindStudentViewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (FindStudentViewModel != null) {
                        // read FindStudentViewModel.getCodeEnable
                        FindStudentViewModelGetCodeEnable = FindStudentViewModel.getCodeEnable;
                    }
                    updateRegistration(2, FindStudentViewModelGetCodeEnable);


                    if (FindStudentViewModelGetCodeEnable != null) {
                        // read FindStudentViewModel.getCodeEnable.get()
                        androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelGetCodeEnable = FindStudentViewModelGetCodeEnable.get();
                    }
            }
            // Commands and the text watcher are plain references, not observables, so they refresh
            // only when the model is swapped or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (FindStudentViewModel != null) {
                        // read FindStudentViewModel.onDelCodeClickCommand
                        FindStudentViewModelOnDelCodeClickCommand = FindStudentViewModel.onDelCodeClickCommand;
                        // read FindStudentViewModel.onDelPhoneClickCommand
                        FindStudentViewModelOnDelPhoneClickCommand = FindStudentViewModel.onDelPhoneClickCommand;

                        // A single watcher instance is created once and reused across passes; only
                        // the model it forwards to changes.
                        if (mFindStudentViewModelAfterTextChangedAndroidxBindingBindingAdapterTextViewBindingAdapterAfterTextChanged == null) {
                            mFindStudentViewModelAfterTextChangedAndroidxBindingBindingAdapterTextViewBindingAdapterAfterTextChanged = new ActivityFindStudentBindingImpl.AfterTextChangedImpl();
                        }
                        // setValue returns null for a null model, so the text watchers are then
                        // removed instead of pointing at nothing.
                        FindStudentViewModelAfterTextChanged = mFindStudentViewModelAfterTextChangedAndroidxBindingBindingAdapterTextViewBindingAdapterAfterTextChanged.setValue(FindStudentViewModel);

                        // read FindStudentViewModel.onSureClickCommand
                        FindStudentViewModelOnSureClickCommand = FindStudentViewModel.onSureClickCommand;
                        // read FindStudentViewModel.onGetCodeClickCommand
                        FindStudentViewModelOnGetCodeClickCommand = FindStudentViewModel.onGetCodeClickCommand;
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (FindStudentViewModel != null) {
                        // read FindStudentViewModel.deleteCodeVisibility
                        FindStudentViewModelDeleteCodeVisibility = FindStudentViewModel.deleteCodeVisibility;
                    }
                    updateRegistration(4, FindStudentViewModelDeleteCodeVisibility);


                    if (FindStudentViewModelDeleteCodeVisibility != null) {
                        // read FindStudentViewModel.deleteCodeVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelDeleteCodeVisibility = FindStudentViewModelDeleteCodeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (FindStudentViewModel != null) {
                        // read FindStudentViewModel.codeBtnText
                        FindStudentViewModelCodeBtnText = FindStudentViewModel.codeBtnText;
                    }
                    updateRegistration(5, FindStudentViewModelCodeBtnText);


                    if (FindStudentViewModelCodeBtnText != null) {
                        // read FindStudentViewModel.codeBtnText.get()
                        FindStudentViewModelCodeBtnTextGet = FindStudentViewModelCodeBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (FindStudentViewModel != null) {
                        // read FindStudentViewModel.verifyCode
                        FindStudentViewModelVerifyCode = FindStudentViewModel.verifyCode;
                    }
                    updateRegistration(6, FindStudentViewModelVerifyCode);


                    if (FindStudentViewModelVerifyCode != null) {
                        // read FindStudentViewModel.verifyCode.get()
                        FindStudentViewModelVerifyCodeGet = FindStudentViewModelVerifyCode.get();
                    }
            }
        }
        // Phone text is set only when phone or the model changed. Typing raises 0x2 through the
        // inverse listener, and this setText then finds the text unchanged.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, FindStudentViewModelPhoneGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Both inputs share one AfterTextChanged instance, so the model's afterTextChanged
            // receives edits from either field. Each input also gets its own inverse listener for
            // the write-back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)FindStudentViewModelAfterTextChanged, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)FindStudentViewModelAfterTextChanged, etVerifyCodeandroidTextAttrChanged);
            // The four clickable views are wired to the model's commands. With a null model each
            // gets a null command.
            ViewAdapter.onClickCommand(this.ivDeleteCode, FindStudentViewModelOnDelCodeClickCommand, false);
            ViewAdapter.onClickCommand(this.ivDeletePhone, FindStudentViewModelOnDelPhoneClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView6, FindStudentViewModelOnSureClickCommand, false);
            ViewAdapter.onClickCommand(this.tvGetCode, FindStudentViewModelOnGetCodeClickCommand, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, FindStudentViewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The int comes straight from the model and is passed to setVisibility without checks.
            this.ivDeleteCode.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelDeleteCodeVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.ivDeletePhone.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelDeletePhoneVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The confirm view and the get-code view are enabled independently, by sureBtnEnable
            // and getCodeEnable.
            this.mboundView6.setEnabled(androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelSureBtnEnable);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.tvGetCode.setEnabled(androidxDatabindingViewDataBindingSafeUnboxFindStudentViewModelGetCodeEnable);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The get-code view's label follows codeBtnText, separately from its enabled state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, FindStudentViewModelCodeBtnTextGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * Null after setValue(null). The instance is then not installed as a watcher, because
         * setValue hands back null.
         */
        private com.daldalio.linkforparents.ui.bind.FindStudentViewModel value;
        /**
         * Returns this for a non-null model, so the caller can pass the result straight to
         * setTextWatcher.
         */
        public AfterTextChangedImpl setValue(com.daldalio.linkforparents.ui.bind.FindStudentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Forwards every finished edit to the model. This is reached only while the instance
            // is installed, which requires a non-null value.
            value.afterTextChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): findStudentViewModel.sureBtnEnable
        flag 1 (0x2L): findStudentViewModel.phone
        flag 2 (0x4L): findStudentViewModel.getCodeEnable
        flag 3 (0x8L): findStudentViewModel.deletePhoneVisibility
        flag 4 (0x10L): findStudentViewModel.deleteCodeVisibility
        flag 5 (0x20L): findStudentViewModel.codeBtnText
        flag 6 (0x40L): findStudentViewModel.verifyCode
        flag 7 (0x80L): findStudentViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
