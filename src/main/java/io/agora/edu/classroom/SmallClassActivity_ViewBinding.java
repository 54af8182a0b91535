/*
 * Binds views from the activity's layout to its fields and wires one click handler, then undoes
 * both on unbind. The constructor lets the base binding run first, fills four required view
 * fields, and forwards iv_float clicks to the activity's onClick; unbind detaches that listener,
 * clears the fields, then delegates upward.
 */
package io.agora.edu.classroom;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.agora.edu.R;

public class SmallClassActivity_ViewBinding extends BaseClassActivity_ViewBinding {
  private SmallClassActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivFloatView;

  @UiThread
  public SmallClassActivity_ViewBinding(SmallClassActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallClassActivity_ViewBinding(final SmallClassActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or of another
    // type.
    target.layout_placeholder = Utils.findRequiredViewAsType(source, R.id.layout_placeholder, "field 'layout_placeholder'", ConstraintLayout.class);
    target.rcv_videos = Utils.findRequiredViewAsType(source, R.id.rcv_videos, "field 'rcv_videos'", RecyclerView.class);
    target.layout_im = Utils.findRequiredView(source, R.id.layout_im, "field 'layout_im'");
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_float, "method 'onClick'");
    ivFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SmallClassActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_placeholder = null;
    target.rcv_videos = null;
    target.layout_im = null;
    target.layout_tab = null;

    // Removing the listener drops the view's reference to the activity.
    ivFloatView.setOnClickListener(null);
    ivFloatView = null;

    super.unbind();
  }
}
