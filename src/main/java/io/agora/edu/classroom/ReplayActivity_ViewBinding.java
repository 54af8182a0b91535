/*
 * Looks up the replay activity's player view and back button in a view tree and clears them on
 * unbind. Unlike the classroom binding, it has no parent binding. It forwards back-button clicks
 * to the activity's onClick after debouncing, and it allows only one unbind.
 */
package io.agora.edu.classroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import io.agora.edu.R;

public class ReplayActivity_ViewBinding implements Unbinder {
  private ReplayActivity target;

  private View ivBack;

  @UiThread
  public ReplayActivity_ViewBinding(ReplayActivity target) {
    // Lookup starts at the decor view, which needs the activity's layout to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayActivity_ViewBinding(final ReplayActivity target, View source) {
    this.target = target;

    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", PlayerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_view = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
