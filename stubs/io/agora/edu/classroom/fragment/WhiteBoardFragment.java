/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom.fragment, not served by any
 * registry): the classroom whiteboard with its tool bar, color picker and page switcher. The color
 * picker shows for the pencil and text tools and hides when the board is touched; the loading bar
 * hides once the board is laid out (no board room is joined). */
package io.agora.edu.classroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.herewhite.sdk.WhiteboardView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.agora.edu.R;
import io.agora.edu.classroom.widget.whiteboard.ApplianceView;
import io.agora.edu.classroom.widget.whiteboard.ColorPicker;
import io.agora.edu.classroom.widget.whiteboard.PageControlView;

public class WhiteBoardFragment extends Fragment {

    public WhiteboardView white_board_view;
    public ApplianceView appliance_view;
    public ColorPicker color_select_view;
    public PageControlView page_control_view;
    public ProgressBar pb_loading;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agora_fragment_white_board, container, false);
        unbinder = ButterKnife.bind(this, view);
        color_select_view.setVisibility(View.GONE);
        appliance_view.setOnApplianceSelectListener(appliance ->
                color_select_view.setVisibility("pencil".equals(appliance) || "text".equals(appliance) ? View.VISIBLE : View.GONE));
        white_board_view.post(() -> {
            if (pb_loading != null) pb_loading.setVisibility(View.GONE);
        });
        return view;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) color_select_view.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
