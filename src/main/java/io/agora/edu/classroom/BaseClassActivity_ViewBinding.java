/*
 * Finds the title bar and two frame layouts under a source view and stores them on a
 * BaseClassActivity, then clears those fields on unbind. Subclass bindings call this constructor
 * first and this unbind last.
 */
package io.agora.edu.classroom;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.agora.edu.R;
import io.agora.edu.classroom.widget.TitleView;

public class BaseClassActivity_ViewBinding implements Unbinder {
  private BaseClassActivity target;

  @UiThread
  public BaseClassActivity_ViewBinding(BaseClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseClassActivity_ViewBinding(BaseClassActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception if the id is missing from the source view or the
    // view has the wrong type.
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    target.layout_whiteboard = Utils.findRequiredViewAsType(source, R.id.layout_whiteboard, "field 'layout_whiteboard'", FrameLayout.class);
    target.layout_share_video = Utils.findRequiredViewAsType(source, R.id.layout_share_video, "field 'layout_share_video'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseClassActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.layout_whiteboard = null;
    target.layout_share_video = null;
  }
}
