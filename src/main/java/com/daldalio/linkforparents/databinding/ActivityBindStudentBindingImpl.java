/*
 * Binds the bind-student screen's TextView to a StudentBindViewModel: its enabled state follows
 * the observable bindEnable, and its click runs bindClickCommand. One observable slot watches
 * bindEnable. A change there, a new view model or invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings snapshots those bits and rewrites the affected properties.
 * The RecyclerView is mapped here but gets no bound values.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ActivityBindStudentBindingImpl extends ActivityBindStudentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only recyclerView is found by id, at slot 2. The root and textView, at slots 0 and 1, are
     * located by mapBindings without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView;

    public ActivityBindStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBindStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for bindEnable.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and lies in both masks 0x7 and 0x6, so every
                // bound property is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and returns false.
        if (BR.studentBindViewModel == variableId) {
            setStudentBindViewModel((com.daldalio.linkforparents.ui.bind.StudentBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudentBindViewModel(@Nullable com.daldalio.linkforparents.ui.bind.StudentBindViewModel StudentBindViewModel) {
        this.mStudentBindViewModel = StudentBindViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both bindEnable and bindClickCommand.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.studentBindViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStudentBindViewModelBindEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeStudentBindViewModelBindEnable(androidx.databinding.ObservableBoolean StudentBindViewModelBindEnable, int fieldId) {
        // Only a whole-object notification sets bit 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets changes that arrive mid-pass schedule another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when the view model or bindEnable is null, leaving textView disabled.
        boolean studentBindViewModelBindEnableGet = false;
        // localize variables for thread safety
        // studentBindViewModel
        com.daldalio.linkforparents.ui.bind.StudentBindViewModel studentBindViewModel = mStudentBindViewModel;
        // studentBindViewModel.bindEnable
        androidx.databinding.ObservableBoolean studentBindViewModelBindEnable = null;
        // studentBindViewModel.bindClickCommand
        com.daldalio.xgjframe.binding.command.BindingCommand studentBindViewModelBindClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // bindClickCommand is a plain field, so it is re-read only for a new view model or
            // full invalidation (0x6), not when bindEnable changes.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (studentBindViewModel != null) {
                        // read studentBindViewModel.bindClickCommand
                        studentBindViewModelBindClickCommand = studentBindViewModel.bindClickCommand;
                    }
            }
            // 0x7 matches any dirty bit, so bindEnable is re-read and re-registered on every pass.
            // With a null view model, slot 0 drops its listener on the previous bindEnable.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (studentBindViewModel != null) {
                        // read studentBindViewModel.bindEnable
                        studentBindViewModelBindEnable = studentBindViewModel.bindEnable;
                    }
                    updateRegistration(0, studentBindViewModelBindEnable);

                    if (studentBindViewModelBindEnable != null) {
                        // read studentBindViewModel.bindEnable.get()
                        studentBindViewModelBindEnableGet = studentBindViewModelBindEnable.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.textView.setEnabled(studentBindViewModelBindEnableGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model, a null command is passed here.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textView, studentBindViewModelBindClickCommand, false);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studentBindViewModel.bindEnable
        flag 1 (0x2L): studentBindViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
