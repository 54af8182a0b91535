/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom.fragment, not served by any
 * registry): the group list of the breakout class. Groups are assigned by the teacher side, which
 * is not reached here, so the list stays empty. */
package io.agora.edu.classroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.agora.edu.R;

public class StudentGroupListFragment extends Fragment {

    public RecyclerView rcvGroups;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agora_fragment_student_group_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        rcvGroups.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rcvGroups.setAdapter(new SimpleTextAdapter());
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
