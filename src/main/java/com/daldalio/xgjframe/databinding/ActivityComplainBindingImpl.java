/*
 * Keeps the complain screen's views in step with a ComplainViewModel. The model's content text,
 * count text and submit-enabled flag are copied into an EditText, a count TextView and a clickable
 * TextView, and the user's edits are written back into contentText. The bit set mDirtyFlags is the
 * shared state: the setter, invalidateAll and the observable callbacks set bits and request a
 * rebind, and executeBindings takes a snapshot of the bits, clears them, and refreshes only the
 * views whose bits are set. Typing flows through etContentTextAttrChanged into contentText, which
 * sets bit 0x2 and feeds the text back to etContent.
 */
package com.daldalio.xgjframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;

public class ActivityComplainBindingImpl extends ActivityComplainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only has to resolve the views listed below.
        sIncludes = null;
        // Maps view ids to their slots in the bindings array that mapBindings fills; slots 4 to 7
        // match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 4);
        sViewsWithIds.put(R.id.rv_options, 5);
        sViewsWithIds.put(R.id.ngv_pics, 6);
        sViewsWithIds.put(R.id.tv_content_label, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private com.daldalio.xgjframe.databinding.ActivityComplainBindingImpl.AfterTextChangedImpl mAfterTextChanged;
    // Inverse Binding Event Handlers

    private InverseBindingListener etContentTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is complainViewModel.contentText != null
            boolean complainViewModelContentTextJavaLangObjectNull = false;
            //         is complainViewModel
            com.daldalio.xgjframe.imkit.business.complain.viewmodel.ComplainViewModel complainViewModel = mComplainViewModel;
            //         is complainViewModel.contentText
            androidx.databinding.ObservableField<java.lang.String> complainViewModelContentText = null;
            //         is complainViewModel != null
            boolean complainViewModelJavaLangObjectNull = false;
            //         is androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent)
            java.lang.String etContentJavaLangStringVal = null;



            etContentJavaLangStringVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);


            complainViewModelJavaLangObjectNull = (complainViewModel) != (null);
            if (complainViewModelJavaLangObjectNull) {




                complainViewModelContentText = complainViewModel.contentText;

                complainViewModelContentTextJavaLangObjectNull = (complainViewModelContentText) != (null);
                if (complainViewModelContentTextJavaLangObjectNull) {




                    // set notifies with BR._all, which reaches
                    // onChangeComplainViewModelContentText and marks bit 0x2, so the next pass
                    // pushes the same text back to etContent.
                    complainViewModelContentText.set(((java.lang.String) (etContentJavaLangStringVal)));
                }
            }
        }
    };

    public ActivityComplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityComplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable fields this binding watches: local ids 0, 1 and 2, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.daldalio.xgjframe.view.ninegridview.NineGridView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags the inflated layout used to locate these views.
        this.etContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContentCount.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 appears in every mask tested in executeBindings (0x19, 0x1a, 0x18,
                // 0x1c), so this one bit refreshes all views. Plain assignment is enough because
                // any bits it overwrites are covered by those masks anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false, so callers can tell the variable belongs to another
        // binding.
        boolean variableSet = true;
        if (BR.complainViewModel == variableId) {
            setComplainViewModel((com.daldalio.xgjframe.imkit.business.complain.viewmodel.ComplainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComplainViewModel(@Nullable com.daldalio.xgjframe.imkit.business.complain.viewmodel.ComplainViewModel ComplainViewModel) {
        this.mComplainViewModel = ComplainViewModel;
        synchronized(this) {
            // Bit 0x8 is also part of every mask, so a new view model re-reads every field, moves
            // every observer registration and re-binds the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.complainViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, so 0, 1 and 2
        // map to submitBtnEnable, contentText and contentCountText.
        switch (localFieldId) {
            case 0 :
                return onChangeComplainViewModelSubmitBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeComplainViewModelContentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeComplainViewModelContentCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComplainViewModelSubmitBtnEnable(androidx.databinding.ObservableBoolean ComplainViewModelSubmitBtnEnable, int fieldId) {
        // set on ObservableBoolean and ObservableField reports BR._all, so only that id marks the
        // field dirty; other ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComplainViewModelContentText(androidx.databinding.ObservableField<java.lang.String> ComplainViewModelContentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComplainViewModelContentCountText(androidx.databinding.ObservableField<java.lang.String> ComplainViewModelContentCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. The flags are copied and cleared under the lock, so
     * changes that arrive during the pass set fresh bits and schedule another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        //         is complainViewModel.submitBtnEnable.get()
        boolean complainViewModelSubmitBtnEnableGet = false;
        //         is complainViewModel.onSubmitCommand
        com.daldalio.xgjframe.binding.command.BindingCommand complainViewModelOnSubmitCommand = null;
        //         is complainViewModel.contentText
        androidx.databinding.ObservableField<java.lang.String> complainViewModelContentText = null;
        //         is complainViewModel.contentText.get()
        java.lang.String complainViewModelContentTextGet = null;
        //         is complainViewModel.contentCountText
        androidx.databinding.ObservableField<java.lang.String> complainViewModelContentCountText = null;
        //         is complainViewModel.contentCountText.get()
        java.lang.String complainViewModelContentCountTextGet = null;
        //         is complainViewModel::afterTextChanged
        com.daldalio.xgjframe.databinding.ActivityComplainBindingImpl.AfterTextChangedImpl complainViewModelAfterTextChanged = null;
        //         is complainViewModel
        com.daldalio.xgjframe.imkit.business.complain.viewmodel.ComplainViewModel complainViewModel = mComplainViewModel;
        //         is complainViewModel != null
        boolean complainViewModelJavaLangObjectNull = false;
        //         is complainViewModel.submitBtnEnable
        androidx.databinding.ObservableBoolean complainViewModelSubmitBtnEnable = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is submitBtnEnable (0x1), view model (0x8) or full refresh (0x10). For example,
            // if only contentCountText changed, the flags are 0x4, 0x4 & 0x19 is 0, and this block
            // is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (complainViewModel != null) {
                        // read complainViewModel.submitBtnEnable
                        complainViewModelSubmitBtnEnable = complainViewModel.submitBtnEnable;
                    }
                    // Moves the observer from any earlier field to this one, or drops it when the
                    // field is null, so a field on a replaced view model no longer triggers
                    // rebinds.
                    updateRegistration(0, complainViewModelSubmitBtnEnable);


                    if (complainViewModelSubmitBtnEnable != null) {
                        // read complainViewModel.submitBtnEnable.get()
                        complainViewModelSubmitBtnEnableGet = complainViewModelSubmitBtnEnable.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (complainViewModel != null) {
                        // read complainViewModel.contentText
                        complainViewModelContentText = complainViewModel.contentText;
                    }
                    updateRegistration(1, complainViewModelContentText);




                    if (complainViewModelContentText != null) {
                        // read complainViewModel.contentText.get()
                        complainViewModelContentTextGet = complainViewModelContentText.get();
                    }
            }
            // 0x18 is set only when the view model changes or on a full refresh, so the listeners
            // and the click command are not rebuilt on ordinary field changes.
            if ((dirtyFlags & 0x18L) != 0) {



                    // read complainViewModel != null
                    complainViewModelJavaLangObjectNull = (complainViewModel) != (null);
                    if (complainViewModelJavaLangObjectNull) {




                        // One AfterTextChangedImpl is kept and re-pointed at each new view model,
                        // not created anew every pass.
                        if (this.mAfterTextChanged == null) {
                            this.mAfterTextChanged = new AfterTextChangedImpl();
                        }
                        complainViewModelAfterTextChanged = this.mAfterTextChanged.setValue(complainViewModel);


                        // read complainViewModel.onSubmitCommand
                        complainViewModelOnSubmitCommand = complainViewModel.onSubmitCommand;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (complainViewModel != null) {
                        // read complainViewModel.contentCountText
                        complainViewModelContentCountText = complainViewModel.contentCountText;
                    }
                    updateRegistration(2, complainViewModelContentCountText);




                    if (complainViewModelContentCountText != null) {
                        // read complainViewModel.contentCountText.get()
                        complainViewModelContentCountTextGet = complainViewModelContentCountText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // With no view model the text is set to null. The library adapter skips the call when
            // the text is unchanged, which stops the write-back from etContentTextAttrChanged from
            // looping or resetting the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, complainViewModelContentTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Registers both the view model's afterTextChanged callback and the reverse-binding
            // listener on one watcher; with no view model, the callback passed is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)complainViewModelAfterTextChanged, etContentTextAttrChanged);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, complainViewModelOnSubmitCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When there is no view model or field, the value stays false, so the submit view is
            // disabled.
            this.mboundView1.setEnabled(complainViewModelSubmitBtnEnableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentCount, complainViewModelContentCountTextGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.daldalio.xgjframe.imkit.business.complain.viewmodel.ComplainViewModel value;
        /**
         * Returns null for a null model, so the adapter gets no callback, not one that would
         * dereference null.
         */
        public AfterTextChangedImpl setValue(com.daldalio.xgjframe.imkit.business.complain.viewmodel.ComplainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Forwards the edited text to the current view model; setValue must have been called
            // with a non-null model first.
            this.value.afterTextChanged(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): complainViewModel.submitBtnEnable
        flag 1 (0x2L): complainViewModel.contentText
        flag 2 (0x4L): complainViewModel.contentCountText
        flag 3 (0x8L): complainViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
