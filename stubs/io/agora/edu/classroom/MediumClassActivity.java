/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom, not served by any registry): the
 * medium classroom: teacher video, two stage rows (stage_videos_one/two), the go-on-stage control
 * (AgoraCoVideoView), the whiteboard, and chat / student tabs (layout_tab). */
package io.agora.edu.classroom;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import io.agora.covideo.AgoraCoVideoView;
import io.agora.edu.R;
import io.agora.edu.classroom.fragment.ChatRoomFragment;
import io.agora.edu.classroom.fragment.StudentListFragment;

public class MediumClassActivity extends BaseClassActivity {

    public FrameLayout layoutVideoTeacher;
    public RecyclerView stageVideosOne;
    public RecyclerView stageVideosTwo;
    public AgoraCoVideoView agoraCoVideoView;
    public TabLayout tabLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.agora_activity_medium_class;
    }

    @Override
    protected void initView() {
        VideoTiles.show(stageVideosOne);
        VideoTiles.show(stageVideosTwo);
        bindTabs(tabLayout, R.id.agora_tab_content, new String[] { getString(R.string.chat), getString(R.string.agora_tab_students) },
                new Fragment[] { new ChatRoomFragment(), new StudentListFragment() });
    }
}
