/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom, not served by any registry): fills
 * a horizontal row of video tiles (one RtcVideoView per member name). Without an RTC/RTM service the
 * only member known is the local user. */
package io.agora.edu.classroom;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.agora.edu.classroom.widget.RtcVideoView;

final class VideoTiles {

    static void show(RecyclerView row, String... names) {
        row.setLayoutManager(new LinearLayoutManager(row.getContext(), LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                int size = (int) (96 * parent.getResources().getDisplayMetrics().density);
                RtcVideoView tile = new RtcVideoView(parent.getContext(), null);
                tile.setLayoutParams(new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(tile) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((RtcVideoView) holder.itemView).setName(names[position]);
            }

            @Override
            public int getItemCount() {
                return names.length;
            }
        });
    }
}
