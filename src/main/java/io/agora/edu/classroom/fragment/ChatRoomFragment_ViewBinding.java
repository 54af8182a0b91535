/*
 * Copies the message list and the send-message text field of a ChatRoomFragment out of its
 * inflated view into the fragment's fields, and clears them again in unbind. Binding happens once,
 * in the constructor, and unbind may be called only once.
 */
package io.agora.edu.classroom.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.agora.edu.R;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  private ChatRoomFragment target;

  @UiThread
  public ChatRoomFragment_ViewBinding(ChatRoomFragment target, View source) {
    this.target = target;

    // Throws if the view lacks this id or it is not a RecyclerView; the quoted text names the
    // field in that error.
    target.rcv_msg = Utils.findRequiredViewAsType(source, R.id.rcv_msg, "field 'rcv_msg'", RecyclerView.class);
    target.edit_send_msg = Utils.findRequiredViewAsType(source, R.id.edit_send_msg, "field 'edit_send_msg'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.rcv_msg = null;
    target.edit_send_msg = null;
  }
}
