/*
 * Binds a ReplayBoardFragment's whiteboard, replay control bar and loading spinner from its
 * inflated view, and sends the whiteboard's touch events to the fragment's onTouch. The whiteboard
 * view is also kept in this object, so unbind can still detach the touch listener after the
 * fragment's field is nulled.
 */
package io.agora.edu.classroom.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.herewhite.sdk.WhiteboardView;

import io.agora.edu.R;
import io.agora.edu.classroom.widget.player.ReplayControlView;

public class ReplayBoardFragment_ViewBinding implements Unbinder {
  private ReplayBoardFragment target;

  /**
   * Held apart from target.white_board_view because unbind nulls that field before it removes the
   * listener.
   */
  private View whiteBoardTouchView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ReplayBoardFragment_ViewBinding(final ReplayBoardFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance fills the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.white_board_view, "field 'white_board_view' and method 'onTouch'");
    target.white_board_view = Utils.castView(view, R.id.white_board_view, "field 'white_board_view'", WhiteboardView.class);
    whiteBoardTouchView = view;
    // The fragment's return value passes straight through; true marks the event consumed, and then
    // the whiteboard's own onTouchEvent is not called.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouch(touchedView, event);
      }
    });
    target.replay_control_view = Utils.findRequiredViewAsType(source, R.id.replay_control_view, "field 'replay_control_view'", ReplayControlView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayBoardFragment target = this.target;
    // A second unbind throws here, before the whiteboardTouchView dereference below could fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.white_board_view = null;
    target.replay_control_view = null;
    target.pb_loading = null;

    // Removing the listener drops the anonymous class, which holds a reference to the fragment.
    whiteBoardTouchView.setOnTouchListener(null);
    whiteBoardTouchView = null;
  }
}
