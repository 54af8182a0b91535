/*
 * Drives the one-to-one chat between the logged-in parent and a teacher on the test server.
 * openChatWithZhang starts the server, logs in and has the teacher send a text plus any given
 * custom attachments; it then opens the chat from the message list. lastStored reads the newest
 * stored message of that conversation back from the server. The first test covers a live incoming
 * text, sending text, sending a picture through the picker and its upload, and the list's unread
 * state afterwards. The second covers how custom attachments are labelled by their type.
 */
package com.daldalio.xgjframe.imkit.business.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.xgjframe.imkit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMServer;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.LfpServer;

/** The one-to-one chat (P2PMessageActivity on BaseMessageActivity) with its bottom bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MessageActivityTest {

    /**
     * IM account ids of the parent and the teacher; the parent's id carries the same phone number
     * used to log in.
     */
    private static final String PARENT = "lfp_parent_13800138001";
    private static final String ZHANG = "lfp_teacher_zhang";

    /**
     * Set only by openChatWithZhang, so each test must call it before lastStored.
     */
    private LfpServer server;

    /** The parent logged in, the app started, and the chat with 张老师 opened from the message list. */
    private AppHost openChatWithZhang(String... customAttachments) {
        server = HostApp.startServer();
        AppHost host = Session.startLoggedIn("13800138001");
        server.imSendText(ZHANG, PARENT, 0, "请查收今天的作业");
        for (String attach : customAttachments) {
            NIMServer.Msg msg = new NIMServer.Msg();
            msg.from = ZHANG;
            msg.to = PARENT;
            // Custom attachments are sent with msgType 100; the chat labels them from the type
            // inside the attach JSON, as the second test checks.
            msg.msgType = 100;
            msg.attach = attach;
            server.imSend(msg);
        }
        // settle lets the app receive the messages before the list is opened.
        host.settle();
        host.tap("消息");
        host.tap("张老师");
        assertEquals(P2PMessageActivity.class, host.top().getClass());
        return host;
    }

    private NIMServer.Msg lastStored() {
        // Messages are read from the teacher's side with session type 0, the same type used for
        // the one-to-one sends.
        List<NIMServer.Msg> all = server.imMessages(ZHANG, 0, PARENT);
        // Throws if nothing is stored; the newest message is the last one in the list.
        return all.get(all.size() - 1);
    }

    @Test
    public void theChatShowsTheTeachersMessagesAndSendsTextAndPictures() throws Exception {
        // A homework attachment of type 3, expected as "[作业] " followed by its title.
        AppHost host = openChatWithZhang("{\"type\":3,\"title\":\"背诵古诗两首\",\"sendtime\":\"2024-05-01 10:00\"}");
        assertTrue(host.describe(), host.describe().contains("请查收今天的作业") && host.describe().contains("[作业] 背诵古诗两首"));

        // a message arriving while the chat is open shows at once
        server.imSendText(ZHANG, PARENT, 0, "明天上课前交");
        host.settle();
        assertTrue(host.describe().contains("明天上课前交"));

        host.type("edit_text_message", "好的，今晚完成");
        host.tap("button_send_message");
        // The server stores the parent as the sender and the typed text as the content.
        assertEquals(PARENT, lastStored().from);
        assertEquals("好的，今晚完成", lastStored().content);
        assertTrue(host.describe().contains("好的，今晚完成"));

        // a picture: the permission prompt, then the picker hands back the chosen file
        host.tap("button_more_funtion_in_text");
        // 确认 clears the app's own prompt before the system permission request is granted, after
        // which the picker opens.
        host.tap("确认");
        host.answerPermissions(true);
        assertEquals(MatisseActivity.class, host.top().getClass());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "homework.png");
        // A 40×30 PNG is written to the cache so that there is a real file to upload and compare.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Finishing the picker with the selected path list is what the chat reads back to send the
        // image.
        host.finishWithResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        assertEquals(P2PMessageActivity.class, host.top().getClass());
        NIMServer.Msg picture = lastStored();
        // The picture is stored with msgType 1, not as a text message.
        assertEquals(1, picture.msgType);
        // the teacher's side downloads the uploaded picture
        String url = new org.json.JSONObject(picture.attach).getString("url");
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }

        // back in the list: the picture is the last message, and what came while chatting is not unread
        host.back();
        assertTrue(host.describe().contains("[图片]"));
        // The unread badge stays hidden because the later messages arrived while the chat was
        // open.
        assertEquals(View.GONE, host.top().findViewById(R.id.tv_unread).getVisibility());
    }

    @Test
    public void customAttachmentsShowByTheirTypeWhicheverKeyCarriesIt() {
        // The first attachment carries its type under "Type" and its text under data, while the
        // others use "type"; type 9 has no label of its own and shows as [未知消息].
        AppHost host = openChatWithZhang(
                "{\"Type\":0,\"data\":{\"title\":\"放假通知\",\"content\":\"周五下午放假\"}}",
                "{\"type\":5,\"title\":\"亲子运动会\"}",
                "{\"type\":9,\"title\":\"新功能\"}");
        String chat = host.describe();
        assertTrue(chat, chat.contains("放假通知 周五下午放假"));
        assertTrue(chat, chat.contains("[活动] 亲子运动会"));
        assertTrue(chat, chat.contains("[未知消息]"));
    }
}
