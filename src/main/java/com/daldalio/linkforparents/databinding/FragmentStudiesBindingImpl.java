package com.daldalio.linkforparents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

/**
 * Concrete binding for fragment_studies. The playback button takes its click command and its
 * observed visibility from the StudiesViewModel.
 */
public class FragmentStudiesBindingImpl extends FragmentStudiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views fill slots 2 and 3; slot 0 is the root container, slot 1 the playback
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidingTabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public FragmentStudiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStudiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: playbackBtnVisible.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.container.setTag(null);
        this.tvMenuPlayback.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is in every mask in executeBindings.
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
        // 46 is BR.studiesViewModel. Any other id changes nothing and returns false.
        if (BR.studiesViewModel == variableId) {
            setStudiesViewModel((com.daldalio.linkforparents.ui.studies.StudiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudiesViewModel(@Nullable com.daldalio.linkforparents.ui.studies.StudiesViewModel StudiesViewModel) {
        this.mStudiesViewModel = StudiesViewModel;
        synchronized(this) {
            // Bit 1 (0x2): a new view model, or null, rereads the command and the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.studiesViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is playbackBtnVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeStudiesViewModelPlaybackBtnVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudiesViewModelPlaybackBtnVisible(androidx.databinding.ObservableInt StudiesViewModelPlaybackBtnVisible, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalio.linkforparents.ui.studies.StudiesViewModel studiesViewModel = mStudiesViewModel;
        com.daldalio.xgjframe.binding.command.BindingCommand studiesViewModelOnPlaybackClickCommand = null;
        androidx.databinding.ObservableInt studiesViewModelPlaybackBtnVisible = null;
        int studiesViewModelPlaybackBtnVisibleGet = 0;

        // 0x7 is 0x1 | 0x2 | 0x4: a visibility change rereads only the visibility (0x1); the click
        // command is reread only with a new view model or a full rebind (0x6).
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (studiesViewModel != null) {
                        // read studiesViewModel.onPlaybackClickCommand
                        studiesViewModelOnPlaybackClickCommand = studiesViewModel.onPlaybackClickCommand;
                    }
            }

                if (studiesViewModel != null) {
                    // read studiesViewModel.playbackBtnVisible
                    studiesViewModelPlaybackBtnVisible = studiesViewModel.playbackBtnVisible;
                }
                updateRegistration(0, studiesViewModelPlaybackBtnVisible);


                if (studiesViewModelPlaybackBtnVisible != null) {
                    // read studiesViewModel.playbackBtnVisible.get()
                    studiesViewModelPlaybackBtnVisibleGet = studiesViewModelPlaybackBtnVisible.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMenuPlayback, studiesViewModelOnPlaybackClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvMenuPlayback.setVisibility(studiesViewModelPlaybackBtnVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studiesViewModel.playbackBtnVisible
        flag 1 (0x2L): studiesViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
