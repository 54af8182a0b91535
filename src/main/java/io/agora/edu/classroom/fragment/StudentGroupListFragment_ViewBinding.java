/*
 * Places the RecyclerView with id rcv_groups into the rcvGroups field of a
 * StudentGroupListFragment, and sets it back to null in unbind.
 */
package io.agora.edu.classroom.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.agora.edu.R;

public class StudentGroupListFragment_ViewBinding implements Unbinder {
  private StudentGroupListFragment target;

  @UiThread
  public StudentGroupListFragment_ViewBinding(StudentGroupListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.rcvGroups = Utils.findRequiredViewAsType(source, R.id.rcv_groups, "field 'rcvGroups'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentGroupListFragment target = this.target;
    // Repeated unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGroups = null;
  }
}
