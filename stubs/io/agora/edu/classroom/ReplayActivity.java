/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom, not served by any registry): the
 * class replay: plays the recording (intent extra "url") in an ExoPlayer PlayerView with the replay
 * whiteboard and its control bar; the back button (iv_back) closes it. */
package io.agora.edu.classroom;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.agora.edu.R;
import io.agora.edu.classroom.fragment.ReplayBoardFragment;

public class ReplayActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";

    public PlayerView video_view;
    private Unbinder unbinder;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agora_activity_replay);
        unbinder = ButterKnife.bind(this);
        player = new SimpleExoPlayer.Builder(this).build();
        video_view.setPlayer(player);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
            player.prepare();
            player.setPlayWhenReady(true);
        }
        ReplayBoardFragment board = new ReplayBoardFragment();
        board.setPlayer(player);
        getSupportFragmentManager().beginTransaction().replace(R.id.agora_replay_board, board).commitNow();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) finish();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        player.release();
        super.onDestroy();
    }
}
