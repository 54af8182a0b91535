/*
 * Binds one syllabus courseware list row to a SyllabusCoursewareItemViewModel. Each change to the
 * view model, or to one of its eight observable fields, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes the pending bits under a lock, re-reads only the fields whose
 * bits are set, and pushes text, visibility and click commands into the row's views. The view
 * model sits in observer slot 0 and its observable fields in slots 1 to 8, so onFieldChange can
 * map a notification back to the matching bit.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

/**
 * Holds four views that have no public field (the root, two buttons and a divider) besides the
 * inherited ones, and all dirty-bit state for the row; mDirtyFlags is read and written only inside
 * synchronized(this) blocks.
 */
public class ListItemSyllabusCoursewareBindingImpl extends ListItemSyllabusCoursewareBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 7 to 9 of the bindings array;
        // slots 0 to 6 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon lands in slot 7 and goes to the superclass as an ImageView; the cast there
        // fails if the layout uses another view type.
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.ll_status, 8);
        sViewsWithIds.put(R.id.v_place_holder, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 shows enterBtnVisible and runs onTakeClassClick, mboundView3 shows
     * playbackBtnVisible and runs onPlaybackClick, and mboundView6 shows bottomLineVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView6;

    public ListItemSyllabusCoursewareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must cover the highest slot used, 9, or the casts in the private
        // constructor read past its end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemSyllabusCoursewareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 here matches the nine observer slots 0 to 8 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Each bound view's tag is reset to null once the view has been found in the bindings
        // array.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCoursewareDesc.setTag(null);
        this.tvCoursewareName.setTag(null);
        this.tvStatus.setTag(null);
        // The root tag is set before invalidateAll, so the first rebind request finds a fully
        // wired binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x200 replaces the all-ones start value, and every mask tested in
        // executeBindings contains 0x200, so the next pass recomputes every view.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; this layout has no child bindings to ask as
        // well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the itemViewModel id is accepted; any other id returns false, which tells the
        // caller this layout has no such variable, and the binding stays unchanged.
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.linkforparents.ui.lesson.SyllabusCoursewareItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.lesson.SyllabusCoursewareItemViewModel ItemViewModel) {
        // Slot 0 now observes the new view model and stops observing the old one; a null argument
        // leaves the slot empty.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except the bare 0x200 check, so swapping the view model
            // refreshes all nine properties and all three commands.
            mDirtyFlags |= 0x1L;
        }
        // 14 is the binding id of itemViewModel
        notifyPropertyChanged(BR.itemViewModel);
        // Schedules executeBindings instead of running it here, so several setters called in a row
        // lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and object is the observable held
        // in that slot. A true result means a dirty bit was set and a rebind is needed; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.lesson.SyllabusCoursewareItemViewModel) object, fieldId);
            case 1 :
                return onChangeItemViewModelTimeVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemViewModelBottomLineVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemViewModelNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemViewModelPlaybackBtnVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemViewModelStatusVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeItemViewModelEnterBtnVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeItemViewModelTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.lesson.SyllabusCoursewareItemViewModel ItemViewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty; a change reported under a
        // specific property id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTimeVisible(androidx.databinding.ObservableInt ItemViewModelTimeVisible, int fieldId) {
        // Observable slots react in the same way as the view model slot: BR._all sets that slot's
        // own bit (0x2 for timeVisible here, up to 0x100 for timeText) and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelBottomLineVisible(androidx.databinding.ObservableInt ItemViewModelBottomLineVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelNameText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPlaybackBtnVisible(androidx.databinding.ObservableInt ItemViewModelPlaybackBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelStatusVisible(androidx.databinding.ObservableInt ItemViewModelStatusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelEnterBtnVisible(androidx.databinding.ObservableInt ItemViewModelEnterBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTimeText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change that arrives while the
        // views update sets a fresh bit and causes one more pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null view model or null observable yields: visibility 0, which
        // is View.VISIBLE, text null, and null commands.
        int itemViewModelTimeVisibleGet = 0;
        com.daldalio.linkforparents.ui.lesson.SyllabusCoursewareItemViewModel itemViewModel = mItemViewModel;
        int itemViewModelBottomLineVisibleGet = 0;
        androidx.databinding.ObservableInt itemViewModelTimeVisible = null;
        androidx.databinding.ObservableInt itemViewModelBottomLineVisible = null;
        java.lang.String itemViewModelNameTextGet = null;
        java.lang.String itemViewModelStatusTextGet = null;
        int itemViewModelPlaybackBtnVisibleGet = 0;
        androidx.databinding.ObservableInt itemViewModelPlaybackBtnVisible = null;
        int itemViewModelStatusVisibleGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnPlaybackClickGetOnPlaybackClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnTakeClassClickGetOnPlaybackClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClickCommandGetOnPlaybackClick = null;
        androidx.databinding.ObservableInt itemViewModelStatusVisible = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelStatusText = null;
        int itemViewModelEnterBtnVisibleGet = 0;
        java.lang.String itemViewModelTimeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelTimeText = null;
        androidx.databinding.ObservableInt itemViewModelEnterBtnVisible = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelNameText = null;

        // 0x3ff covers all ten bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // For example, when only timeVisible changes, dirtyFlags is 0x2; 0x2 & 0x203 is
            // nonzero, so this block runs, while 0x2 & 0x209 is 0 and the name text is skipped.
            // Only tvCoursewareDesc's visibility is then rewritten.
            if ((dirtyFlags & 0x203L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.timeVisible
                        itemViewModelTimeVisible = itemViewModel.timeVisible;
                    }
                    // Registration is renewed each time the field is read, so if the view model
                    // swaps in a new ObservableInt instance, slot 1 follows the new one; a null
                    // value clears the slot.
                    updateRegistration(1, itemViewModelTimeVisible);
            }


            if ((dirtyFlags & 0x205L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.bottomLineVisible
                        itemViewModelBottomLineVisible = itemViewModel.bottomLineVisible;
                    }
                    updateRegistration(2, itemViewModelBottomLineVisible);
            }


            if ((dirtyFlags & 0x209L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.nameText
                        itemViewModelNameText = itemViewModel.nameText;
                    }
                    updateRegistration(3, itemViewModelNameText);
            }


            if ((dirtyFlags & 0x211L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.statusText
                        itemViewModelStatusText = itemViewModel.statusText;
                    }
                    updateRegistration(4, itemViewModelStatusText);
            }


            if ((dirtyFlags & 0x221L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.playbackBtnVisible
                        itemViewModelPlaybackBtnVisible = itemViewModel.playbackBtnVisible;
                    }
                    updateRegistration(5, itemViewModelPlaybackBtnVisible);
            }


            if ((dirtyFlags & 0x241L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.statusVisible
                        itemViewModelStatusVisible = itemViewModel.statusVisible;
                    }
                    updateRegistration(6, itemViewModelStatusVisible);
            }


            // The three commands are plain fields with no slot of their own, so they are re-read
            // only when the view model itself is replaced or everything is invalidated.
            if ((dirtyFlags & 0x201L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.onPlaybackClick
                        itemViewModelOnPlaybackClickGetOnPlaybackClick = itemViewModel.onPlaybackClick;
                        // read itemViewModel.onTakeClassClick
                        itemViewModelOnTakeClassClickGetOnPlaybackClick = itemViewModel.onTakeClassClick;
                        // read itemViewModel.onItemClickCommand
                        itemViewModelOnItemClickCommandGetOnPlaybackClick = itemViewModel.onItemClickCommand;
                    }
            }


            if ((dirtyFlags & 0x281L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.enterBtnVisible
                        itemViewModelEnterBtnVisible = itemViewModel.enterBtnVisible;
                    }
                    updateRegistration(7, itemViewModelEnterBtnVisible);
            }


            if ((dirtyFlags & 0x301L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.timeText
                        itemViewModelTimeText = itemViewModel.timeText;
                    }
                    updateRegistration(8, itemViewModelTimeText);
            }


            // Values are read in a second pass, after every observable has been registered, and
            // use the same masks as the first pass so each get() matches a registration just made.
            if ((dirtyFlags & 0x203L) != 0) {
                    if (itemViewModelTimeVisible != null) {
                        // read itemViewModel.timeVisible.get()
                        itemViewModelTimeVisibleGet = itemViewModelTimeVisible.get();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                    if (itemViewModelBottomLineVisible != null) {
                        // read itemViewModel.bottomLineVisible.get()
                        itemViewModelBottomLineVisibleGet = itemViewModelBottomLineVisible.get();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                    if (itemViewModelNameText != null) {
                        // read itemViewModel.nameText.get()
                        itemViewModelNameTextGet = itemViewModelNameText.get();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                    if (itemViewModelStatusText != null) {
                        // read itemViewModel.statusText.get()
                        itemViewModelStatusTextGet = itemViewModelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                    if (itemViewModelPlaybackBtnVisible != null) {
                        // read itemViewModel.playbackBtnVisible.get()
                        itemViewModelPlaybackBtnVisibleGet = itemViewModelPlaybackBtnVisible.get();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                    if (itemViewModelStatusVisible != null) {
                        // read itemViewModel.statusVisible.get()
                        itemViewModelStatusVisibleGet = itemViewModelStatusVisible.get();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                    if (itemViewModelEnterBtnVisible != null) {
                        // read itemViewModel.enterBtnVisible.get()
                        itemViewModelEnterBtnVisibleGet = itemViewModelEnterBtnVisible.get();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (itemViewModelTimeText != null) {
                        // read itemViewModel.timeText.get()
                        itemViewModelTimeTextGet = itemViewModelTimeText.get();
                    }
            }
        }
        // The root row, the enter button and the playback button each receive their command on the
        // same 0x201 condition; null commands are passed through when the view model is null.
        if ((dirtyFlags & 0x201L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemViewModelOnItemClickCommandGetOnPlaybackClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, itemViewModelOnTakeClassClickGetOnPlaybackClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, itemViewModelOnPlaybackClickGetOnPlaybackClick, false);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // The int from enterBtnVisible goes straight to setVisibility, so the view model must
            // hold View.VISIBLE, INVISIBLE or GONE values.
            this.mboundView2.setVisibility(itemViewModelEnterBtnVisibleGet);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView3.setVisibility(itemViewModelPlaybackBtnVisibleGet);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.mboundView6.setVisibility(itemViewModelBottomLineVisibleGet);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // tvCoursewareDesc gets its visibility from timeVisible (mask 0x203) and its text from
            // timeText (mask 0x301), so either can update without the other.
            this.tvCoursewareDesc.setVisibility(itemViewModelTimeVisibleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoursewareDesc, itemViewModelTimeTextGet);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // The name text rewrites tvCoursewareName only when bit 0x8, 0x1 or 0x200 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoursewareName, itemViewModelNameTextGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // tvStatus likewise splits visibility (statusVisible, 0x241) and text (statusText,
            // 0x211) across two observables.
            this.tvStatus.setVisibility(itemViewModelStatusVisibleGet);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemViewModelStatusTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemViewModel.timeVisible
        flag 2 (0x4L): itemViewModel.bottomLineVisible
        flag 3 (0x8L): itemViewModel.nameText
        flag 4 (0x10L): itemViewModel.statusText
        flag 5 (0x20L): itemViewModel.playbackBtnVisible
        flag 6 (0x40L): itemViewModel.statusVisible
        flag 7 (0x80L): itemViewModel.enterBtnVisible
        flag 8 (0x100L): itemViewModel.timeText
        flag 9 (0x200L): null
    flag mapping end*/
}
