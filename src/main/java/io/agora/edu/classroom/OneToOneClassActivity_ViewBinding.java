/*
 * Looks up the one-to-one classroom's teacher and student video views, chat layout and float
 * button in a view tree, stores them on the activity, and later clears them. The constructor runs
 * the base binding first, and unbind clears these fields before calling the base unbind, so the
 * two happen in reverse order.
 */
package io.agora.edu.classroom;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.agora.edu.R;
import io.agora.edu.classroom.widget.RtcVideoView;

public class OneToOneClassActivity_ViewBinding extends BaseClassActivity_ViewBinding {
  private OneToOneClassActivity target;

  private View ivFloat;

  @UiThread
  public OneToOneClassActivity_ViewBinding(OneToOneClassActivity target) {
    // With no source given, lookup starts at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneToOneClassActivity_ViewBinding(final OneToOneClassActivity target, View source) {
    super(target, source);

    this.target = target;

    target.video_teacher = Utils.findRequiredViewAsType(source, R.id.layout_video_teacher, "field 'video_teacher'", RtcVideoView.class);
    target.video_student = Utils.findRequiredViewAsType(source, R.id.layout_video_student, "field 'video_student'", RtcVideoView.class);
    target.layout_im = Utils.findRequiredView(source, R.id.layout_im, "field 'layout_im'");
    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_float, "method 'onClick'");
    ivFloat = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OneToOneClassActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_teacher = null;
    target.video_student = null;
    target.layout_im = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    ivFloat.setOnClickListener(null);
    ivFloat = null;

    super.unbind();
  }
}
