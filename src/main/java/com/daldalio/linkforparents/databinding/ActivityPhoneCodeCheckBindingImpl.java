/*
 * Maps the phone-code-check view tree into fields and keeps those views in step with a
 * PhoneCodeCheckViewModel through a bit mask of pending updates. Setting the model sets bit 0x8, a
 * change in one of its three observable fields sets 0x1, 0x2 or 0x4 via onFieldChange, and
 * invalidateAll sets 0x10. Each of these leads to requestRebind, which later runs executeBindings.
 * That method takes and clears the mask under the object lock, re-reads only the view-model fields
 * whose bits are set, and re-registers listeners on them. It then writes text, enabled state and a
 * click command into the views.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.login.PhoneCodeCheckViewModel;

public class ActivityPhoneCodeCheckBindingImpl extends ActivityPhoneCodeCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array (3, 4, 5); views that carry binding
     * expressions occupy slots 0 to 2 and are located through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_code_label, 3);
        sViewsWithIds.put(R.id.tv_code_send_tip, 4);
        sViewsWithIds.put(R.id.split_edit, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityPhoneCodeCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneCodeCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three local field ids used in onFieldChange; the casts depend on the
        // slot layout, e.g. slot 5 is the split edit and slot 2 the password-login text view.
        super(bindingComponent, root, 3
            , (com.daldalio.xgjframe.view.splitedittext.SplitEditTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag once the view has been found through it, so the tag value is not left on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPasswordLogin.setTag(null);
        // Marks the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Forces the first executeBindings pass to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough to refresh everything because every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c, 0x18) includes it; for example 0x10 & 0x19 =
                // 0x10, which is non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.phoneCodeCheckViewModel and changes nothing; a
     * non-null object of another type would fail the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.phoneCodeCheckViewModel == variableId) {
            setPhoneCodeCheckViewModel((PhoneCodeCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoneCodeCheckViewModel(@Nullable PhoneCodeCheckViewModel PhoneCodeCheckViewModel) {
        // The field is stored before the bit is set, so the pass triggered below reads the new
        // model.
        this.mPhoneCodeCheckViewModel = PhoneCodeCheckViewModel;
        synchronized(this) {
            // 0x8 lies in all four masks (0x18, 0x19, 0x1a, 0x1c), so a new model makes every
            // branch re-read its field and move its listener to the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.phoneCodeCheckViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for codeBtnText, 1 for
     * getCodeEnable, 2 for phoneText; returning true tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneCodeCheckViewModelCodeBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePhoneCodeCheckViewModelGetCodeEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePhoneCodeCheckViewModelPhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneCodeCheckViewModelCodeBtnText(androidx.databinding.ObservableField<java.lang.String> PhoneCodeCheckViewModelCodeBtnText, int fieldId) {
        // Only a whole-value change (BR._all) marks the text dirty; any other property id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneCodeCheckViewModelGetCodeEnable(androidx.databinding.ObservableBoolean PhoneCodeCheckViewModelGetCodeEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneCodeCheckViewModelPhoneText(androidx.databinding.ObservableField<java.lang.String> PhoneCodeCheckViewModelPhoneText, int fieldId) {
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
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneCodeCheckViewModelCodeBtnTextGet = null;
        java.lang.String phoneCodeCheckViewModelPhoneTextGet = null;
        com.daldalio.linkforparents.ui.login.PhoneCodeCheckViewModel phoneCodeCheckViewModel = mPhoneCodeCheckViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxPhoneCodeCheckViewModelGetCodeEnable = false;
        androidx.databinding.ObservableField<java.lang.String> phoneCodeCheckViewModelCodeBtnText = null;
        com.daldalio.xgjframe.binding.command.BindingCommand phoneCodeCheckViewModelOnGetCodeClick = null;
        androidx.databinding.ObservableBoolean phoneCodeCheckViewModelGetCodeEnable = null;
        androidx.databinding.ObservableField<java.lang.String> phoneCodeCheckViewModelPhoneText = null;

        // 0x1f covers all five flag bits, so this skips every read when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = codeBtnText (0x1) | model (0x8) | invalidate (0x10); if only getCodeEnable
            // changed (mask 0x2), this branch is skipped and only the 0x1a branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (phoneCodeCheckViewModel != null) {
                        // read phoneCodeCheckViewModel.codeBtnText
                        phoneCodeCheckViewModelCodeBtnText = phoneCodeCheckViewModel.codeBtnText;
                    }
                    // With a null model this passes null for slot 0, dropping any listener left on
                    // an old model's field.
                    updateRegistration(0, phoneCodeCheckViewModelCodeBtnText);


                    // A null model or field leaves the text null, so the view's text is set to
                    // null.
                    if (phoneCodeCheckViewModelCodeBtnText != null) {
                        // read phoneCodeCheckViewModel.codeBtnText.get()
                        phoneCodeCheckViewModelCodeBtnTextGet = phoneCodeCheckViewModelCodeBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (phoneCodeCheckViewModel != null) {
                        // read phoneCodeCheckViewModel.getCodeEnable
                        phoneCodeCheckViewModelGetCodeEnable = phoneCodeCheckViewModel.getCodeEnable;
                    }
                    updateRegistration(1, phoneCodeCheckViewModelGetCodeEnable);


                    // With a null model or field the value stays false, so the password-login view
                    // is disabled.
                    if (phoneCodeCheckViewModelGetCodeEnable != null) {
                        // read phoneCodeCheckViewModel.getCodeEnable.get()
                        androidxDatabindingViewDataBindingSafeUnboxPhoneCodeCheckViewModelGetCodeEnable = phoneCodeCheckViewModelGetCodeEnable.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (phoneCodeCheckViewModel != null) {
                        // read phoneCodeCheckViewModel.phoneText
                        phoneCodeCheckViewModelPhoneText = phoneCodeCheckViewModel.phoneText;
                    }
                    updateRegistration(2, phoneCodeCheckViewModelPhoneText);


                    if (phoneCodeCheckViewModelPhoneText != null) {
                        // read phoneCodeCheckViewModel.phoneText.get()
                        phoneCodeCheckViewModelPhoneTextGet = phoneCodeCheckViewModelPhoneText.get();
                    }
            }
            // onGetCodeClick is read as a plain field rather than observed, so only a new model or
            // invalidateAll (0x18) re-reads it.
            if ((dirtyFlags & 0x18L) != 0) {



                    // read phoneCodeCheckViewModel.onGetCodeClick
                    phoneCodeCheckViewModelOnGetCodeClick = (((phoneCodeCheckViewModel) != (null)) ? (phoneCodeCheckViewModel.onGetCodeClick) : (null));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The phone text is shown in the unnamed text view at slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, phoneCodeCheckViewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // tvPasswordLogin receives three bindings: its enabled state from getCodeEnable here,
            // its text from codeBtnText, and the click command below.
            this.tvPasswordLogin.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPhoneCodeCheckViewModelGetCodeEnable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPasswordLogin, phoneCodeCheckViewModelCodeBtnTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null model yields a null command for this view.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPasswordLogin, phoneCodeCheckViewModelOnGetCodeClick, false);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneCodeCheckViewModel.codeBtnText
        flag 1 (0x2L): phoneCodeCheckViewModel.getCodeEnable
        flag 2 (0x4L): phoneCodeCheckViewModel.phoneText
        flag 3 (0x8L): phoneCodeCheckViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
