/*
 * Binds a net lesson list row to a NetLessonItemViewModel. Ten observable text and visibility
 * fields of the model, plus the model itself, drive the text and visibility of the row's views,
 * and its onItemClicked command is attached to the inner ConstraintLayout. Listener slots 0 to 10
 * map one-to-one onto dirty bits 0x1 to 0x400, and bit 0x800 forces a full refresh.
 * setItemViewModel and the onChange handlers set bits under the lock. executeBindings snapshots
 * and clears the bits, re-reads only the fields whose masks match, re-registers their listeners,
 * and then applies the results to the views.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ListItemNetLessonBindingImpl extends ListItemNetLessonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the placeholder is looked up by id; it lands at index 13, while indices 0 to 12
        // hold the other views.
        sViewsWithIds.put(R.id.v_place_holder, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ListItemNetLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover the thirteen views at indices 0 to 12 plus the placeholder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListItemNetLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are eleven listener slots: slot 1 is the model and the other ten are its
        // observable fields. The array indices passed here fix which inflated view becomes which
        // field; for example, index 9 becomes ivTipIcon.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            );
        // Every view at indices 0 to 12 has its tag cleared here; vPlaceHolder at index 13 is left
        // as it is.
        this.ivTipIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        this.tvLessonDesc.setTag(null);
        this.tvLessonName.setTag(null);
        this.tvLessonTag.setTag(null);
        this.tvNextTime.setTag(null);
        this.tvTipLabel.setTag(null);
        this.vLine.setTag(null);
        this.vPoint.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, because it schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is part of every mask in executeBindings, so setting only this bit
                // refreshes every view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: id of the itemViewModel variable
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.linkforparents.ui.lesson.NetLessonItemViewModel) variable);
        }
        else {
            // Unknown variable ids report false and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.lesson.NetLessonItemViewModel ItemViewModel) {
        // Slot 1 is moved to the new model first, so notifications from the previous model stop
        // reaching onFieldChange.
        updateRegistration(1, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x2 appears in every inner mask of executeBindings, so a new model re-reads all
            // ten fields and the click command.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the binding hear about the new variable before the rebind is scheduled.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot given to updateRegistration, and each handler sets bit 1 <<
        // slot. For example, a change on nextTimeVisible (slot 5) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTeacherNamesText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.lesson.NetLessonItemViewModel) object, fieldId);
            case 2 :
                return onChangeItemViewModelCourseNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelListTypeVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemViewModelNextTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemViewModelNextTimeVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemViewModelTagText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemViewModelTeacherVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeItemViewModelTagVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeItemViewModelListTypeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeItemViewModelDescriptionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots with no case report that nothing changed.
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeItemViewModelTeacherNamesText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTeacherNamesText, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty; any other property id
        // returns false with the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.lesson.NetLessonItemViewModel ItemViewModel, int fieldId) {
        // The model counts only when it sends BR._all. Notifications for its individual property
        // ids are ignored here, so shown values change only through the observable fields and
        // their own slots.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCourseNameText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCourseNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelListTypeVisible(androidx.databinding.ObservableInt ItemViewModelListTypeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelNextTimeText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelNextTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelNextTimeVisible(androidx.databinding.ObservableInt ItemViewModelNextTimeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Visibility of five views hangs on this one bit, through the 0x822 block in
                    // executeBindings.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTagText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTagText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTeacherVisible(androidx.databinding.ObservableInt ItemViewModelTeacherVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTagVisible(androidx.databinding.ObservableInt ItemViewModelTagVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelListTypeText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelListTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelDescriptionText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a change arriving mid-pass
            // sets a new bit and causes a later pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on a single model reference even if
        // setItemViewModel runs meanwhile.
        com.daldalio.linkforparents.ui.lesson.NetLessonItemViewModel itemViewModel = mItemViewModel;
        // Defaults apply when the model or a field is null: null for text and 0 for visibility.
        // Because 0 equals View.VISIBLE, a missing model leaves the views shown rather than
        // hidden.
        int itemViewModelListTypeVisibleGet = 0;
        java.lang.String itemViewModelTeacherNamesTextGet = null;
        java.lang.String itemViewModelCourseNameTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelTeacherNamesText = null;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClicked = null;
        java.lang.String itemViewModelListTypeTextGet = null;
        java.lang.String itemViewModelDescriptionTextGet = null;
        java.lang.String itemViewModelNextTimeTextGet = null;
        int itemViewModelTagVisibleGet = 0;
        java.lang.String itemViewModelTagTextGet = null;
        androidx.databinding.ObservableInt itemViewModelTeacherVisible = null;
        int itemViewModelNextTimeVisibleGet = 0;
        androidx.databinding.ObservableInt itemViewModelNextTimeVisible = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCourseNameText = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelListTypeText = null;
        int itemViewModelTeacherVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelDescriptionText = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelTagText = null;
        androidx.databinding.ObservableInt itemViewModelTagVisible = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelNextTimeText = null;
        androidx.databinding.ObservableInt itemViewModelListTypeVisible = null;

        // 0xfff covers bits 0 to 11; each inner block then tests its own field bit together with
        // 0x2 (new model) and 0x800 (full refresh).
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: if only teacherNamesText changed, dirtyFlags is 0x1. Since 0x1 & 0x803 is
            // non-zero this block runs, while every other mask lacks bit 0x1 and is skipped.
            if ((dirtyFlags & 0x803L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.teacherNamesText
                        itemViewModelTeacherNamesText = itemViewModel.teacherNamesText;
                    }
                    // Re-registering slot 0 on each pass keeps the listener on whichever field the
                    // current model holds, so its later set() calls reach onFieldChange as slot 0.
                    updateRegistration(0, itemViewModelTeacherNamesText);


                    if (itemViewModelTeacherNamesText != null) {
                        // read itemViewModel.teacherNamesText.get()
                        itemViewModelTeacherNamesTextGet = itemViewModelTeacherNamesText.get();
                    }
            }
            // onItemClicked is a plain field with no listener slot, so it is read again only when
            // a new model is set or all bindings are invalidated.
            if ((dirtyFlags & 0x802L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.onItemClicked
                            itemViewModelOnItemClicked = itemViewModel.onItemClicked;
                        }
            }
            // courseNameText follows the same pattern at slot 2 with bit 0x4, so its mask is 0x800
            // | 0x4 | 0x2 = 0x806.
            if ((dirtyFlags & 0x806L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.courseNameText
                        itemViewModelCourseNameText = itemViewModel.courseNameText;
                    }
                    updateRegistration(2, itemViewModelCourseNameText);


                    if (itemViewModelCourseNameText != null) {
                        // read itemViewModel.courseNameText.get()
                        itemViewModelCourseNameTextGet = itemViewModelCourseNameText.get();
                    }
            }
            if ((dirtyFlags & 0x80aL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.listTypeVisible
                        itemViewModelListTypeVisible = itemViewModel.listTypeVisible;
                    }
                    updateRegistration(3, itemViewModelListTypeVisible);


                    if (itemViewModelListTypeVisible != null) {
                        // read itemViewModel.listTypeVisible.get()
                        itemViewModelListTypeVisibleGet = itemViewModelListTypeVisible.get();
                    }
            }
            if ((dirtyFlags & 0x812L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.nextTimeText
                        itemViewModelNextTimeText = itemViewModel.nextTimeText;
                    }
                    updateRegistration(4, itemViewModelNextTimeText);


                    if (itemViewModelNextTimeText != null) {
                        // read itemViewModel.nextTimeText.get()
                        itemViewModelNextTimeTextGet = itemViewModelNextTimeText.get();
                    }
            }
            // nextTimeVisible uses slot 5 and bit 0x20, so its mask is 0x800 | 0x20 | 0x2 = 0x822.
            if ((dirtyFlags & 0x822L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.nextTimeVisible
                        itemViewModelNextTimeVisible = itemViewModel.nextTimeVisible;
                    }
                    updateRegistration(5, itemViewModelNextTimeVisible);


                    if (itemViewModelNextTimeVisible != null) {
                        // read itemViewModel.nextTimeVisible.get()
                        itemViewModelNextTimeVisibleGet = itemViewModelNextTimeVisible.get();
                    }
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.tagText
                        itemViewModelTagText = itemViewModel.tagText;
                    }
                    updateRegistration(6, itemViewModelTagText);


                    if (itemViewModelTagText != null) {
                        // read itemViewModel.tagText.get()
                        itemViewModelTagTextGet = itemViewModelTagText.get();
                    }
            }
            if ((dirtyFlags & 0x882L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.teacherVisible
                        itemViewModelTeacherVisible = itemViewModel.teacherVisible;
                    }
                    updateRegistration(7, itemViewModelTeacherVisible);


                    if (itemViewModelTeacherVisible != null) {
                        // read itemViewModel.teacherVisible.get()
                        itemViewModelTeacherVisibleGet = itemViewModelTeacherVisible.get();
                    }
            }
            // tagVisible is slot 8 with bit 0x100, giving mask 0x800 | 0x100 | 0x2 = 0x902.
            if ((dirtyFlags & 0x902L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.tagVisible
                        itemViewModelTagVisible = itemViewModel.tagVisible;
                    }
                    updateRegistration(8, itemViewModelTagVisible);


                    if (itemViewModelTagVisible != null) {
                        // read itemViewModel.tagVisible.get()
                        itemViewModelTagVisibleGet = itemViewModelTagVisible.get();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.listTypeText
                        itemViewModelListTypeText = itemViewModel.listTypeText;
                    }
                    updateRegistration(9, itemViewModelListTypeText);


                    if (itemViewModelListTypeText != null) {
                        // read itemViewModel.listTypeText.get()
                        itemViewModelListTypeTextGet = itemViewModelListTypeText.get();
                    }
            }
            // descriptionText is slot 10 with bit 0x400, giving mask 0x800 | 0x400 | 0x2 = 0xc02.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.descriptionText
                        itemViewModelDescriptionText = itemViewModel.descriptionText;
                    }
                    updateRegistration(10, itemViewModelDescriptionText);


                    if (itemViewModelDescriptionText != null) {
                        // read itemViewModel.descriptionText.get()
                        itemViewModelDescriptionTextGet = itemViewModelDescriptionText.get();
                    }
            }
        }
        // View updates run only after all reads and reuse the same masks, so each view is touched
        // only when one of its inputs changed in this pass.
        if ((dirtyFlags & 0x822L) != 0) {

            // One visibility value drives five views, so the tip icon, next-time text, tip label,
            // line and point show or hide together.
            this.ivTipIcon.setVisibility(itemViewModelNextTimeVisibleGet);
            this.tvNextTime.setVisibility(itemViewModelNextTimeVisibleGet);
            this.tvTipLabel.setVisibility(itemViewModelNextTimeVisibleGet);
            this.vLine.setVisibility(itemViewModelNextTimeVisibleGet);
            this.vPoint.setVisibility(itemViewModelNextTimeVisibleGet);
        }
        if ((dirtyFlags & 0x80aL) != 0) {

            // mboundView1 takes its visibility from listTypeVisible and its text from
            // listTypeText, each under its own mask, so one can change without re-applying the
            // other.
            this.mboundView1.setVisibility(itemViewModelListTypeVisibleGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemViewModelListTypeTextGet);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // Attaches the current click command to the inner ConstraintLayout; with no model, the
            // command passed is null.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, itemViewModelOnItemClicked, false);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            // The teacher names text and the recycler view share teacherVisible.
            this.mboundView7.setVisibility(itemViewModelTeacherVisibleGet);
            this.recyclerView.setVisibility(itemViewModelTeacherVisibleGet);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemViewModelTeacherNamesTextGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLessonDesc, itemViewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0x806L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLessonName, itemViewModelCourseNameTextGet);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            // tvLessonTag's visibility (tagVisible, bit 0x100) and text (tagText, bit 0x40) are
            // separate inputs with separate bits.
            this.tvLessonTag.setVisibility(itemViewModelTagVisibleGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLessonTag, itemViewModelTagTextGet);
        }
        if ((dirtyFlags & 0x812L) != 0) {

            // Example: nextTimeText.set(...) sets only 0x10, so this setText runs while the five
            // visibility updates under 0x822 are skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextTime, itemViewModelNextTimeTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.teacherNamesText
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): itemViewModel.courseNameText
        flag 3 (0x8L): itemViewModel.listTypeVisible
        flag 4 (0x10L): itemViewModel.nextTimeText
        flag 5 (0x20L): itemViewModel.nextTimeVisible
        flag 6 (0x40L): itemViewModel.tagText
        flag 7 (0x80L): itemViewModel.teacherVisible
        flag 8 (0x100L): itemViewModel.tagVisible
        flag 9 (0x200L): itemViewModel.listTypeText
        flag 10 (0x400L): itemViewModel.descriptionText
        flag 11 (0x800L): null
    flag mapping end*/
}
