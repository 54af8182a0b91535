/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom.fragment, not served by any
 * registry): the one-line-per-item list adapter the classroom lists use (messages, users, groups). */
package io.agora.edu.classroom.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

class SimpleTextAdapter extends RecyclerView.Adapter<SimpleTextAdapter.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    private final List<CharSequence> items = new ArrayList<>();

    void add(CharSequence item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    List<CharSequence> getItems() {
        return items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
