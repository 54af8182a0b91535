/*
 * Keeps one course-playback list row, rooted at a FrameLayout, in step with a
 * CoursePlaybackItemViewModel. Setting the view model registers it as observable local field 2 and
 * marks it dirty. During executeBindings each of the model's observable fields is re-registered
 * under its own local id (0, 1, 3, 4, 5 or 6), so later changes come back through onFieldChange
 * and set one bit in mDirtyFlags. The only state shared between these paths is mDirtyFlags, which
 * is guarded by the instance lock. executeBindings snapshots and clears it, then updates only the
 * views whose bit mask meets the snapshot.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ListItemCoursePlaybackBindingImpl extends ListItemCoursePlaybackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings finds them by id and puts them
     * in the slot given here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_teacher has no expression, so it goes to slot 7, after the slots used by the root and
        // the bound views.
        sViewsWithIds.put(R.id.iv_teacher, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemCoursePlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an 8-slot array, slots 0 to 7; the
        // casts in the private constructor must use the same slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemCoursePlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, ids 0 to 6, that onFieldChange switches on.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were needed only to locate the bound views during mapping, so they are reset;
        // the slot-7 ImageView, found by its id, gets no such call.
        this.ivCampus.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCampus.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvCourseTime.setTag(null);
        this.tvPlay.setTag(null);
        this.tvTeacher.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Must run after the views are assigned: it replaces the all-ones starting value of
        // mDirtyFlags with only the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x80, so the next pass rereads
                // every value and reapplies it to every view.
                mDirtyFlags = 0x80L;
        }
        // Views are not touched here; the work is deferred to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit left by the constructor, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.itemViewModel is accepted; any other id returns false and changes nothing, while
        // a value of the wrong class under that id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.linkforparents.ui.course.CoursePlaybackItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.course.CoursePlaybackItemViewModel ItemViewModel) {
        // The view model itself is observed as local field 2, so a whole-object change
        // notification from it reaches onChangeItemViewModel.
        updateRegistration(2, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every per-view mask, so a new or null view model refreshes every
            // view update in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding's own itemViewModel property are told it changed.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case forwards to a handler that sets the one dirty bit for that field; an id
        // outside 0 to 6 returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelCourseClassText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelCourseCampusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.course.CoursePlaybackItemViewModel) object, fieldId);
            case 3 :
                return onChangeItemViewModelPlayBtnVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemViewModelCourseTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemViewModelCampusVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemViewModelCourseTeacherText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelCourseClassText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCourseClassText, int fieldId) {
        // Only a whole-value notification counts: ObservableField.set reports its change as
        // BR._all, so this sets 0x1 and returns true, while any other field id returns false and
        // the row stays as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCourseCampusText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCourseCampusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.course.CoursePlaybackItemViewModel ItemViewModel, int fieldId) {
        // For the view model only a change reported as BR._all marks it dirty; a notification for
        // a single property id is ignored here, and such changes reach the row only through the
        // model's observable fields.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt.set also reports BR._all, so a new play-button visibility value sets bit 0x8.
     */
    private boolean onChangeItemViewModelPlayBtnVisible(androidx.databinding.ObservableInt ItemViewModelPlayBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCourseTimeText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCourseTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCampusVisible(androidx.databinding.ObservableInt ItemViewModelCampusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCourseTeacherText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCourseTeacherText, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a change arriving while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelCourseClassTextGet = null;
        java.lang.String itemViewModelCourseCampusTextGet = null;
        // Read once into a local, so every read in this pass sees the same view model even if
        // setItemViewModel runs meanwhile.
        final com.daldalio.linkforparents.ui.course.CoursePlaybackItemViewModel itemViewModel = mItemViewModel;
        // Defaults used when the view model or one of its fields is null: texts stay null and
        // visibility stays 0, which is View.VISIBLE.
        int itemViewModelPlayBtnVisibleGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnWatchClick = null;
        java.lang.String itemViewModelCourseTimeTextGet = null;
        int itemViewModelCampusVisibleGet = 0;
        java.lang.String itemViewModelCourseTeacherTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCourseClassText = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCourseCampusText = null;
        androidx.databinding.ObservableInt itemViewModelPlayBtnVisible = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCourseTimeText = null;
        androidx.databinding.ObservableInt itemViewModelCampusVisible = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCourseTeacherText = null;

        // 0xff covers all eight bits; when none is set, no value needs to be read.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x85 is courseClassText (0x1), the view model (0x4) and full rebind (0x80): the text
            // is reread when the observable itself changed or when the object holding it was
            // replaced.
            if ((dirtyFlags & 0x85L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.courseClassText
                            itemViewModelCourseClassText = itemViewModel.courseClassText;
                        }
                        // Re-registering on each pass moves local field 0's listener to whichever
                        // ObservableField the current view model holds.
                        updateRegistration(0, itemViewModelCourseClassText);

                        if (itemViewModelCourseClassText != null) {
                            // read itemViewModel.courseClassText.get()
                            itemViewModelCourseClassTextGet = itemViewModelCourseClassText.get();
                        }
            }
            if ((dirtyFlags & 0x86L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.courseCampusText
                            itemViewModelCourseCampusText = itemViewModel.courseCampusText;
                        }
                        updateRegistration(1, itemViewModelCourseCampusText);

                        if (itemViewModelCourseCampusText != null) {
                            // read itemViewModel.courseCampusText.get()
                            itemViewModelCourseCampusTextGet = itemViewModelCourseCampusText.get();
                        }
            }
            // 0x8c is playBtnVisible (0x8) plus the view model and full-rebind bits.
            if ((dirtyFlags & 0x8cL) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.playBtnVisible
                            itemViewModelPlayBtnVisible = itemViewModel.playBtnVisible;
                        }
                        updateRegistration(3, itemViewModelPlayBtnVisible);

                        if (itemViewModelPlayBtnVisible != null) {
                            // read itemViewModel.playBtnVisible.get()
                            itemViewModelPlayBtnVisibleGet = itemViewModelPlayBtnVisible.get();
                        }
            }
            // onWatchClick is a plain field with no bit of its own, so it is reread only when the
            // view model is set or on a full rebind (0x84); assigning a new command to the same
            // model reaches tvPlay only after one of those.
            if ((dirtyFlags & 0x84L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.onWatchClick
                            itemViewModelOnWatchClick = itemViewModel.onWatchClick;
                        }
            }
            // Example: courseTimeText.set(...) on the current model sets only 0x10; the snapshot
            // 0x10 passes 0xff and 0x94 but fails 0x85, 0x86, 0x8c, 0x84, 0xa4 and 0xc4, so only
            // this block and the tvCourseTime update run.
            if ((dirtyFlags & 0x94L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.courseTimeText
                            itemViewModelCourseTimeText = itemViewModel.courseTimeText;
                        }
                        updateRegistration(4, itemViewModelCourseTimeText);

                        if (itemViewModelCourseTimeText != null) {
                            // read itemViewModel.courseTimeText.get()
                            itemViewModelCourseTimeTextGet = itemViewModelCourseTimeText.get();
                        }
            }
            // 0xa4 is campusVisible (0x20) plus the view model and full-rebind bits.
            if ((dirtyFlags & 0xa4L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.campusVisible
                            itemViewModelCampusVisible = itemViewModel.campusVisible;
                        }
                        updateRegistration(5, itemViewModelCampusVisible);

                        if (itemViewModelCampusVisible != null) {
                            // read itemViewModel.campusVisible.get()
                            itemViewModelCampusVisibleGet = itemViewModelCampusVisible.get();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.courseTeacherText
                            itemViewModelCourseTeacherText = itemViewModel.courseTeacherText;
                        }
                        updateRegistration(6, itemViewModelCourseTeacherText);

                        if (itemViewModelCourseTeacherText != null) {
                            // read itemViewModel.courseTeacherText.get()
                            itemViewModelCourseTeacherTextGet = itemViewModelCourseTeacherText.get();
                        }
            }
        }
        // Both the campus icon and the campus text take the same campusVisible value, so they show
        // or hide together.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.ivCampus.setVisibility(itemViewModelCampusVisibleGet);
            this.tvCampus.setVisibility(itemViewModelCampusVisibleGet);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // The adapter's setText leaves the view alone when the new text equals the current
            // one, which avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCampus, itemViewModelCourseCampusTextGet);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, itemViewModelCourseClassTextGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTime, itemViewModelCourseTimeTextGet);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            this.tvPlay.setVisibility(itemViewModelPlayBtnVisibleGet);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // tvPlay's click handler is the view model's watch command; with no view model the
            // command passed is null.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPlay, itemViewModelOnWatchClick, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, itemViewModelCourseTeacherTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.courseClassText
        flag 1 (0x2L): itemViewModel.courseCampusText
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): itemViewModel.playBtnVisible
        flag 4 (0x10L): itemViewModel.courseTimeText
        flag 5 (0x20L): itemViewModel.campusVisible
        flag 6 (0x40L): itemViewModel.courseTeacherText
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
