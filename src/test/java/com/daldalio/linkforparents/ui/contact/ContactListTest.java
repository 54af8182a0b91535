package com.daldalio.linkforparents.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.team.TeamListActivity;
import com.daldalio.xgjframe.imkit.business.session.activity.P2PMessageActivity;
import com.daldalio.xgjframe.imkit.business.session.activity.TeamMessageActivity;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LfpServer;

/** The contacts reached from the message list, their chats and the group chats list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ContactListTest {

    static final String ZHOU = "1e2d3c4b5a6f4e7d8c9b0a1f2e3d4c03";

    /** The parent logged in, the app started and the contacts opened from the message list's toolbar. */
    public static AppHost openContacts() {
        AppHost host = Session.startLoggedIn("13800138001");
        host.tap("消息");
        host.tap("通讯录");
        assertEquals(ContactListActivity.class, host.top().getClass());
        return host;
    }

    public static String sessionId(Activity chat) {
        return chat.getIntent().getStringExtra("EXTRA_KEY_SESSION_ID");
    }

    private static AppRepository repo() {
        return AppRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theStudentsTeachersAndTeamsOpenTheirChats() throws Exception {
        AppHost host = openContacts();
        String list = host.describe();
        assertTrue(list, list.matches("(?s).*群聊\n  C\n  陈老师\n   网课主讲 \n  L\n  刘老师\n   数学老师 \n  Z\n  张老师\n   班主任 \n   语文老师 .*"));
        // the server's contacts are kept in the app's database for this student
        assertEquals(3, (int) Executors.newSingleThreadExecutor().submit(() -> repo().getContactsByLoginId().size()).get());

        host.tap("张老师");
        assertEquals(P2PMessageActivity.class, host.top().getClass());
        assertEquals("lfp_teacher_zhang", sessionId(host.top()));
        host.back();

        host.tap("群聊");
        assertEquals(TeamListActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("三年级二班\n  阳光实验小学\n  数学思维在线班"));
        host.tap("数学思维在线班");
        assertEquals(TeamMessageActivity.class, host.top().getClass());
        assertEquals("2100000002", sessionId(host.top()));
    }

    @Test
    public void aTeacherWithoutAnImAccountIsLookedUpOnTapAndRememberedOnceFound() {
        LfpServer server = HostApp.startServer();
        AppHost host = openContacts();
        host.back();
        // the other student, whose piano teacher 周老师 has no IM account yet
        host.tap("我的");
        host.tap("已绑定学员");
        host.tap("李小红");
        host.tap("确定");
        host.tap("消息");
        host.tap("通讯录");
        assertTrue(host.describe().contains("周老师"));

        host.tap("周老师");
        assertEquals(ContactListActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("toast: 该老师尚未绑定师生信公众号或升级最新版APP"));
        assertNull(repo().getAccIdByBusinessId(ZHOU));

        // meanwhile the teacher opened the IM: the same row now asks for the account, opens the chat and keeps the account
        server.teacherOpensIm(ZHOU, "lfp_teacher_zhou");
        host.tap("周老师");
        assertEquals(P2PMessageActivity.class, host.top().getClass());
        assertEquals("lfp_teacher_zhou", sessionId(host.top()));
        assertEquals("lfp_teacher_zhou", repo().getAccIdByBusinessId(ZHOU));
    }
}
