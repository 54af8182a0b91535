/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): the
 * room's error pad: the error message and a button that leaves the room. */
package com.baijiayun.liveuibase.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baijiayun.liveuibase.R;

public class ErrorPadFragment extends Fragment {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bjy_base_fragment_error_pad, container, false);
        ((TextView) view.findViewById(R.id.error_pad_message)).setText(message);
        view.findViewById(R.id.error_pad_exit).setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
