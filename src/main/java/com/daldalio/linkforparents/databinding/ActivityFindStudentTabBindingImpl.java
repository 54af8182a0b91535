/*
 * Connects the find-student tab layout to a FindStudentTabViewModel in both directions. Values
 * held in the view model's observable fields are pushed into four edit texts, three delete icons,
 * two panels with their switch labels, and two action views, while typed text is written back into
 * the phone, code, user name and password fields. Any change, whether a new view model or a
 * notification from one of the twelve registered observables, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * rereads only the fields whose bits are set, and updates only the views that depend on them.
 */
package com.daldalio.linkforparents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;

/**
 * Keeps all pending work in one long of dirty bits: one bit per observable the layout reads, one
 * for the view model variable and one for full invalidation. The flag table at the end of the
 * class maps each bit to its source.
 */
public class ActivityFindStudentTabBindingImpl extends ActivityFindStudentTabBinding  {

    /**
     * No included layouts are used, so mapBindings has nothing to resolve through this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, each given a slot from 15 to 24 in the array
     * mapBindings fills; the private constructor casts those slots into the parent's fields, so
     * slot 15 becomes the FrameLayout container.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.tv_phone_login_label, 16);
        sViewsWithIds.put(R.id.tv_label_phone, 17);
        sViewsWithIds.put(R.id.v_line_phone, 18);
        sViewsWithIds.put(R.id.tv_label_code, 19);
        sViewsWithIds.put(R.id.v_line_vertical, 20);
        sViewsWithIds.put(R.id.tv_account_login_label, 21);
        sViewsWithIds.put(R.id.tv_label_user_name, 22);
        sViewsWithIds.put(R.id.v_line_user_name, 23);
        sViewsWithIds.put(R.id.tv_label_password, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView0 is the root scroll view. mboundView1 has its visibility set from
     * phoneAddVisibility together with tvAddByAccount, and mboundView7 from accountAddVisibility
     * together with tvAddByPhone.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    private ActivityFindStudentTabBindingImpl.AfterTextChangedImpl mAfterTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs through the text watcher installed by setTextWatcher whenever etPassword's text
        // changes, copying the current text into viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            com.daldalio.linkforparents.ui.bind.FindStudentTabViewModel viewModel = mFindStudentTabViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, or with a null password field, the typed text is dropped: the
            // view keeps it but no model is updated.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPasswordJavaLangObjectNull = ((viewModel.password) != (null));
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword = viewModel.password;

                    // set notifies the field's observers, this binding among them through slot 0,
                    // so bit 0x1 is marked and the next pass calls setText with the same string;
                    // TextViewBindingAdapter.setText leaves a view alone when its text already
                    // matches, which ends the round trip there.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the password listener, for etPhone and viewModel.phone; the set below feeds
     * back through slot 5 and bit 0x20.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            com.daldalio.linkforparents.ui.bind.FindStudentTabViewModel viewModel = mFindStudentTabViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // A null phone field drops the edit the same way a null view model does.
                viewModelPhoneJavaLangObjectNull = ((viewModel.phone) != (null));
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone = viewModel.phone;

                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for etUserName and viewModel.userName; the set below feeds back through slot 9 and
     * bit 0x200.
     */
    private InverseBindingListener etUserNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserName);
            // localize variables for thread safety
            com.daldalio.linkforparents.ui.bind.FindStudentTabViewModel viewModel = mFindStudentTabViewModel;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel.userName
            androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelUserNameJavaLangObjectNull = ((viewModel.userName) != (null));
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserName = viewModel.userName;

                    viewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for etVerifyCode and viewModel.verifyCode; the set below feeds back through slot 3
     * and bit 0x8.
     */
    private InverseBindingListener etVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            com.daldalio.linkforparents.ui.bind.FindStudentTabViewModel viewModel = mFindStudentTabViewModel;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;
            // viewModel.verifyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelVerifyCodeJavaLangObjectNull = ((viewModel.verifyCode) != (null));
                if (viewModelVerifyCodeJavaLangObjectNull) {




                    viewModelVerifyCode = viewModel.verifyCode;

                    viewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-change bits, read and written only under synchronized(this). The field starts with
     * every bit set, but the constructor's invalidateAll replaces it with 0x2000 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills an array of 25 views: slots 15 to 24 come from the id
     * table above, the rest from the layout's binding tags.
     */
    public ActivityFindStudentTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityFindStudentTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, matching the cases 0 to 11 in onFieldChange and
        // the indices passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 12
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[20]
            );
        // Views found through binding tags have those tags cleared once mapped, leaving getTag
        // free for other use.
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etUserName.setTag(null);
        this.etVerifyCode.setTag(null);
        this.ivDeleteCode.setTag(null);
        this.ivDeletePhone.setTag(null);
        this.ivDeleteUserName.setTag(null);
        this.ivSeePassword.setTag(null);
        // The three views that have no field in the parent binding are cast from slots 0, 1 and 7
        // and kept here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAdd.setTag(null);
        this.tvAddByAccount.setTag(null);
        this.tvAddByPhone.setTag(null);
        this.tvGetCode.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass reads every field even if no view model has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is bit 13, which only this method sets. Every mask in executeBindings
                // includes it, so this one bit makes the next pass run every block: for example,
                // 0x2000 & 0x3001 is nonzero, so password is reread and set.
                mDirtyFlags = 0x2000L;
        }
        // Schedules a pass instead of binding at once, so several invalidations before it runs are
        // merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work. The check takes the same lock the
        // writers use.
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
        // Only the findStudentTabViewModel id is accepted; any other id leaves state untouched and
        // returns false so the caller knows the variable was not handled.
        if (BR.findStudentTabViewModel == variableId) {
            setFindStudentTabViewModel((com.daldalio.linkforparents.ui.bind.FindStudentTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindStudentTabViewModel(@Nullable com.daldalio.linkforparents.ui.bind.FindStudentTabViewModel FindStudentTabViewModel) {
        // Bit 0x1000 is in every mask of executeBindings, so a new or null view model makes the
        // next pass reread all twelve fields, move their registrations to the new observables, and
        // reattach the commands and text listener.
        this.mFindStudentTabViewModel = FindStudentTabViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Observers of this binding are told the variable changed before the rebind is requested.
        notifyPropertyChanged(BR.findStudentTabViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot n leads
        // to a handler that sets bit 1<<n; for example, slot 5, phone, sets 0x20. Returning true
        // makes the base class request a rebind, while an unknown slot returns false and nothing
        // is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeFindStudentTabViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFindStudentTabViewModelGetCodeEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFindStudentTabViewModelDeleteCodeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeFindStudentTabViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFindStudentTabViewModelDeleteUserNameVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeFindStudentTabViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFindStudentTabViewModelDeletePhoneVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeFindStudentTabViewModelPhoneAddVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeFindStudentTabViewModelCodeBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeFindStudentTabViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeFindStudentTabViewModelSureBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeFindStudentTabViewModelAccountAddVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelPassword(androidx.databinding.ObservableField<java.lang.String> FindStudentTabViewModelPassword, int fieldId) {
        // Only a whole-object notification with id BR._all counts, and ObservableField.set reports
        // that id, so any set on password marks 0x1; other ids return false and cause no rebind.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelGetCodeEnable(androidx.databinding.ObservableBoolean FindStudentTabViewModelGetCodeEnable, int fieldId) {
        // Marks 0x2, which in the next pass refreshes only tvGetCode's enabled state.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelDeleteCodeVisibility(androidx.databinding.ObservableInt FindStudentTabViewModelDeleteCodeVisibility, int fieldId) {
        // Marks 0x4, which refreshes only ivDeleteCode's visibility.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> FindStudentTabViewModelVerifyCode, int fieldId) {
        // Marks 0x8, which rereads verifyCode and resets etVerifyCode's text.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelDeleteUserNameVisibility(androidx.databinding.ObservableInt FindStudentTabViewModelDeleteUserNameVisibility, int fieldId) {
        // Marks 0x10, which refreshes only ivDeleteUserName's visibility.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelPhone(androidx.databinding.ObservableField<java.lang.String> FindStudentTabViewModelPhone, int fieldId) {
        // Marks 0x20, which rereads phone and resets etPhone's text.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelDeletePhoneVisibility(androidx.databinding.ObservableInt FindStudentTabViewModelDeletePhoneVisibility, int fieldId) {
        // Marks 0x40, which refreshes only ivDeletePhone's visibility.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelPhoneAddVisibility(androidx.databinding.ObservableInt FindStudentTabViewModelPhoneAddVisibility, int fieldId) {
        // Marks 0x80, which sets the visibility of mboundView1 and tvAddByAccount together.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelCodeBtnText(androidx.databinding.ObservableField<java.lang.String> FindStudentTabViewModelCodeBtnText, int fieldId) {
        // Marks 0x100, which rereads codeBtnText and sets it as tvGetCode's text.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelUserName(androidx.databinding.ObservableField<java.lang.String> FindStudentTabViewModelUserName, int fieldId) {
        // Marks 0x200, which rereads userName and resets etUserName's text.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelSureBtnEnable(androidx.databinding.ObservableBoolean FindStudentTabViewModelSureBtnEnable, int fieldId) {
        // Marks 0x400, which refreshes only tvAdd's enabled state.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFindStudentTabViewModelAccountAddVisibility(androidx.databinding.ObservableInt FindStudentTabViewModelAccountAddVisibility, int fieldId) {
        // Marks 0x800, which sets the visibility of mboundView7 and tvAddByPhone together.
        if (fieldId == com.daldalio.linkforparents.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and zeroes them inside the lock, so a change arriving while the
        // views are being updated sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, and every read below uses this snapshot.
        com.daldalio.linkforparents.ui.bind.FindStudentTabViewModel viewModel = mFindStudentTabViewModel;
        // Defaults stand when the view model or a field is null: null text, false for enabled, and
        // visibility 0, which is View.VISIBLE, so with no view model the icons and panels show and
        // both action views are disabled.
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableBoolean viewModelGetCodeEnable = null;
        boolean viewModelGetCodeEnableGet = false;
        androidx.databinding.ObservableInt viewModelDeleteCodeVisibility = null;
        int viewModelDeleteCodeVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        java.lang.String viewModelVerifyCodeGet = null;
        androidx.databinding.ObservableInt viewModelDeleteUserNameVisibility = null;
        int viewModelDeleteUserNameVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableInt viewModelDeletePhoneVisibility = null;
        int viewModelDeletePhoneVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelPhoneAddVisibility = null;
        int viewModelPhoneAddVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeBtnText = null;
        java.lang.String viewModelCodeBtnTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableBoolean viewModelSureBtnEnable = null;
        boolean viewModelSureBtnEnableGet = false;
        androidx.databinding.ObservableInt viewModelAccountAddVisibility = null;
        int viewModelAccountAddVisibilityGet = 0;
        com.daldalio.xgjframe.binding.command.BindingCommand viewModelOnSeePasswordClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand viewModelOnGetCodeClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand viewModelOnDelCodeClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand viewModelOnDelPhoneClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand viewModelOnDelUserNameClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand viewModelOnAccountAddClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand viewModelOnPhoneAddClick = null;
        com.daldalio.xgjframe.binding.command.BindingCommand viewModelOnSureClick = null;
        ActivityFindStudentTabBindingImpl.AfterTextChangedImpl viewModelAfterTextChanged = null;

        // 0x3fff covers bits 0 through 13. With none of them set, nothing is read, and every
        // update block below is skipped as well, since each of their masks lies inside this one.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Commands and the after-text listener depend only on the view model itself, so only
            // bits 12 and 13 reread them.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read the view model's commands
                        viewModelOnSeePasswordClick = viewModel.onSeePasswordClick;
                        viewModelOnGetCodeClick = viewModel.onGetCodeClick;
                        viewModelOnDelCodeClick = viewModel.onDelCodeClick;
                        viewModelOnDelPhoneClick = viewModel.onDelPhoneClick;
                        // read viewModel::afterTextChanged, reusing the cached listener stub
                        if (mAfterTextChanged == null) {
                            mAfterTextChanged = new ActivityFindStudentTabBindingImpl.AfterTextChangedImpl();
                        }
                        // The same AfterTextChangedImpl instance is reused across passes; setValue
                        // points it at the current view model and returns it.
                        viewModelAfterTextChanged = mAfterTextChanged.setValue(viewModel);
                        viewModelOnSureClick = viewModel.onSureClick;
                        viewModelOnPhoneAddClick = viewModel.onPhoneAddClick;
                        viewModelOnAccountAddClick = viewModel.onAccountAddClick;
                        viewModelOnDelUserNameClick = viewModel.onDelUserNameClick;
                    }
            }
            // Example: a change to password alone leaves dirtyFlags at 0x1. 0x1 & 0x3001 is
            // nonzero, so this block runs, while 0x1 & 0x3002 is zero, so getCodeEnable is not
            // touched.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Registration runs even when the field is null, so slot 0 always follows
                    // whatever password field the current view model holds, and a replaced view
                    // model's old field stops driving this binding.
                    updateRegistration(0, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCodeEnable
                        viewModelGetCodeEnable = viewModel.getCodeEnable;
                    }
                    // Slot 1 follows getCodeEnable, whose value is used only for tvGetCode's
                    // enabled state.
                    updateRegistration(1, viewModelGetCodeEnable);


                    if (viewModelGetCodeEnable != null) {
                        // read viewModel.getCodeEnable.get()
                        viewModelGetCodeEnableGet = viewModelGetCodeEnable.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteCodeVisibility
                        viewModelDeleteCodeVisibility = viewModel.deleteCodeVisibility;
                    }
                    // Slot 2 follows deleteCodeVisibility; the int read from it goes unchanged
                    // into setVisibility.
                    updateRegistration(2, viewModelDeleteCodeVisibility);


                    if (viewModelDeleteCodeVisibility != null) {
                        // read viewModel.deleteCodeVisibility.get()
                        viewModelDeleteCodeVisibilityGet = viewModelDeleteCodeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    // Slot 3 ties verifyCode to the code edit text, the same field its inverse
                    // listener writes.
                    updateRegistration(3, viewModelVerifyCode);


                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteUserNameVisibility
                        viewModelDeleteUserNameVisibility = viewModel.deleteUserNameVisibility;
                    }
                    updateRegistration(4, viewModelDeleteUserNameVisibility);


                    if (viewModelDeleteUserNameVisibility != null) {
                        // read viewModel.deleteUserNameVisibility.get()
                        viewModelDeleteUserNameVisibilityGet = viewModelDeleteUserNameVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Slot 5 ties phone to the phone edit text, the same field its inverse
                    // listener writes.
                    updateRegistration(5, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deletePhoneVisibility
                        viewModelDeletePhoneVisibility = viewModel.deletePhoneVisibility;
                    }
                    updateRegistration(6, viewModelDeletePhoneVisibility);


                    if (viewModelDeletePhoneVisibility != null) {
                        // read viewModel.deletePhoneVisibility.get()
                        viewModelDeletePhoneVisibilityGet = viewModelDeletePhoneVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneAddVisibility
                        viewModelPhoneAddVisibility = viewModel.phoneAddVisibility;
                    }
                    updateRegistration(7, viewModelPhoneAddVisibility);


                    if (viewModelPhoneAddVisibility != null) {
                        // read viewModel.phoneAddVisibility.get()
                        viewModelPhoneAddVisibilityGet = viewModelPhoneAddVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeBtnText
                        viewModelCodeBtnText = viewModel.codeBtnText;
                    }
                    // Slot 8 follows codeBtnText, used as the get-code view's label.
                    updateRegistration(8, viewModelCodeBtnText);


                    if (viewModelCodeBtnText != null) {
                        // read viewModel.codeBtnText.get()
                        viewModelCodeBtnTextGet = viewModelCodeBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                    // Slot 9 ties userName to the user name edit text, the same field its inverse
                    // listener writes.
                    updateRegistration(9, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sureBtnEnable
                        viewModelSureBtnEnable = viewModel.sureBtnEnable;
                    }
                    // Slot 10 follows sureBtnEnable, used only for tvAdd's enabled state.
                    updateRegistration(10, viewModelSureBtnEnable);


                    if (viewModelSureBtnEnable != null) {
                        // read viewModel.sureBtnEnable.get()
                        viewModelSureBtnEnableGet = viewModelSureBtnEnable.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountAddVisibility
                        viewModelAccountAddVisibility = viewModel.accountAddVisibility;
                    }
                    // Slot 11 follows accountAddVisibility, which drives two views at once below.
                    updateRegistration(11, viewModelAccountAddVisibility);


                    if (viewModelAccountAddVisibility != null) {
                        // read viewModel.accountAddVisibility.get()
                        viewModelAccountAddVisibilityGet = viewModelAccountAddVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3001L) != 0) {

            // Pushes the password text into the view; it is reached by bit 0x1 or by a view model
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Watchers and click commands are reinstalled only on bits 12 or 13. All four edit texts
        // share one after-text listener, but each has its own inverse listener, so typing in one
        // writes back only its own field.
        if ((dirtyFlags & 0x3000L) != 0) {

            // With a null view model the after-text argument is null while the inverse listener is
            // still installed; its own null check then drops the typed text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChanged, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChanged, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChanged, etUserNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChanged, etVerifyCodeandroidTextAttrChanged);
            // Each click view gets the matching command from the snapshot, always with false as
            // the last argument.
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDeleteCode, viewModelOnDelCodeClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDeletePhone, viewModelOnDelPhoneClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDeleteUserName, viewModelOnDelUserNameClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivSeePassword, viewModelOnSeePasswordClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAdd, viewModelOnSureClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAddByAccount, viewModelOnAccountAddClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAddByPhone, viewModelOnPhoneAddClick, false);
            com.daldalio.xgjframe.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGetCode, viewModelOnGetCodeClick, false);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Phone text is reset whenever bit 0x20 or a view model change is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // Each delete icon's visibility comes from its own ObservableInt, passed straight to
            // setVisibility.
            this.ivDeleteCode.setVisibility(viewModelDeleteCodeVisibilityGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.ivDeletePhone.setVisibility(viewModelDeletePhoneVisibilityGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.ivDeleteUserName.setVisibility(viewModelDeleteUserNameVisibilityGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // The panel and tvAddByAccount share one value, so they always show or hide together.
            this.mboundView1.setVisibility(viewModelPhoneAddVisibilityGet);
            this.tvAddByAccount.setVisibility(viewModelPhoneAddVisibilityGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // Likewise, mboundView7 and tvAddByPhone always share accountAddVisibility.
            this.mboundView7.setVisibility(viewModelAccountAddVisibilityGet);
            this.tvAddByPhone.setVisibility(viewModelAccountAddVisibilityGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // tvAdd is enabled only while sureBtnEnable holds true; with no view model it stays
            // disabled.
            this.tvAdd.setEnabled(viewModelSureBtnEnableGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // tvGetCode's enabled state and its text come from two separate fields and bits, so
            // either can change alone.
            this.tvGetCode.setEnabled(viewModelGetCodeEnableGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // The label comes from codeBtnText; a null field or view model passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, viewModelCodeBtnTextGet);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The view model that after-text events are forwarded to; it is replaced on each pass that
         * reattaches listeners.
         */
        private com.daldalio.linkforparents.ui.bind.FindStudentTabViewModel value;
        /**
         * Returns null for a null view model, so the edit texts get no after-text callback;
         * otherwise it returns this, now pointing at the new view model.
         */
        public AfterTextChangedImpl setValue(com.daldalio.linkforparents.ui.bind.FindStudentTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Hands each edited Editable to the view model's afterTextChanged, the same method for
            // all four edit texts.
            this.value.afterTextChanged(arg0); 
        }
    }


    /* flag mapping
        flag 0 (0x1L): findStudentTabViewModel.password
        flag 1 (0x2L): findStudentTabViewModel.getCodeEnable
        flag 2 (0x4L): findStudentTabViewModel.deleteCodeVisibility
        flag 3 (0x8L): findStudentTabViewModel.verifyCode
        flag 4 (0x10L): findStudentTabViewModel.deleteUserNameVisibility
        flag 5 (0x20L): findStudentTabViewModel.phone
        flag 6 (0x40L): findStudentTabViewModel.deletePhoneVisibility
        flag 7 (0x80L): findStudentTabViewModel.phoneAddVisibility
        flag 8 (0x100L): findStudentTabViewModel.codeBtnText
        flag 9 (0x200L): findStudentTabViewModel.userName
        flag 10 (0x400L): findStudentTabViewModel.sureBtnEnable
        flag 11 (0x800L): findStudentTabViewModel.accountAddVisibility
        flag 12 (0x1000L): findStudentTabViewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
