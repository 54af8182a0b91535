/*
 * Wires a whiteboard fragment's views from an inflated layout. The constructor looks up the
 * whiteboard, tool, color, page and progress views, stores them in the fragment's fields, and
 * forwards touches on the whiteboard to the fragment's onTouch. unbind nulls those fields and then
 * detaches the touch listener. It works only once, and a second call throws.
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
import io.agora.edu.classroom.widget.whiteboard.ApplianceView;
import io.agora.edu.classroom.widget.whiteboard.ColorPicker;
import io.agora.edu.classroom.widget.whiteboard.PageControlView;

public class WhiteBoardFragment_ViewBinding implements Unbinder {
  private WhiteBoardFragment target;

  /**
   * Kept here because unbind nulls the fragment's own whiteboard field before it removes the
   * listener.
   */
  private View whiteBoardView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public WhiteBoardFragment_ViewBinding(final WhiteBoardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.white_board_view, "field 'white_board_view' and method 'onTouch'");
    target.white_board_view = Utils.castView(view, R.id.white_board_view, "field 'white_board_view'", WhiteboardView.class);
    whiteBoardView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        // The fragment's return value decides whether the touch event counts as consumed.
        return target.onTouch(touchedView, event);
      }
    });
    target.appliance_view = Utils.findRequiredViewAsType(source, R.id.appliance_view, "field 'appliance_view'", ApplianceView.class);
    target.color_select_view = Utils.findRequiredViewAsType(source, R.id.color_select_view, "field 'color_select_view'", ColorPicker.class);
    target.page_control_view = Utils.findRequiredViewAsType(source, R.id.page_control_view, "field 'page_control_view'", PageControlView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.white_board_view = null;
    target.appliance_view = null;
    target.color_select_view = null;
    target.page_control_view = null;
    target.pb_loading = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    whiteBoardView.setOnTouchListener(null);
    whiteBoardView = null;
  }
}
