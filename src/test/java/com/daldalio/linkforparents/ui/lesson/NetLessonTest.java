package com.daldalio.linkforparents.ui.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baijiayun.groupclassui.InteractiveClassActivity;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.xgjframe.frame.XgjWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * courses-3: my net lessons on the Studies tab, then a lesson's detail: its teachers and syllabus,
 * a courseware's preview, a chapter's playback, a teacher's page and the live chapter's room; an
 * ended lesson's coursewares no longer open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class NetLessonTest {

    /** Opens a web page from the detail: the page the screen loads has this text; back to the detail. */
    private static void opensPage(AppHost host, String tap, String text, boolean fullScreen) {
        scrollAndTap(host, tap);
        Activity page = host.top();
        assertTrue(page instanceof XgjWebActivity);
        assertEquals(fullScreen, page.getIntent().getBooleanExtra(XgjWebActivity.H5_LANDSCAPE_FULL_SCREEN, false));
        assertTrue(host.loadPage().contains(text));
        host.back();
    }

    private static void scrollAndTap(AppHost host, String text) {
        host.scrollTo(text);
        host.tap(text);
    }

    @Test
    public void listsTheLessonsAndOpensWhatTheDetailOffers() {
        Session.logIn("13800138001");
        AppHost host = new AppHost().holdBack(InteractiveClassActivity.class);
        host.launch();
        host.tap("学习");
        host.tap("我的网课");
        assertNotNull(host.find("直播课"));
        host.tap("小学奥数精讲（直播）");
        assertTrue(host.top() instanceof NetLessonDetailActivity);
        assertEquals("小学奥数精讲（直播）", ((TextView) host.top().findViewById(R.id.toolbar_title)).getText().toString());
        assertNotNull(host.find("每周一次直播，配套讲义与练习视频。"));
        assertNotNull(host.find("陈老师"));
        assertNotNull(host.find("张老师"));

        scrollAndTap(host, "巧算");
        opensPage(host, "巧算练习.mp4", "凑整法", true);
        scrollAndTap(host, "数的认识");
        opensPage(host, "回放", "小学奥数精讲（直播） 数的认识（直播）", true);
        opensPage(host, "陈老师", "奥数竞赛教练", true);

        // the chapter live now: its room (BaiJiaYun's interactive class) gets the room and the parent
        scrollAndTap(host, "进入上课");
        host.tap("确认");
        host.answerPermissions(true);
        Intent room = host.heldBack(InteractiveClassActivity.class);
        assertNotNull(room);
        assertTrue(room.getLongExtra("room_id", 0) > 0);
        assertEquals("李妈妈", room.getStringExtra("user_name"));
        assertEquals("100201", room.getStringExtra("user_number"));
        assertEquals("e35729", room.getStringExtra("environment_prefix"));
        assertTrue(room.getStringExtra("sign").matches("[0-9a-f]{32}"));

        // an ended lesson (valid until a month ago): its coursewares no longer open
        host.back();
        scrollAndTap(host, "暑期书法体验课");
        scrollAndTap(host, "基础笔画");
        scrollAndTap(host, "横与竖.pdf");
        assertTrue(host.top() instanceof NetLessonDetailActivity);
        assertEquals("您购买的课程已到期", ShadowToast.getTextOfLatestToast());
    }
}
