/*
 * Drives LiveRoomHelper's class entry end to end under Robolectric. Each test logs a parent in,
 * taps "进入上课" from the timetable, from the lesson detail or from a bound student's timetable,
 * answers the permission dialog, and then checks which room activity ends on top and with what
 * parameters. The shared host holds the activity stack and is driven through tap, settle and top,
 * so settle has to follow anything that posts work. serverRoom makes the same room-data request
 * the app makes, so expectations follow what the server returns. whatTheHelperRefuses calls
 * LiveRoomHelper directly with hand-built data to reach each refusal toast.
 */
package com.daldalio.linkforparents.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.baijiayun.blive.context.BLiveDef;
import com.baijiayun.blive.network.RoomHost;
import com.baijiayun.groupclassui.InteractiveClassActivity;
import com.baijiayun.groupclassui.studyreport.StudyReportActivity;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPStudyReportModel;
import com.baijiayun.livecore.models.studyreport.LPBlackboardImgListModel;
import com.baijiayun.livecore.models.studyreport.LPBlackboardInfoModel;
import com.baijiayun.liveuibase.base.LiveRoomActivity;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.LiveRoomData;
import com.daldalio.linkforparents.entity.NetLesson;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.lesson.NetLessonDetailActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.daldalio.xgjframe.util.Utils;
import com.google.gson.JsonObject;

import io.agora.edu.classroom.SmallClassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** "进入上课" from the timetable and the lesson detail through LiveRoomHelper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "w360dp-h1200dp")
public class EnterClassTest {

    /**
     * serverRoom requests room data for this chapter, and the first two tests compare the opened
     * room against that data, so it has to be the chapter behind the "巧算（直播）" entry.
     */
    private static final String CHAPTER = "6e5d4c3b2a1f4e0d9c8b7a6f5e4d3c03";
    /**
     * JUnit makes a new test instance for each test method, so every test starts with its own host
     * and its own activity stack.
     */
    private final AppHost host = new AppHost();

    /** The room data the server stand-in gives this parent for the live chapter. */
    private static LiveRoomData serverRoom() {
        // Reads the user that Session.logIn cached, so call serverRoom only after a test has
        // logged in.
        AppRepository repo = AppRepository.getInstance(RuntimeEnvironment.getApplication());
        User user = repo.getUser();
        Map<String, Object> map = new HashMap<>();
        map.put("chapter_id", CHAPTER);
        // The business user id is lowercased before it is sent, the same form the second test uses
        // for its lesson-list request.
        map.put("user_id", user.getBusinessUserId().toLowerCase());
        map.put("user_name", user.getNickname());
        map.put("user_role", 0);
        map.put("user_avatar", user.getAvatar());
        map.put("company_id", user.getCompanyId());
        // blockingFirst waits on the calling thread for the first response, so the data is ready
        // before any assertion reads it.
        return repo.getChapterLiveRoomData(Utils.createRequestBody(map)).blockingFirst().getData();
    }

    @Test
    public void fromTheTimetableIntoTheRoom() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        host.tap("学习");
        // Picks the "进入上课" that belongs to the "巧算（直播）" entry, since more than one lesson in the
        // timetable carries that button.
        host.tapNear("巧算（直播）", "进入上课");
        // the code explains the three permissions before the system asks for them
        assertTrue(host.describe().contains("申请获取相机使用权限、麦克风使用权限和文件存储权限"));
        host.tap("确认");
        // true grants camera, microphone and storage; the Agora test passes false to reach the
        // denied path.
        host.answerPermissions(true);

        // an interactive net-lesson chapter: the group class room, entered with the server's data
        InteractiveClassActivity room = (InteractiveClassActivity) host.top();
        LiveRoomData expected = serverRoom();
        // The params come from the room's context, which holds what LiveRoomHelper passed in. App
        // id and user id are checked against fixed values, while room id and sig are checked
        // against the server data; the room id is compared as a string because LiveRoomData holds
        // it as a number.
        BLiveDef.BLiveParams params = room.getLiveRoom().getBLiveContext().getLiveParams();
        assertEquals("e35729", params.getAppId());
        assertEquals(String.valueOf(expected.getRoomId()), params.getRoomId());
        assertEquals("100201", params.getUserId());
        assertEquals(expected.getSign(), params.getSig());
        assertEquals(BLiveDef.BLiveRoleType.BLiveRoleAudience, params.getType());

