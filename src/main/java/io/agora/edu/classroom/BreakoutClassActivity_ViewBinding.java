/*
 * Binds the breakout class screen. After the base bindings, it stores a placeholder, a video list,
 * a chat area and a tab layout on the activity, and sends debounced clicks on the float view to
 * the activity's onClick. The clicked view is kept so that unbind can detach its listener before
 * it clears the fields and calls the base unbind.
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

public class BreakoutClassActivity_ViewBinding extends BaseClassActivity_ViewBinding {
  private BreakoutClassActivity target;

  /**
   * Holds the float view so that unbind can remove its click listener. It is null once unbound.
   */
  private View view7f09005d;

  @UiThread
  public BreakoutClassActivity_ViewBinding(BreakoutClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreakoutClassActivity_ViewBinding(final BreakoutClassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layout_placeholder = Utils.findRequiredViewAsType(source, R.id.layout_placeholder, "field 'layout_placeholder'", ConstraintLayout.class);
    target.rcv_videos = Utils.findRequiredViewAsType(source, R.id.rcv_videos, "field 'rcv_videos'", RecyclerView.class);
    target.layout_im = Utils.findRequiredView(source, R.id.layout_im, "field 'layout_im'");
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_float, "method 'onClick'");
    view7f09005d = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BreakoutClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_placeholder = null;
    target.rcv_videos = null;
    target.layout_im = null;
    target.layout_tab = null;

    // Removing the listener drops the reference to the activity that the view held through the
    // anonymous listener.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;

    super.unbind();
  }
}
