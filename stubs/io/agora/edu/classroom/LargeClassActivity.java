/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom, not served by any registry): the
 * large classroom: teacher and student video areas, the whiteboard, the chat (layout_chat_room) and
 * the hand-up card: tapping it raises the hand, tapping again lowers it. The phone layout has no
 * tab bar or materials panel (both optional in the binding). */
package io.agora.edu.classroom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.tabs.TabLayout;

import io.agora.edu.R;
import io.agora.edu.classroom.fragment.ChatRoomFragment;

public class LargeClassActivity extends BaseClassActivity {

    public FrameLayout layout_video_teacher;
    public FrameLayout layout_video_student;
    public TabLayout layout_tab;
    public FrameLayout layout_chat_room;
    public FrameLayout layout_materials;
    public CardView layout_hand_up;

    @Override
    protected int getLayoutResId() {
        return R.layout.agora_activity_large_class;
    }

    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_chat_room, new ChatRoomFragment()).commitNow();
        setHandUp(false);
    }

    private void setHandUp(boolean up) {
        layout_hand_up.setSelected(up);
        ((TextView) layout_hand_up.findViewById(R.id.agora_hand_up_text)).setText(up ? R.string.agora_hand_down : R.string.agora_hand_up);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.layout_hand_up) setHandUp(!layout_hand_up.isSelected());
    }
}
