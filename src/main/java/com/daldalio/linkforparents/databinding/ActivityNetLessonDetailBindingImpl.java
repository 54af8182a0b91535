/*
 * Keeps the net lesson detail screen in step with its NetLessonDetailViewModel: title, description
 * and valid-date text, plus the visibility of the syllabus block and the teacher list widgets.
 * mDirtyFlags has one bit for each observable of the view model, one for the view model itself and
 * one for a full refresh. Setters and change listeners set bits and request a rebind.
 * executeBindings later takes the bits, re-reads only the affected observables, re-registers
 * listeners on them and writes the views. The lock on this guards the flags, because listeners may
 * set bits while a pass is running.
 */
package com.daldalio.linkforparents.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ActivityNetLessonDetailBindingImpl extends ActivityNetLessonDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag go to the last slots of the bindings array:
        // the top bar to 7, the teacher list to 8 and the lesson list to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 7);
        sViewsWithIds.put(R.id.teacher_recycler_view, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.HorizontalScrollView mboundView6;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Walks the root once, collecting ten views into an array indexed by binding slot, then hands
     * the array to the private constructor.
     */
    public ActivityNetLessonDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNetLessonDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Five is the number of observable slots, ids 0 to 4 in onFieldChange; slot 0 of the array
        // is the root SmartRefreshLayout.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the binding tags that mapBindings used to find these views, freeing the tag on
        // each view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.HorizontalScrollView) bindings[6];
        this.mboundView6.setTag(null);
        this.smartRefreshLayout.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // Starts with a full refresh so the first pass reads every observable, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them; 0x40 alone matches every mask in
                // executeBindings, because each mask includes it.
                mDirtyFlags = 0x40L;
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
        // Only the view model variable is known here; any other id returns false, so the caller
        // can tell the variable was not applied.
        if (BR.netLessonDetailViewModel == variableId) {
            setNetLessonDetailViewModel((com.daldalio.linkforparents.ui.lesson.NetLessonDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNetLessonDetailViewModel(@Nullable com.daldalio.linkforparents.ui.lesson.NetLessonDetailViewModel NetLessonDetailViewModel) {
        // Bit 0x20 makes the next pass re-read all five observables from the new view model and
        // move the listeners to them. Null is accepted: the texts become null and the visibilities
        // become 0, which is View.VISIBLE.
        this.mNetLessonDetailViewModel = NetLessonDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells anything observing this binding's own properties that the variable changed, then
        // schedules the pass.
        notifyPropertyChanged(BR.netLessonDetailViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration, so each case routes one
        // observable to the handler that sets its dirty bit; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNetLessonDetailViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNetLessonDetailViewModelValidDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNetLessonDetailViewModelDescriptionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNetLessonDetailViewModelCourseSyllabusVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeNetLessonDetailViewModelTeacherListVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetLessonDetailViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> NetLessonDetailViewModelTitleText, int fieldId) {
        // ObservableField and ObservableInt report a change with BR._all; any other field id
        // leaves the flags alone and returns false, so it does not count as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetLessonDetailViewModelValidDateText(androidx.databinding.ObservableField<java.lang.String> NetLessonDetailViewModelValidDateText, int fieldId) {
        // Same rule as the title handler, setting bit 0x2 for the valid date text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetLessonDetailViewModelDescriptionText(androidx.databinding.ObservableField<java.lang.String> NetLessonDetailViewModelDescriptionText, int fieldId) {
        // Same rule, setting bit 0x4 for the description text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetLessonDetailViewModelCourseSyllabusVisible(androidx.databinding.ObservableInt NetLessonDetailViewModelCourseSyllabusVisible, int fieldId) {
        // Same rule, setting bit 0x8 for the syllabus visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetLessonDetailViewModelTeacherListVisible(androidx.databinding.ObservableInt NetLessonDetailViewModelTeacherListVisible, int fieldId) {
        // Same rule, setting bit 0x10 for the teacher list visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that lands during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String netLessonDetailViewModelTitleTextGet = null;
        int netLessonDetailViewModelCourseSyllabusVisibleGet = 0;
        int netLessonDetailViewModelTeacherListVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> netLessonDetailViewModelTitleText = null;
        java.lang.String netLessonDetailViewModelDescriptionTextGet = null;
        java.lang.String netLessonDetailViewModelValidDateTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> netLessonDetailViewModelValidDateText = null;
        androidx.databinding.ObservableInt netLessonDetailViewModelCourseSyllabusVisible = null;
        androidx.databinding.ObservableInt netLessonDetailViewModelTeacherListVisible = null;
        // Read once into a local, so the whole pass works from one view model even if the setter
        // runs meanwhile.
        com.daldalio.linkforparents.ui.lesson.NetLessonDetailViewModel netLessonDetailViewModel = mNetLessonDetailViewModel;
        androidx.databinding.ObservableField<java.lang.String> netLessonDetailViewModelDescriptionText = null;

        // 0x7f covers all seven bits; if none is set, nothing is read here.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the title bit 0x1, plus the view model bit 0x20, plus the full-refresh bit
            // 0x40. Example: if only titleText changes, the flags are 0x1, so only this block and
            // the title TextView run. If a new view model is set, the flags include 0x20 and every
            // block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (netLessonDetailViewModel != null) {
                        // read netLessonDetailViewModel.titleText
                        netLessonDetailViewModelTitleText = netLessonDetailViewModel.titleText;
                    }
                    // Moves listener slot 0 to the current titleText. With no view model it is
                    // given null, so an observable from a replaced view model stops marking this
                    // binding.
                    updateRegistration(0, netLessonDetailViewModelTitleText);


                    // A missing field or value leaves the text null, which empties the TextView.
                    if (netLessonDetailViewModelTitleText != null) {
                        // read netLessonDetailViewModel.titleText.get()
                        netLessonDetailViewModelTitleTextGet = netLessonDetailViewModelTitleText.get();
                    }
            }
            // 0x62 is the valid date bit with the view model and full-refresh bits, following the
            // same pattern in slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (netLessonDetailViewModel != null) {
                        // read netLessonDetailViewModel.validDateText
                        netLessonDetailViewModelValidDateText = netLessonDetailViewModel.validDateText;
                    }
                    updateRegistration(1, netLessonDetailViewModelValidDateText);


                    if (netLessonDetailViewModelValidDateText != null) {
                        // read netLessonDetailViewModel.validDateText.get()
                        netLessonDetailViewModelValidDateTextGet = netLessonDetailViewModelValidDateText.get();
                    }
            }
            // 0x64 for the description in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (netLessonDetailViewModel != null) {
                        // read netLessonDetailViewModel.descriptionText
                        netLessonDetailViewModelDescriptionText = netLessonDetailViewModel.descriptionText;
                    }
                    updateRegistration(2, netLessonDetailViewModelDescriptionText);


                    if (netLessonDetailViewModelDescriptionText != null) {
                        // read netLessonDetailViewModel.descriptionText.get()
                        netLessonDetailViewModelDescriptionTextGet = netLessonDetailViewModelDescriptionText.get();
                    }
            }
            // 0x68 for the syllabus visibility in slot 3; without a view model the int stays 0,
            // which is View.VISIBLE.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (netLessonDetailViewModel != null) {
                        // read netLessonDetailViewModel.courseSyllabusVisible
                        netLessonDetailViewModelCourseSyllabusVisible = netLessonDetailViewModel.courseSyllabusVisible;
                    }
                    updateRegistration(3, netLessonDetailViewModelCourseSyllabusVisible);


                    if (netLessonDetailViewModelCourseSyllabusVisible != null) {
                        // read netLessonDetailViewModel.courseSyllabusVisible.get()
                        netLessonDetailViewModelCourseSyllabusVisibleGet = netLessonDetailViewModelCourseSyllabusVisible.get();
                    }
            }
            // 0x70 for the teacher list visibility in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (netLessonDetailViewModel != null) {
                        // read netLessonDetailViewModel.teacherListVisible
                        netLessonDetailViewModelTeacherListVisible = netLessonDetailViewModel.teacherListVisible;
                    }
                    updateRegistration(4, netLessonDetailViewModelTeacherListVisible);


                    if (netLessonDetailViewModelTeacherListVisible != null) {
                        // read netLessonDetailViewModel.teacherListVisible.get()
                        netLessonDetailViewModelTeacherListVisibleGet = netLessonDetailViewModelTeacherListVisible.get();
                    }
            }
        }
        // Views are written under the same masks as the reads, so a view is touched only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, netLessonDetailViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, netLessonDetailViewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, netLessonDetailViewModelValidDateTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The int goes straight to setVisibility, so the view model must hold VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView4.setVisibility(netLessonDetailViewModelCourseSyllabusVisibleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // One value drives two views, so the label and the horizontal scroller always show or
            // hide together.
            this.mboundView5.setVisibility(netLessonDetailViewModelTeacherListVisibleGet);
            this.mboundView6.setVisibility(netLessonDetailViewModelTeacherListVisibleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): netLessonDetailViewModel.titleText
        flag 1 (0x2L): netLessonDetailViewModel.validDateText
        flag 2 (0x4L): netLessonDetailViewModel.descriptionText
        flag 3 (0x8L): netLessonDetailViewModel.courseSyllabusVisible
        flag 4 (0x10L): netLessonDetailViewModel.teacherListVisible
        flag 5 (0x20L): netLessonDetailViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
