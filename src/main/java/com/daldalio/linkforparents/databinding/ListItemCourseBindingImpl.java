/*
 * Keeps the views of one course list item in step with a CourseItemViewModel. The constructor
 * finds the views once and schedules a first bind. After that, setItemViewModel and the onChange
 * handlers only set bits in mDirtyFlags, and executeBindings later reads those bits, re-reads just
 * the affected observables and pushes text, visibility and click commands into the views. Each
 * observable of the view model is registered under a fixed local id from 0 to 15, with the view
 * model itself at id 2, and onFieldChange routes a change notice by that id to the handler that
 * sets the matching bit. Every method here reads or writes mDirtyFlags only while holding the
 * object's lock.
 */
package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

/**
 * Extends ListItemCourseBinding, which receives the public view fields through the super call and
 * holds the mItemViewModel field assigned below. This class keeps three more views privately and
 * holds all of the dirty-bit and bind logic.
 */
public class ListItemCourseBindingImpl extends ListItemCourseBinding {

    /**
     * The layout has no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists views that carry an id but no binding tag, each with its slot in the bindings
        // array. ll_status gets slot 15, the last of the 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_status, 15);
    }
    /**
     * Slot 0 of the bindings array. It only has its tag cleared and is never given a value.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 1. executeBindings attaches the view model's onItemClick command to this layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 5. It receives the onTakeClassClick command and takes its visibility from
     * enterBtnVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Used for an already inflated root. mapBindings walks the view tree and returns a 16-slot
     * array of the views it finds, and the private constructor then casts each one by its slot
     * number.
     */
    public ListItemCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ListItemCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed to the parent is the local field count, matching the sixteen observables
        // registered under ids 0 to 15. Each slot index must match the layout's tag for that view,
        // because a wrong index either throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 16
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[3]
                );
        // Clears the tag mapBindings read to place each view in its slot. The view itself is left
        // as found.
        this.ivCampus.setTag(null);
        this.ivLocation.setTag(null);
        this.ivTeacher.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCampus.setTag(null);
        this.tvChapterName.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvCourseStatus.setTag(null);
        this.tvCourseTag.setTag(null);
        this.tvCourseTime.setTag(null);
        this.tvLocation.setTag(null);
        this.tvTeacher.setTag(null);
        this.vCourseStatus.setTag(null);
        // Links this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // Must come last, because it sets the full-rebind bit and asks for the first
        // executeBindings, which needs every view field above to be assigned. It also overwrites
        // the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are replaced. 0x10000L alone is enough
        // because every update mask in executeBindings includes that bit.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Asks for a later binding pass instead of binding now, so several changes in a row can be
        // bound together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit left by construction.
            // This binding has no included bindings that would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemViewModel variable is handled. Any other id returns false and changes
        // nothing. The cast throws ClassCastException if an object of another type is passed under
        // this id.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.linkforparents.ui.course.CourseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.course.CourseItemViewModel ItemViewModel) {
        // Observes the new view model under local id 2, so its change notices reach
        // onChangeItemViewModel. This happens before the field is stored.
        updateRegistration(2, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every mask in executeBindings. A new view model, or null,
            // therefore makes the next pass re-read all sixteen observables and rewire both click
            // commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        // Called only after the bit is set under the lock, so the pass it triggers sees that bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that updateRegistration was given in executeBindings or
        // setItemViewModel, and each case's cast must match the type registered under that id. For
        // example, courseStatusText is registered as 1, so its notice arrives as case 1 and ends
        // up setting bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelClassRoomText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelCourseStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.course.CourseItemViewModel) object, fieldId);
            case 3 :
                return onChangeItemViewModelTeacherText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelCourseTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemViewModelChapterVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemViewModelCampusVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeItemViewModelChapterNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemViewModelStatusVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeItemViewModelClassNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeItemViewModelTeacherVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeItemViewModelClassNameTagText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeItemViewModelCampusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeItemViewModelClassRoomVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeItemViewModelEnterBtnVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeItemViewModelClassNameTagVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Ids outside 0 to 15 are ignored and report no change.
        return false;
    }
    /**
     * Only a fieldId equal to BR._all marks the observable dirty. Any other fieldId is ignored and
     * returns false. Every handler below follows this pattern and differs only in the bit it sets.
     */
    private boolean onChangeItemViewModelClassRoomText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelClassRoomText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 gates the tvCourseStatus text update.
     */
    private boolean onChangeItemViewModelCourseStatusText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCourseStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model's own notice sets 0x4, which makes every block in executeBindings run on the
     * next pass.
     */
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.course.CourseItemViewModel ItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTeacherText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTeacherText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 gates the tvCourseTime text.
     */
    private boolean onChangeItemViewModelCourseTimeText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCourseTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Visibility observables use the same scheme. Here local id 5 sets bit 0x20, which gates
     * tvChapterName's visibility.
     */
    private boolean onChangeItemViewModelChapterVisible(androidx.databinding.ObservableInt ItemViewModelChapterVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCampusVisible(androidx.databinding.ObservableInt ItemViewModelCampusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelChapterNameText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelChapterNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the visibility of both tvCourseStatus and vCourseStatus.
     */
    private boolean onChangeItemViewModelStatusVisible(androidx.databinding.ObservableInt ItemViewModelStatusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelClassNameText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelClassNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives both ivTeacher and tvTeacher.
     */
    private boolean onChangeItemViewModelTeacherVisible(androidx.databinding.ObservableInt ItemViewModelTeacherVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelClassNameTagText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelClassNameTagText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCampusText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelCampusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelClassRoomVisible(androidx.databinding.ObservableInt ItemViewModelClassRoomVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 controls only the visibility of mboundView5, not its click command.
     */
    private boolean onChangeItemViewModelEnterBtnVisible(androidx.databinding.ObservableInt ItemViewModelEnterBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8000 is the highest per-field bit, so the next bit up, 0x10000, is free for the full
     * rebind.
     */
    private boolean onChangeItemViewModelClassNameTagVisible(androidx.databinding.ObservableInt ItemViewModelClassNameTagVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them, reads the needed values from the view
     * model into locals, then writes only to views whose bits were set. All locals start at null
     * or 0. With no view model, each bound TextView is therefore given null text and each
     * visibility is set to 0, which is View.VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int itemViewModelClassRoomVisibleGetValue = 0;
        java.lang.String itemViewModelTeacherTextGet = null;
        java.lang.String itemViewModelCourseStatusTextGet = null;
        java.lang.String itemViewModelClassNameTagTextGet = null;
        java.lang.String itemViewModelCampusTextGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnTakeClassClickCommand = null;
        int itemViewModelEnterBtnVisibleGetValue = 0;
        java.lang.String itemViewModelChapterNameTextGet = null;
        java.lang.String itemViewModelClassNameTextGet = null;
        int itemViewModelStatusVisibleGetValue = 0;
        int itemViewModelTeacherVisibleGetValue = 0;
        int itemViewModelClassNameTagVisibleGetValue = 0;
        java.lang.String itemViewModelCourseTimeTextGet = null;
        int itemViewModelChapterVisibleGetValue = 0;
        int itemViewModelCampusVisibleGetValue = 0;
        androidx.databinding.ObservableInt itemViewModelEnterBtnVisible = null;
        androidx.databinding.ObservableInt itemViewModelClassNameTagVisible = null;
        androidx.databinding.ObservableInt itemViewModelStatusVisible = null;
        java.lang.String itemViewModelClassRoomTextGet1 = null;
        androidx.databinding.ObservableInt itemViewModelClassRoomVisible = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCourseTimeText = null;
        androidx.databinding.ObservableInt itemViewModelTeacherVisible = null;
        androidx.databinding.ObservableInt itemViewModelCampusVisible = null;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCampusText = null;
        androidx.databinding.ObservableInt itemViewModelChapterVisible = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelChapterNameText = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelClassNameText = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelClassRoomText = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCourseStatusText = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelTeacherText = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelClassNameTagText = null;

        // Taking and clearing the bits in one locked step matters for notices that arrive while
        // the views are being updated. Such a notice sets a fresh bit and requests another pass,
        // so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one view model even if setItemViewModel runs
        // meanwhile.
        com.daldalio.linkforparents.ui.course.CourseItemViewModel itemViewModel = mItemViewModel;


        // 0x1ffff covers bits 0 to 16, so this is true whenever any flag is set. The reads are
        // skipped only when there is nothing to do.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // The mask 0x10005 is classRoomText (0x1), the view model (0x4) and full rebind
            // (0x10000). For example, a classRoomText change alone gives flags 0x1, so only this
            // block and the tvLocation text update below run.
            if ((dirtyFlags & 0x10005L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.classRoomText
                        itemViewModelClassRoomText = itemViewModel.classRoomText;
                    }
                    // Registration is redone on each pass that reads this observable, so notices
                    // follow whatever ObservableField the view model holds now.
                    updateRegistration(0, itemViewModelClassRoomText);


                    if (itemViewModelClassRoomText != null) {
                        // read itemViewModel.classRoomText.get()
                        itemViewModelClassRoomTextGet1 = itemViewModelClassRoomText.get();
                    }
                }
            // Both click commands depend only on the view model itself, so they are re-read only
            // for a new view model or a full rebind. They are plain fields and are not registered
            // for change notices.
            if ((dirtyFlags & 0x10004L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.onItemClick
                        itemViewModelOnItemClickCommand = itemViewModel.onItemClick;
                    }


                    if (itemViewModel != null) {
                        // read itemViewModel.onTakeClassClick
                        itemViewModelOnTakeClassClickCommand = itemViewModel.onTakeClassClick;
                    }
                }
            // The mask 0x10006 combines courseStatusText (0x2) with the view-model and full-rebind
            // bits.
            if ((dirtyFlags & 0x10006L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.courseStatusText
                        itemViewModelCourseStatusText = itemViewModel.courseStatusText;
                    }
                    updateRegistration(1, itemViewModelCourseStatusText);


                    if (itemViewModelCourseStatusText != null) {
                        // read itemViewModel.courseStatusText.get()
                        itemViewModelCourseStatusTextGet = itemViewModelCourseStatusText.get();
                    }
                }
            // 0x1000c is teacherText (0x8) together with 0x4 and 0x10000.
            if ((dirtyFlags & 0x1000cL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.teacherText
                        itemViewModelTeacherText = itemViewModel.teacherText;
                    }
                    updateRegistration(3, itemViewModelTeacherText);


                    if (itemViewModelTeacherText != null) {
                        // read itemViewModel.teacherText.get()
                        itemViewModelTeacherTextGet = itemViewModelTeacherText.get();
                    }
                }
            if ((dirtyFlags & 0x10014L) != 0) {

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

            // For each ObservableInt, the value stays 0 when either the view model or the
            // observable itself is null.
            if ((dirtyFlags & 0x10024L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.chapterVisible
                        itemViewModelChapterVisible = itemViewModel.chapterVisible;
                    }
                    updateRegistration(5, itemViewModelChapterVisible);


                    if (itemViewModelChapterVisible != null) {
                        // read itemViewModel.chapterVisible.get()
                        itemViewModelChapterVisibleGetValue = itemViewModelChapterVisible.get();
                    }
                }

            if ((dirtyFlags & 0x10044L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.campusVisible
                        itemViewModelCampusVisible = itemViewModel.campusVisible;
                    }
                    updateRegistration(6, itemViewModelCampusVisible);


                    if (itemViewModelCampusVisible != null) {
                        // read itemViewModel.campusVisible.get()
                        itemViewModelCampusVisibleGetValue = itemViewModelCampusVisible.get();
                    }
                }

            if ((dirtyFlags & 0x10084L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.chapterNameText
                        itemViewModelChapterNameText = itemViewModel.chapterNameText;
                    }
                    updateRegistration(7, itemViewModelChapterNameText);


                    if (itemViewModelChapterNameText != null) {
                        // read itemViewModel.chapterNameText.get()
                        itemViewModelChapterNameTextGet = itemViewModelChapterNameText.get();
                    }
                }

            // This one value feeds two views below.
            if ((dirtyFlags & 0x10104L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.statusVisible
                        itemViewModelStatusVisible = itemViewModel.statusVisible;
                    }
                    updateRegistration(8, itemViewModelStatusVisible);


                    if (itemViewModelStatusVisible != null) {
                        // read itemViewModel.statusVisible.get()
                        itemViewModelStatusVisibleGetValue = itemViewModelStatusVisible.get();
                    }
                }

            if ((dirtyFlags & 0x10204L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.classNameText
                        itemViewModelClassNameText = itemViewModel.classNameText;
                    }
                    updateRegistration(9, itemViewModelClassNameText);


                    if (itemViewModelClassNameText != null) {
                        // read itemViewModel.classNameText.get()
                        itemViewModelClassNameTextGet = itemViewModelClassNameText.get();
                    }
                }

            // teacherVisible (0x400) is shared by the teacher icon and the teacher text.
            if ((dirtyFlags & 0x10404L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.teacherVisible
                        itemViewModelTeacherVisible = itemViewModel.teacherVisible;
                    }
                    updateRegistration(10, itemViewModelTeacherVisible);


                    if (itemViewModelTeacherVisible != null) {
                        // read itemViewModel.teacherVisible.get()
                        itemViewModelTeacherVisibleGetValue = itemViewModelTeacherVisible.get();
                    }
                }

            if ((dirtyFlags & 0x10804L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.classNameTagText
                        itemViewModelClassNameTagText = itemViewModel.classNameTagText;
                    }
                    updateRegistration(11, itemViewModelClassNameTagText);


                    if (itemViewModelClassNameTagText != null) {
                        // read itemViewModel.classNameTagText.get()
                        itemViewModelClassNameTagTextGet = itemViewModelClassNameTagText.get();
                    }
                }

            if ((dirtyFlags & 0x11004L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.campusText
                        itemViewModelCampusText = itemViewModel.campusText;
                    }
                    updateRegistration(12, itemViewModelCampusText);


                    if (itemViewModelCampusText != null) {
                        // read itemViewModel.campusText.get()
                        itemViewModelCampusTextGet = itemViewModelCampusText.get();
                    }
                }

            if ((dirtyFlags & 0x12004L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.classRoomVisible
                        itemViewModelClassRoomVisible = itemViewModel.classRoomVisible;
                    }
                    updateRegistration(13, itemViewModelClassRoomVisible);


                    if (itemViewModelClassRoomVisible != null) {
                        // read itemViewModel.classRoomVisible.get()
                        itemViewModelClassRoomVisibleGetValue = itemViewModelClassRoomVisible.get();
                    }
                }

            if ((dirtyFlags & 0x14004L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.enterBtnVisible
                        itemViewModelEnterBtnVisible = itemViewModel.enterBtnVisible;
                    }
                    updateRegistration(14, itemViewModelEnterBtnVisible);


                    if (itemViewModelEnterBtnVisible != null) {
                        // read itemViewModel.enterBtnVisible.get()
                        itemViewModelEnterBtnVisibleGetValue = itemViewModelEnterBtnVisible.get();
                    }
                }

            // The last observable, id 15 with bit 0x8000.
            if ((dirtyFlags & 0x18004L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.classNameTagVisible
                        itemViewModelClassNameTagVisible = itemViewModel.classNameTagVisible;
                    }
                    updateRegistration(15, itemViewModelClassNameTagVisible);


                    if (itemViewModelClassNameTagVisible != null) {
                        // read itemViewModel.classNameTagVisible.get()
                        itemViewModelClassNameTagVisibleGetValue = itemViewModelClassNameTagVisible.get();
                    }
                }
        }
        // The writes below use the same masks as the reads above, so a view is touched only when
        // the value it needs was just read. Each icon and its text share one visibility value.
        if ((dirtyFlags & 0x10044L) != 0) {

            this.ivCampus.setVisibility(itemViewModelCampusVisibleGetValue);
            this.tvCampus.setVisibility(itemViewModelCampusVisibleGetValue);
        }
        if ((dirtyFlags & 0x12004L) != 0) {

            this.ivLocation.setVisibility(itemViewModelClassRoomVisibleGetValue);
            this.tvLocation.setVisibility(itemViewModelClassRoomVisibleGetValue);
        }
        if ((dirtyFlags & 0x10404L) != 0) {

            this.ivTeacher.setVisibility(itemViewModelTeacherVisibleGetValue);
            this.tvTeacher.setVisibility(itemViewModelTeacherVisibleGetValue);
        }
        // Both views get their commands on a view-model change or a full rebind. With no view
        // model, both are passed a null command.
        if ((dirtyFlags & 0x10004L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, itemViewModelOnItemClickCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, itemViewModelOnTakeClassClickCommand, false);
        }
        // Uses its own bit, 0x4000, separate from the click wiring above.
        if ((dirtyFlags & 0x14004L) != 0) {

            this.mboundView5.setVisibility(itemViewModelEnterBtnVisibleGetValue);
        }
        if ((dirtyFlags & 0x11004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCampus, itemViewModelCampusTextGet);
        }
        // Visibility (0x20) and text (0x80) of tvChapterName are updated independently of each
        // other.
        if ((dirtyFlags & 0x10024L) != 0) {

            this.tvChapterName.setVisibility(itemViewModelChapterVisibleGetValue);
        }
        if ((dirtyFlags & 0x10084L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChapterName, itemViewModelChapterNameTextGet);
        }
        if ((dirtyFlags & 0x10204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, itemViewModelClassNameTextGet);
        }
        // One statusVisible value is applied to both the status text and the status view.
        if ((dirtyFlags & 0x10104L) != 0) {

            this.tvCourseStatus.setVisibility(itemViewModelStatusVisibleGetValue);
            this.vCourseStatus.setVisibility(itemViewModelStatusVisibleGetValue);
        }
        // Text comes from courseStatusText, read in the 0x10006 block.
        if ((dirtyFlags & 0x10006L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseStatus, itemViewModelCourseStatusTextGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            this.tvCourseTag.setVisibility(itemViewModelClassNameTagVisibleGetValue);
        }
        if ((dirtyFlags & 0x10804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTag, itemViewModelClassNameTagTextGet);
        }
        if ((dirtyFlags & 0x10014L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTime, itemViewModelCourseTimeTextGet);
        }
        // tvLocation shows the classRoomText value that was read in the 0x10005 block.
        if ((dirtyFlags & 0x10005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, itemViewModelClassRoomTextGet1);
        }
        if ((dirtyFlags & 0x1000cL) != 0) {

            // tvTeacher's text, read in the 0x1000c block, is written after its visibility was set
            // earlier in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, itemViewModelTeacherTextGet);
        }
    }
    // one bit per observed field (local field id n -> 1L << n); 0x10000L forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
