/*
 * Binds a ClassTeamInfoViewModel to the team-info screen: nine observable fields drive a title, a
 * team-type badge, company and count texts, teacher and student counts and three visibilities, and
 * three click commands are attached to two rows and a bottom layout. Updates happen in two steps.
 * setClassTeamInfoViewModel, invalidateAll and the onChange handlers record bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits and writes only to the views whose
 * masks they hit. Each pass that reads an observable registers it under a fixed id from 0 to 8, so
 * later changes to it return through onFieldChange.
 */
package com.daldalio.xgjframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;

public class ActivityTeamInfoClassBindingImpl extends ActivityTeamInfoClassBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two lists and the switch, found by view id, in slots 10 to 12 of the bindings
     * array; the constructor casts slots 0 to 9 to the remaining views, hence 13 slots in
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_teacher, 10);
        sViewsWithIds.put(R.id.rv_student, 11);
        sViewsWithIds.put(R.id.switch_notify, 12);
    }
    /**
     * Root scroll view; the code here only clears its tag.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Receives titleText.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Team-type badge: its visibility comes from teamTypeVisible, and its text, text color and
     * background come from classTeamBoolean.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives companyText.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives countText.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Receives teacherCountText.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Receives studentCountText.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Click target for complainClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /* flag mapping
        flag 0 (0x1L): classTeamInfoViewModel.teamTypeVisible
        flag 1 (0x2L): classTeamInfoViewModel.teacherVisible
        flag 2 (0x4L): classTeamInfoViewModel.teacherCountText
        flag 3 (0x8L): classTeamInfoViewModel.titleText
        flag 4 (0x10L): classTeamInfoViewModel.studentCountText
        flag 5 (0x20L): classTeamInfoViewModel.companyText
        flag 6 (0x40L): classTeamInfoViewModel.countText
        flag 7 (0x80L): classTeamInfoViewModel.classTeamBoolean
        flag 8 (0x100L): classTeamInfoViewModel.studentVisible
        flag 9 (0x200L): classTeamInfoViewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): !classTeamInfoViewModel.classTeamBoolean
        flag 12 (0x1000L): classTeamInfoViewModel.classTeamBoolean
        flag 13 (0x2000L): !classTeamInfoViewModel.classTeamBoolean
        flag 14 (0x4000L): classTeamInfoViewModel.classTeamBoolean
        flag 15 (0x8000L): !classTeamInfoViewModel.classTeamBoolean
        flag 16 (0x10000L): classTeamInfoViewModel.classTeamBoolean
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 13-slot array before the private constructor casts each
     * slot to its view type.
     */
    public ActivityTeamInfoClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTeamInfoClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching registration ids 0 to 8 in executeBindings
        // and onFieldChange; the view arguments are slots 7, 5, 11, 10 and 12 in the order the
        // parent constructor takes them.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.daldalio.xgjframe.imkit.common.ui.SwitchView) bindings[12]
            );
        // Tags are cleared after mapBindings has read them.
        this.llStudent.setTag(null);
        this.llTeacher.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // mDirtyFlags starts at -1, but invalidateAll replaces it with 0x400, which lies inside
        // every update mask, so the first pass fills every view even while the view model is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone already hits every mask in executeBindings,
                // so any pending per-field bits add nothing.
                mDirtyFlags = 0x400L;
        }
        // Only schedules executeBindings; a caller that needs the views updated at once must call
        // executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial invalidation, counts as pending until
            // executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable is accepted; any other id returns false and stores nothing,
        // and an object of the wrong type fails the cast with ClassCastException.
        if (BR.classTeamInfoViewModel == variableId) {
            setClassTeamInfoViewModel((com.daldalio.xgjframe.imkit.business.team.viewmodel.ClassTeamInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassTeamInfoViewModel(@Nullable com.daldalio.xgjframe.imkit.business.team.viewmodel.ClassTeamInfoViewModel ClassTeamInfoViewModel) {
        // Bit 0x200 is in every update mask, so the next pass rereads all nine observables and
        // three commands from the new instance and registers its observables instead of the old
        // ones.
        this.mClassTeamInfoViewModel = ClassTeamInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners of this binding that its own bindable property changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.classTeamInfoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so each case
        // casts to the type registered under that id; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeClassTeamInfoViewModelTeamTypeVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeClassTeamInfoViewModelTeacherVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeClassTeamInfoViewModelTeacherCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeClassTeamInfoViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeClassTeamInfoViewModelStudentCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeClassTeamInfoViewModelCompanyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeClassTeamInfoViewModelCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeClassTeamInfoViewModelClassTeamBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeClassTeamInfoViewModelStudentVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClassTeamInfoViewModelTeamTypeVisible(androidx.databinding.ObservableInt ClassTeamInfoViewModelTeamTypeVisible, int fieldId) {
        // Only a whole-value notification (BR._all) sets bit 0x1 and returns true so a rebind
        // follows; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassTeamInfoViewModelTeacherVisible(androidx.databinding.ObservableInt ClassTeamInfoViewModelTeacherVisible, int fieldId) {
        // Same rule for teacherVisible; bit 0x2 refreshes only llTeacher's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassTeamInfoViewModelTeacherCountText(androidx.databinding.ObservableField<java.lang.String> ClassTeamInfoViewModelTeacherCountText, int fieldId) {
        // Bit 0x4 matches only mask 0x604, so just the teacher count text is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassTeamInfoViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ClassTeamInfoViewModelTitleText, int fieldId) {
        // Bit 0x8 refreshes only the title in mboundView1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassTeamInfoViewModelStudentCountText(androidx.databinding.ObservableField<java.lang.String> ClassTeamInfoViewModelStudentCountText, int fieldId) {
        // Bit 0x10 refreshes only the student count in mboundView8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassTeamInfoViewModelCompanyText(androidx.databinding.ObservableField<java.lang.String> ClassTeamInfoViewModelCompanyText, int fieldId) {
        // Bit 0x20 refreshes only the company text in mboundView3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassTeamInfoViewModelCountText(androidx.databinding.ObservableField<java.lang.String> ClassTeamInfoViewModelCountText, int fieldId) {
        // Bit 0x40 refreshes only the count text in mboundView4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassTeamInfoViewModelClassTeamBoolean(androidx.databinding.ObservableBoolean ClassTeamInfoViewModelClassTeamBoolean, int fieldId) {
        // Bit 0x80 refreshes the badge's text, color and background together through mask 0x680.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassTeamInfoViewModelStudentVisible(androidx.databinding.ObservableInt ClassTeamInfoViewModelStudentVisible, int fieldId) {
        // Bit 0x100 refreshes only llStudent's visibility through mask 0x700.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives during this pass sets fresh
            // bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or an observable is null: null texts, commands and
        // background, false for classTeamBoolean, and visibility 0, which equals View.VISIBLE.
        java.lang.String classTeamInfoViewModelTitleTextGet = null;
        java.lang.String classTeamInfoViewModelCompanyTextGet = null;
        java.lang.String textCount = null;
        int classTeamInfoViewModelTeamTypeVisibleGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand studentDetailClickCommand = null;
        java.lang.String textTeacher = null;
        java.lang.String classTeamInfoViewModelTeacherCountTextGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand teacherDetailClickCommand = null;
        boolean classTeamInfoViewModelClassTeamBooleanGet = false;
        int classTeamInfoViewModelTeacherVisibleGet = 0;
        // Read once, so a concurrent setClassTeamInfoViewModel cannot swap the instance mid-pass;
        // its 0x200 bit causes another pass.
        com.daldalio.xgjframe.imkit.business.team.viewmodel.ClassTeamInfoViewModel classTeamInfoViewModel = mClassTeamInfoViewModel;
        com.daldalio.xgjframe.binding.command.BindingCommand complainClickCommand = null;
        int textTeacherJava_lang_StringId__1 = 0;
        java.lang.String classTeamInfoViewModelStudentCountTextGet = null;
        int classTeamInfoViewModelStudentVisibleGet = 0;
        android.graphics.drawable.Drawable classTeamInfoViewModelClassTeamBooleanTextViewJavaLangObjectNullMboundView2AndroidDrawableShapeGreenBorder7AndroidDrawableShapeBlueBorder7 = null;

        // 0x7ff covers bits 0 to 10, that is every observable plus the view-model and
        // invalidate-all bits; each inner mask is 0x600 plus at most one field bit.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: if only teamTypeVisible changed, dirtyFlags is 0x1; 0x1 & 0x601 is nonzero
            // but 0x1 is zero against every other mask, so only mboundView2's visibility is
            // written below.
            if ((dirtyFlags & 0x601L) != 0) {
                    androidx.databinding.ObservableInt classTeamInfoViewModelTeamTypeVisible = null;

                    if (classTeamInfoViewModel != null) {
                        // read classTeamInfoViewModel.teamTypeVisible
                        classTeamInfoViewModelTeamTypeVisible = classTeamInfoViewModel.teamTypeVisible;
                    }
                    // Registering under id 0 routes this observable's changes to case 0 of
                    // onFieldChange; passing null when the view model is null drops the earlier
                    // registration.
                    updateRegistration(0, classTeamInfoViewModelTeamTypeVisible);

                    if (classTeamInfoViewModelTeamTypeVisible != null) {
                        classTeamInfoViewModelTeamTypeVisibleGet = classTeamInfoViewModelTeamTypeVisible.get();
                    }
            }
            // The commands are plain fields, not observables, so they are reread only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (classTeamInfoViewModel != null) {
                        // read classTeamInfoViewModel.studentDetailClickCommand
                        studentDetailClickCommand = classTeamInfoViewModel.studentDetailClickCommand;
                        // read classTeamInfoViewModel.complainClickCommand
                        complainClickCommand = classTeamInfoViewModel.complainClickCommand;
                        // read classTeamInfoViewModel.teacherDetailClickCommand
                        teacherDetailClickCommand = classTeamInfoViewModel.teacherDetailClickCommand;
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    androidx.databinding.ObservableInt classTeamInfoViewModelTeacherVisible = null;

                    if (classTeamInfoViewModel != null) {
                        // read classTeamInfoViewModel.teacherVisible
                        classTeamInfoViewModelTeacherVisible = classTeamInfoViewModel.teacherVisible;
                    }
                    // Id 1 routes teacherVisible changes to case 1.
                    updateRegistration(1, classTeamInfoViewModelTeacherVisible);

                    if (classTeamInfoViewModelTeacherVisible != null) {
                        classTeamInfoViewModelTeacherVisibleGet = classTeamInfoViewModelTeacherVisible.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> classTeamInfoViewModelTeacherCountText = null;

                    if (classTeamInfoViewModel != null) {
                        // read classTeamInfoViewModel.teacherCountText
                        classTeamInfoViewModelTeacherCountText = classTeamInfoViewModel.teacherCountText;
                    }
                    // Id 2 routes teacherCountText changes to case 2.
                    updateRegistration(2, classTeamInfoViewModelTeacherCountText);

                    if (classTeamInfoViewModelTeacherCountText != null) {
                        classTeamInfoViewModelTeacherCountTextGet = classTeamInfoViewModelTeacherCountText.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> classTeamInfoViewModelTitleText = null;

                    if (classTeamInfoViewModel != null) {
                        // read classTeamInfoViewModel.titleText
                        classTeamInfoViewModelTitleText = classTeamInfoViewModel.titleText;
                    }
                    updateRegistration(3, classTeamInfoViewModelTitleText);

                    if (classTeamInfoViewModelTitleText != null) {
                        classTeamInfoViewModelTitleTextGet = classTeamInfoViewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> classTeamInfoViewModelStudentCountText = null;

                    if (classTeamInfoViewModel != null) {
                        // read classTeamInfoViewModel.studentCountText
                        classTeamInfoViewModelStudentCountText = classTeamInfoViewModel.studentCountText;
                    }
                    updateRegistration(4, classTeamInfoViewModelStudentCountText);

                    if (classTeamInfoViewModelStudentCountText != null) {
                        classTeamInfoViewModelStudentCountTextGet = classTeamInfoViewModelStudentCountText.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> classTeamInfoViewModelCompanyText = null;

                    if (classTeamInfoViewModel != null) {
                        // read classTeamInfoViewModel.companyText
                        classTeamInfoViewModelCompanyText = classTeamInfoViewModel.companyText;
                    }
                    updateRegistration(5, classTeamInfoViewModelCompanyText);

                    if (classTeamInfoViewModelCompanyText != null) {
                        classTeamInfoViewModelCompanyTextGet = classTeamInfoViewModelCompanyText.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> classTeamInfoViewModelCountText = null;

                    if (classTeamInfoViewModel != null) {
                        // read classTeamInfoViewModel.countText
                        classTeamInfoViewModelCountText = classTeamInfoViewModel.countText;
                    }
                    updateRegistration(6, classTeamInfoViewModelCountText);

                    if (classTeamInfoViewModelCountText != null) {
                        textCount = classTeamInfoViewModelCountText.get();
                    }
            }
            // classTeamBoolean picks three badge values at once: true gives class_team,
            // color_23C498 and shape_green_border_7; false, including a null view model or
            // observable, gives service_team, color_24ADFE and shape_blue_border_7.
            if ((dirtyFlags & 0x680L) != 0) {
                    androidx.databinding.ObservableBoolean classTeamInfoViewModelClassTeamBoolean = null;

                    if (classTeamInfoViewModel != null) {
                        // read classTeamInfoViewModel.classTeamBoolean
                        classTeamInfoViewModelClassTeamBoolean = classTeamInfoViewModel.classTeamBoolean;
                    }
                    updateRegistration(7, classTeamInfoViewModelClassTeamBoolean);

                    if (classTeamInfoViewModelClassTeamBoolean != null) {
                        classTeamInfoViewModelClassTeamBooleanGet = classTeamInfoViewModelClassTeamBoolean.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(classTeamInfoViewModelClassTeamBooleanGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Resources are resolved through mboundView2, the view they are applied to.
                textTeacher = ((classTeamInfoViewModelClassTeamBooleanGet) ? (this.mboundView2.getResources().getString(com.daldalio.xgjframe.R.string.class_team)) : (this.mboundView2.getResources().getString(com.daldalio.xgjframe.R.string.service_team)));
                textTeacherJava_lang_StringId__1 = ((classTeamInfoViewModelClassTeamBooleanGet) ? (getColorFromResource(this.mboundView2, com.daldalio.xgjframe.R.color.color_23C498)) : (getColorFromResource(this.mboundView2, com.daldalio.xgjframe.R.color.color_24ADFE)));
                classTeamInfoViewModelClassTeamBooleanTextViewJavaLangObjectNullMboundView2AndroidDrawableShapeGreenBorder7AndroidDrawableShapeBlueBorder7 = ((classTeamInfoViewModelClassTeamBooleanGet) ? (getDrawableFromResource(this.mboundView2, com.daldalio.xgjframe.R.drawable.shape_green_border_7)) : (getDrawableFromResource(this.mboundView2, com.daldalio.xgjframe.R.drawable.shape_blue_border_7)));
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    androidx.databinding.ObservableInt classTeamInfoViewModelStudentVisible = null;

                    if (classTeamInfoViewModel != null) {
                        // read classTeamInfoViewModel.studentVisible
                        classTeamInfoViewModelStudentVisible = classTeamInfoViewModel.studentVisible;
                    }
                    // Id 8 routes studentVisible changes to case 8.
                    updateRegistration(8, classTeamInfoViewModelStudentVisible);

                    if (classTeamInfoViewModelStudentVisible != null) {
                        classTeamInfoViewModelStudentVisibleGet = classTeamInfoViewModelStudentVisible.get();
                    }
            }
        }
        // From here each view is written only when its own mask hits, so unchanged views keep
        // their current state.
        if ((dirtyFlags & 0x700L) != 0) {

            this.llStudent.setVisibility(classTeamInfoViewModelStudentVisibleGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // All three click targets share mask 0x600, so they are rebound together whenever the
            // view model is replaced or everything is invalidated.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llStudent, studentDetailClickCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llTeacher, teacherDetailClickCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, complainClickCommand, false);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so the view model must hold
            // View constants such as VISIBLE or GONE.
            this.llTeacher.setVisibility(classTeamInfoViewModelTeacherVisibleGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, classTeamInfoViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView2.setVisibility(classTeamInfoViewModelTeamTypeVisibleGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Background, text and text color come from the values chosen in the classTeamBoolean
            // branch, so the badge's three properties always match.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, classTeamInfoViewModelClassTeamBooleanTextViewJavaLangObjectNullMboundView2AndroidDrawableShapeGreenBorder7AndroidDrawableShapeBlueBorder7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textTeacher);
            this.mboundView2.setTextColor(textTeacherJava_lang_StringId__1);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, classTeamInfoViewModelCompanyTextGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // textCount holds countText's current value, or null if it is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, textCount);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, classTeamInfoViewModelTeacherCountTextGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, classTeamInfoViewModelStudentCountTextGet);
        }
    }
}
