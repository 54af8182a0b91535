/*
 * Keeps the face collection screen in step with its view model through four observable fields and
 * two click commands. Each observable is registered as a local field, and a change to it sets one
 * dirty bit. Replacing the view model or invalidating sets a higher bit. executeBindings takes and
 * clears the bits, re-reads only the values whose mask matches, and writes only the views those
 * masks cover, so a change to one field touches one view.
 */
package com.daldalio.xgjframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;

/**
 * Binds the status text, the face photo (url) and its click, the capture button's text and click,
 * and the delete button's visibility and click.
 */
public class ActivityFaceCollectionBindingImpl extends ActivityFaceCollectionBinding  {

  /**
   * This layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 7 are found by id. Slots 0 to 4 are found by tag: 0 root, 1 status text, 2
    // rivCapture, 3 capture button, 4 delete button.
    sViewsWithIds.put(R.id.ll_look, 5);
    sViewsWithIds.put(R.id.v_line_left, 6);
    sViewsWithIds.put(R.id.v_line_right, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Slot 1; written only from statusText.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  /**
   * Slot 3; shows captureText and runs the capture command.
   */
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Slot 4; its visibility follows deleteVisible and it runs the delete command.
   */
  @NonNull
  private final android.widget.TextView mboundView4;

  public ActivityFaceCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: five views found by tag and three found only by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityFaceCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields: 0 statusText, 1 photoUrl, 2 captureText, 3 deleteVisible.
    super(bindingComponent, root, 4
      , (android.widget.LinearLayout) bindings[5]
      , (com.daldalio.xgjframe.imkit.common.ui.imageview.RoundImageView) bindings[2]
      , (android.view.View) bindings[6]
      , (android.view.View) bindings[7]
      );
    // Each tag is cleared once its view is taken, removing the layout marker the slot was found
    // by.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    // rivCapture is tagged slot 2 and is stored by the base constructor, so its tag is cleared
    // here too.
    this.rivCapture.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 falls in every mask used by executeBindings (0x31, 0x32, 0x34, 0x38, 0x30), so a
        // full invalidate re-reads and rewrites everything.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Flags start as all ones, so the binding counts as pending from construction until the
      // first executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only faceCollectionViewModel is accepted; any other id returns false.
    if (BR.faceCollectionViewModel == variableId) {
      setFaceCollectionViewModel((com.daldalio.xgjframe.ui.face.FaceCollectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFaceCollectionViewModel(@Nullable com.daldalio.xgjframe.ui.face.FaceCollectionViewModel FaceCollectionViewModel) {
    this.mFaceCollectionViewModel = FaceCollectionViewModel;
    synchronized(this) {
      // Bit 0x10 is in every mask, because the fields and commands of a new model must all be
      // fetched again.
      mDirtyFlags |= 0x10L;
    }
    // Tells listeners on this binding that the bindable model property changed; requestRebind then
    // schedules executeBindings.
    notifyPropertyChanged(BR.faceCollectionViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Runs when a registered observable reports a change; returning true makes the base type
    // schedule a rebind, and false ignores the change.
    switch (localFieldId) {
      case 0 :
        return onChangeFaceCollectionViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeFaceCollectionViewModelPhotoUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeFaceCollectionViewModelCaptureText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeFaceCollectionViewModelDeleteVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFaceCollectionViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> FaceCollectionViewModelStatusText, int fieldId) {
    // A value change on the observable arrives with BR._all, and any other id is ignored. Bit 0x1
    // matches only mask 0x31, so only the status text is rewritten.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFaceCollectionViewModelPhotoUrl(androidx.databinding.ObservableField<java.lang.String> FaceCollectionViewModelPhotoUrl, int fieldId) {
    // Same rule: 0x2 matches only mask 0x32, which reloads the photo.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFaceCollectionViewModelCaptureText(androidx.databinding.ObservableField<java.lang.String> FaceCollectionViewModelCaptureText, int fieldId) {
    // 0x4 matches only mask 0x34, which rewrites the capture button text.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFaceCollectionViewModelDeleteVisible(androidx.databinding.ObservableBoolean FaceCollectionViewModelDeleteVisible, int fieldId) {
    // 0x8 matches only mask 0x38, which resets the delete button visibility.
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
    // Taking and clearing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> faceCollectionViewModelStatusText = null;
    java.lang.String faceCollectionViewModelStatusTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> faceCollectionViewModelPhotoUrl = null;
    java.lang.String faceCollectionViewModelPhotoUrlGet = null;
    androidx.databinding.ObservableField<java.lang.String> faceCollectionViewModelCaptureText = null;
    java.lang.String faceCollectionViewModelCaptureTextGet = null;
    androidx.databinding.ObservableBoolean faceCollectionViewModelDeleteVisible = null;
    boolean faceCollectionViewModelDeleteVisibleGet = false;
    int faceCollectionViewModelDeleteVisibleViewVISIBLEViewGONE = 0;
    com.daldalio.xgjframe.binding.command.BindingCommand faceCollectionViewModelOnCaptureCommand = null;
    com.daldalio.xgjframe.binding.command.BindingCommand faceCollectionViewModelOnDeleteCommand = null;
    com.daldalio.xgjframe.ui.face.FaceCollectionViewModel faceCollectionViewModel = mFaceCollectionViewModel;

    // 0x3f covers all six bits; when none is set, nothing is read.
    if ((dirtyFlags & 0x3fL) != 0) {


        if ((dirtyFlags & 0x31L) != 0) {

                if (faceCollectionViewModel != null) {
                    // read faceCollectionViewModel.statusText
                    faceCollectionViewModelStatusText = faceCollectionViewModel.statusText;
                }
                // Registering as local field 0 moves the listener to the current statusText and
                // drops the one on a replaced model's field; with no model the value is null and
                // the registration is removed.
                updateRegistration(0, faceCollectionViewModelStatusText);


                // A missing model or field leaves the text null.
                if (faceCollectionViewModelStatusText != null) {
                    // read faceCollectionViewModel.statusText.get()
                    faceCollectionViewModelStatusTextGet = faceCollectionViewModelStatusText.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (faceCollectionViewModel != null) {
                    // read faceCollectionViewModel.photoUrl
                    faceCollectionViewModelPhotoUrl = faceCollectionViewModel.photoUrl;
                }
                // The same registration pattern, for local field 1.
                updateRegistration(1, faceCollectionViewModelPhotoUrl);


                if (faceCollectionViewModelPhotoUrl != null) {
                    // read faceCollectionViewModel.photoUrl.get()
                    faceCollectionViewModelPhotoUrlGet = faceCollectionViewModelPhotoUrl.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (faceCollectionViewModel != null) {
                    // read faceCollectionViewModel.captureText
                    faceCollectionViewModelCaptureText = faceCollectionViewModel.captureText;
                }
                // The same pattern, for local field 2.
                updateRegistration(2, faceCollectionViewModelCaptureText);


                if (faceCollectionViewModelCaptureText != null) {
                    // read faceCollectionViewModel.captureText.get()
                    faceCollectionViewModelCaptureTextGet = faceCollectionViewModelCaptureText.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (faceCollectionViewModel != null) {
                    // read faceCollectionViewModel.deleteVisible
                    faceCollectionViewModelDeleteVisible = faceCollectionViewModel.deleteVisible;
                }
                // The same pattern, for local field 3.
                updateRegistration(3, faceCollectionViewModelDeleteVisible);


                // A missing model or field leaves the flag false, which gives GONE; true gives
                // VISIBLE.
                if (faceCollectionViewModelDeleteVisible != null) {
                    // read faceCollectionViewModel.deleteVisible.get()
                    faceCollectionViewModelDeleteVisibleGet = faceCollectionViewModelDeleteVisible.get();
                }
                // read faceCollectionViewModel.deleteVisible.get() ? View.VISIBLE : View.GONE
                faceCollectionViewModelDeleteVisibleViewVISIBLEViewGONE = ((faceCollectionViewModelDeleteVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The commands are plain fields that are not observed, so they are re-read only when the
        // model is replaced (0x10) or everything is invalidated (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

                if (faceCollectionViewModel != null) {
                    // read faceCollectionViewModel.onCaptureCommand
                    faceCollectionViewModelOnCaptureCommand = faceCollectionViewModel.onCaptureCommand;
                    // read faceCollectionViewModel.onDeleteCommand
                    faceCollectionViewModelOnDeleteCommand = faceCollectionViewModel.onDeleteCommand;
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {
        // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, faceCollectionViewModelStatusTextGet);
    }
    // The photo and the capture text both run the capture command, and the delete button runs the
    // delete command; with no model, null commands are passed.
    if ((dirtyFlags & 0x30L) != 0) {
        // api target 1

        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rivCapture, faceCollectionViewModelOnCaptureCommand, (boolean) false);
        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, faceCollectionViewModelOnCaptureCommand, (boolean) false);
        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, faceCollectionViewModelOnDeleteCommand, (boolean) false);
    }
    // The url is loaded into rivCapture by the image ViewAdapter; with no model the url passed is
    // null.
    if ((dirtyFlags & 0x32L) != 0) {
        // api target 1

        com.daldalio.xgjframe.binding.viewadapter.image.ViewAdapter.bindUrl(this.rivCapture, faceCollectionViewModelPhotoUrlGet, 0, 0);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, faceCollectionViewModelCaptureTextGet);
    }
    // GONE also removes the delete button from the layout, not just from view.
    if ((dirtyFlags & 0x38L) != 0) {
        // api target 1

        this.mboundView4.setVisibility(faceCollectionViewModelDeleteVisibleViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): faceCollectionViewModel.statusText
      flag 1 (0x2L): faceCollectionViewModel.photoUrl
      flag 2 (0x4L): faceCollectionViewModel.captureText
      flag 3 (0x8L): faceCollectionViewModel.deleteVisible
      flag 4 (0x10L): faceCollectionViewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
