/*
 * Simulates other apps sharing into this one by starting intents scoped to the app's package. A
 * test then picks a chat on ShareReceiveActivity and checks both the screen and the messages the
 * test IM server recorded. loggedInWithChats must run after server is assigned, because it pushes
 * one message from 张老师 and one to the class team. last reads the final message of the parent's
 * one-to-one chat with an account. The second test covers the paths that send nothing or less: no
 * login, a refused storage permission, a multi-share without streams, and a note too long to send.
 */
package com.daldalio.linkforparents.ui.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.daldalio.linkforparents.LFPApp;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.contact.ContactListActivity;
import com.daldalio.linkforparents.ui.contact.ContactListTest;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginActivity;
import com.daldalio.xgjframe.imkit.business.session.activity.P2PMessageActivity;
import com.daldalio.xgjframe.imkit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.sdk.NIMServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import server.LfpServer;

/** What another app shares (SEND, SEND_MULTIPLE) and a chat message forwarded, sent to a chosen chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ShareReceiveTest {

    static final String PARENT = "lfp_parent_13800138001";
    static final String ZHANG = "lfp_teacher_zhang";
    static final String LIU = "lfp_teacher_liu";
    static final String CLASS_TEAM = "2100000001";

    /**
     * Assigned at the start of each test; loggedInWithChats and last use it, so calling them first
     * would throw a NullPointerException.
     */
    private LfpServer server;
    private final AppHost host = new AppHost();

    /** The parent logged in with a chat from 张老师 and one in the class team. */
    private void loggedInWithChats() {
        Session.logIn("13800138001");
        LFPApp.getInstance().init(true);
        host.launch();
        server.imSendText(ZHANG, PARENT, 0, "请查收今天的作业");
        server.imSendText(ZHANG, CLASS_TEAM, 1, "班级通知：周五春游");
        host.settle();
    }

    /** Another app shares to this one, as Android starts the activity of the matching intent filter. */
    private void share(Intent intent) {
        // Setting the package limits resolution to this app's own intent filters, as the receiving
        // end of a share.
        host.start(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        host.settle();
    }

    private static File picture() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/sun.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 30 PNG gives the upload actual bytes to compare after download.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private NIMServer.Msg last(String other) {
        // The list is in send order, so the last entry is the newest message.
        List<NIMServer.Msg> all = server.imMessages(PARENT, 0, other);
        return all.get(all.size() - 1);
    }

    @Test
    public void sharedTextAndPicturesAndAForwardedMessageLandInTheChosenChats() throws Exception {
        server = HostApp.startServer();
        loggedInWithChats();

        // a text: the storage permission first, then the recent chats, newest first
        share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.org/spring"));
        host.tap("确认");
        host.answerPermissions(true);
        assertEquals(ShareReceiveActivity.class, host.top().getClass());
        // Newest first: the team message was pushed after 张老师's, so the team is listed first, and
        // each row is followed by its subtitle.
        assertTrue(host.describe(), host.describe().contains("最近聊天\n  三年级二班\n  阳光实验小学\n  张老师\n  阳光实验小学 · 班主任、语文老师"));
        host.tap("张老师");
        assertTrue(host.describe().contains("发送给：\n  张老师"));
        host.type("et_content", "您看看这个");
        host.tap("发送");
        assertEquals(P2PMessageActivity.class, host.top().getClass());
        // (?s) lets .* cross line breaks; the shared text and then the note must be the final two
        // messages on screen.
        assertTrue(host.describe(), host.describe().matches("(?s).*请查收今天的作业\n.*https://example.org/spring\n  您看看这个\n"));
        List<NIMServer.Msg> sent = server.imMessages(PARENT, 0, ZHANG);
        // Index 0 is the message pushed in loggedInWithChats; the share adds the text at 1 and the
        // note at 2.
        assertEquals("https://example.org/spring", sent.get(1).content);
        assertEquals("您看看这个", sent.get(2).content);

        // a picture to a new chat, picked from the contacts
        File picture = picture();
        share(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture)));
        host.tap("创建新的聊天");
        assertEquals(ContactListActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("选择联系人"));
        host.tap("刘老师");
        assertEquals(ShareReceiveActivity.class, host.top().getClass());
        host.tap("发送");
        assertEquals(P2PMessageActivity.class, host.top().getClass());
        assertEquals(LIU, ContactListTest.sessionId(host.top()));
        // msgType 1 is the picture message. Its attach JSON holds the uploaded url, and the
        // downloaded bytes must equal the file's exactly.
        assertEquals(1, last(LIU).msgType);
        try (InputStream in = new URL(new JSONObject(last(LIU).attach).getString("url")).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }

        // a message of the class chat forwarded to 张老师
        host.back();
        host.tap("消息");
        host.tap("三年级二班");
        // The long tap opens the message menu, and 转发 reuses ShareReceiveActivity to pick the
        // target.
        host.longTap("班级通知：周五春游");
        host.tap("转发");
        assertEquals(ShareReceiveActivity.class, host.top().getClass());
        host.tap("张老师");
        host.tap("发送");
        assertEquals(TeamMessageActivity.class, host.top().getClass());
        // After sending, the app returns to the team chat the forward started from, and the
        // description records the toast.
        assertTrue(host.describe().contains("toast: 已转发"));
        assertEquals("班级通知：周五春游", last(ZHANG).content);
    }

    @Test
    public void noLoginNoPermissionOrNothingReadableSendsNothingAndALongNoteStaysBehind() throws Exception {
        server = HostApp.startServer();
        // not logged in: to the login screen
        Session.pastFirstRun();
        share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "你好"));
        // Without a login the share is sent to the code login page before any permission prompt.
        assertEquals(PhoneCodeLoginActivity.class, host.top().getClass());

        loggedInWithChats();
        // the storage permission refused: the page closes
        share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "你好"));
        host.tap("确认");
        host.answerPermissions(false);
        assertTrue(host.describe().contains("toast: 请前往设置授权文件读写权限"));
        // Refusing storage closes the share page instead of showing the chats.
        assertFalse(host.top() instanceof ShareReceiveActivity);

        // several files without any stream: sending to a chat does nothing
        share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*"));
        host.tap("确认");
        host.answerPermissions(true);
        host.tap("张老师");
        host.tap("发送");
        assertEquals(ShareReceiveActivity.class, host.top().getClass());
        assertEquals(1, server.imMessages(PARENT, 0, ZHANG).size());
        host.back();

        // forwarding with a note longer than a chat text allows: the message goes, the note does not, the page closes
        host.tap("消息");
        host.tap("三年级二班");
        host.longTap("班级通知：周五春游");
        host.tap("转发");
        host.tap("张老师");
        StringBuilder note = new StringBuilder();
        // 2501 characters is above the text limit checked on send, so the note is dropped with a
        // toast while the forward still goes.
        for (int i = 0; i < 2501; i++) {
            note.append('长');
        }
        host.type("et_content", note.toString());
        // performClick is called directly and settle only after the toast check, so the toast is
        // read before the forward completes and the page closes.
        host.find("发送").performClick();
        assertEquals("文本内容过长，已取消文本信息发送", ShadowToast.getTextOfLatestToast());
        host.settle();
        assertEquals("班级通知：周五春游", last(ZHANG).content);
        assertEquals(TeamMessageActivity.class, host.top().getClass());
    }
}
