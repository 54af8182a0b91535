/*
 * Keeps the student home page views in step with a StudentHomePageViewModel. A newly set view
 * model, or a whole-object change to its observed studentNameText field, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the object lock
 * and writes only the views whose mask matches. The name TextView follows studentNameText, and the
 * two LinearLayout rows receive the capture and QR code click commands.
 */
package com.daldalio.linkforparents.databinding;

import com.daldalio.linkforparents.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds StudentHomePageViewModel to the student home page: the student name and the capture and
 * QR code rows.
 */
public class ActivityStudentHomepageBindingImpl extends ActivityStudentHomepageBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no bound view here is located by its id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStudentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root at 0, the name TextView at 1, and the capture and QR
        // code rows at 2 and 3, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityStudentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: studentNameText.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutCapture.setTag(null);
        this.layoutQrCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStudentName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are written before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x4 falls inside
                // both masks in executeBindings, so the next pass rewrites every view.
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
        // An unknown id leaves the binding untouched and returns false.
        if (BR.studentHomePageViewModel == variableId) {
            setStudentHomePageViewModel((com.daldalio.linkforparents.ui.student.StudentHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudentHomePageViewModel(@Nullable com.daldalio.linkforparents.ui.student.StudentHomePageViewModel StudentHomePageViewModel) {
        // Stored before the flag is raised, so the pass it triggers reads the new value; a null
        // view model makes that pass write null text and null commands.
        this.mStudentHomePageViewModel = StudentHomePageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.studentHomePageViewModel);
        // requestRebind schedules executeBindings; the views are not written inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 is studentNameText and
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStudentHomePageViewModelStudentNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudentHomePageViewModelStudentNameText(androidx.databinding.ObservableField<java.lang.String> StudentHomePageViewModelStudentNameText, int fieldId) {
        // Only a whole-object notification (BR._all) marks flag 0x1; any other field id returns
        // false and causes no rebind.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags together means a change that arrives while views are being
        // written sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalio.linkforparents.ui.student.StudentHomePageViewModel studentHomePageViewModel = mStudentHomePageViewModel;
        androidx.databinding.ObservableField<java.lang.String> studentHomePageViewModelStudentNameText = null;
        java.lang.String studentHomePageViewModelStudentNameTextGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand studentHomePageViewModelCaptureMenuClickCommand = null;
        com.daldalio.xgjframe.binding.command.BindingCommand studentHomePageViewModelQrCodeMenuClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a new view model sets 0x2, and 0x2 & 0x6 is nonzero, so the commands are
            // read again; a name change sets only 0x1, and 0x1 & 0x6 is 0, so only the text is
            // written.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (studentHomePageViewModel != null) {
                        // read studentHomePageViewModel.captureMenuClickCommand
                        studentHomePageViewModelCaptureMenuClickCommand = studentHomePageViewModel.captureMenuClickCommand;
                        // read studentHomePageViewModel.qrCodeMenuClickCommand
                        studentHomePageViewModelQrCodeMenuClickCommand = studentHomePageViewModel.qrCodeMenuClickCommand;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (studentHomePageViewModel != null) {
                        // read studentHomePageViewModel.studentNameText
                        studentHomePageViewModelStudentNameText = studentHomePageViewModel.studentNameText;
                    }
                    // Moves the slot 0 observer to the current field, so a replaced view model's
                    // old field no longer triggers rebinds.
                    updateRegistration(0, studentHomePageViewModelStudentNameText);

                    if (studentHomePageViewModelStudentNameText != null) {
                        // read studentHomePageViewModel.studentNameText.get()
                        studentHomePageViewModelStudentNameTextGet = studentHomePageViewModelStudentNameText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentName, studentHomePageViewModelStudentNameTextGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the view model is null, both rows receive null commands.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutCapture, studentHomePageViewModelCaptureMenuClickCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutQrCode, studentHomePageViewModelQrCodeMenuClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studentHomePageViewModel.studentNameText
        flag 1 (0x2L): studentHomePageViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
