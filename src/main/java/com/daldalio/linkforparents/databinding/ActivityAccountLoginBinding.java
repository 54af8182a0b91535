/*
 * Declares the typed view holder for the activity_account_login layout. It exposes its two
 * EditTexts, three ImageViews, five TextViews and three plain Views as final fields, and it keeps
 * the AccountLoginViewModel variable for a subclass to bind. The inflate overloads create the
 * binding by inflating R.layout.activity_account_login through DataBindingUtil, and the bind
 * overloads wrap a view that is already inflated. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.daldalio.linkforparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.ui.login.AccountLoginViewModel;

public abstract class ActivityAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivDeleteAccount;

  @NonNull
  public final ImageView ivDeletePassword;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvLoginLabel;

  @NonNull
  public final TextView tvLoginTip;

  /**
   * The three line views are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vLineAccount;

  @NonNull
  public final View vLinePassword;

  @NonNull
  public final View vLineVertical;

  @Bindable
  protected AccountLoginViewModel mAccountLoginViewModel;

  /**
   * The thirteen views must be passed in the same order as the parameter list, because each one is
   * stored directly into the field of the same name. _localFieldCount is the number of observable
   * slots that the base class tracks.
   */
  protected ActivityAccountLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etAccount, EditText etPassword, ImageView ivDeleteAccount,
      ImageView ivDeletePassword, ImageView ivSeePassword, TextView tvCodeLogin,
      TextView tvFindPassword, TextView tvLoginBtn, TextView tvLoginLabel, TextView tvLoginTip,
      View vLineAccount, View vLinePassword, View vLineVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivDeleteAccount = ivDeleteAccount;
    this.ivDeletePassword = ivDeletePassword;
    this.ivSeePassword = ivSeePassword;
    this.tvCodeLogin = tvCodeLogin;
    this.tvFindPassword = tvFindPassword;
    this.tvLoginBtn = tvLoginBtn;
    this.tvLoginLabel = tvLoginLabel;
    this.tvLoginTip = tvLoginTip;
    this.vLineAccount = vLineAccount;
    this.vLinePassword = vLinePassword;
    this.vLineVertical = vLineVertical;
  }

  /**
   * The subclass supplies this setter. It stores the model and schedules a rebind of the views
   * that depend on it.
   */
  public abstract void setAccountLoginViewModel(@Nullable AccountLoginViewModel accountLoginViewModel);

  @Nullable
  public AccountLoginViewModel getAccountLoginViewModel() {
    return mAccountLoginViewModel;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the layout is added to root. Otherwise root only supplies layout
    // parameters.
    return (ActivityAccountLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_account_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (ActivityAccountLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_account_login, null, false, component);
  }

  public static ActivityAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAccountLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Finds or creates the binding for a view already inflated from activity_account_login. The
    // cast fails for a view from another layout.
    return (ActivityAccountLoginBinding)bind(component, view, R.layout.activity_account_login);
  }
}
