/*
 * Binds the medium class screen after the base bindings: a teacher video frame, two stage video
 * lists, a co-video view and a tab layout, all of them required. It sets no click listeners, so
 * unbind only nulls these fields and then runs the base unbind. A repeated unbind throws.
 */
package io.agora.edu.classroom;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.agora.covideo.AgoraCoVideoView;
import io.agora.edu.R;

public class MediumClassActivity_ViewBinding extends BaseClassActivity_ViewBinding {
  private MediumClassActivity target;

  @UiThread
  public MediumClassActivity_ViewBinding(MediumClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediumClassActivity_ViewBinding(MediumClassActivity target, View source) {
    super(target, source);

    this.target = target;

    // Field names differ from the resource ids here. For example, stageVideosOne binds
    // stage_videos_one and tabLayout binds layout_tab, and the quoted string gives the field name
    // in the error message when a lookup fails.
    target.layoutVideoTeacher = Utils.findRequiredViewAsType(source, R.id.layout_video_teacher, "field 'layoutVideoTeacher'", FrameLayout.class);
    target.stageVideosOne = Utils.findRequiredViewAsType(source, R.id.stage_videos_one, "field 'stageVideosOne'", RecyclerView.class);
    target.stageVideosTwo = Utils.findRequiredViewAsType(source, R.id.stage_videos_two, "field 'stageVideosTwo'", RecyclerView.class);
    target.agoraCoVideoView = Utils.findRequiredViewAsType(source, R.id.coVideoView, "field 'agoraCoVideoView'", AgoraCoVideoView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MediumClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutVideoTeacher = null;
    target.stageVideosOne = null;
    target.stageVideosTwo = null;
    target.agoraCoVideoView = null;
    target.tabLayout = null;

    super.unbind();
  }
}
