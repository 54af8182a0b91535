/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom, not served by any registry): the
 * base of the classroom screens opened by AgoraEduSDK.launch. It shows the room's layout, binds its
 * views with ButterKnife (the first-commit <Screen>_ViewBinding classes), puts the whiteboard into
 * layout_whiteboard and tells the launch callback Ready; on close it unbinds and tells Destroyed.
 * The title bar's exit button closes the classroom. */
package io.agora.edu.classroom;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.agora.edu.R;
import io.agora.edu.classroom.fragment.WhiteBoardFragment;
import io.agora.edu.classroom.widget.TitleView;
import io.agora.edu.launch.AgoraEduEvent;
import io.agora.edu.launch.AgoraEduSDK;

/**
 * onCreate reads the user and room extras, inflates the subclass layout and binds views before
 * using title_view. It adds the whiteboard only on a fresh start, because on recreation the
 * fragment manager restores it. It then runs initView and reports Ready. onDestroy unbinds before
 * reporting Destroyed. bindTabs shows pages[0] at once and switches pages by tab position.
 */
public abstract class BaseClassActivity extends AppCompatActivity {

    public static final String EXTRA_USER_NAME = "userName";
    public static final String EXTRA_USER_ID = "userUuid";
    public static final String EXTRA_ROOM_NAME = "roomName";
    public static final String EXTRA_ROOM_ID = "roomUuid";
    public static final String EXTRA_ROLE_TYPE = "roleType";
    public static final String EXTRA_AUTHORIZATION = "authorization";

    public TitleView title_view;
    public FrameLayout layout_whiteboard;
    public FrameLayout layout_share_video;
    private Unbinder unbinder;
    private String userName;
    private String userId;
    private String roomName;
    private String roomId;

    protected abstract int getLayoutResId();

    /** 视图绑定之后调用，子类在此初始化自己的视图 */
    protected void initView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        roomName = getIntent().getStringExtra(EXTRA_ROOM_NAME);
        roomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        title_view.setTitle(roomName);
        title_view.setOnExitClickListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_whiteboard, new WhiteBoardFragment()).commitNow();
        }
        initView();
        AgoraEduSDK.classroomStateChanged(AgoraEduEvent.AgoraEduEventReady);
    }

    public String getUserName() {
        return userName;
    }

    public String getUserUuid() {
        return userId;
    }

    public String getRoomId() {
        return roomId;
    }

    /** 标签页：每个标签对应一个 Fragment，显示在 containerId 中 */
    protected void bindTabs(TabLayout tabs, int containerId, String[] titles, Fragment[] pages) {
        for (String title : titles) tabs.addTab(tabs.newTab().setText(title));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction().replace(containerId, pages[tab.getPosition()]).commit();
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
        getSupportFragmentManager().beginTransaction().replace(containerId, pages[0]).commitNow();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        AgoraEduSDK.classroomStateChanged(AgoraEduEvent.AgoraEduEventDestroyed);
        super.onDestroy();
    }
}
