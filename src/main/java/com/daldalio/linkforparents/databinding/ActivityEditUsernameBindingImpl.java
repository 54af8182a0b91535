/*
 * Connects the username editing screen to an EditUsernameViewModel. The edit text shows
 * usernameText and writes it back, the delete icon takes its visibility and click command from the
 * model, and the model's afterTextChanged hears each edit. Setters and observable callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and rewrites only the views whose masks match. Slot 0 here is the text observable
 * and slot 1 the visibility one, so the text mask is 0xd and the visibility mask 0xe.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ActivityEditUsernameBindingImpl extends ActivityEditUsernameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 hold the line and the label, which are reached by id only; slots 0 to 2
        // are the root, the edit text and the delete icon, as cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.tv_username_label, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private AfterTextChangedImpl afterTextChangedImpl;

    /**
     * The five slots cover indices 0 through 4 used by the private constructor.
     */
    public ActivityEditUsernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEditUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one for each observable registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.etUsername.setTag(null);
        this.ivDeleteUsername.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 3, which lies inside every mask, so the next pass refreshes all bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit remains; only executeBindings resets the flags to 0.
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
     * Only the view-model id is accepted; any other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38: binding variable id of editUsernameViewModel
        if (BR.editUsernameViewModel == variableId) {
            setEditUsernameViewModel((com.daldalio.linkforparents.ui.profile.EditUsernameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: the next pass unregisters both observables, writes null text, sets
     * visibility 0 and installs no after-text listener.
     */
    @Override
    public void setEditUsernameViewModel(@Nullable com.daldalio.linkforparents.ui.profile.EditUsernameViewModel EditUsernameViewModel) {
        this.mEditUsernameViewModel = EditUsernameViewModel;
        synchronized(this) {
            // Bit 2 means the model reference changed and is covered by every mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editUsernameViewModel);
        super.requestRebind();
    }

    /**
     * Slot numbers match the first argument of updateRegistration: 0 for usernameText and 1 for
     * deleteUsernameVisibility.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditUsernameViewModelUsernameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEditUsernameViewModelDeleteUsernameVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditUsernameViewModelUsernameText(androidx.databinding.ObservableField<java.lang.String> EditUsernameViewModelUsernameText, int fieldId) {
        // Only whole-object notifications (BR._all) mark the text dirty; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditUsernameViewModelDeleteUsernameVisibility(androidx.databinding.ObservableInt EditUsernameViewModelDeleteUsernameVisibility, int fieldId) {
        // Bit 1 feeds only the visibility mask 0xe.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock; a change arriving during the view writes sets
     * fresh bits that a later pass picks up.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> editUsernameViewModelUsernameText = null;
        java.lang.String editUsernameViewModelUsernameTextGet = null;
        com.daldalio.linkforparents.ui.profile.EditUsernameViewModel editUsernameViewModel = mEditUsernameViewModel;
        com.daldalio.xgjframe.binding.command.BindingCommand editUsernameViewModelOnDelUsernameClickCom = null;
        androidx.databinding.ObservableInt editUsernameViewModelDeleteUsernameVisibility = null;
        com.daldalio.linkforparents.databinding.ActivityEditUsernameBindingImpl.AfterTextChangedImpl editUsernameViewModelAfterTextChangedImpl = null;
        int editUsernameViewModelDeleteUsernameVisibilityGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is text bit 0, model bit 2 or invalidate bit 3. For example, a usernameText
            // change alone gives 0x1: 0x1 & 0xd is 0x1, so the text is set, while 0x1 & 0xc and
            // 0x1 & 0xe are 0, leaving the watcher, click command and visibility as they were.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (editUsernameViewModel != null) {
                        // read EditUsernameViewModel.usernameText
                        editUsernameViewModelUsernameText = editUsernameViewModel.usernameText;
                    }
                    // Re-registers slot 0 on the current observable, or unregisters it when the
                    // observable is null.
                    updateRegistration(0, editUsernameViewModelUsernameText);


                    if (editUsernameViewModelUsernameText != null) {
                        // read EditUsernameViewModel.usernameText.get()
                        editUsernameViewModelUsernameTextGet = editUsernameViewModelUsernameText.get();
                    }
            }
            // The watcher and click command change only when the model is replaced or everything
            // is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {
                    // One listener instance is reused across rebinds; setValue repoints it at the
                    // current model.
                    if (editUsernameViewModel != null) {
                        // read EditUsernameViewModel.onDelUsernameClick
                        editUsernameViewModelOnDelUsernameClickCom = editUsernameViewModel.onDelUsernameClick;
                        // read EditUsernameViewModel.afterTextChanged(android.text.Editable)
                        editUsernameViewModelAfterTextChangedImpl = (((afterTextChangedImpl == null) ? (afterTextChangedImpl = new com.daldalio.linkforparents.databinding.ActivityEditUsernameBindingImpl.AfterTextChangedImpl()) : afterTextChangedImpl).setValue(editUsernameViewModel));
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (editUsernameViewModel != null) {
                        // read EditUsernameViewModel.deleteUsernameVisibility
                        editUsernameViewModelDeleteUsernameVisibility = editUsernameViewModel.deleteUsernameVisibility;
                    }
                    // Slot 1 follows deleteUsernameVisibility, so its notifications reach case 1
                    // in onFieldChange.
                    updateRegistration(1, editUsernameViewModelDeleteUsernameVisibility);


                    // When the observable is null, the int stays 0 and the icon gets visibility 0.
                    if (editUsernameViewModelDeleteUsernameVisibility != null) {
                        // read EditUsernameViewModel.deleteUsernameVisibility.get()
                        editUsernameViewModelDeleteUsernameVisibilityGet = editUsernameViewModelDeleteUsernameVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText ignores a value whose contents match the current text, so text echoed back
            // by the inverse listener is not re-applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, editUsernameViewModelUsernameTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The inverse listener rides on the same watcher, so each edit runs it as well as the
            // model's afterTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)editUsernameViewModelAfterTextChangedImpl, etUsernameandroidTextAttrChanged);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDeleteUsername, editUsernameViewModelOnDelUsernameClickCom, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The model supplies a raw int, so it must hold one of the View visibility constants.
            this.ivDeleteUsername.setVisibility(editUsernameViewModelDeleteUsernameVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The model that receives the callbacks; it is replaced each time the watcher is rebuilt.
         */
        private com.daldalio.linkforparents.ui.profile.EditUsernameViewModel value;
        public AfterTextChangedImpl setValue(com.daldalio.linkforparents.ui.profile.EditUsernameViewModel value) {
            this.value = value;
            // A null result for a null model means no after-text listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // Passes the Editable straight to the model.
            this.value.afterTextChanged(arg0);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edit text's current string into usernameText whenever the text changes.
        @Override
        public void onChange() {
            // Inverse of EditUsernameViewModel.usernameText.get()
            //         is EditUsernameViewModel.usernameText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // EditUsernameViewModel.usernameText
            androidx.databinding.ObservableField<java.lang.String> editUsernameViewModelUsernameText = null;
            // EditUsernameViewModel != null
            boolean editUsernameViewModelJavaLangObjectNull = false;
            // EditUsernameViewModel
            com.daldalio.linkforparents.ui.profile.EditUsernameViewModel editUsernameViewModel = mEditUsernameViewModel;
            // EditUsernameViewModel.usernameText != null
            boolean editUsernameViewModelUsernameTextJavaLangObjectNull = false;

            // If the model or its usernameText is null, the typed text is dropped and nothing is
            // stored.
            editUsernameViewModelJavaLangObjectNull = (editUsernameViewModel) != (null);
            if (editUsernameViewModelJavaLangObjectNull) {


                editUsernameViewModelUsernameText = editUsernameViewModel.usernameText;

                editUsernameViewModelUsernameTextJavaLangObjectNull = (editUsernameViewModelUsernameText) != (null);
                if (editUsernameViewModelUsernameTextJavaLangObjectNull) {




                    // This set notifies slot 0, raising bit 0 and scheduling a pass that writes
                    // the same text back, which setText then skips.
                    editUsernameViewModelUsernameText.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EditUsernameViewModel.usernameText
        flag 1 (0x2L): EditUsernameViewModel.deleteUsernameVisibility
        flag 2 (0x4L): EditUsernameViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
