/*
 * Keeps the search box and clear icon in step with AitContactViewModel using dirty-flag bits. A
 * changed observable or a new model sets bits and requests a rebind. executeBindings then clears
 * the bits and refreshes only the views whose inputs are marked. The two observables are
 * registered as local fields 0 and 1, so their changes come back through onFieldChange. Text the
 * user types flows the other way, through an inverse listener.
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
 * The search box (slot 1) is bound two-way to queryText and reports afterTextChanged to the model;
 * the clear icon (slot 2) follows cancelVisibility and runs onCancelClickCommand. Slots 3 and 4 are
 * the list and the letter index, found by id.
 */
public class ActivityAitContactBindingImpl extends ActivityAitContactBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with plain ids take slots 3 and 4, after the three tagged views in slots 0 to 2;
    // mapBindings is told there are 5 slots.
    sViewsWithIds.put(R.id.rv_contact, 3);
    sViewsWithIds.put(R.id.lv_contact, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.EditText mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @Nullable
  private AfterTextChangedImpl mAitContactViewModelAfterTextChanged;

  public ActivityAitContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAitContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, queryText and cancelVisibility, matching the ids used in onFieldChange.
    super(bindingComponent, root, 2
      , (com.daldalio.xgjframe.view.LetterView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags that mapBindings used leaves the views with no binding markers.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone passes all three masks in executeBindings (0xd, 0xe and 0xc), forcing a full
        // rebind.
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
    // Only the view model variable is accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (BR.aitContactViewModel == variableId) {
      setAitContactViewModel((com.daldalio.xgjframe.imkit.business.ait.activity.AitContactViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAitContactViewModel(@Nullable com.daldalio.xgjframe.imkit.business.ait.activity.AitContactViewModel AitContactViewModel) {
    this.mAitContactViewModel = AitContactViewModel;
    synchronized(this) {
      // The model bit 0x4 is in every mask, so replacing the model refreshes all views.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.aitContactViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These local ids are the same slot numbers passed to updateRegistration in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeAitContactViewModelQueryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeAitContactViewModelCancelVisibility((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAitContactViewModelQueryText(androidx.databinding.ObservableField<java.lang.String> AitContactViewModelQueryText, int fieldId) {
    // Only whole-object notices mark the field dirty; ObservableField and ObservableInt report
    // their set calls as BR._all.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAitContactViewModelCancelVisibility(androidx.databinding.ObservableInt AitContactViewModelCancelVisibility, int fieldId) {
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
    synchronized(this) {
      // Flags are copied and cleared under the lock, so any change during this pass sets fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.daldalio.xgjframe.imkit.business.ait.activity.AitContactViewModel aitContactViewModel = mAitContactViewModel;
    androidx.databinding.ObservableField<java.lang.String> aitContactViewModelQueryText = null;
    java.lang.String aitContactViewModelQueryTextGet = null;
    androidx.databinding.ObservableInt aitContactViewModelCancelVisibility = null;
    int aitContactViewModelCancelVisibilityGet = 0;
    com.daldalio.xgjframe.binding.command.BindingCommand aitContactViewModelOnCancelClickCommand = null;
    androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged aitContactViewModelAfterTextChanged = null;

    // 0xd covers queryText, model or full invalidation. For example, typing raises only 0x1, so
    // this block runs while the 0xe and 0xc blocks are skipped, and the watcher and click handler
    // stay as they are.
    if ((dirtyFlags & 0xdL) != 0) {
        if (aitContactViewModel != null) {
            // read aitContactViewModel.queryText
            aitContactViewModelQueryText = aitContactViewModel.queryText;
        }
        // Registering null when there is no model drops the listener on any earlier queryText.
        updateRegistration(0, aitContactViewModelQueryText);
        if (aitContactViewModelQueryText != null) {
            // read aitContactViewModel.queryText.get()
            aitContactViewModelQueryTextGet = aitContactViewModelQueryText.get();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        if (aitContactViewModel != null) {
            // read aitContactViewModel.cancelVisibility
            aitContactViewModelCancelVisibility = aitContactViewModel.cancelVisibility;
        }
        // Same as above for cancelVisibility, whose later set calls will raise bit 0x2.
        updateRegistration(1, aitContactViewModelCancelVisibility);
        if (aitContactViewModelCancelVisibility != null) {
            // read aitContactViewModel.cancelVisibility.get()
            aitContactViewModelCancelVisibilityGet = aitContactViewModelCancelVisibility.get();
        }
    }
    // The command and method reference are plain fields, not observed, so they refresh only on a
    // model change or full invalidation.
    if ((dirtyFlags & 0xcL) != 0) {
        if (aitContactViewModel != null) {
            // read aitContactViewModel.onCancelClickCommand
            aitContactViewModelOnCancelClickCommand = aitContactViewModel.onCancelClickCommand;
            // read aitContactViewModel::afterTextChanged
            if (mAitContactViewModelAfterTextChanged == null) {
                mAitContactViewModelAfterTextChanged = new AfterTextChangedImpl();
            }
            // Reuses one listener object; setValue returns null without a model, so no
            // afterTextChanged callback gets installed.
            aitContactViewModelAfterTextChanged = mAitContactViewModelAfterTextChanged.setValue(aitContactViewModel);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // setText leaves the view alone when the text is unchanged, so the write-back from typing
        // does not loop or reset the cursor.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, aitContactViewModelQueryTextGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // The watcher carries both the model's afterTextChanged and the two-way write-back, so it
        // is replaced whenever the model changes.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)aitContactViewModelAfterTextChanged, mboundView1androidTextAttrChanged);
        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, aitContactViewModelOnCancelClickCommand, (boolean) false);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // Without a model the value stays 0, which is View.VISIBLE, so the clear icon shows.
        this.mboundView2.setVisibility(aitContactViewModelCancelVisibilityGet);
    }
  }
  /**
   * Forwards afterTextChanged to whichever model it was last given, so one instance survives model
   * swaps.
   */
  public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
    private com.daldalio.xgjframe.imkit.business.ait.activity.AitContactViewModel value;
    public AfterTextChangedImpl setValue(com.daldalio.xgjframe.imkit.business.ait.activity.AitContactViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(android.text.Editable arg0) {
        // The model is non-null here, because setValue hands out no listener when given null.
        this.value.afterTextChanged(arg0);
    }
  }
  /**
   * Copies the search box text into queryText.
   */
  private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of aitContactViewModel.queryText.get()
      //         is aitContactViewModel.queryText.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
      // Reads the model current at callback time, so typing after a model swap updates the new
      // model's queryText.
      com.daldalio.xgjframe.imkit.business.ait.activity.AitContactViewModel aitContactViewModel = mAitContactViewModel;
      if (aitContactViewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> aitContactViewModelQueryText = aitContactViewModel.queryText;
        if (aitContactViewModelQueryText != null) {
          aitContactViewModelQueryText.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): aitContactViewModel.queryText
      flag 1 (0x2L): aitContactViewModel.cancelVisibility
      flag 2 (0x4L): aitContactViewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
