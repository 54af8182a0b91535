/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom.fragment, not served by any
 * registry): the whiteboard of a class replay with the replay control bar; touching the board shows
 * or hides the bar. The bar drives the replay's player (setPlayer). */
package io.agora.edu.classroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.herewhite.sdk.WhiteboardView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.agora.edu.R;
import io.agora.edu.classroom.widget.player.ReplayControlView;

public class ReplayBoardFragment extends Fragment {

    public WhiteboardView white_board_view;
    public ReplayControlView replay_control_view;
    public ProgressBar pb_loading;
    private Unbinder unbinder;
    private Player player;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agora_fragment_replay_board, container, false);
        unbinder = ButterKnife.bind(this, view);
        replay_control_view.setPlayer(player);
        white_board_view.post(() -> {
            if (pb_loading != null) pb_loading.setVisibility(View.GONE);
        });
        return view;
    }

    public void setPlayer(Player player) {
        this.player = player;
        if (replay_control_view != null) replay_control_view.setPlayer(player);
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            replay_control_view.setVisibility(replay_control_view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
