/*
 * Binds the large class screen on top of the base bindings. The teacher and student video frames,
 * the chat room frame and the hand-up card are required. The tab layout and the materials frame
 * may be absent, and then they stay null. Clicks on the hand-up card reach the activity's onClick
 * through a debounced listener. Unbind detaches that listener, nulls every field and then runs the
 * base unbind.
 */
package io.agora.edu.classroom;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.agora.edu.R;

public class LargeClassActivity_ViewBinding extends BaseClassActivity_ViewBinding {
  private LargeClassActivity target;

  private View view7f090069;

  @UiThread
  public LargeClassActivity_ViewBinding(LargeClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargeClassActivity_ViewBinding(final LargeClassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layout_video_teacher = Utils.findRequiredViewAsType(source, R.id.layout_video_teacher, "field 'layout_video_teacher'", FrameLayout.class);
    target.layout_video_student = Utils.findRequiredViewAsType(source, R.id.layout_video_student, "field 'layout_video_student'", FrameLayout.class);
    // An optional lookup returns null when the layout has no such id, so code that uses layout_tab
    // or layout_materials must handle null.
    target.layout_tab = Utils.findOptionalViewAsType(source, R.id.layout_tab, "field 'layout_tab'", TabLayout.class);
    target.layout_chat_room = Utils.findRequiredViewAsType(source, R.id.layout_chat_room, "field 'layout_chat_room'", FrameLayout.class);
    target.layout_materials = Utils.findOptionalViewAsType(source, R.id.layout_materials, "field 'layout_materials'", FrameLayout.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // really is a CardView.
    view = Utils.findRequiredView(source, R.id.layout_hand_up, "field 'layout_hand_up' and method 'onClick'");
    target.layout_hand_up = Utils.castView(view, R.id.layout_hand_up, "field 'layout_hand_up'", CardView.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LargeClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_video_teacher = null;
    target.layout_video_student = null;
    target.layout_tab = null;
    target.layout_chat_room = null;
    target.layout_materials = null;
    target.layout_hand_up = null;

    // The listener is removed before the base unbind, so the card stops sending clicks to an
    // activity whose fields are cleared.
    view7f090069.setOnClickListener(null);
    view7f090069 = null;

    super.unbind();
  }
}
