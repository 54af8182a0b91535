package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

/**
 * Binds a ShareRecentItemViewModel to the recent-share row. nameText drives tvName, and
 * onItemClickCommand becomes the click handler of the root layout.
 */
public class ListItemRecentShareBindingImpl extends ListItemRecentShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and stored in these slots of the
        // bindings array. Slot 0 (root) and slot 1 (tvName) are found through their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hiv_head, 2);
        sViewsWithIds.put(R.id.tv_company, 3);
        sViewsWithIds.put(R.id.v_line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemRecentShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4. It must cover every slot used below
        // and in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemRecentShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed slots. Slot 0 is nameText and slot 1 is the view model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags were only needed by mapBindings to find these views, so they are
        // cleared once mapped.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 maps to no field. Alone it still passes both the 0x7 and 0x6 tests in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
        if (BR.shareRecentItemViewModel == variableId) {
            setShareRecentItemViewModel((com.daldalio.linkforparents.ui.share.ShareRecentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareRecentItemViewModel(@Nullable com.daldalio.linkforparents.ui.share.ShareRecentItemViewModel ShareRecentItemViewModel) {
        // Observes the model in slot 1. Passing a new model or null drops the listener on the
        // previous one.
        updateRegistration(1, ShareRecentItemViewModel);
        this.mShareRecentItemViewModel = ShareRecentItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Must use the same variable id that setVariable matches.
        notifyPropertyChanged(BR.shareRecentItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareRecentItemViewModelNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShareRecentItemViewModel((com.daldalio.linkforparents.ui.share.ShareRecentItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareRecentItemViewModelNameText(androidx.databinding.ObservableField<java.lang.String> ShareRecentItemViewModelNameText, int fieldId) {
        // Only a whole-object notification (BR._all) marks nameText dirty. Any other field id
        // returns false and causes no rebind.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareRecentItemViewModel(com.daldalio.linkforparents.ui.share.ShareRecentItemViewModel ShareRecentItemViewModel, int fieldId) {
        if (fieldId == com.daldalio.linkforparents.BR._all) {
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
            // The flags are copied and cleared under the lock. A change flagged while views update
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shareRecentItemViewModelNameTextGet = null;
        com.daldalio.linkforparents.ui.share.ShareRecentItemViewModel shareRecentItemViewModel = mShareRecentItemViewModel;
        androidx.databinding.ObservableField<java.lang.String> shareRecentItemViewModelNameText = null;
        com.daldalio.xgjframe.binding.command.BindingCommand shareRecentItemViewModelOnItemClickCommand = null;

        // 0x7 = nameText 0x1 | model 0x2 | full refresh 0x4, so any pending change re-reads the
        // name.
        if ((dirtyFlags & 0x7L) != 0) {

                if (shareRecentItemViewModel != null) {
                    // read shareRecentItemViewModel.nameText
                    shareRecentItemViewModelNameText = shareRecentItemViewModel.nameText;
                }
                // Re-registers even when null, so after a model swap the old nameText stops
                // triggering rebinds.
                updateRegistration(0, shareRecentItemViewModelNameText);

                if (shareRecentItemViewModelNameText != null) {
                    // read shareRecentItemViewModel.nameText.get()
                    shareRecentItemViewModelNameTextGet = shareRecentItemViewModelNameText.get();
                }
            // onItemClickCommand is a plain field with no observer. It is re-read only for a new
            // model or a full refresh (0x6 = 0x2 | 0x4).
            if ((dirtyFlags & 0x6L) != 0) {

                    if (shareRecentItemViewModel != null) {
                        // read shareRecentItemViewModel.onItemClickCommand
                        shareRecentItemViewModelOnItemClickCommand = shareRecentItemViewModel.onItemClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, shareRecentItemViewModelOnItemClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null nameText passes null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, shareRecentItemViewModelNameTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareRecentItemViewModel.nameText
        flag 1 (0x2L): shareRecentItemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
