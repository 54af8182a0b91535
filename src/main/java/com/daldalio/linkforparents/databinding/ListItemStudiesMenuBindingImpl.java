package com.daldalio.linkforparents.databinding;

import com.daldalio.linkforparents.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds StudiesMenuItemViewModel to the menu item. menuIconUrl goes to ivIcon, menuName to tvName,
 * unreadText and unreadVisible to tvUnread, and onItemClick to itemContainer.
 */
public class ListItemStudiesMenuBindingImpl extends ListItemStudiesMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view has a binding expression and is found through its tag, so no id map is needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ListItemStudiesMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 4 bindings slots, one per view, in the order passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemStudiesMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 5 observed slots. 0 is menuIconUrl, 1 menuName, 2 unreadVisible, 3 the model, 4
        // unreadText. These match onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.itemContainer.setTag(null);
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
        this.tvUnread.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 maps to no field. It intersects every mask in executeBindings (0x29, 0x28,
                // 0x2a, 0x2c, 0x38), so all views refresh.
                mDirtyFlags = 0x20L;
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
        if (BR.studiesMenuItemViewModel == variableId) {
            setStudiesMenuItemViewModel((com.daldalio.linkforparents.ui.home.StudiesMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudiesMenuItemViewModel(@Nullable com.daldalio.linkforparents.ui.home.StudiesMenuItemViewModel StudiesMenuItemViewModel) {
        // Observes the model in slot 3. A new model or null drops the previous listener.
        updateRegistration(3, StudiesMenuItemViewModel);
        this.mStudiesMenuItemViewModel = StudiesMenuItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Must use the same variable id that setVariable matches.
        notifyPropertyChanged(BR.studiesMenuItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStudiesMenuItemViewModelMenuIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStudiesMenuItemViewModelMenuName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStudiesMenuItemViewModelUnreadVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeStudiesMenuItemViewModel((com.daldalio.linkforparents.ui.home.StudiesMenuItemViewModel) object, fieldId);
            case 4 :
                return onChangeStudiesMenuItemViewModelUnreadText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudiesMenuItemViewModelMenuIconUrl(androidx.databinding.ObservableField<java.lang.String> StudiesMenuItemViewModelMenuIconUrl, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudiesMenuItemViewModelMenuName(androidx.databinding.ObservableField<java.lang.String> StudiesMenuItemViewModelMenuName, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudiesMenuItemViewModelUnreadVisible(androidx.databinding.ObservableInt StudiesMenuItemViewModelUnreadVisible, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudiesMenuItemViewModel(com.daldalio.linkforparents.ui.home.StudiesMenuItemViewModel StudiesMenuItemViewModel, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudiesMenuItemViewModelUnreadText(androidx.databinding.ObservableField<java.lang.String> StudiesMenuItemViewModelUnreadText, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes flagged during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String studiesMenuItemViewModelMenuIconUrlGet = null;
        java.lang.String studiesMenuItemViewModelUnreadTextGet = null;
        // Stays 0 when the model or unreadVisible is null. 0 is View.VISIBLE, so tvUnread is then
        // shown.
        int studiesMenuItemViewModelUnreadVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> studiesMenuItemViewModelUnreadText = null;
        com.daldalio.linkforparents.ui.home.StudiesMenuItemViewModel studiesMenuItemViewModel = mStudiesMenuItemViewModel;
        androidx.databinding.ObservableInt studiesMenuItemViewModelUnreadVisible = null;
        com.daldalio.xgjframe.binding.command.BindingCommand studiesMenuItemViewModelOnItemClick = null;
        java.lang.String studiesMenuItemViewModelMenuNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> studiesMenuItemViewModelMenuIconUrl = null;
        androidx.databinding.ObservableField<java.lang.String> studiesMenuItemViewModelMenuName = null;

        // 0x3f is the union of all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each block runs when its own field flag, the model flag 0x8 or the full-refresh flag
            // 0x20 is set. For example, 0x29 = 0x20 | 0x8 | menuIconUrl 0x1, and 0x38 = 0x20 |
            // 0x10 unreadText | 0x8.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (studiesMenuItemViewModel != null) {
                        // read studiesMenuItemViewModel.menuIconUrl
                        studiesMenuItemViewModelMenuIconUrl = studiesMenuItemViewModel.menuIconUrl;
                    }
                    // Registering null removes the listener from the previous model's field.
                    updateRegistration(0, studiesMenuItemViewModelMenuIconUrl);

                    if (studiesMenuItemViewModelMenuIconUrl != null) {
                        // read studiesMenuItemViewModel.menuIconUrl.get()
                        studiesMenuItemViewModelMenuIconUrlGet = studiesMenuItemViewModelMenuIconUrl.get();
                    }
            }
            // onItemClick has no observer, so it is re-read only for a new model or a full refresh
            // (0x28).
            if ((dirtyFlags & 0x28L) != 0) {

                    if (studiesMenuItemViewModel != null) {
                        // read studiesMenuItemViewModel.onItemClick
                        studiesMenuItemViewModelOnItemClick = studiesMenuItemViewModel.onItemClick;
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (studiesMenuItemViewModel != null) {
                        // read studiesMenuItemViewModel.menuName
                        studiesMenuItemViewModelMenuName = studiesMenuItemViewModel.menuName;
                    }
                    updateRegistration(1, studiesMenuItemViewModelMenuName);

                    if (studiesMenuItemViewModelMenuName != null) {
                        // read studiesMenuItemViewModel.menuName.get()
                        studiesMenuItemViewModelMenuNameGet = studiesMenuItemViewModelMenuName.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (studiesMenuItemViewModel != null) {
                        // read studiesMenuItemViewModel.unreadVisible
                        studiesMenuItemViewModelUnreadVisible = studiesMenuItemViewModel.unreadVisible;
                    }
                    updateRegistration(2, studiesMenuItemViewModelUnreadVisible);

                    if (studiesMenuItemViewModelUnreadVisible != null) {
                        // read studiesMenuItemViewModel.unreadVisible.get()
                        studiesMenuItemViewModelUnreadVisibleGet = studiesMenuItemViewModelUnreadVisible.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (studiesMenuItemViewModel != null) {
                        // read studiesMenuItemViewModel.unreadText
                        studiesMenuItemViewModelUnreadText = studiesMenuItemViewModel.unreadText;
                    }
                    updateRegistration(4, studiesMenuItemViewModelUnreadText);

                    if (studiesMenuItemViewModelUnreadText != null) {
                        // read studiesMenuItemViewModel.unreadText.get()
                        studiesMenuItemViewModelUnreadTextGet = studiesMenuItemViewModelUnreadText.get();
                    }
            }
        }
        // Uses the same mask as the read above, so the command applied is always freshly read.
        if ((dirtyFlags & 0x28L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemContainer, studiesMenuItemViewModelOnItemClick, false);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.image.ViewAdapter.bindUrl(this.ivIcon, studiesMenuItemViewModelMenuIconUrlGet, 0, 0);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, studiesMenuItemViewModelMenuNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnread, studiesMenuItemViewModelUnreadTextGet);
        }
        // Text and visibility have separate masks. Changing unreadText never alters visibility.
        if ((dirtyFlags & 0x2cL) != 0) {

            // The raw int is passed through, so unreadVisible must hold View.VISIBLE, INVISIBLE or
            // GONE.
            this.tvUnread.setVisibility(studiesMenuItemViewModelUnreadVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studiesMenuItemViewModel.menuIconUrl
        flag 1 (0x2L): studiesMenuItemViewModel.menuName
        flag 2 (0x4L): studiesMenuItemViewModel.unreadVisible
        flag 3 (0x8L): studiesMenuItemViewModel
        flag 4 (0x10L): studiesMenuItemViewModel.unreadText
        flag 5 (0x20L): null
    flag mapping end*/
}
