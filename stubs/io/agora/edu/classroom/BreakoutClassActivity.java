/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom, not served by any registry): the
 * breakout classroom: like the small class, with a groups tab (StudentGroupListFragment) in place
 * of the user list. Uses the small class layout (same views). */
package io.agora.edu.classroom;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import io.agora.edu.R;
import io.agora.edu.classroom.fragment.ChatRoomFragment;
import io.agora.edu.classroom.fragment.StudentGroupListFragment;

public class BreakoutClassActivity extends BaseClassActivity {

    public ConstraintLayout layout_placeholder;
    public RecyclerView rcv_videos;
    public View layout_im;
    public TabLayout layout_tab;

    @Override
    protected int getLayoutResId() {
        return R.layout.agora_activity_small_class;
    }

    @Override
    protected void initView() {
        VideoTiles.show(rcv_videos, getUserName());
        bindTabs(layout_tab, R.id.agora_tab_content, new String[] { getString(R.string.chat), getString(R.string.agora_tab_groups) },
                new Fragment[] { new ChatRoomFragment(), new StudentGroupListFragment() });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_float) layout_im.setVisibility(layout_im.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
