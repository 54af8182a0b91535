/*
 * Keeps one syllabus-chapter row in step with a CourseSyllabusChapterItemViewModel. The chapter
 * index and title fill two TextViews, coursewareVisible sets the nested RecyclerView's visibility,
 * and onItemClickCommand becomes the click handler of the title row. Setting the model registers
 * it as local field 0; executeBindings re-registers its three observable fields as ids 1 to 3, and
 * their changes return through onFieldChange, each setting one bit of mDirtyFlags. executeBindings
 * snapshots and clears those bits under the lock, then updates only the views whose mask meets the
 * snapshot.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ListItemCourseSyllabusChapterBindingImpl extends ListItemCourseSyllabusChapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_arrow and v_line have no expressions, so they are found by id and put in slots 5 and
        // 6.
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.v_line, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemCourseSyllabusChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 is the root ConstraintLayout, 1 the title row, 2 and 3 the index and title
        // TextViews, 4 the RecyclerView, and 5 and 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemCourseSyllabusChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields: the view model (0) and its three observables (1 to 3).
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Tags are reset on the bound views only; the id-only views in slots 5 and 6 keep theirs.
        this.llTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit 0x10 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings (0x1f, 0x13, 0x15, 0x19, 0x11),
                // so every bound view is refreshed.
                mDirtyFlags = 0x10L;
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
        // Only BR.itemViewModel is accepted; other ids return false, and a value of the wrong
        // class under that id fails the cast.
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.linkforparents.ui.lesson.CourseSyllabusChapterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.lesson.CourseSyllabusChapterItemViewModel ItemViewModel) {
        // Here the view model is local field 0 and bit 0x1; that bit is in every per-view mask, so
        // replacing the model refreshes the click command, both texts and the list visibility.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 match the updateRegistration calls in setItemViewModel and executeBindings;
        // any other id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.lesson.CourseSyllabusChapterItemViewModel) object, fieldId);
            case 1 :
                return onChangeItemViewModelCoursewareVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemViewModelChapterTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelChapterIndexText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.lesson.CourseSyllabusChapterItemViewModel ItemViewModel, int fieldId) {
        // Only a change reported as BR._all marks the model dirty; notifications for a single
        // property id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCoursewareVisible(androidx.databinding.ObservableInt ItemViewModelCoursewareVisible, int fieldId) {
        // ObservableInt.set reports BR._all, so a new visibility value sets 0x2 and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelChapterTitleText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelChapterTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelChapterIndexText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelChapterIndexText, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change made during this pass
            // sets a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Visibility defaults to 0 (View.VISIBLE) and texts to null, so with no model the
        // RecyclerView stays visible and both texts are empty.
        int itemViewModelCoursewareVisibleGet = 0;
        com.daldalio.linkforparents.ui.lesson.CourseSyllabusChapterItemViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelChapterTitleTextGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClickCommand = null;
        java.lang.String itemViewModelChapterIndexTextGet = null;
        androidx.databinding.ObservableInt itemViewModelCoursewareVisible = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelChapterTitleText = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelChapterIndexText = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: coursewareVisible.set(v) sets only 0x2; the snapshot 0x2 meets 0x1f and
            // 0x13 but not 0x15, 0x19 or 0x11, so only the RecyclerView's visibility is updated.
            if ((dirtyFlags & 0x13L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.coursewareVisible
                            itemViewModelCoursewareVisible = itemViewModel.coursewareVisible;
                        }
                        // Re-registering on each pass moves the listener to whichever
                        // ObservableInt the current model holds.
                        updateRegistration(1, itemViewModelCoursewareVisible);

                        if (itemViewModelCoursewareVisible != null) {
                            // read itemViewModel.coursewareVisible.get()
                            itemViewModelCoursewareVisibleGet = itemViewModelCoursewareVisible.get();
                        }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.chapterTitleText
                            itemViewModelChapterTitleText = itemViewModel.chapterTitleText;
                        }
                        updateRegistration(2, itemViewModelChapterTitleText);

                        if (itemViewModelChapterTitleText != null) {
                            // read itemViewModel.chapterTitleText.get()
                            itemViewModelChapterTitleTextGet = itemViewModelChapterTitleText.get();
                        }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.chapterIndexText
                            itemViewModelChapterIndexText = itemViewModel.chapterIndexText;
                        }
                        updateRegistration(3, itemViewModelChapterIndexText);

                        if (itemViewModelChapterIndexText != null) {
                            // read itemViewModel.chapterIndexText.get()
                            itemViewModelChapterIndexTextGet = itemViewModelChapterIndexText.get();
                        }
            }
            // onItemClickCommand has no bit of its own; it is reread only when the model is set or
            // on a full rebind (0x11), so swapping the command on the same model does not reach
            // llTitle until then.
            if ((dirtyFlags & 0x11L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.onItemClickCommand
                            itemViewModelOnItemClickCommand = itemViewModel.onItemClickCommand;
                        }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The click command is attached to the whole title row, not to a single text.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llTitle, itemViewModelOnItemClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The index text goes to the TextView in slot 2 and the title text to the one in slot
            // 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemViewModelChapterIndexTextGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemViewModelChapterTitleTextGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Only the nested list's visibility is bound here; its items are not set by this
            // binding.
            this.recyclerView.setVisibility(itemViewModelCoursewareVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemViewModel.coursewareVisible
        flag 2 (0x4L): itemViewModel.chapterTitleText
        flag 3 (0x8L): itemViewModel.chapterIndexText
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
