/*
 * Logs in through Session, lets the test IM server push messages and notifications to the parent's
 * account, then checks the message tab: its badge, rows, unread marks, pinning and @-mentions. The
 * first test also logs the same account in from a second IM client and expects this device to be
 * sent back to the login screen with its stored user cleared. The constants are the IM accounts
 * and team id that the server is addressed with in both tests. The names helper reads the row
 * titles straight from the recycler view, so the tests can check row order.
 */
package com.daldalio.linkforparents.ui.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.login.LoginActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.linkforparents.ui.main.MainActivityTest;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.session.activity.P2PMessageActivity;
import com.daldalio.xgjframe.imkit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.impl.HttpNIMServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import server.LfpServer;

/** The message list in the main screen's message tab, fed by the IM server's pushes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SessionListTest {

    static final String PARENT = "lfp_parent_13800138001";
    static final String ZHANG = "lfp_teacher_zhang";
    static final String LIU = "lfp_teacher_liu";
    static final String CLASS_TEAM = "2100000001";

    @Test
    public void aTeachersMessageShowsWithABadgeUntilReadAndAnotherDeviceEndsTheSession() throws Exception {
        LfpServer server = HostApp.startServer();
        AppHost host = Session.startLoggedIn("13800138001");
        assertEquals(MainActivity.class, host.top().getClass());
        // the IM logged in with the im_info the login answered
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(PARENT, IMKit.getAccount());

        // imSendText takes the sender, receiver, session type (0 for this one-to-one chat, 1 for
        // the team elsewhere) and text.
        server.imSendText(ZHANG, PARENT, 0, "明天请带美术用品");
        host.settle();
        // The push must be settled into the app before the tab badge is read; one unread message
        // gives 1.
        assertEquals("1", MainActivityTest.badge(host, "消息"));
        host.tap("消息");
        String list = host.describe();
        assertTrue(list, list.contains("张老师") && list.contains("阳光实验小学 · 班主任、语文老师") && list.contains("明天请带美术用品"));
        // tv_unread is looked up on the top activity, the main screen hosting the message tab.
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.tv_unread).getVisibility());

        host.tap("张老师");
        assertEquals(P2PMessageActivity.class, host.top().getClass());
        host.back();
        // Opening the chat marks it read: badge returns null, meaning no badge is shown, and the
        // row's unread mark is hidden.
        assertNull(MainActivityTest.badge(host, "消息"));
        assertEquals(View.GONE, host.top().findViewById(R.id.tv_unread).getVisibility());

        // the teacher left the school: the server's custom notification drops the chat from the list
        server.imNotify(ZHANG, PARENT, 0, "{\"type\":0,\"data\":{\"account\":\"" + ZHANG + "\"}}");
        host.settle();
        assertFalse(host.describe().contains("张老师"));
        assertTrue(host.describe().contains("暂无数据"));

        // the same account logs in on another phone: this one is kicked out to the login screen
        UserInfoResponse info = Session.logIn("13800138001");
        // (the other phone's IM client only logs in; it ignores what the server pushes to it)
        NIMServer.Receiver otherPhone = (NIMServer.Receiver) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NIMServer.Receiver.class}, (proxy, method, args) -> null);
        // The IM token comes from the fresh login answer, so the server sees a second login of the
        // same account.
        new HttpNIMServer(server.getUrl()).login(PARENT, info.getImInfo().getImToken(), 1, otherPhone);
        // The kick reaches this client asynchronously, so the test waits before settling and
        // reading the top activity.
        Thread.sleep(500);
        host.settle();
        assertEquals(LoginActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("登录过期，请重新登录"));
        // Being kicked out clears the stored user's company id.
        assertNull(AppRepository.getInstance(RuntimeEnvironment.getApplication()).getUser().getCompanyId());
    }

    @Test
    public void aPinnedChatGoesFirstAndAnAtMentionIsMarkedUntilRead() {
        LfpServer server = HostApp.startServer();
        AppHost host = Session.startLoggedIn("13800138001");
        NIMServer.Msg ait = new NIMServer.Msg();
        ait.from = LIU;
        ait.to = CLASS_TEAM;
        ait.sessionType = 1;
        ait.content = "@李小明妈妈 请回复";
        ait.ext = new HashMap<>();
        // The ext map's ait list names the parent, which makes this team message an @-mention of
        // them.
        ait.ext.put("ait", Collections.singletonList(PARENT));
        server.imSend(ait);
        server.imSendText(ZHANG, PARENT, 0, "收到请回复");
        host.settle();
        host.tap("消息");
        // One unread message in each chat gives a badge of 2. 张老师's message was sent last, so
        // without pinning it heads the list.
        assertEquals("2", MainActivityTest.badge(host, "消息"));
        List<String> rows = names(host);
        assertEquals("张老师", rows.get(0));
        assertTrue(host.describe().contains("[有人@我]刘老师: @李小明妈妈 请回复"));

        host.longTap("三年级二班");
        host.tap("置顶");
        // Pinning moves the team above the newer one-to-one chat.
        assertEquals("三年级二班", names(host).get(0));

        host.tap("三年级二班");
        assertEquals(TeamMessageActivity.class, host.top().getClass());
        host.back();
        assertFalse(host.describe().contains("[有人@我]"));
        assertEquals("三年级二班", names(host).get(0));
        // Reading the team clears its mention mark and its unread message. The pin keeps it first,
        // and 张老师's remaining unread message leaves the badge at 1.
        assertEquals("1", MainActivityTest.badge(host, "消息"));
    }

    /** Names of the rows of the message list, top to bottom. */
    private static List<String> names(AppHost host) {
        List<String> names = new ArrayList<>();
        // Only the children the RecyclerView has laid out are counted, which covers every row
        // while the list fits on screen.
        ViewGroup list = (ViewGroup) host.find("recyclerView");
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }
}
