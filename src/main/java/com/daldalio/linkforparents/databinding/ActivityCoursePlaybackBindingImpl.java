/*
 * Keeps the course playback views in step with the view model: two visibility ints, two date
 * strings and two click commands. Pending work is held as bits in mDirtyFlags: onFieldChange sets
 * bits 0–3 when an observed field fires, setCoursePlaybackViewModel sets bit 4, and invalidateAll
 * sets bit 5, and each of these leads to a rebind request. executeBindings takes and clears the
 * bits under the lock, rereads only the view-model members those bits cover, re-registers the
 * observables it reads, and pushes the values into the views. The constructor maps all twelve
 * views once and ends with invalidateAll, so the first pass writes every bound view.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ActivityCoursePlaybackBindingImpl extends ActivityCoursePlaybackBinding {

    /**
     * Null because this layout embeds no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7–11 of the 12-slot bindings array; slots 0–6 are views found through
     * their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateLayout, 7);
        sViewsWithIds.put(R.id.toText, 8);
        sViewsWithIds.put(R.id.iv_empty, 9);
        sViewsWithIds.put(R.id.tv_empty_label, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows startDateText; it has no id, so it is only reachable here.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows endDateText.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Its visibility follows emptyViewVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ActivityCoursePlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-entry array indexed by the slots
        // in sViewsWithIds and the binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCoursePlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observable slots that onFieldChange handles (ids 0–3); each cast
        // picks the slot of the matching view, e.g. slot 7 is dateLayout and slot 6 is
        // smartRefreshLayout.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.endDateFilterLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.smartRefreshLayout.setTag(null);
        this.startDateFilterLayout.setTag(null);
        // Stores this binding on the root so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Sets flag 5 so the first pass refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: this replaces the initial all-ones value. Every mask
                // tested in executeBindings contains 0x20, so every branch runs.
                mDirtyFlags = 0x20L;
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
        // Returns true only for BR.coursePlaybackViewModel; any other id returns false and leaves
        // this binding unchanged.
        boolean variableSet = true;
        if (BR.coursePlaybackViewModel == variableId) {
            setCoursePlaybackViewModel((com.daldalio.linkforparents.ui.course.CoursePlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoursePlaybackViewModel(@Nullable com.daldalio.linkforparents.ui.course.CoursePlaybackViewModel CoursePlaybackViewModel) {
        this.mCoursePlaybackViewModel = CoursePlaybackViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is in every mask in executeBindings, so replacing the model refreshes
            // all six bindings.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of the @Bindable property first, then schedules the binding pass.
        notifyPropertyChanged(BR.coursePlaybackViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings: 0 contentVisibility, 1
        // emptyViewVisibility, 2 startDateText, 3 endDateText. Unknown ids return false, so
        // nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCoursePlaybackViewModelContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeCoursePlaybackViewModelEmptyViewVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeCoursePlaybackViewModelStartDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCoursePlaybackViewModelEndDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoursePlaybackViewModelContentVisibility(androidx.databinding.ObservableInt CoursePlaybackViewModelContentVisibility, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0; any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlaybackViewModelEmptyViewVisibility(androidx.databinding.ObservableInt CoursePlaybackViewModelEmptyViewVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlaybackViewModelStartDateText(androidx.databinding.ObservableField<java.lang.String> CoursePlaybackViewModelStartDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursePlaybackViewModelEndDateText(androidx.databinding.ObservableField<java.lang.String> CoursePlaybackViewModelEndDateText, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults apply when the model or the field is null: visibility 0 (View.VISIBLE) and
        // null text and commands.
        int coursePlaybackViewModelContentVisibility = 0;
        androidx.databinding.ObservableInt contentVisibility = null;
        int coursePlaybackViewModelEmptyViewVisibility = 0;
        androidx.databinding.ObservableInt emptyViewVisibility = null;
        com.daldalio.linkforparents.ui.course.CoursePlaybackViewModel coursePlaybackViewModel = mCoursePlaybackViewModel;
        java.lang.String coursePlaybackViewModelStartDateTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> startDateText = null;
        com.daldalio.xgjframe.binding.command.BindingCommand coursePlaybackViewModelOnEndDateFilterClickedCommandOnClick = null;
        java.lang.String coursePlaybackViewModelEndDateTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> endDateText = null;
        com.daldalio.xgjframe.binding.command.BindingCommand coursePlaybackViewModelOnStartDateFilterClickedCommandOnClick = null;

        // 0x3f covers all six flags; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is flags 0, 4 and 5: the visibility field fired, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read coursePlaybackViewModel != null ? coursePlaybackViewModel.contentVisibility : null
                    coursePlaybackViewModel = mCoursePlaybackViewModel;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (coursePlaybackViewModel != null) {
                        // read coursePlaybackViewModel.contentVisibility
                        contentVisibility = coursePlaybackViewModel.contentVisibility;
                    }
                    // Points observer slot 0 at the current model's field, so its changes reach
                    // onFieldChange with id 0, including after a model swap.
                    updateRegistration(0, contentVisibility);
                    if (contentVisibility != null) {
                        coursePlaybackViewModelContentVisibility = contentVisibility.get();
                    }
                }
            }
            // 0x32 is flags 1, 4 and 5.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read coursePlaybackViewModel != null ? coursePlaybackViewModel.emptyViewVisibility : null
                    coursePlaybackViewModel = mCoursePlaybackViewModel;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (coursePlaybackViewModel != null) {
                        // read coursePlaybackViewModel.emptyViewVisibility
                        emptyViewVisibility = coursePlaybackViewModel.emptyViewVisibility;
                    }
                    updateRegistration(1, emptyViewVisibility);
                    if (emptyViewVisibility != null) {
                        coursePlaybackViewModelEmptyViewVisibility = emptyViewVisibility.get();
                    }
                }
            }
            // 0x30 is flags 4 and 5 only: the commands are plain fields, not observables, so they
            // are reread only on a model swap or full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {
                    // read coursePlaybackViewModel != null ? coursePlaybackViewModel.onEndDateFilterClicked : null
                    coursePlaybackViewModel = mCoursePlaybackViewModel;
                if ((dirtyFlags & 0x30L) != 0) {
                    if (coursePlaybackViewModel != null) {
                        // read coursePlaybackViewModel.onEndDateFilterClicked
                        coursePlaybackViewModelOnEndDateFilterClickedCommandOnClick = coursePlaybackViewModel.onEndDateFilterClicked;
                        // read coursePlaybackViewModel.onStartDateFilterClicked
                        coursePlaybackViewModelOnStartDateFilterClickedCommandOnClick = coursePlaybackViewModel.onStartDateFilterClicked;
                    }
                }
            }
            // 0x34 is flags 2, 4 and 5. For example, a change to startDateText sets 0x4, so only
            // this block and the matching setText run; the visibility and click blocks are
            // skipped.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read coursePlaybackViewModel != null ? coursePlaybackViewModel.startDateText : null
                    coursePlaybackViewModel = mCoursePlaybackViewModel;
                    if (coursePlaybackViewModel != null) {
                        // read coursePlaybackViewModel.startDateText
                        startDateText = coursePlaybackViewModel.startDateText;
                    }
                    updateRegistration(2, startDateText);


                    // read (coursePlaybackViewModel != null ? coursePlaybackViewModel.startDateText : null).get()
                    if (startDateText != null) {
                        coursePlaybackViewModelStartDateTextGet = startDateText.get();
                    }
            }
            // 0x38 is flags 3, 4 and 5, mirroring the start-date block for the end date.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read coursePlaybackViewModel != null ? coursePlaybackViewModel.endDateText : null
                    coursePlaybackViewModel = mCoursePlaybackViewModel;
                    if (coursePlaybackViewModel != null) {
                        // read coursePlaybackViewModel.endDateText
                        endDateText = coursePlaybackViewModel.endDateText;
                    }
                    updateRegistration(3, endDateText);


                    // read (coursePlaybackViewModel != null ? coursePlaybackViewModel.endDateText : null).get()
                    if (endDateText != null) {
                        coursePlaybackViewModelEndDateTextGet = endDateText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // When the model is null, both commands are passed as null.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.endDateFilterLayout, coursePlaybackViewModelOnEndDateFilterClickedCommandOnClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.startDateFilterLayout, coursePlaybackViewModelOnStartDateFilterClickedCommandOnClick, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives null when there is no model or no startDateText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, coursePlaybackViewModelStartDateTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, coursePlaybackViewModelEndDateTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The int goes straight to setVisibility, so the model must hold a View visibility
            // constant.
            this.mboundView5.setVisibility(coursePlaybackViewModelEmptyViewVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Same rule as above; with a null model both this and the empty view end up VISIBLE
            // (0).
            this.smartRefreshLayout.setVisibility(coursePlaybackViewModelContentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): coursePlaybackViewModel.contentVisibility
        flag 1 (0x2L): coursePlaybackViewModel.emptyViewVisibility
        flag 2 (0x4L): coursePlaybackViewModel.startDateText
        flag 3 (0x8L): coursePlaybackViewModel.endDateText
        flag 4 (0x10L): coursePlaybackViewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
