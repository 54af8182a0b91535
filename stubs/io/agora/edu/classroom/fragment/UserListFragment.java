/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom.fragment, not served by any
 * registry): the classroom's user list (the local user; no RTM member list is reached). */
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
import io.agora.edu.classroom.BaseClassActivity;

public class UserListFragment extends Fragment {

    public RecyclerView rcv_users;
    private Unbinder unbinder;
    private final SimpleTextAdapter adapter = new SimpleTextAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agora_fragment_user_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        rcv_users.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rcv_users.setAdapter(adapter);
        if (getActivity() instanceof BaseClassActivity) adapter.add(((BaseClassActivity) getActivity()).getUserName());
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
