/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom, not served by any registry): the
 * one-to-one classroom: teacher and student video tiles, the whiteboard and the chat (layout_im),
 * which the floating button (iv_float) shows or hides. */
package io.agora.edu.classroom;

import android.view.View;

import io.agora.edu.R;
import io.agora.edu.classroom.fragment.ChatRoomFragment;
import io.agora.edu.classroom.widget.RtcVideoView;

public class OneToOneClassActivity extends BaseClassActivity {

    public RtcVideoView video_teacher;
    public RtcVideoView video_student;
    public View layout_im;

    @Override
    protected int getLayoutResId() {
        return R.layout.agora_activity_one_to_one_class;
    }

    @Override
    protected void initView() {
        video_student.setName(getUserName());
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_im, new ChatRoomFragment()).commitNow();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_float) layout_im.setVisibility(layout_im.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
