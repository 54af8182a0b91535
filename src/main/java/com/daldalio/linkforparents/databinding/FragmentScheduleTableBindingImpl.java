/*
 * Connects the schedule-table layout's views to a ScheduleTableViewModel. The constructor maps the
 * inflated tree into an array of eleven views, hands seven of them to the parent class and keeps
 * four root-level views itself. Changes arrive either through setScheduleTableViewModel or through
 * the four observable fields registered under local ids 0 to 3; each path sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock, rereads only the model values whose bits are set, and pushes them to the title, the two
 * click frames and three visibility-driven containers. mDirtyFlags is the one piece of state every
 * method shares, and it is always touched inside synchronized(this).
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class FragmentScheduleTableBindingImpl extends FragmentScheduleTableBinding  {

    /**
     * No included layouts exist here, so mapBindings receives null for this slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the four id-only views fixed slots 7 to 10 in the bindings array, after slots 0 to 6
     * used by the views that have binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calendarLayout, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleTextView;
    @NonNull
    private final android.widget.FrameLayout preButton;
    @NonNull
    private final android.widget.FrameLayout nextButton;

    /**
     * The 11 passed to mapBindings is the array size, covering slots 0 through 10 that the private
     * constructor reads.
     */
    public FragmentScheduleTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange
        // and the updateRegistration indices in executeBindings.
        super(bindingComponent, root, 4
            , (com.haibin.calendarview.CalendarLayout) bindings[7]
            , (com.haibin.calendarview.CalendarView) bindings[8]
            , (com.daldalio.xgjframe.view.calendar.StickHeaderLinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.daldalio.xgjframe.view.LoadingInitView) bindings[6]
            );
        // Clears the tag that mapBindings used to locate this view, once the reference is held.
        this.llEmpty.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[1];
        this.titleTextView.setTag(null);
        this.preButton = (android.widget.FrameLayout) bindings[2];
        this.preButton.setTag(null);
        this.nextButton = (android.widget.FrameLayout) bindings[3];
        this.nextButton.setTag(null);
        this.smartRefreshLayout.setTag(null);
        this.viewBottomLoading.setTag(null);
        // setRootTag must come before the first bind so the root view can be mapped back to this
        // binding, and invalidateAll then schedules that first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) is contained in every group mask below (0x31, 0x32, 0x30, 0x34,
                // 0x38), so this one bit makes the next executeBindings refresh every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed; right after construction this holds
            // 0x20 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than scheduleTableViewModel, so a caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.scheduleTableViewModel == variableId) {
            setScheduleTableViewModel((com.daldalio.linkforparents.ui.studies.ScheduleTableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleTableViewModel(@Nullable com.daldalio.linkforparents.ui.studies.ScheduleTableViewModel ScheduleTableViewModel) {
        this.mScheduleTableViewModel = ScheduleTableViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is also in every group mask, so a new model, or null, causes every
            // field to be reread and every listener to be re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.scheduleTableViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the first argument of updateRegistration in executeBindings: 0
        // bottomLoadingVisible, 1 courseEmptyVisible, 2 titleText, 3 courseListVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleTableViewModelBottomLoadingVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeScheduleTableViewModelCourseEmptyVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeScheduleTableViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeScheduleTableViewModelCourseListVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleTableViewModelBottomLoadingVisible(androidx.databinding.ObservableInt ScheduleTableViewModelBottomLoadingVisible, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other fieldId returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleTableViewModelCourseEmptyVisible(androidx.databinding.ObservableInt ScheduleTableViewModelCourseEmptyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleTableViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ScheduleTableViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleTableViewModelCourseListVisible(androidx.databinding.ObservableInt ScheduleTableViewModelCourseListVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that lands during this bind
        // sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model or a field is null, so the title becomes
        // null and each container gets visibility 0, which is View.VISIBLE.
        java.lang.String scheduleTableViewModelTitleTextGet = null;
        int scheduleTableViewModelCourseListVisibleGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand scheduleTableViewModelOnPreClickCommand = null;
        com.daldalio.xgjframe.binding.command.BindingCommand scheduleTableViewModelOnNextClickCommand = null;
        int scheduleTableViewModelCourseEmptyVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> scheduleTableViewModelTitleText = null;
        int scheduleTableViewModelBottomLoadingVisibleGet = 0;
        androidx.databinding.ObservableInt scheduleTableViewModelCourseListVisible = null;
        com.daldalio.linkforparents.ui.studies.ScheduleTableViewModel scheduleTableViewModel = mScheduleTableViewModel;
        androidx.databinding.ObservableInt scheduleTableViewModelCourseEmptyVisible = null;
        androidx.databinding.ObservableInt scheduleTableViewModelBottomLoadingVisible = null;

        // 0x3f is the union of all six flags; when it is zero, no model value needs to be read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines flag 0 with flags 4 and 5. For example, bottomLoadingVisible.set sets
            // only 0x1, so this block and the final write to viewBottomLoading are the only ones
            // that run.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (scheduleTableViewModel != null) {
                        // read scheduleTableViewModel.bottomLoadingVisible
                        scheduleTableViewModelBottomLoadingVisible = scheduleTableViewModel.bottomLoadingVisible;
                    }
                    // Registration runs even for null so that a listener on a previous model's
                    // observable is replaced or dropped.
                    updateRegistration(0, scheduleTableViewModelBottomLoadingVisible);


                    if (scheduleTableViewModelBottomLoadingVisible != null) {
                        // read scheduleTableViewModel.bottomLoadingVisible.get()
                        scheduleTableViewModelBottomLoadingVisibleGet = scheduleTableViewModelBottomLoadingVisible.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (scheduleTableViewModel != null) {
                        // read scheduleTableViewModel.courseEmptyVisible
                        scheduleTableViewModelCourseEmptyVisible = scheduleTableViewModel.courseEmptyVisible;
                    }
                    updateRegistration(1, scheduleTableViewModelCourseEmptyVisible);


                    if (scheduleTableViewModelCourseEmptyVisible != null) {
                        // read scheduleTableViewModel.courseEmptyVisible.get()
                        scheduleTableViewModelCourseEmptyVisibleGet = scheduleTableViewModelCourseEmptyVisible.get();
                    }
            }
            // The two commands are plain fields with no listener, so they are reread only under
            // flag 4 or flag 5, meaning a new model or a full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (scheduleTableViewModel != null) {
                        // read scheduleTableViewModel.onPreClickCommand
                        scheduleTableViewModelOnPreClickCommand = scheduleTableViewModel.onPreClickCommand;
                        // read scheduleTableViewModel.onNextClickCommand
                        scheduleTableViewModelOnNextClickCommand = scheduleTableViewModel.onNextClickCommand;
                    }
            }
            // 0x34 is titleText's flag 2 plus flags 4 and 5.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (scheduleTableViewModel != null) {
                        // read scheduleTableViewModel.titleText
                        scheduleTableViewModelTitleText = scheduleTableViewModel.titleText;
                    }
                    updateRegistration(2, scheduleTableViewModelTitleText);


                    if (scheduleTableViewModelTitleText != null) {
                        // read scheduleTableViewModel.titleText.get()
                        scheduleTableViewModelTitleTextGet = scheduleTableViewModelTitleText.get();
                    }
            }
            // 0x38 is courseListVisible's flag 3 plus flags 4 and 5.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (scheduleTableViewModel != null) {
                        // read scheduleTableViewModel.courseListVisible
                        scheduleTableViewModelCourseListVisible = scheduleTableViewModel.courseListVisible;
                    }
                    updateRegistration(3, scheduleTableViewModelCourseListVisible);


                    if (scheduleTableViewModelCourseListVisible != null) {
                        // read scheduleTableViewModel.courseListVisible.get()
                        scheduleTableViewModelCourseListVisibleGet = scheduleTableViewModelCourseListVisible.get();
                    }
            }
        }
        // Each view write below reuses its read block's mask, so only views whose inputs were
        // reread are touched; for example, titleText.set changes only the title text.
        if ((dirtyFlags & 0x32L) != 0) {

            this.llEmpty.setVisibility(scheduleTableViewModelCourseEmptyVisibleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, scheduleTableViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.preButton, scheduleTableViewModelOnPreClickCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.nextButton, scheduleTableViewModelOnNextClickCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The refresh container, not the list inside it, carries the courseListVisible value.
            this.smartRefreshLayout.setVisibility(scheduleTableViewModelCourseListVisibleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.viewBottomLoading.setVisibility(scheduleTableViewModelBottomLoadingVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleTableViewModel.bottomLoadingVisible
        flag 1 (0x2L): scheduleTableViewModel.courseEmptyVisible
        flag 2 (0x4L): scheduleTableViewModel.titleText
        flag 3 (0x8L): scheduleTableViewModel.courseListVisible
        flag 4 (0x10L): scheduleTableViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
