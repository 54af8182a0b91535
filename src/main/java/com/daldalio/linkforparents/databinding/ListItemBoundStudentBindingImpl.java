/*
 * Binds one student row of a list to a BoundStudentItemViewModel: six observable values and the
 * view model's businessUser property fill the row's text views and the unread view's visibility,
 * and four click commands are attached to the container and three text views. The view model is
 * watched under local field id 1, and each of its observable fields under its own id (0 and 2 to
 * 6), registered again on every binding pass. A change notice sets one bit in mDirtyFlags, and
 * executeBindings takes and clears those bits, then refreshes only the views whose mask contains a
 * set bit. Bit 8 is set only by invalidateAll, and every mask contains it, so it forces a full
 * refresh.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.bind.BoundStudentItemViewModel;

/**
 * Keeps private references to the bound views the parent binding has no field for; the others are
 * reached through inherited fields such as tvCompany and tvUserName.
 */
public class ListItemBoundStudentBindingImpl extends ListItemBoundStudentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other data-bound layout is included in this row, so there is nothing to map from
        // includes.
        sIncludes = null;
        // Views that carry an id but no binding expression are placed by id into slots 11 to 14 of
        // the bindings array; mapBindings fills slots 0 to 10 with the views that have
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_check_status, 11);
        sViewsWithIds.put(R.id.iv_company, 12);
        sViewsWithIds.put(R.id.iv_appellation, 13);
        sViewsWithIds.put(R.id.v_line, 14);
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView unbindView;
    @NonNull
    private final android.widget.TextView tvAppellationText;
    @NonNull
    private final android.widget.TextView unreadView;
    @NonNull
    private final android.widget.TextView faceCollectionLabelView;
    @NonNull
    private final android.widget.TextView changeAppellationView;

    public ListItemBoundStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 15-slot array, one slot per
        // referenced view; the private constructor then casts each slot to its view type, so the
        // slot numbers here and there must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ListItemBoundStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, one for each id 0 to 6 that updateRegistration and
        // onFieldChange use; the parent receives the views it exposes, in its constructor's order.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[14]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag once the view has been mapped leaves the tag free; the same is done for
        // each bound view below.
        this.frameLayout.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.unbindView = (android.widget.TextView) bindings[10];
        this.unbindView.setTag(null);
        this.tvAppellationText = (android.widget.TextView) bindings[6];
        this.tvAppellationText.setTag(null);
        this.unreadView = (android.widget.TextView) bindings[7];
        this.unreadView.setTag(null);
        this.faceCollectionLabelView = (android.widget.TextView) bindings[8];
        this.faceCollectionLabelView.setTag(null);
        this.changeAppellationView = (android.widget.TextView) bindings[9];
        this.changeAppellationView.setTag(null);
        this.tvCompany.setTag(null);
        this.tvFaceCollectionStatus.setTag(null);
        this.tvRelationLabel.setTag(null);
        this.tvUserName.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules a first full binding pass, so the views get null text and the unread view is
        // visible even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: bit 8 alone is enough because every refresh mask in
                // executeBindings includes 0x100, so any bits already pending are covered.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind has been requested and executeBindings has not yet
            // taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemViewModel belongs to this layout; any other id returns false without
        // touching state. A value of the wrong type fails at the cast with ClassCastException.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((BoundStudentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable BoundStudentItemViewModel ItemViewModel) {
        // Listening on id 1 lets onChangeItemViewModel hear property notices from the new view
        // model; reusing the id moves the listener off the previous one.
        updateRegistration(1, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 1 (0x2) is part of every refresh mask, so a new view model, or null, re-reads
            // all fields and refreshes every view on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding that its itemViewModel changed, then asks for a
        // rebind so the bit set above is applied.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the changed object was registered under; a true result means a
        // bit was set and a rebind should follow, false means the notice is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelChangeAppellationLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.bind.BoundStudentItemViewModel) object, fieldId);
            case 2 :
                return onChangeItemViewModelFaceCollectionLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelFaceCollectionStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelShowAppellationLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemViewModelAppellationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemViewModelUnreadVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelChangeAppellationLabel(androidx.databinding.ObservableField<java.lang.String> ItemViewModelChangeAppellationLabel, int fieldId) {
        // An ObservableField reports a set through BR._all, so only that id marks the label dirty
        // (bit 0), which refreshes just changeAppellationView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.bind.BoundStudentItemViewModel ItemViewModel, int fieldId) {
        // A full-object notice sets bit 1 and so refreshes every view, while a BR.businessUser
        // notice sets bit 7, found only in mask 0x182, so only tvCompany and tvUserName are
        // rebound. Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.businessUser) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelFaceCollectionLabel(androidx.databinding.ObservableField<java.lang.String> ItemViewModelFaceCollectionLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelFaceCollectionStatusText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelFaceCollectionStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: faceCollectionStatusText.set(...) arrives here and sets 0x8, and of
                    // all masks only 0x10a contains it, so only tvFaceCollectionStatus is
                    // rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelShowAppellationLabel(androidx.databinding.ObservableField<java.lang.String> ItemViewModelShowAppellationLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelAppellationText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelAppellationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelUnreadVisible(androidx.databinding.ObservableInt ItemViewModelUnreadVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets 0x40, which only mask 0x142 contains, so only the unread view's
                    // visibility is reapplied.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while views
        // are being set marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String companyName = null;
        // Reads the view model field once so the whole pass works on one instance even if
        // setItemViewModel runs meanwhile.
        com.daldalio.linkforparents.ui.bind.BoundStudentItemViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelChangeAppellationLabelGet = null;
        java.lang.String itemViewModelFaceCollectionLabelGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelFaceCollectionStatusText = null;
        java.lang.String userName = null;
        com.daldalio.linkforparents.entity.BusinessUser businessUser = null;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnStudentUnbindClickedCommand = null;
        java.lang.String itemViewModelShowAppellationLabelGet = null;
        java.lang.String itemViewModelFaceCollectionStatusTextGet = null;
        androidx.databinding.ObservableInt itemViewModelUnreadVisible = null;
        int itemViewModelUnreadVisibleGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnFaceCollectionClickedCommand = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelAppellationText = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelShowAppellationLabel = null;
        java.lang.String itemViewModelAppellationTextGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnChangeAppellationClickedCommand = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelFaceCollectionLabel = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelChangeAppellationLabel = null;
        java.lang.String itemViewModelBusinessUserBusinessName = null;
        java.lang.String itemViewModelBusinessUserCompanyName = null;

        // 0x1ff covers all nine bits; each inner block reads only the values behind the bits it
        // depends on, and values not read stay null or 0.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Runs on bit 0 (label changed), bit 1 (view model replaced) or bit 8 (full refresh).
            if ((dirtyFlags & 0x103L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.changeAppellationLabel
                        itemViewModelChangeAppellationLabel = itemViewModel.changeAppellationLabel;
                    }
                    // Re-registering on every read follows the field of the current view model;
                    // when that view model is null the field is null and the label text becomes
                    // null.
                    updateRegistration(0, itemViewModelChangeAppellationLabel);


                    if (itemViewModelChangeAppellationLabel != null) {
                        // read itemViewModel.changeAppellationLabel.get()
                        itemViewModelChangeAppellationLabelGet = itemViewModelChangeAppellationLabel.get();
                    }
            }
            // The four commands are plain fields that nothing observes, so they are re-read only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x102L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.onItemClick
                        itemViewModelOnItemClickCommand = itemViewModel.onItemClick;
                        // read itemViewModel.onStudentUnbindClicked
                        itemViewModelOnStudentUnbindClickedCommand = itemViewModel.onStudentUnbindClicked;
                        // read itemViewModel.onFaceCollectionClicked
                        itemViewModelOnFaceCollectionClickedCommand = itemViewModel.onFaceCollectionClicked;
                        // read itemViewModel.onChangeAppellationClicked
                        itemViewModelOnChangeAppellationClickedCommand = itemViewModel.onChangeAppellationClicked;
                    }
            }
            if ((dirtyFlags & 0x106L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.faceCollectionLabel
                        itemViewModelFaceCollectionLabel = itemViewModel.faceCollectionLabel;
                    }
                    updateRegistration(2, itemViewModelFaceCollectionLabel);


                    if (itemViewModelFaceCollectionLabel != null) {
                        // read itemViewModel.faceCollectionLabel.get()
                        itemViewModelFaceCollectionLabelGet = itemViewModelFaceCollectionLabel.get();
                    }
            }
            if ((dirtyFlags & 0x10aL) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.faceCollectionStatusText
                        itemViewModelFaceCollectionStatusText = itemViewModel.faceCollectionStatusText;
                    }
                    updateRegistration(3, itemViewModelFaceCollectionStatusText);


                    if (itemViewModelFaceCollectionStatusText != null) {
                        // read itemViewModel.faceCollectionStatusText.get()
                        itemViewModelFaceCollectionStatusTextGet = itemViewModelFaceCollectionStatusText.get();
                    }
            }
            // businessUser is read through its getter; bit 7 re-reads it when the view model
            // announces BR.businessUser.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.businessUser
                        businessUser = itemViewModel.getBusinessUser();
                    }
                if ((dirtyFlags & 0x182L) != 0) {
                    // A null view model or businessUser leaves both names null, so tvCompany and
                    // tvUserName are cleared.
                    if (businessUser != null) {
                        // read itemViewModel.businessUser.businessName
                        itemViewModelBusinessUserBusinessName = businessUser.getBusinessName();
                        // read itemViewModel.businessUser.companyName
                        itemViewModelBusinessUserCompanyName = businessUser.getCompanyName();
                    }
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.showAppellationLabel
                        itemViewModelShowAppellationLabel = itemViewModel.showAppellationLabel;
                    }
                    updateRegistration(4, itemViewModelShowAppellationLabel);


                    if (itemViewModelShowAppellationLabel != null) {
                        // read itemViewModel.showAppellationLabel.get()
                        itemViewModelShowAppellationLabelGet = itemViewModelShowAppellationLabel.get();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.appellationText
                        itemViewModelAppellationText = itemViewModel.appellationText;
                    }
                    updateRegistration(5, itemViewModelAppellationText);


                    if (itemViewModelAppellationText != null) {
                        // read itemViewModel.appellationText.get()
                        itemViewModelAppellationTextGet = itemViewModelAppellationText.get();
                    }
            }
            // When no view model or field is present the value stays 0, which is View.VISIBLE, so
            // the unread view is shown.
            if ((dirtyFlags & 0x142L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.unreadVisible
                        itemViewModelUnreadVisible = itemViewModel.unreadVisible;
                    }
                    updateRegistration(6, itemViewModelUnreadVisible);


                    if (itemViewModelUnreadVisible != null) {
                        // read itemViewModel.unreadVisible.get()
                        itemViewModelUnreadVisibleGet = itemViewModelUnreadVisible.get();
                    }
            }
        }
        // Attaches each command read above to its view; with no view model all four commands are
        // null.
        if ((dirtyFlags & 0x102L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.container, itemViewModelOnItemClickCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.unbindView, itemViewModelOnStudentUnbindClickedCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.faceCollectionLabelView, itemViewModelOnFaceCollectionClickedCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.changeAppellationView, itemViewModelOnChangeAppellationClickedCommand, false);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // appellationText goes to tvAppellationText, while showAppellationLabel goes to
            // tvRelationLabel further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppellationText, itemViewModelAppellationTextGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // The int is passed straight to setVisibility, so the field is expected to hold one of
            // View's visibility constants.
            this.unreadView.setVisibility(itemViewModelUnreadVisibleGet);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faceCollectionLabelView, itemViewModelFaceCollectionLabelGet);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeAppellationView, itemViewModelChangeAppellationLabelGet);
        }
        // Company and user name share mask 0x182 because both come from the one businessUser read.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, itemViewModelBusinessUserCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemViewModelBusinessUserBusinessName);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaceCollectionStatus, itemViewModelFaceCollectionStatusTextGet);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRelationLabel, itemViewModelShowAppellationLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.changeAppellationLabel
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): itemViewModel.faceCollectionLabel
        flag 3 (0x8L): itemViewModel.faceCollectionStatusText
        flag 4 (0x10L): itemViewModel.showAppellationLabel
        flag 5 (0x20L): itemViewModel.appellationText
        flag 6 (0x40L): itemViewModel.unreadVisible
        flag 7 (0x80L): itemViewModel.businessUser
        flag 8 (0x100L): null
    flag mapping end*/
}
