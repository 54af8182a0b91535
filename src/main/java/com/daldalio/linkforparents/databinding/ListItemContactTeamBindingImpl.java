/*
 * Binds a team row to a TeamItemViewModel. It sets the name text, the divider visibility and a
 * click command on the row root, while the head image and the extension text are only looked up by
 * id. It uses the same dirty-bit scheme as the other row bindings: 0x1 is the model, 0x2 is
 * dividerLineVisible and 0x4 is name, and each maps to local field ids 0 to 2 in
 * updateRegistration and onFieldChange. 0x8 is set only by invalidateAll.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class ListItemContactTeamBindingImpl extends ListItemContactTeamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions go into slots 3 and 4, which must match the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.hiv_head, 3);
        sViewsWithIds.put(R.id.tv_ext, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemContactTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 2 hold tagged views and 3 to 4 hold views found by id, for 5 in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemContactTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots are reserved: the model, dividerLineVisible and name. The casts
        // follow the base order: hivHead, tvExt, tvName, vLine.
        super(bindingComponent, root, 3
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.vLine.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8 and schedules the first pass, so the name
        // and divider are written even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask (0x9, 0xb, 0xd), so each view block runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.daldalio.linkforparents.ui.team.TeamItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.daldalio.linkforparents.ui.team.TeamItemViewModel ItemViewModel) {
        // Moves observer slot 0 to the new model. A null model just unregisters, and the views
        // then get the null and 0 defaults.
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
        // Slot 1 sets bit 0x2 and slot 2 sets 0x4. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.daldalio.linkforparents.ui.team.TeamItemViewModel) object, fieldId);
            case 1 :
                return onChangeItemViewModelDividerLineVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the model dirty.
     */
    private boolean onChangeItemViewModel(com.daldalio.linkforparents.ui.team.TeamItemViewModel ItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A divider change sets 0x2, found only in mask 0xb, so the name is not touched.
     */
    private boolean onChangeItemViewModelDividerLineVisible(androidx.databinding.ObservableInt ItemViewModelDividerLineVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A name change sets 0x4, found only in mask 0xd.
     */
    private boolean onChangeItemViewModelName(androidx.databinding.ObservableField<java.lang.String> ItemViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A snapshot and clear under the lock let changes made during the update set fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If the model or an observable is null, the name becomes null and the divider gets
        // visibility 0, which is View.VISIBLE.
        int itemViewModelDividerLineVisibleGet = 0;
        java.lang.String javaLangStringItemViewModelNameGet = null;
        com.daldalio.linkforparents.ui.team.TeamItemViewModel ItemViewModel = mItemViewModel;
        com.daldalio.xgjframe.binding.command.BindingCommand itemViewModelOnItemClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelName = null;
        androidx.databinding.ObservableInt itemViewModelDividerLineVisible = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is model, divider and invalidate. For example, if the model is unchanged and
            // only the divider is set, the flags are 0x2: this block and the setVisibility call
            // run, while the 0xd and 0x9 blocks are skipped.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (ItemViewModel != null) {
                        // read itemViewModel.dividerLineVisible
                        itemViewModelDividerLineVisible = ItemViewModel.dividerLineVisible;
                    }
                    // Registration runs even for null, to release any subscription left over from
                    // a previous model.
                    updateRegistration(1, itemViewModelDividerLineVisible);


                    if (itemViewModelDividerLineVisible != null) {
                        // read itemViewModel.dividerLineVisible.get()
                        itemViewModelDividerLineVisibleGet = itemViewModelDividerLineVisible.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ItemViewModel != null) {
                        // read itemViewModel.name
                        itemViewModelName = ItemViewModel.name;
                    }
                    updateRegistration(2, itemViewModelName);


                    if (itemViewModelName != null) {
                        // read itemViewModel.name.get()
                        javaLangStringItemViewModelNameGet = itemViewModelName.get();
                    }
            }
            // The click command is not observed. It is only re-read when the model changes (0x1)
            // or on invalidate (0x8).
            if ((dirtyFlags & 0x9L) != 0) {



                    if (ItemViewModel != null) {
                        // read itemViewModel.onItemClickCommand
                        itemViewModelOnItemClickCommand = ItemViewModel.onItemClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Attaches the model's click command to the root LinearLayout.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemViewModelOnItemClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, javaLangStringItemViewModelNameGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The value must be a View visibility constant, since it is passed through unchanged.
            this.vLine.setVisibility(itemViewModelDividerLineVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemViewModel.dividerLineVisible
        flag 2 (0x4L): itemViewModel.name
        flag 3 (0x8L): null
    flag mapping end*/
}
