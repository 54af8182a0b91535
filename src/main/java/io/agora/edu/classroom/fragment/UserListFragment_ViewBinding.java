/*
 * Binds the fragment's user RecyclerView from an inflated view in the constructor and clears it in
 * unbind, which works only once: a second call throws because the target is already null.
 */
package io.agora.edu.classroom.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.agora.edu.R;

public class UserListFragment_ViewBinding implements Unbinder {
  private UserListFragment target;

  @UiThread
  public UserListFragment_ViewBinding(UserListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or the view is not a RecyclerView.
    target.rcv_users = Utils.findRequiredViewAsType(source, R.id.rcv_users, "field 'rcv_users'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_users = null;
  }
}