        // the teacher opens a web page on the students' screens: the room's subscriber hands it to the router
        JsonObject page = new JsonObject();
        page.addProperty("action", "student_open_webpage");
        page.addProperty("url", System.getProperty("lfp.server") + "/pages/speed_live?room_id=1");
        // The page goes out under the key "custom_webpage" on the RoomHost for this room id, and
        // settle must run before the router value is read, or the delivery has not happened yet.
        RoomHost.of(expected.getRoomId()).push(LiveRoom.EVENT_BROADCAST, new LPKVModel("custom_webpage", page));
        host.settle();
        assertEquals(page.get("url").getAsString(), room.getRouterViewModel().getActionShowWebpage().getValue());
        // The web page shows as a dialog; back closes it so the next tap reaches the room again.
        assertNotNull(host.dialog());
        host.back();

        // the study report of the class
        String report = System.getProperty("lfp.server") + "/pages/speed_live?room_id=2";
        // The report list is put in place before "学情报告" is tapped so the report screen finds it.
        // Its user id matches the live params' user, and its name gives the "李小明的学情报告" title
        // checked below.
        RoomHost.of(expected.getRoomId()).putData(LiveRoom.DATA_STUDY_REPORTS, Collections.singletonList(
                new LPStudyReportModel("100201", "李小明", "r1", report)));
        host.tap("学情报告");
        assertEquals(StudyReportActivity.class, host.top().getClass());
        assertNotNull(host.find("李小明的学情报告"));

