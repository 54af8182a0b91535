/*
 * Keeps the team info screen in step with a TeamInfoViewModel through a bitmask of dirty flags.
 * The constructor takes four views from the inflated tree by slot and calls invalidateAll to mark
 * everything dirty. Setting the model ORs one bit into mDirtyFlags, and so does a change in its
 * memberCountText. Later the base class runs executeBindings, which takes and clears the bits
 * under the lock and updates only the views those bits cover. Each read or write of mDirtyFlags in
 * these methods holds the lock on this.
 */
package com.daldalio.xgjframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;

/**
 * Binds activity_team_info to a TeamInfoViewModel: the member row opens the full member list and
 * shows the member count.
 */
public class ActivityTeamInfoBindingImpl extends ActivityTeamInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_member has no binding expression, so it is found by id and placed in slot 3, which
        // the constructor passes on as the member list.
        sViewsWithIds.put(R.id.rv_member, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTeamInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: slots 0 to 2 are the root, the member row and the count text, and
        // slot 3 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTeamInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding can watch, here memberCountText at
        // local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means a full rebind. Every update in executeBindings tests 0x7 or 0x6, and
                // 0x4 & 0x6 = 0x4 is nonzero, so each view is redone.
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
        if (BR.teamInfoViewModel == variableId) {
            setTeamInfoViewModel((com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamInfoViewModel(@Nullable com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamInfoViewModel TeamInfoViewModel) {
        this.mTeamInfoViewModel = TeamInfoViewModel;
        synchronized(this) {
            // 0x2 lies in both masks 0x7 and 0x6, so a new model rereads both the count text and
            // the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.teamInfoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeamInfoViewModelMemberCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeamInfoViewModelMemberCountText(androidx.databinding.ObservableField<java.lang.String> TeamInfoViewModelMemberCountText, int fieldId) {
        // An ObservableField reports its change as BR._all. Returning true makes the base class
        // queue a rebind; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock keeps any bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamInfoViewModel teamInfoViewModel = mTeamInfoViewModel;
        androidx.databinding.ObservableField<java.lang.String> teamInfoViewModelMemberCountText = null;
        java.lang.String teamInfoViewModelMemberCountTextGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand teamInfoViewModelOnAllMemberClickCommand = null;

        // Example: only the count text changed, so flags are 0x1. 0x1 & 0x7 is nonzero and the
        // text is reread, but 0x1 & 0x6 is 0, so the click handler is left alone.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (teamInfoViewModel != null) {
                        // read teamInfoViewModel.memberCountText
                        teamInfoViewModelMemberCountText = teamInfoViewModel.memberCountText;
                    }
                    // Slot 0 now watches this field and no longer the old one; a null model leaves
                    // no field watched.
                    updateRegistration(0, teamInfoViewModelMemberCountText);


                    if (teamInfoViewModelMemberCountText != null) {
                        // read teamInfoViewModel.memberCountText.get()
                        teamInfoViewModelMemberCountTextGet = teamInfoViewModelMemberCountText.get();
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (teamInfoViewModel != null) {
                        // read teamInfoViewModel.onAllMemberClickCommand
                        teamInfoViewModelOnAllMemberClickCommand = teamInfoViewModel.onAllMemberClickCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, teamInfoViewModelOnAllMemberClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, teamInfoViewModelMemberCountTextGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teamInfoViewModel.memberCountText
        flag 1 (0x2L): teamInfoViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end flag mapping
}
