/*
 * Keeps the clickable TextView of activity_share_receive tied to the model's createNewChatCommand
 * through a two-bit dirty mask. Setting the model adds 0x1, and a full invalidate sets 0x2.
 * executeBindings takes and clears the mask under the lock, and any set bit rereads the command
 * and passes it to ViewAdapter.onClickCommand. The recycler view is only located, never written.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

/**
 * Binds the "new chat" row to shareReceiveViewModel.createNewChatCommand. The command is a plain
 * field, so only a new view model or a full refresh rebinds it.
 */
public class ActivityShareReceiveBindingImpl extends ActivityShareReceiveBinding {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerView is found by its id and placed in slot 2. The root at 0 and the TextView at
        // 1 are found by binding tags.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityShareReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the TextView and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityShareReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the binding tags the mapped views carried in the layout.
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so binding the same root again returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings, so every bound view is
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setter and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported with false.
        if (BR.shareReceiveViewModel == variableId) {
            setShareReceiveViewModel((com.daldalio.linkforparents.ui.share.ShareReceiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareReceiveViewModel(@Nullable com.daldalio.linkforparents.ui.share.ShareReceiveViewModel ShareReceiveViewModel) {
        this.mShareReceiveViewModel = ShareReceiveViewModel;
        synchronized(this) {
            // Bit 0x1 alone also passes the 0x3 mask, so a new model rebinds the click command.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the variable changed.
        notifyPropertyChanged(BR.shareReceiveViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no change event is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared in one locked step, so bits set during this pass are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        com.daldalio.xgjframe.binding.command.BindingCommand shareReceiveViewModelCreateNewChatCommand = null;
        com.daldalio.linkforparents.ui.share.ShareReceiveViewModel shareReceiveViewModel = mShareReceiveViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the command null, and that null is still passed to the click
                // adapter below.
                if (shareReceiveViewModel != null) {
                    // read shareReceiveViewModel.createNewChatCommand
                    shareReceiveViewModelCreateNewChatCommand = shareReceiveViewModel.createNewChatCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, shareReceiveViewModelCreateNewChatCommand, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareReceiveViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
