/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom.fragment, not served by any
 * registry): the classroom chat: message list and input. Sending (IME send action) adds the message
 * under the user's name; no RTM channel is reached, so only own messages appear. */
package io.agora.edu.classroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.agora.edu.R;
import io.agora.edu.classroom.BaseClassActivity;

public class ChatRoomFragment extends Fragment {

    public RecyclerView rcv_msg;
    public EditText edit_send_msg;
    private Unbinder unbinder;
    private final SimpleTextAdapter adapter = new SimpleTextAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agora_fragment_chat_room, container, false);
        unbinder = ButterKnife.bind(this, view);
        rcv_msg.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rcv_msg.setAdapter(adapter);
        edit_send_msg.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND) return false;
            sendMessage(edit_send_msg.getText().toString());
            return true;
        });
        return view;
    }

    /** 发送一条消息（空白消息不发送） */
    public void sendMessage(String text) {
        if (TextUtils.isEmpty(text.trim())) return;
        String name = getActivity() instanceof BaseClassActivity ? ((BaseClassActivity) getActivity()).getUserName() : "";
        adapter.add(name + ": " + text.trim());
        rcv_msg.scrollToPosition(adapter.getItemCount() - 1);
        edit_send_msg.setText("");
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
