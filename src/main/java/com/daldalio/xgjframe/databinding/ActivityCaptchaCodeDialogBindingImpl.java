/*
 * Connects a CaptchaCodeViewModel to the captcha dialog views in both directions. Setting the
 * model, or a change in its codeText field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits and updates only the views whose inputs
 * changed: the text of etCaptcha, the cancel, refresh and submit commands, and the editor-action
 * listener. Text typed into etCaptcha flows back through etCaptchaandroidTextAttrChanged into
 * codeText, which marks the text bit dirty again.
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

public class ActivityCaptchaCodeDialogBindingImpl extends ActivityCaptchaCodeDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 5 to 8 hold views found by id; slots 0 to 4 hold the tagged views: root frame, cancel
    // image, captcha image, input and submit row.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_container, 5);
    sViewsWithIds.put(R.id.tv_label, 6);
    sViewsWithIds.put(R.id.v_line, 7);
    sViewsWithIds.put(R.id.btn_done, 8);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * The row in slot 4 receives the submit click command; it has no public field, so it is kept
   * here.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  /**
   * Created the first time a model is bound and reused afterwards; a rebind only swaps its target
   * model.
   */
  @Nullable
  private OnEditorActionListenerImpl mOnEditorActionListener;

  public ActivityCaptchaCodeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: five tagged views plus four looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityCaptchaCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable field is registered, codeText in slot 0.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.EditText) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.view.View) bindings[7]
      );
    // Drops the binding tags that mapBindings read to locate these views.
    this.etCaptcha.setTag(null);
    this.ivCancel.setTag(null);
    this.ivCaptcha.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both the 0x7 and 0x6 masks in executeBindings, so a full rebind refreshes
        // every view and also installs the text watcher.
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
    // Any other BR id returns false, telling the caller the variable is not part of this layout.
    if (BR.captchaCodeViewModel == variableId) {
      setCaptchaCodeViewModel((com.daldalio.xgjframe.captcha.CaptchaCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCaptchaCodeViewModel(@Nullable com.daldalio.xgjframe.captcha.CaptchaCodeViewModel CaptchaCodeViewModel) {
    this.mCaptchaCodeViewModel = CaptchaCodeViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read both codeText and all commands from the new model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.captchaCodeViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the codeText registration made by updateRegistration in executeBindings.
        return onChangeCaptchaCodeViewModelCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCaptchaCodeViewModelCodeText(androidx.databinding.ObservableField<java.lang.String> CaptchaCodeViewModelCodeText, int fieldId) {
    // A set on an ObservableField reports BR._all, so only that id marks the text dirty; returning
    // true lets the base class schedule a rebind.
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
      // Copies and clears under the lock, so changes that arrive while views are updated set fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> captchaCodeViewModelCodeText = null;
    com.daldalio.xgjframe.binding.command.BindingCommand captchaCodeViewModelOnCancelClick = null;
    java.lang.String captchaCodeViewModelCodeTextGet = null;
    com.daldalio.xgjframe.binding.command.BindingCommand captchaCodeViewModelOnSubmitClick = null;
    com.daldalio.xgjframe.captcha.CaptchaCodeViewModel captchaCodeViewModel = mCaptchaCodeViewModel;
    com.daldalio.xgjframe.binding.command.BindingCommand captchaCodeViewModelOnRefreshClick = null;
    com.daldalio.xgjframe.captcha.CaptchaCodeViewModel captchaCodeViewModel_ = null;
    OnEditorActionListenerImpl captchaCodeViewModelOnEditorAction = null;

    // Example: typing sets only 0x1, which passes this mask and the setText step below, but fails
    // 0x6, so commands and listeners are left as they are.
    if ((dirtyFlags & 0x7L) != 0) {



                if (captchaCodeViewModel != null) {
                    // read captchaCodeViewModel.codeText
                    captchaCodeViewModelCodeText = captchaCodeViewModel.codeText;
                }
                // Moves the slot 0 registration to the current codeText; with a null field the
                // registration is dropped, so a replaced field no longer triggers rebinds.
                updateRegistration(0, captchaCodeViewModelCodeText);


                if (captchaCodeViewModelCodeText != null) {
                    // read captchaCodeViewModel.codeText.get()
                    captchaCodeViewModelCodeTextGet = captchaCodeViewModelCodeText.get();
                }
    }
    // Commands change only with the model, so they are re-read on bit 0x2 or 0x4 and never on a
    // text change alone.
    if ((dirtyFlags & 0x6L) != 0) {



                if (captchaCodeViewModel != null) {
                    // read captchaCodeViewModel.onCancelClick
                    captchaCodeViewModelOnCancelClick = captchaCodeViewModel.onCancelClick;
                    // read captchaCodeViewModel.onSubmitClick
                    captchaCodeViewModelOnSubmitClick = captchaCodeViewModel.onSubmitClick;
                    // read captchaCodeViewModel.onRefreshClick
                    captchaCodeViewModelOnRefreshClick = captchaCodeViewModel.onRefreshClick;
                    // read captchaCodeViewModel.onEditorAction(textView, actionId, keyEvent)
                    captchaCodeViewModel_ = captchaCodeViewModel;
                }
                if (captchaCodeViewModel_ != null) {
                    // read captchaCodeViewModel::onEditorAction(textView, actionId, keyEvent)
                    if (mOnEditorActionListener == null) {
                        mOnEditorActionListener = new OnEditorActionListenerImpl();
                    }
                    // setValue returns null for a null model, which detaches the editor listener
                    // from etCaptcha.
                    captchaCodeViewModelOnEditorAction = mOnEditorActionListener.setValue(captchaCodeViewModel_);
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Writes the current codeText value; when the model or its field is missing, null is
        // passed.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCaptcha, captchaCodeViewModelCodeTextGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.etCaptcha.setOnEditorActionListener(captchaCodeViewModelOnEditorAction);
        // With no model, all three commands are null when passed to onClickCommand.
        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivCancel, captchaCodeViewModelOnCancelClick, (boolean) false);
        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivCaptcha, captchaCodeViewModelOnRefreshClick, (boolean) false);
        com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, captchaCodeViewModelOnSubmitClick, (boolean) false);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only on a full rebind (0x4); the watcher then stays attached across model changes
        // and calls etCaptchaandroidTextAttrChanged after each text change.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCaptcha, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCaptchaandroidTextAttrChanged);
    }
  }
  /**
   * Forwards editor actions to the model's onEditorAction, so one listener object can be
   * retargeted on each rebind.
   */
  public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
    private com.daldalio.xgjframe.captcha.CaptchaCodeViewModel value;
    public OnEditorActionListenerImpl setValue(com.daldalio.xgjframe.captcha.CaptchaCodeViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
        // Binding hands this listener to etCaptcha only after setValue received a non-null model.
        return this.value.onEditorAction(arg0, arg1, arg2); 
    }
  }
  /**
   * Pushes text typed into etCaptcha back into codeText, and drops the edit when the model or its
   * field is null. The set then fires onChangeCaptchaCodeViewModelCodeText, so bit 0x1 rebinds
   * etCaptcha with the same string.
   */
  private androidx.databinding.InverseBindingListener etCaptchaandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of captchaCodeViewModel.codeText
      //         is captchaCodeViewModel.codeText.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCaptcha);
      // localize variables for thread safety
      // captchaCodeViewModel != null
      boolean captchaCodeViewModelJavaLangObjectNull = false;
      // captchaCodeViewModel
      com.daldalio.xgjframe.captcha.CaptchaCodeViewModel captchaCodeViewModel = mCaptchaCodeViewModel;
      // captchaCodeViewModel.codeText
      androidx.databinding.ObservableField<java.lang.String> captchaCodeViewModelCodeText = null;
      // captchaCodeViewModel.codeText != null
      boolean captchaCodeViewModelCodeTextJavaLangObjectNull = false;



      captchaCodeViewModelJavaLangObjectNull = (captchaCodeViewModel) != (null);
      if (captchaCodeViewModelJavaLangObjectNull) {

        captchaCodeViewModelCodeText = captchaCodeViewModel.codeText;
        captchaCodeViewModelCodeTextJavaLangObjectNull = (captchaCodeViewModelCodeText) != (null);
        if (captchaCodeViewModelCodeTextJavaLangObjectNull) {


          captchaCodeViewModelCodeText.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): captchaCodeViewModel.codeText
      flag 1 (0x2L): captchaCodeViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