        // the report's blackboard images open in the picture watcher, which stays when the phone turns
        LPBlackboardImgListModel images = new LPBlackboardImgListModel();
        images.imgList.add(new LPBlackboardInfoModel(System.getProperty("lfp.server") + "/b1.png"));
        images.imgList.add(new LPBlackboardInfoModel(System.getProperty("lfp.server") + "/b2.png"));
        // The blackboard map is keyed by the report URL, the same string callJs passes. With two
        // images the watcher shows "1/2" for the first one.
        RoomHost.of(expected.getRoomId()).putData(LiveRoom.DATA_BLACKBOARD, Collections.singletonMap(report, images));
        host.callJs("bjyReport", "showBlackboard", report);
        assertNotNull(host.find("1/2"));
        // recreate rebuilds the activity as a turn of the phone would; the second find takes the
        // screen description as its failure message, so a failure shows what was on screen.
        host.recreate();
        assertNotNull(host.describe(), host.find("1/2"));
    }

    @Test
    public void fromTheLessonDetailAndToTheSpeedLivePage() {
        Session.logIn("13800138001");
        AppRepository repo = AppRepository.getInstance(RuntimeEnvironment.getApplication());
        Map<String, Object> mine = new HashMap<>();
        mine.put("company_id", repo.getUser().getCompanyId());
        mine.put("user_id", repo.getUser().getBusinessUserId().toLowerCase());
        // The lesson is the first live entry from the same lesson-list request the app makes, so
        // the detail screen opens with this parent's real data.
        NetLesson lesson = repo.getMyNetLessonList(Utils.createRequestBody(mine)).blockingFirst().getData().getLiveList().get(0);
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // settle returns the activity on top, which serves as the context that starts the detail
        // screen.
        NetLessonDetailActivity.start(host.settle(), lesson, true);
        host.settle();
        host.tap("巧算");
        host.tapNear("巧算（直播）", "进入上课");
        host.tap("确认");
        host.answerPermissions(true);
        // the detail says the lesson is interactive: the group class room, with the server's sign
        InteractiveClassActivity room = (InteractiveClassActivity) host.top();
        // Only the sign is compared here; the first test covers the other params.
        assertEquals(serverRoom().getSign(), room.getLiveRoom().getBLiveContext().getLiveParams().getSig());
        // Two backs leave the room and then the detail, returning to the main screen where "学习" is
        // tapped.
        host.back();
        host.back();

        // the online class of the timetable is a speed-live class: its web page, landscape
        host.tap("学习");
        host.tapNear("数学思维在线班", "进入上课");
        assertEquals(XgjWebActivity.class, host.top().getClass());
        // The web activity asks for landscape, on either side as the sensor turns.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, host.top().getRequestedOrientation());
        // The loaded page's text contains "已进入直播间", which shows this class was entered through the
        // web page, not through a room activity.
        assertTrue(host.loadPage().contains("已进入直播间"));
    }

    @Test
    public void anAgoraClassWithThePermissionsDenied() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        // 李小红's online art class is an Agora classroom
        host.tap("我的");
        host.tap("已绑定学员");
        host.tap("李小红");
        host.tap("tv_sure");
        host.tap("学习");
        host.tapNear("少儿美术在线班", "进入上课");
        host.tap("确认");
        // With every permission denied, LiveRoomHelper still goes on, and the toast checked below
        // is the only sign of the denial.
        host.answerPermissions(false);
        // denied: a warning, and the class is entered all the same
        assertEquals("权限不足，部分功能无法正常使用", ShadowToast.getTextOfLatestToast());
        SmallClassActivity classroom = (SmallClassActivity) host.top();
        assertNotNull(host.find("少儿美术在线班 创意美术（直播）"));
        // states keeps the log order, so a single entry means only the ready event has been logged
        // so far.
        assertEquals(Collections.singletonList(":launch-课堂状态:AgoraEduEventReady"), states());
        // the views ButterKnife bound: the floating button hides the chat panel
        assertEquals(View.VISIBLE, classroom.layout_im.getVisibility());
        host.tap("iv_float");
        assertEquals(View.GONE, classroom.layout_im.getVisibility());
        // Leaving the classroom logs the destroyed event as the second entry, after the ready one.
        host.back();
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(":launch-课堂状态:AgoraEduEventDestroyed", states().get(1));
    }

    /** The classroom states LiveRoomHelper's launch callback logged. */
    private static List<String> states() {
        List<String> states = new ArrayList<>();
        // ShadowLog keeps the log calls made during the test, so this list holds the callback's
        // messages in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveRoomHelper")) {
            states.add(item.msg);
        }
        return states;
    }

    @Test
    public void whatTheHelperRefuses() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        FragmentActivity main = (FragmentActivity) host.settle();
        // Permissions are granted up front so each enterLiveRoom call goes straight to its
        // parameter checks, with no dialog in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Null data gets its own toast, different from the one for incomplete data below, so the
        // two checks can be told apart.
        LiveRoomHelper.enterLiveRoom(main, null);
        assertEquals("参数错误，进入直播间失败", ShadowToast.getTextOfLatestToast());

        // Channel 0 data with room, user and environment set but no sign is refused; setting the
        // sign is what lets the next call through.
        LiveRoomData data = new LiveRoomData();
        data.setChannel(0);
        data.setEnvironmentPrefix("e35729");
        data.setNickName("李妈妈");
        data.setUserNumber("100201");
        data.setRoomId(100000001L);
        LiveRoomHelper.enterLiveRoom(main, data);
        assertEquals("参数错误，无法进入直播间", ShadowToast.getTextOfLatestToast());
        // with the sign: a one-way (not interactive) class opens the plain live room
        data.setSign("0123456789abcdef0123456789abcdef");
        LiveRoomHelper.enterLiveRoom(main, data);
        // settle returns the new top activity; back returns to main for the next call.
        assertEquals(LiveRoomActivity.class, host.settle().getClass());
        host.back();

        // Channel 1 with a room name and an RTM token but still no app id is refused with the same
        // wrong-parameters toast.
        data.setChannel(1);
        data.setRoomName("美术");
        data.setRtmToken("t0");
        LiveRoomHelper.enterLiveRoom(main, data);
        assertEquals("参数错误，无法进入直播间", ShadowToast.getTextOfLatestToast());
        // a room type the classroom SDK has no screen for
        data.setAppId("a1b2c3d4e5f60718293a4b5c6d7e8f90");
        // With the app id set, the parameter checks pass, so the toast changes to the entry
        // failure and no activity starts: main stays on top.
        data.setRoomType(7);
        LiveRoomHelper.enterLiveRoom(main, data);
        assertEquals("进入直播间失败", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, host.settle().getClass());
    }
}
