/*
 * Checks the report flow. A teacher's message puts the chat in the list, the chat menu opens
 * P2PInfoActivity, and 投诉 opens ComplainActivity. The submit button stays disabled until a reason
 * is chosen; submitting shows a confirmation toast and returns to P2PInfoActivity.
 */
package com.daldalio.xgjframe.imkit.business.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.xgjframe.imkit.business.complain.activity.ComplainActivity;
import com.daldalio.xgjframe.imkit.business.session.activity.P2PInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reporting a chat partner, from the chat's menu (P2PInfoActivity) to ComplainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ComplainTest {

    @Test
    public void aReasonMustBeChosenBeforeTheReportIsSent() {
        // The server sends the teacher's message before login, so the conversation is already in
        // the message list when it opens.
        HostApp.startServer().imSendText("lfp_teacher_zhang", "lfp_parent_13800138001", 0, "您好");
        AppHost host = Session.startLoggedIn("13800138001");
        host.tap("消息");
        host.tap("张老师");
        // The menu icon has no text, so it is tapped by its view id name.
        host.tap("toolbar_iv_menu");
        assertEquals(P2PInfoActivity.class, host.top().getClass());
        host.tap("投诉");
        assertEquals(ComplainActivity.class, host.top().getClass());

        assertFalse(host.find("提交").isEnabled());
        host.tap("骚扰广告");
        assertTrue(host.find("提交").isEnabled());
        host.tap("提交");
        String screen = host.describe();
        // describe lists toasts as "toast: ..." lines, so the whole screen description is
        // searched.
        assertTrue(screen, screen.contains("toast: 投诉已提交，我们会尽快核实处理"));
        assertEquals(P2PInfoActivity.class, host.top().getClass());
    }
}
