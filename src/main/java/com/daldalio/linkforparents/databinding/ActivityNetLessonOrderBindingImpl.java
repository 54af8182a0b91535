/*
 * Switches the net lesson order screen between its empty state and its refreshable content, using
 * two ObservableInt visibilities on NetLessonOrderViewModel. Four dirty bits track the two
 * observables, the view model itself and a full refresh. The setter and the change listeners set
 * bits and ask for a rebind. executeBindings takes the bits under the lock on this, re-reads only
 * the affected observables, re-points their listeners and applies the values with setVisibility.
 */
package com.daldalio.linkforparents.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ActivityNetLessonOrderBindingImpl extends ActivityNetLessonOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to slots 3 to 5 of the bindings array; slots 0 to 2 come from
        // binding tags.
        sViewsWithIds.put(R.id.iv_empty, 3);
        sViewsWithIds.put(R.id.tv_empty_label, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityNetLessonOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots in total: the ConstraintLayout root, the empty-state LinearLayout, the refresh
        // layout and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNetLessonOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two observable slots: 0 for the empty-state visibility and 1 for the content visibility.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.smartRefreshLayout.setTag(null);
        // Marks the root with this binding, then forces a full first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; every mask in executeBindings includes it, so both
                // visibilities are read and applied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is this layout's variable id, matching notifyPropertyChanged(BR.netLessonOrderViewModel). Other ids return
        // false.
        if (BR.netLessonOrderViewModel == variableId) {
            setNetLessonOrderViewModel((com.daldalio.linkforparents.ui.order.NetLessonOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNetLessonOrderViewModel(@Nullable com.daldalio.linkforparents.ui.order.NetLessonOrderViewModel NetLessonOrderViewModel) {
        // Bit 0x4 makes the next pass re-read both visibilities from the new view model. A null
        // view model leaves both ints at 0, which is View.VISIBLE, so the empty state and the
        // content both show.
        this.mNetLessonOrderViewModel = NetLessonOrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.netLessonOrderViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the handler that sets bit 0x1 and slot 1 to the one that sets bit 0x2;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNetLessonOrderViewModelEmptyViewVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeNetLessonOrderViewModelContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetLessonOrderViewModelEmptyViewVisibility(androidx.databinding.ObservableInt NetLessonOrderViewModelEmptyViewVisibility, int fieldId) {
        // Only BR._all, the id an ObservableInt reports when set, marks the bit; other ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetLessonOrderViewModelContentVisibility(androidx.databinding.ObservableInt NetLessonOrderViewModelContentVisibility, int fieldId) {
        // Same rule, setting bit 0x2 for the content visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int netLessonOrderViewModelEmptyViewVisibilityGet = 0;
        int netLessonOrderViewModelContentVisibilityGet = 0;
        androidx.databinding.ObservableInt netLessonOrderViewModelEmptyViewVisibility = null;
        androidx.databinding.ObservableInt netLessonOrderViewModelContentVisibility = null;
        com.daldalio.linkforparents.ui.order.NetLessonOrderViewModel netLessonOrderViewModel = mNetLessonOrderViewModel;

        // 0xf matches any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: the empty-state value is re-read when it changed, when the
            // view model was replaced or on a full refresh. Example: if only contentVisibility
            // changes, the flags are 0x2, so this block is skipped and only the content block
            // below runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (netLessonOrderViewModel != null) {
                        // read netLessonOrderViewModel.emptyViewVisibility
                        netLessonOrderViewModelEmptyViewVisibility = netLessonOrderViewModel.emptyViewVisibility;
                    }
                    // Moves listener slot 0 to the current observable, or to null when there is no
                    // view model, so a replaced view model stops marking this binding.
                    updateRegistration(0, netLessonOrderViewModelEmptyViewVisibility);


                    if (netLessonOrderViewModelEmptyViewVisibility != null) {
                        // read netLessonOrderViewModel.emptyViewVisibility.get()
                        netLessonOrderViewModelEmptyViewVisibilityGet = netLessonOrderViewModelEmptyViewVisibility.get();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8, for the content visibility in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (netLessonOrderViewModel != null) {
                        // read netLessonOrderViewModel.contentVisibility
                        netLessonOrderViewModelContentVisibility = netLessonOrderViewModel.contentVisibility;
                    }
                    updateRegistration(1, netLessonOrderViewModelContentVisibility);


                    if (netLessonOrderViewModelContentVisibility != null) {
                        // read netLessonOrderViewModel.contentVisibility.get()
                        netLessonOrderViewModelContentVisibilityGet = netLessonOrderViewModelContentVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The empty-state container takes the raw int, so it must be a View visibility
            // constant.
            this.mboundView1.setVisibility(netLessonOrderViewModelEmptyViewVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Content visibility is applied to the refresh layout as a whole, under the same mask
            // as its read.
            this.smartRefreshLayout.setVisibility(netLessonOrderViewModelContentVisibilityGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): netLessonOrderViewModel.emptyViewVisibility
        flag 1 (0x2L): netLessonOrderViewModel.contentVisibility
        flag 2 (0x4L): netLessonOrderViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
