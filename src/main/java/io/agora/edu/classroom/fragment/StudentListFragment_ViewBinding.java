/*
 * Places the RecyclerView with id rcv_students into the rcvStudents field of a
 * StudentListFragment, and sets it back to null in unbind.
 */
package io.agora.edu.classroom.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.agora.edu.R;

public class StudentListFragment_ViewBinding implements Unbinder {
  private StudentListFragment target;

  @UiThread
  public StudentListFragment_ViewBinding(StudentListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.rcvStudents = Utils.findRequiredViewAsType(source, R.id.rcv_students, "field 'rcvStudents'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListFragment target = this.target;
    // Repeated unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvStudents = null;
  }
}
