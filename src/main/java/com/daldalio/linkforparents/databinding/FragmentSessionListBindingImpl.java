/*
 * Ties the session-list layout's status bar, status icon and status text to three observables on a
 * SessionListViewModel. The constructor maps five views, gives four of them to the parent, keeps
 * the root ConstraintLayout, and calls invalidateAll to schedule the first bind.
 * setSessionListViewModel and the three change callbacks each set a bit in mDirtyFlags under
 * synchronized(this). executeBindings takes and clears those bits, rereads only the matching model
 * values, and applies them to the views.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

public class FragmentSessionListBindingImpl extends FragmentSessionListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The RecyclerView has an id but no expression, so it is given slot 4 and reaches the parent
   * untouched.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentSessionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 5 covers slot 0 for the root, slots 1 to 3 for the bound views and slot 4 for
    // the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSessionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 3 matches the three observable registrations, local ids 0 to 2.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tag mapBindings used to find each bound view; the RecyclerView is found by id and
    // needs no clearing.
    this.ivAttentionIcon.setTag(null);
    this.layoutStatus.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvStatus.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is flag 4, and it is contained in all three group masks (0x19, 0x1a, 0x1c), so it
      // forces every view to update.
      mDirtyFlags = 0x10L;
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
    // Any id other than sessionListViewModel leaves this binding unchanged and returns false.
    boolean variableSet = true;
    if (BR.sessionListViewModel == variableId) {
      setSessionListViewModel((com.daldalio.linkforparents.ui.session.SessionListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSessionListViewModel(
      @Nullable com.daldalio.linkforparents.ui.session.SessionListViewModel SessionListViewModel) {
    this.mSessionListViewModel = SessionListViewModel;
    synchronized(this) {
      // Flag 3 (0x8) is also in every group mask, so swapping the model rereads and re-registers
      // all three observables.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.sessionListViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration calls: 0 statusText, 1 statusBarVisible, 2
    // statusIconVisible; an unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeSessionListViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeSessionListViewModelStatusBarVisible((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeSessionListViewModelStatusIconVisible((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSessionListViewModelStatusText(
      androidx.databinding.ObservableField<java.lang.String> SessionListViewModelStatusText, int fieldId) {
    // Only a BR._all notification is treated as a change; other field ids return false and leave
    // the flags as they are.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSessionListViewModelStatusBarVisible(
      androidx.databinding.ObservableInt SessionListViewModelStatusBarVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSessionListViewModelStatusIconVisible(
      androidx.databinding.ObservableInt SessionListViewModelStatusIconVisible, int fieldId) {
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
    synchronized(this) {
      // Clearing under the lock lets a concurrent change add a bit for the next pass without being
      // lost by this one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.daldalio.linkforparents.ui.session.SessionListViewModel sessionListViewModel = mSessionListViewModel;
    // With a null model or field, the visibilities stay 0 (View.VISIBLE) and the text stays null.
    int sessionListViewModelStatusBarVisibleGet = 0;
    int sessionListViewModelStatusIconVisibleGet = 0;
    java.lang.String sessionListViewModelStatusTextGet = null;
    androidx.databinding.ObservableInt sessionListViewModelStatusBarVisible = null;
    androidx.databinding.ObservableField<java.lang.String> sessionListViewModelStatusText = null;
    androidx.databinding.ObservableInt sessionListViewModelStatusIconVisible = null;

    // 0x1f covers all five flags; with none set, no reads happen.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is flags 0, 3 and 4. For example, statusText.set sets 0x1, so only this read and the
      // tvStatus write run.
      if ((dirtyFlags & 0x19L) != 0) {
        if (sessionListViewModel != null) {
          // read sessionListViewModel.statusText
          sessionListViewModelStatusText = sessionListViewModel.statusText;
        }
        // Registering null detaches the listener from an observable that belonged to a replaced
        // model.
        updateRegistration(0, sessionListViewModelStatusText);
        if (sessionListViewModelStatusText != null) {
          // read sessionListViewModel.statusText.get()
          sessionListViewModelStatusTextGet = sessionListViewModelStatusText.get();
        }
      }
      // 0x1a is statusBarVisible's flag 1 together with flags 3 and 4.
      if ((dirtyFlags & 0x1aL) != 0) {
        if (sessionListViewModel != null) {
          // read sessionListViewModel.statusBarVisible
          sessionListViewModelStatusBarVisible = sessionListViewModel.statusBarVisible;
        }
        updateRegistration(1, sessionListViewModelStatusBarVisible);
        if (sessionListViewModelStatusBarVisible != null) {
          // read sessionListViewModel.statusBarVisible.get()
          sessionListViewModelStatusBarVisibleGet = sessionListViewModelStatusBarVisible.get();
        }
      }
      // 0x1c is statusIconVisible's flag 2 together with flags 3 and 4.
      if ((dirtyFlags & 0x1cL) != 0) {
        if (sessionListViewModel != null) {
          // read sessionListViewModel.statusIconVisible
          sessionListViewModelStatusIconVisible = sessionListViewModel.statusIconVisible;
        }
        updateRegistration(2, sessionListViewModelStatusIconVisible);
        if (sessionListViewModelStatusIconVisible != null) {
          // read sessionListViewModel.statusIconVisible.get()
          sessionListViewModelStatusIconVisibleGet = sessionListViewModelStatusIconVisible.get();
        }
      }
    }
    // Each write uses the same mask as its read, so views whose values were not reread keep their
    // current state.
    if ((dirtyFlags & 0x1cL) != 0) {

      this.ivAttentionIcon.setVisibility(sessionListViewModelStatusIconVisibleGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.layoutStatus.setVisibility(sessionListViewModelStatusBarVisibleGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, sessionListViewModelStatusTextGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sessionListViewModel.statusText
      flag 1 (0x2L): sessionListViewModel.statusBarVisible
      flag 2 (0x4L): sessionListViewModel.statusIconVisible
      flag 3 (0x8L): sessionListViewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
