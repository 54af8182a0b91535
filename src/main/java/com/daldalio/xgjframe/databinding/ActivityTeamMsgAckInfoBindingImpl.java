/*
 * Drives the message acknowledgement screen from a TeamMsgAckInfoViewModel. Four observable
 * members of the model each own one bit of mDirtyFlags, 0x1 to 0x8: two visibility ints and two
 * tab titles. The model itself owns 0x10, and a full rebind owns 0x20. The setter and the four
 * change callbacks only set bits and ask for a rebind. executeBindings then takes the bits under
 * the lock, rereads each member whose mask they hit, registers for its changes, and writes
 * visibility, text and click commands to the views. The recycler view is only exposed, never bound
 * here.
 */
package com.daldalio.xgjframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;

/**
 * Binds activity_team_msg_ack_info to a TeamMsgAckInfoViewModel: which of text and thumbnail is
 * shown, the tab titles with their counts, and the tab clicks.
 */
public class ActivityTeamMsgAckInfoBindingImpl extends ActivityTeamMsgAckInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view has no binding expression, so it is found by id into slot 5.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTeamMsgAckInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 message text, 2 thumbnail, 3 unread tab, 4 read tab, 5 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTeamMsgAckInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable fields use local ids 0 to 3, in the order contentVisible, imageVisible,
        // unreadText, readText. The base takes the read tab before the unread one, so slot 4 is
        // passed before slot 3.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.MsgThumbImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // These tags have served mapBindings in placing the views and are cleared.
        this.messageContentText.setTag(null);
        this.messageThumbnail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRead.setTag(null);
        this.tvUnread.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below (0x31, 0x32, 0x34, 0x38, 0x30), so it redoes all
                // views; for instance 0x20 & 0x31 = 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass of executeBindings is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.teamMsgAckInfoViewModel == variableId) {
            setTeamMsgAckInfoViewModel((com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamMsgAckInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamMsgAckInfoViewModel(@Nullable com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamMsgAckInfoViewModel TeamMsgAckInfoViewModel) {
        this.mTeamMsgAckInfoViewModel = TeamMsgAckInfoViewModel;
        synchronized(this) {
            // 0x10 is also in every mask, so a new model rereads all four fields and both
            // commands.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told of the new variable, then requestRebind queues
        // executeBindings.
        notifyPropertyChanged(BR.teamMsgAckInfoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches an updateRegistration call in executeBindings, and the casts rely
        // on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeTeamMsgAckInfoViewModelContentVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTeamMsgAckInfoViewModelImageVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeTeamMsgAckInfoViewModelUnreadText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTeamMsgAckInfoViewModelReadText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeamMsgAckInfoViewModelContentVisible(androidx.databinding.ObservableInt TeamMsgAckInfoViewModelContentVisible, int fieldId) {
        // Observable types report a change with BR._all. Only then is the bit set and true
        // returned, which the base class takes as a request to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamMsgAckInfoViewModelImageVisible(androidx.databinding.ObservableInt TeamMsgAckInfoViewModelImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamMsgAckInfoViewModelUnreadText(androidx.databinding.ObservableField<java.lang.String> TeamMsgAckInfoViewModelUnreadText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamMsgAckInfoViewModelReadText(androidx.databinding.ObservableField<java.lang.String> TeamMsgAckInfoViewModelReadText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one lock lets bits that arrive during the pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamMsgAckInfoViewModel teamMsgAckInfoViewModel = mTeamMsgAckInfoViewModel;
        androidx.databinding.ObservableInt teamMsgAckInfoViewModelContentVisible = null;
        // The int defaults matter: with a null model or field, visibility stays 0, which is
        // View.VISIBLE, so both the text and the thumbnail show.
        int teamMsgAckInfoViewModelContentVisibleGet = 0;
        androidx.databinding.ObservableInt teamMsgAckInfoViewModelImageVisible = null;
        int teamMsgAckInfoViewModelImageVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> teamMsgAckInfoViewModelUnreadText = null;
        java.lang.String teamMsgAckInfoViewModelUnreadTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> teamMsgAckInfoViewModelReadText = null;
        java.lang.String teamMsgAckInfoViewModelReadTextGet = null;
        com.daldalio.xgjframe.binding.command.BindingCommand teamMsgAckInfoViewModelOnUnreadClickCommand = null;
        com.daldalio.xgjframe.binding.command.BindingCommand teamMsgAckInfoViewModelOnReadClickCommand = null;

        // 0x3f is the union of all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a content visibility change alone gives 0x1. 0x1 & 0x31 is nonzero, but 0x1
            // & 0x32, 0x34, 0x38 and 0x30 are all 0, so only messageContentText is touched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (teamMsgAckInfoViewModel != null) {
                        // read teamMsgAckInfoViewModel.contentVisible
                        teamMsgAckInfoViewModelContentVisible = teamMsgAckInfoViewModel.contentVisible;
                    }
                    // Moves the watch at local id 0 to the current field; a null field leaves
                    // nothing watched there.
                    updateRegistration(0, teamMsgAckInfoViewModelContentVisible);


                    if (teamMsgAckInfoViewModelContentVisible != null) {
                        // read teamMsgAckInfoViewModel.contentVisible.get()
                        teamMsgAckInfoViewModelContentVisibleGet = teamMsgAckInfoViewModelContentVisible.get();
                    }
            }
            // imageVisible follows the same steps under mask 0x32, watched at local id 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (teamMsgAckInfoViewModel != null) {
                        // read teamMsgAckInfoViewModel.imageVisible
                        teamMsgAckInfoViewModelImageVisible = teamMsgAckInfoViewModel.imageVisible;
                    }
                    updateRegistration(1, teamMsgAckInfoViewModelImageVisible);


                    if (teamMsgAckInfoViewModelImageVisible != null) {
                        // read teamMsgAckInfoViewModel.imageVisible.get()
                        teamMsgAckInfoViewModelImageVisibleGet = teamMsgAckInfoViewModelImageVisible.get();
                    }
            }
            // unreadText uses mask 0x34 and local id 2, and readText below uses 0x38 and id 3; a
            // null field leaves its title null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (teamMsgAckInfoViewModel != null) {
                        // read teamMsgAckInfoViewModel.unreadText
                        teamMsgAckInfoViewModelUnreadText = teamMsgAckInfoViewModel.unreadText;
                    }
                    updateRegistration(2, teamMsgAckInfoViewModelUnreadText);


                    if (teamMsgAckInfoViewModelUnreadText != null) {
                        // read teamMsgAckInfoViewModel.unreadText.get()
                        teamMsgAckInfoViewModelUnreadTextGet = teamMsgAckInfoViewModelUnreadText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (teamMsgAckInfoViewModel != null) {
                        // read teamMsgAckInfoViewModel.readText
                        teamMsgAckInfoViewModelReadText = teamMsgAckInfoViewModel.readText;
                    }
                    updateRegistration(3, teamMsgAckInfoViewModelReadText);


                    if (teamMsgAckInfoViewModelReadText != null) {
                        // read teamMsgAckInfoViewModel.readText.get()
                        teamMsgAckInfoViewModelReadTextGet = teamMsgAckInfoViewModelReadText.get();
                    }
            }
            // The commands are plain fields, not observable, so they are reread only when the
            // model changes or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (teamMsgAckInfoViewModel != null) {
                        // read teamMsgAckInfoViewModel.onUnreadClickCommand
                        teamMsgAckInfoViewModelOnUnreadClickCommand = teamMsgAckInfoViewModel.onUnreadClickCommand;
                        // read teamMsgAckInfoViewModel.onReadClickCommand
                        teamMsgAckInfoViewModelOnReadClickCommand = teamMsgAckInfoViewModel.onReadClickCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.messageContentText.setVisibility(teamMsgAckInfoViewModelContentVisibleGet);
        }
        // Thumbnail visibility is redone only for bits 0x2, 0x10 or 0x20.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.messageThumbnail.setVisibility(teamMsgAckInfoViewModelImageVisibleGet);
        }
        // tvRead gets the read command and tvUnread the unread one; with a null model both receive
        // null commands.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRead, teamMsgAckInfoViewModelOnReadClickCommand, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvUnread, teamMsgAckInfoViewModelOnUnreadClickCommand, false);
        }
        // Each tab title has its own bit, so a change to one title does not redo the other.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRead, teamMsgAckInfoViewModelReadTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnread, teamMsgAckInfoViewModelUnreadTextGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teamMsgAckInfoViewModel.contentVisible
        flag 1 (0x2L): teamMsgAckInfoViewModel.imageVisible
        flag 2 (0x4L): teamMsgAckInfoViewModel.unreadText
        flag 3 (0x8L): teamMsgAckInfoViewModel.readText
        flag 4 (0x10L): teamMsgAckInfoViewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end flag mapping
}
