/*
 * Concrete binding that drives two visibilities from a NetLessonListViewModel: emptyViewVisibility
 * on a LinearLayout and contentVisibility on the refresh layout. A four-bit dirty mask records
 * what changed: bits 0 and 1 for the two observable ints, bit 2 for the model, and bit 3 for a
 * full invalidate. The model setter and the field listeners set bits and request a rebind.
 * executeBindings takes and clears the mask under lock, re-reads and re-registers only the flagged
 * fields, then applies setVisibility.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class FragmentNetLessonListBindingImpl extends FragmentNetLessonListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views with no binding expression: the image at slot 3, the label at slot 4 and
        // the list at slot 5. Slots 0 to 2 are located by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 3);
        sViewsWithIds.put(R.id.tv_empty_label, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 LinearLayout; its visibility follows emptyViewVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentNetLessonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNetLessonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields, with local ids 0 and 1. The refresh layout is slot 2 here, not the
        // root, which is the ConstraintLayout at slot 0.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough, since both masks in executeBindings, 0xd and 0xe, include
                // 0x8.
                mDirtyFlags = 0x8L;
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
        if (BR.netLessonListViewModel == variableId) {
            setNetLessonListViewModel((com.daldalio.linkforparents.ui.studies.NetLessonListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNetLessonListViewModel(@Nullable com.daldalio.linkforparents.ui.studies.NetLessonListViewModel NetLessonListViewModel) {
        this.mNetLessonListViewModel = NetLessonListViewModel;
        synchronized(this) {
            // 0x4 is bit 2. Both masks contain it, so a new model re-reads both visibilities and
            // moves the listeners to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.netLessonListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 contentVisibility, 1 emptyViewVisibility.
        // Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNetLessonListViewModelContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeNetLessonListViewModelEmptyViewVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetLessonListViewModelContentVisibility(androidx.databinding.ObservableInt NetLessonListViewModelContentVisibility, int fieldId) {
        // ObservableInt.set reports BR._all, so only that id marks bit 0; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetLessonListViewModelEmptyViewVisibility(androidx.databinding.ObservableInt NetLessonListViewModelEmptyViewVisibility, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under lock, so a change during binding sets a new bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt netLessonListViewModelContentVisibility = null;
        int netLessonListViewModelEmptyViewVisibilityGet = 0;
        com.daldalio.linkforparents.ui.studies.NetLessonListViewModel netLessonListViewModel = mNetLessonListViewModel;
        int netLessonListViewModelContentVisibilityGet = 0;
        androidx.databinding.ObservableInt netLessonListViewModelEmptyViewVisibility = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: a contentVisibility change, a new model, or a full
            // invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (netLessonListViewModel != null) {
                        // read netLessonListViewModel.contentVisibility
                        netLessonListViewModelContentVisibility = netLessonListViewModel.contentVisibility;
                    }
                    // Moves the slot 0 listener to the current field, or unregisters it when the
                    // model is null.
                    updateRegistration(0, netLessonListViewModelContentVisibility);


                    if (netLessonListViewModelContentVisibility != null) {
                        // read netLessonListViewModel.contentVisibility.get()
                        netLessonListViewModelContentVisibilityGet = netLessonListViewModelContentVisibility.get();
                    }
            }
            // 0xe is bits 1, 2 and 3.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (netLessonListViewModel != null) {
                        // read netLessonListViewModel.emptyViewVisibility
                        netLessonListViewModelEmptyViewVisibility = netLessonListViewModel.emptyViewVisibility;
                    }
                    updateRegistration(1, netLessonListViewModelEmptyViewVisibility);


                    if (netLessonListViewModelEmptyViewVisibility != null) {
                        // read netLessonListViewModel.emptyViewVisibility.get()
                        netLessonListViewModelEmptyViewVisibilityGet = netLessonListViewModelEmptyViewVisibility.get();
                    }
            }
        }
        // Example: emptyViewVisibility.set(8) sets bit 1, giving a mask of 0x2. Only this branch
        // runs, so the LinearLayout becomes View.GONE while the refresh layout keeps its state.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(netLessonListViewModelEmptyViewVisibilityGet);
        }
        // With no model both values stay 0, which is View.VISIBLE, so the LinearLayout and the
        // refresh layout both show.
        if ((dirtyFlags & 0xdL) != 0) {

            this.smartRefreshLayout.setVisibility(netLessonListViewModelContentVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): netLessonListViewModel.contentVisibility
        flag 1 (0x2L): netLessonListViewModel.emptyViewVisibility
        flag 2 (0x4L): netLessonListViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
