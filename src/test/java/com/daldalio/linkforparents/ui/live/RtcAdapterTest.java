package com.daldalio.linkforparents.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.blive.bean.User;
import com.baijiayun.blive.context.BLiveDef;
import com.baijiayun.blive.context.BLiveContextImpl;
import com.baijiayun.blive.network.RoomHost;
import com.baijiayun.liveuibase.base.LiveRoomActivity;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.main.MainActivity;

import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudUser;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * live-3: a student the teacher brings on stage joins the room's RTC room through BLiveContextImpl,
 * BRTC and the first-commit VloudRTC over the in-memory engine; off stage or out of the room, the
 * student leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "w360dp-h1200dp")
public class RtcAdapterTest {

    private final AppHost host = new AppHost();

    /** Whether a log line of this tag (a VloudRTC observer's) contains the text. */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void onStageThroughVloudRtc() throws Exception {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        host.tap("学习");
        host.tapNear("巧算（直播）", "进入上课");
        host.tap("确认");
        host.answerPermissions(true);
        LiveRoomActivity room = (LiveRoomActivity) host.top();
        BLiveContextImpl context = room.getLiveRoom().getBLiveContext();
        String roomId = context.getLiveParams().getRoomId();
        ViewGroup speakers = room.findViewById(R.id.live_room_speakers);
        // a student is audience: no RTC room
        assertFalse(context.isJoinWebRTCRoom());

        // the teacher brings the student on stage
        RoomHost.of(roomId).push(RoomHost.SWITCH_ROLE, new User("100201", BLiveDef.BLiveRoleType.BLiveRoleAnchor));
        host.settle();
        assertTrue(context.isJoinWebRTCRoom());
        assertTrue(logged("BRTC-ClientObserver", "onRoomJoined: VloudRoomInfo{roomId=" + roomId));
        // the student's camera: opened (CameraEventListener) and previewed (FirstRenderListener)
        assertTrue(logged("BRTC-Impl", "The first camera frame available"));
        assertTrue(logged("FirstRenderListener", "local_100201 first frame decoded"));
        assertEquals(1, speakers.getChildCount());

        // the teacher, on the RTC room too, publishes camera and microphone
        List<String> teacherSaw = new CopyOnWriteArrayList<>();
        VloudClient teacher = VloudClient.create(null, new VloudClientObserver() {
            @Override
            public void onParticipantLeft(String room, VloudUser user) {
                teacherSaw.add("left " + user.getUserId());
            }
        });
        JoinConfig join = new JoinConfig();
        join.roomId = roomId;
        join.userId = "t1";
        teacher.joinRoom(join, "token");
        VloudStream camera = VloudStream.create(VloudStreamConfig.Builder.create().setStreamId("t1-main")
                .setSubjectHasAudio(true).setSubjectHasVideo(true).setSubjectAudioEnable(true).setSubjectVideoEnable(true)
                .setFps(15).addVideoInfo(640, 360, 400).getConfig(), "t1", roomId);
        teacher.addStream(camera);
        camera.publish();
        Thread.sleep(200);
        host.settle();
        assertTrue(logged("DefaultClientObserver", "onStreamPublished"));
        assertTrue(logged("BRTC-ClientObserver", "onStreamPublished, uid:t1"));
        assertTrue(logged("BRTC-StreamObserver", "t1, t1-main connection state changed to: CONNECTED"));
        assertTrue(logged("FirstRenderListener", "t1 first frame decoded"));
        assertEquals(2, speakers.getChildCount());

        // taken off stage: the camera closes and the RTC room is left; the class goes on without an error
        RoomHost.of(roomId).push(RoomHost.SWITCH_ROLE, new User("100201", BLiveDef.BLiveRoleType.BLiveRoleAudience));
        Thread.sleep(200);
        host.settle();
        assertFalse(context.isJoinWebRTCRoom());
        assertTrue(logged("BRTC-Impl", "Camera closed"));
        assertEquals("[left 100201]", teacherSaw.toString());
        assertEquals(0, speakers.getChildCount());
        assertEquals(View.GONE, room.findViewById(R.id.live_room_error_container).getVisibility());

        // on stage again, then the student leaves the room: the RTC room is left with it
        RoomHost.of(roomId).push(RoomHost.SWITCH_ROLE, new User("100201", BLiveDef.BLiveRoleType.BLiveRoleAnchor));
        Thread.sleep(200);
        host.settle();
        assertEquals(2, speakers.getChildCount());
        host.back();
        Thread.sleep(200);
        host.settle();
        assertEquals("[left 100201, left 100201]", teacherSaw.toString());
        teacher.leaveRoom();
    }
}
