/*
 * Keeps the choose-student screen in step with ChooseBindViewModel using an eight-bit dirty mask.
 * Bits 0x1 to 0x20 cover six observable fields, 0x40 the model and 0x80 invalidate-all. Setters
 * and field callbacks set bits and request a rebind. executeBindings takes the mask and, for each
 * value whose mask test passes, reads it, re-registers that field's listener slot and writes the
 * view. The title and label TextViews get strings, the RecyclerView and empty ImageView get
 * visibilities, and the add button gets text, visibility and the onAddBindClicked command.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

/**
 * Binds ChooseBindViewModel to the choose-student screen: title and label in the top banner,
 * the list or the empty image, and the add button with its text and visibility.
 */
public class ActivityChooseBindBindingImpl extends ActivityChooseBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_top has an id but no binding expression, so mapBindings puts it in slot 6 by id; the
        // other views come from binding tags.
        sViewsWithIds.put(R.id.ll_top, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityChooseBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 root, 1 title, 2 label, 3 RecyclerView, 4 empty image, 5 add button, 6
        // ll_top.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array from mapBindings; the indices used below follow the slot order of the
     * public constructor.
     */
    private ActivityChooseBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, in the order of the flag mapping below; ll_top is found by its id.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags used for lookup are cleared once each view is found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        // Keeps this binding on the root so a later bind(view) returns it rather than a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7; every mask in executeBindings, from 0xc0 to 0xe0, contains it,
                // so this single bit rebinds all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left means a pass is due; the field starts at all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false and change nothing.
        if (BR.chooseBindViewModel == variableId) {
            setChooseBindViewModel((com.daldalio.linkforparents.ui.bind.ChooseBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseBindViewModel(@Nullable com.daldalio.linkforparents.ui.bind.ChooseBindViewModel ChooseBindViewModel) {
        // Stored before the bit is set, so the pass that follows reads the new model.
        this.mChooseBindViewModel = ChooseBindViewModel;
        synchronized(this) {
            // 0x40 is flag 6 and is in every mask too, so a new model rereads all six fields and
            // the command, and moves each listener to the new fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.chooseBindViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 titleText, 1 labelText, 2 listVisible, 3
        // emptyVisible, 4 btnText, 5 btnVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeChooseBindViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChooseBindViewModelLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeChooseBindViewModelListVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeChooseBindViewModelEmptyVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeChooseBindViewModelBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeChooseBindViewModelBtnVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChooseBindViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ChooseBindViewModelTitleText, int fieldId) {
        // Changes arrive as BR._all; titleText maps to bit 0x1, and the true result makes the base
        // class schedule a rebind.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseBindViewModelLabelText(androidx.databinding.ObservableField<java.lang.String> ChooseBindViewModelLabelText, int fieldId) {
        // Same pattern for labelText with bit 0x2; each later handler takes the next bit, up to
        // 0x20 for btnVisible.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseBindViewModelListVisible(androidx.databinding.ObservableInt ChooseBindViewModelListVisible, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseBindViewModelEmptyVisible(androidx.databinding.ObservableInt ChooseBindViewModelEmptyVisible, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseBindViewModelBtnText(androidx.databinding.ObservableField<java.lang.String> ChooseBindViewModelBtnText, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseBindViewModelBtnVisible(androidx.databinding.ObservableInt ChooseBindViewModelBtnVisible, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a change that arrives mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        com.daldalio.linkforparents.ui.bind.ChooseBindViewModel chooseBindViewModel = mChooseBindViewModel;
        androidx.databinding.ObservableField<java.lang.String> chooseBindViewModelTitleText = null;
        java.lang.String chooseBindViewModelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> chooseBindViewModelLabelText = null;
        java.lang.String chooseBindViewModelLabelTextGet = null;
        androidx.databinding.ObservableInt chooseBindViewModelListVisible = null;
        int chooseBindViewModelListVisibleGet = 0;
        androidx.databinding.ObservableInt chooseBindViewModelEmptyVisible = null;
        int chooseBindViewModelEmptyVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> chooseBindViewModelBtnText = null;
        java.lang.String chooseBindViewModelBtnTextGet = null;
        androidx.databinding.ObservableInt chooseBindViewModelBtnVisible = null;
        int chooseBindViewModelBtnVisibleGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand chooseBindViewModelOnAddBindClicked = null;

        // 0xff spans flags 0 to 7, so any pending bit enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc0 is model plus invalidate-all; onAddBindClicked is a plain field and is reread
            // only then.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (chooseBindViewModel != null) {
                        // read chooseBindViewModel.onAddBindClicked
                        chooseBindViewModelOnAddBindClicked = chooseBindViewModel.onAddBindClicked;
                    }
            }
            // Example: titleText.set(...) leaves mask 0x1. 0x1 & 0xc1 is nonzero but the other
            // five field tests fail, so only the title is read and written.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (chooseBindViewModel != null) {
                        // read chooseBindViewModel.titleText
                        chooseBindViewModelTitleText = chooseBindViewModel.titleText;
                    }
                    // Registering slot 0 with the current field, null included, drops the listener
                    // on any earlier model's field.
                    updateRegistration(0, chooseBindViewModelTitleText);

                    // A missing model or field leaves the string null, and null is what setText
                    // then receives.
                    if (chooseBindViewModelTitleText != null) {
                        // read chooseBindViewModel.titleText.get()
                        chooseBindViewModelTitleTextGet = chooseBindViewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (chooseBindViewModel != null) {
                        // read chooseBindViewModel.labelText
                        chooseBindViewModelLabelText = chooseBindViewModel.labelText;
                    }
                    updateRegistration(1, chooseBindViewModelLabelText);

                    if (chooseBindViewModelLabelText != null) {
                        // read chooseBindViewModel.labelText.get()
                        chooseBindViewModelLabelTextGet = chooseBindViewModelLabelText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (chooseBindViewModel != null) {
                        // read chooseBindViewModel.listVisible
                        chooseBindViewModelListVisible = chooseBindViewModel.listVisible;
                    }
                    // listVisible stays 0 without a model, which View treats as VISIBLE.
                    updateRegistration(2, chooseBindViewModelListVisible);

                    if (chooseBindViewModelListVisible != null) {
                        // read chooseBindViewModel.listVisible.get()
                        chooseBindViewModelListVisibleGet = chooseBindViewModelListVisible.get();
                    }
            }
            // emptyVisible, under mask 0xc8, follows the same read, register and get steps as
            // listVisible.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (chooseBindViewModel != null) {
                        // read chooseBindViewModel.emptyVisible
                        chooseBindViewModelEmptyVisible = chooseBindViewModel.emptyVisible;
                    }
                    updateRegistration(3, chooseBindViewModelEmptyVisible);

                    if (chooseBindViewModelEmptyVisible != null) {
                        // read chooseBindViewModel.emptyVisible.get()
                        chooseBindViewModelEmptyVisibleGet = chooseBindViewModelEmptyVisible.get();
                    }
            }
            // btnText and btnVisible have separate bits, so changing one does not rewrite the
            // other on the shared button.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (chooseBindViewModel != null) {
                        // read chooseBindViewModel.btnText
                        chooseBindViewModelBtnText = chooseBindViewModel.btnText;
                    }
                    updateRegistration(4, chooseBindViewModelBtnText);

                    if (chooseBindViewModelBtnText != null) {
                        // read chooseBindViewModel.btnText.get()
                        chooseBindViewModelBtnTextGet = chooseBindViewModelBtnText.get();
                    }
            }
            // Without a model btnVisible reads as 0, which leaves the button shown.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (chooseBindViewModel != null) {
                        // read chooseBindViewModel.btnVisible
                        chooseBindViewModelBtnVisible = chooseBindViewModel.btnVisible;
                    }
                    updateRegistration(5, chooseBindViewModelBtnVisible);

                    if (chooseBindViewModelBtnVisible != null) {
                        // read chooseBindViewModel.btnVisible.get()
                        chooseBindViewModelBtnVisibleGet = chooseBindViewModelBtnVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // Writes use the same masks as the reads, so a view is touched only when one of its
            // inputs may have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, chooseBindViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, chooseBindViewModelLabelTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.recyclerView.setVisibility(chooseBindViewModelListVisibleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Each visibility comes straight from its own model field; nothing here derives one
            // from the other.
            this.mboundView4.setVisibility(chooseBindViewModelEmptyVisibleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, chooseBindViewModelBtnTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // mboundView5 receives text, visibility and the click command, each under its own
            // mask.
            this.mboundView5.setVisibility(chooseBindViewModelBtnVisibleGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null command, as with no model, is passed to onClickCommand unchanged.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, chooseBindViewModelOnAddBindClicked, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooseBindViewModel.titleText
        flag 1 (0x2L): chooseBindViewModel.labelText
        flag 2 (0x4L): chooseBindViewModel.listVisible
        flag 3 (0x8L): chooseBindViewModel.emptyVisible
        flag 4 (0x10L): chooseBindViewModel.btnText
        flag 5 (0x20L): chooseBindViewModel.btnVisible
        flag 6 (0x40L): chooseBindViewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
