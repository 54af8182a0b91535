/*
 * Binds a screen with an editable text field, a delete icon and two static views to a
 * CustomAppellationViewModel. The model supplies the field's text, the icon's visibility and click
 * command, and an after-text callback. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites only the views whose masks match. Text typed into the field flows back through
 * an inverse listener into the model's appellation observable. Each observable is registered under
 * a local slot, 0 for visibility and 1 for appellation, which onFieldChange uses to pick the dirty
 * bit.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ActivityCustomAppellationBindingImpl extends ActivityCustomAppellationBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views reached only by id to their slots in the bindings array: the line at
        // index 3 and the label at index 4. Slots 0 to 2 hold the root, the edit text and the
        // delete icon, as cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.tv_appellation_label, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private AfterTextChangedImpl afterTextChangedImpl;

    /**
     * Collects the views of the inflated tree into an array of five slots, covering indices 0 to
     * 4, and hands it to the private constructor.
     */
    public ActivityCustomAppellationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 reserves two local field slots, one for each observable registered in executeBindings
     * under ids 0 and 1.
     */
    private ActivityCustomAppellationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.etAppellation.setTag(null);
        this.ivDeleteAppellation.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, then schedules the first full pass so every view
        // is filled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 3 alone instead of ORing it in. That bit lies inside all three
     * masks 0xc, 0xd and 0xe tested in executeBindings, so the next pass refreshes every bound
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit, including the invalidate bit, is still set; only
     * executeBindings resets the flags to 0.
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
     * Returns true only when the id is the view model's; any other id leaves state untouched and
     * returns false. The cast throws ClassCastException if another type is passed for that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54: binding variable id of customAppellationViewModel
        if (BR.customAppellationViewModel == variableId) {
            setCustomAppellationViewModel((com.daldalio.linkforparents.ui.appellation.CustomAppellationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted: the next pass unregisters both observables, writes null text, sets
     * visibility 0 (View.VISIBLE) and installs no after-text callback.
     */
    @Override
    public void setCustomAppellationViewModel(@Nullable com.daldalio.linkforparents.ui.appellation.CustomAppellationViewModel CustomAppellationViewModel) {
        this.mCustomAppellationViewModel = CustomAppellationViewModel;
        synchronized(this) {
            // Bit 2 marks the model reference as replaced; it lies inside every mask, so all views
            // are recomputed from the new model.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding's own bindable property are told first, then the rebind is
        // scheduled.
        notifyPropertyChanged(BR.customAppellationViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, so 0 is the visibility observable and
     * 1 the appellation observable; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomAppellationViewModelDeleteAppellationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeCustomAppellationViewModelAppellation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomAppellationViewModelDeleteAppellationVisibility(androidx.databinding.ObservableInt CustomAppellationViewModelDeleteAppellationVisibility, int fieldId) {
        // Only a whole-object notification (BR._all) marks the value dirty; any other field id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomAppellationViewModelAppellation(androidx.databinding.ObservableField<java.lang.String> CustomAppellationViewModelAppellation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed inside the lock, so a change arriving while views are being
     * written sets fresh bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> customAppellationViewModelAppellation = null;
        androidx.databinding.ObservableInt customAppellationViewModelDeleteAppellationVisibility = null;
        java.lang.String customAppellationViewModelAppellationGet = null;
        com.daldalio.linkforparents.ui.appellation.CustomAppellationViewModel customAppellationViewModel = mCustomAppellationViewModel;
        com.daldalio.xgjframe.binding.command.BindingCommand customAppellationViewModelOnDelAppellationClickCom = null;
        int customAppellationViewModelDeleteAppellationVisibilityGet = 0;
        com.daldalio.linkforparents.databinding.ActivityCustomAppellationBindingImpl.AfterTextChangedImpl customAppellationViewModelAfterTextChangedImpl = null;

        // The model is read only when one of the low four bits is set. The view writes below use
        // the same masks, so a view is written only when its value was read in this pass.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc means the model was replaced or everything was invalidated; observable
            // changes alone never rebuild the click command or the watcher.
            if ((dirtyFlags & 0xcL) != 0) {
                    // One listener object is created on first need and reused afterwards; setValue
                    // repoints it at the current model.
                    if (customAppellationViewModel != null) {
                        // read CustomAppellationViewModel.onDelAppellationClick
                        customAppellationViewModelOnDelAppellationClickCom = customAppellationViewModel.onDelAppellationClick;
                        // read CustomAppellationViewModel.afterTextChanged(android.text.Editable)
                        customAppellationViewModelAfterTextChangedImpl = (((afterTextChangedImpl == null) ? (afterTextChangedImpl = new com.daldalio.linkforparents.databinding.ActivityCustomAppellationBindingImpl.AfterTextChangedImpl()) : afterTextChangedImpl).setValue(customAppellationViewModel));
                    }
            }
            // Mask 0xd adds visibility bit 0 to the model and invalidate bits.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (customAppellationViewModel != null) {
                        // read CustomAppellationViewModel.deleteAppellationVisibility
                        customAppellationViewModelDeleteAppellationVisibility = customAppellationViewModel.deleteAppellationVisibility;
                    }
                    // Moves slot 0's registration to the current observable, or drops it when the
                    // model or field is null, so changes on a replaced model stop reaching this
                    // binding.
                    updateRegistration(0, customAppellationViewModelDeleteAppellationVisibility);


                    // With no observable the int stays 0, so the icon falls back to visibility 0.
                    if (customAppellationViewModelDeleteAppellationVisibility != null) {
                        // read CustomAppellationViewModel.deleteAppellationVisibility.get()
                        customAppellationViewModelDeleteAppellationVisibilityGet = customAppellationViewModelDeleteAppellationVisibility.get();
                    }
            }
            // Mask 0xe joins appellation bit 1 with the model and invalidate bits. For example, a
            // change to appellation alone sets 0x2: 0x2 & 0xe is 0x2, so the text is rewritten,
            // while 0x2 & 0xc and 0x2 & 0xd are both 0.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (customAppellationViewModel != null) {
                        // read CustomAppellationViewModel.appellation
                        customAppellationViewModelAppellation = customAppellationViewModel.appellation;
                    }
                    // Slot 1 matches case 1 in onFieldChange.
                    updateRegistration(1, customAppellationViewModelAppellation);


                    if (customAppellationViewModelAppellation != null) {
                        // read CustomAppellationViewModel.appellation.get()
                        customAppellationViewModelAppellationGet = customAppellationViewModelAppellation.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This write can echo the user's own edit back through the inverse listener.
            // TextViewBindingAdapter.setText skips a value whose contents already match the field,
            // so the echo does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAppellation, customAppellationViewModelAppellationGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The before and on-change callbacks are null. The inverse listener rides on the same
            // watcher, so each edit reaches the appellation observable as well as the model's
            // afterTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAppellation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)customAppellationViewModelAfterTextChangedImpl, etAppellationandroidTextAttrChanged);
            // Hands the model's click command to the delete icon; the command is null when no
            // model is bound.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDeleteAppellation, customAppellationViewModelOnDelAppellationClickCom, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The observable holds a raw int, so the model must store one of the View visibility
            // constants.
            this.ivDeleteAppellation.setVisibility(customAppellationViewModelDeleteAppellationVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The model that callbacks are forwarded to; it is replaced each time the watcher is
         * rebuilt.
         */
        private com.daldalio.linkforparents.ui.appellation.CustomAppellationViewModel value;
        public AfterTextChangedImpl setValue(com.daldalio.linkforparents.ui.appellation.CustomAppellationViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the watcher without an after-text callback
            // rather than one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // Passes the Editable straight to the model.
            this.value.afterTextChanged(arg0);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAppellationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the field's text changes and copies its current string into the appellation
        // observable.
        @Override
        public void onChange() {
            // Inverse of CustomAppellationViewModel.appellation.get()
            //         is CustomAppellationViewModel.appellation.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAppellation);
            // localize variables for thread safety
            // CustomAppellationViewModel != null
            boolean customAppellationViewModelJavaLangObjectNull = false;
            // CustomAppellationViewModel.appellation
            androidx.databinding.ObservableField<java.lang.String> customAppellationViewModelAppellation = null;
            // CustomAppellationViewModel
            com.daldalio.linkforparents.ui.appellation.CustomAppellationViewModel customAppellationViewModel = mCustomAppellationViewModel;
            // CustomAppellationViewModel.appellation != null
            boolean customAppellationViewModelAppellationJavaLangObjectNull = false;

            // If either the model or its appellation field is null, the typed text is dropped and
            // nothing is stored.
            customAppellationViewModelJavaLangObjectNull = (customAppellationViewModel) != (null);
            if (customAppellationViewModelJavaLangObjectNull) {


                customAppellationViewModelAppellation = customAppellationViewModel.appellation;

                customAppellationViewModelAppellationJavaLangObjectNull = (customAppellationViewModelAppellation) != (null);
                if (customAppellationViewModelAppellationJavaLangObjectNull) {




                    // Setting the observable notifies slot 1, which raises dirty bit 1 and
                    // schedules a pass that writes the same text back; setText then skips it.
                    customAppellationViewModelAppellation.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CustomAppellationViewModel.deleteAppellationVisibility
        flag 1 (0x2L): CustomAppellationViewModel.appellation
        flag 2 (0x4L): CustomAppellationViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
