/*
 * Binds the profile screen to a ProfileViewModel: the head image from avatarUrl, a TextView from
 * nicknameText, and click commands on the avatar row and on a second row. The bits in mDirtyFlags
 * are 0x1 for avatarUrl, 0x2 for nicknameText, 0x4 for the view model and 0x8 for everything.
 * executeBindings snapshots and clears these bits, reads only the values they cover, and then
 * writes only the matching views.
 */
package com.daldalio.linkforparents.databinding;

import com.daldalio.linkforparents.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings fills all 5 slots from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The views in slots 3 and 4 have no id in the layout, so they are held here as private fields
     * rather than in the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are: 0 the root, 1 llAvatar, 2 hivAvatar, and 3 and 4 the unnamed row and
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private  ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for avatarUrl and 1 for nicknameText, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.hivAvatar.setTag(null);
        this.llAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in every mask used by executeBindings (0xf, 0xd, 0xc and 0xe), so a
                // full pass follows.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the profileViewModel id is accepted; any other id returns false.
        if (BR.profileViewModel == variableId) {
            setProfileViewModel((com.daldalio.linkforparents.ui.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable com.daldalio.linkforparents.ui.profile.ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // Bit 0x4 is also in every mask, so a new or null view model refreshes all views and
            // re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.profileViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is avatarUrl and 1 is
        // nicknameText.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProfileViewModelNicknameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ProfileViewModelAvatarUrl, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelNicknameText(androidx.databinding.ObservableField<java.lang.String> ProfileViewModelNicknameText, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copies and clears the flags under the lock, so a change during binding sets new bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileViewModelAvatarUrlGet = null;
        com.daldalio.linkforparents.ui.profile.ProfileViewModel profileViewModel = mProfileViewModel;
        com.daldalio.xgjframe.binding.command.BindingCommand profileViewModelOnAvatarClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> profileViewModelNicknameText = null;
        com.daldalio.xgjframe.binding.command.BindingCommand profileViewModelOnUsernameClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> profileViewModelAvatarUrl = null;
        java.lang.String profileViewModelNicknameTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is avatarUrl, the view model or everything. For example, a nickname change alone
            // gives 0x2, and 0x2 & 0xd is 0, so the avatar is not reloaded, while 0x2 & 0xe is 2.
            if ((dirtyFlags & 0xdL) != 0) {

                if (profileViewModel != null) {
                    // read profileViewModel.avatarUrl
                    profileViewModelAvatarUrl = profileViewModel.avatarUrl;
                }
                // Observes avatarUrl on the current object, replacing any earlier observer. A null
                // argument clears the slot.
                updateRegistration(0, profileViewModelAvatarUrl);


                if (profileViewModelAvatarUrl != null) {
                    // read profileViewModel.avatarUrl.get()
                    profileViewModelAvatarUrlGet = profileViewModelAvatarUrl.get();
                }
            }
            // The commands depend only on the view model object, so they are reread on 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {

                if (profileViewModel != null) {
                    // read profileViewModel.onAvatarClickCommand
                    profileViewModelOnAvatarClickCommand = profileViewModel.onAvatarClickCommand;
                    // read profileViewModel.onUsernameClickCommand
                    profileViewModelOnUsernameClickCommand = profileViewModel.onUsernameClickCommand;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (profileViewModel != null) {
                    // read profileViewModel.nicknameText
                    profileViewModelNicknameText = profileViewModel.nicknameText;
                }
                updateRegistration(1, profileViewModelNicknameText);


                if (profileViewModelNicknameText != null) {
                    // read profileViewModel.nicknameText.get()
                    profileViewModelNicknameTextGet = profileViewModelNicknameText.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The URL is null when the view model or its field is missing. The other two arguments
            // are passed unchanged on every call.
            com.daldalio.xgjframe.binding.viewadapter.image.ViewAdapter.bindHeadImage(this.hivAvatar, profileViewModelAvatarUrlGet, (java.lang.String) null, 0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llAvatar, profileViewModelOnAvatarClickCommand, false);
            // mboundView3 is the unnamed row from slot 3. Both rows get a null command when there
            // is no view model.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, profileViewModelOnUsernameClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Writes a null nickname when the view model or its field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, profileViewModelNicknameTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): profileViewModel.avatarUrl
        flag 1 (0x2L): profileViewModel.nicknameText
        flag 2 (0x4L): profileViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
