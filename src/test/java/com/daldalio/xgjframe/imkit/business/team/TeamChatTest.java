/*
 * Walks a class team's chat on the test server. A teacher's team message brings the team into the
 * list, the chat header shows the member counts, and the menu opens the team info and then the
 * full member list. Typing @ opens the mention picker, and the pick is written into the input; the
 * sent message lists the picked account under ext "ait" and asks for receipts. A receipt from that
 * member lowers the unread count, and the receipt screen separates readers from non-readers.
 * Native graphics mode measures text as drawn, so the long message really wraps.
 */
package com.daldalio.xgjframe.imkit.business.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.xgjframe.imkit.business.ait.activity.AitContactActivity;
import com.daldalio.xgjframe.imkit.business.session.activity.TeamMessageActivity;
import com.daldalio.xgjframe.imkit.business.team.activity.TeamInfoActivity;
import com.daldalio.xgjframe.imkit.business.team.activity.TeamMemberActivity;
import com.daldalio.xgjframe.imkit.business.team.activity.TeamMsgAckInfoActivity;
import com.netease.nimlib.sdk.NIMServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;

import server.LfpServer;

/** A class team's chat, its info and members, @-mentions and read receipts (text measured as drawn). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamChatTest {

    /**
     * Team id used both to send into the team and to read back its stored messages and receipts.
     */
    private static final String TEAM = "2100000001";

    @Test
    public void aClassTeamShowsItsMembersAtMentionsAndReadReceipts() {
        LfpServer server = HostApp.startServer();
        AppHost host = Session.startLoggedIn("13800138001");
        // Session type 1 addresses TEAM as a team rather than as a single account.
        server.imSendText("lfp_teacher_zhang", TEAM, 1, "周五下午开家长会");
        host.settle();
        host.tap("消息");
        host.tap("三年级二班");
        assertEquals(TeamMessageActivity.class, host.top().getClass());
        // The header shows teacher and student counts, with the unbound students in brackets.
        assertTrue(host.describe(), host.describe().contains("2名老师，4名学员 (3名未绑定)"));

        host.tap("toolbar_iv_menu");
        assertEquals(TeamInfoActivity.class, host.top().getClass());
        String info = host.describe();
        assertTrue(info, info.contains("共3人") && info.contains("张老师") && info.contains("刘老师") && info.contains("李小明妈妈"));
        host.tap("查看全部");
        assertEquals(TeamMemberActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("李小明妈妈"));
        host.back();
        host.back();

        // "@" opens the member picker (without oneself); the pick is written after the "@"
        host.type("edit_text_message", "@");
        assertEquals(AitContactActivity.class, host.top().getClass());
        // The picker lists every member except the logged-in parent.
        assertTrue(!host.describe().contains("李小明妈妈"));
        host.tap("刘老师");
        assertEquals("@刘老师 ", ((EditText) host.find("edit_text_message")).getText().toString());
        host.tap("button_send_message");
        // Stored messages are read from the mentioned teacher's side of the team.
        List<NIMServer.Msg> stored = server.imMessages("lfp_teacher_liu", 1, TEAM);
        NIMServer.Msg sent = stored.get(stored.size() - 1);
        // ait holds exactly the one account picked in the mention picker.
        assertEquals(Collections.singletonList("lfp_teacher_liu"), sent.ext.get("ait"));
        assertTrue(sent.needAck);
        // 共3人 less the sender leaves 2 members who have not read it.
        assertTrue(host.describe().contains("2人未读"));

        // 刘老师 reads it: the receipt comes back through the server
        assertEquals(200, server.imReceipt("lfp_teacher_liu", TEAM, sent.uuid));
        host.settle();
        host.tap("1人未读");
        assertEquals(TeamMsgAckInfoActivity.class, host.top().getClass());
        String ack = host.describe();
        assertTrue(ack, ack.contains("未读(1)") && ack.contains("已读(1)") && ack.contains("张老师"));
        host.tap("已读(1)");
        // The read tab lists only the reader, so the teacher who has not read it no longer shows.
        assertTrue(host.describe(), !host.describe().contains("张老师"));

        // a message long enough to wrap keeps its unread count beside the bubble, and it opens the receipts
        host.back();
        // This text is long enough to wrap in the bubble, and the wrap comes from real text
        // measuring.
        host.type("edit_text_message", "老师您好，请问明天数学课需要带量角器和三角尺吗？另外周五的家长会几点开始，需要带孩子一起去吗？");
        host.tap("button_send_message");
        host.tap("2人未读");
        assertEquals(TeamMsgAckInfoActivity.class, host.top().getClass());
    }
}
