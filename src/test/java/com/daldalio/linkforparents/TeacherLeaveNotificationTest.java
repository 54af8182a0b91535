/*
 * Checks how the app handles a teacher leaving the school, seen from the contact list. Each test
 * starts the fake server, opens the contacts and only then registers a second subscriber on the
 * default EventBus, so it records just what follows. The first test expects one posted event
 * carrying the teacher's account, and the teacher gone from both screens. The second test expects
 * only a well-formed type-0 notice with an account to be posted.
 */
package com.daldalio.linkforparents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.ui.contact.ContactListActivity;
import com.daldalio.linkforparents.ui.contact.ContactListTest;
import com.daldalio.xgjframe.eventbus.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.LfpServer;

/** The IM's teacher-leave notification, observed by LFPApp and posted as EventBus code 7. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class TeacherLeaveNotificationTest {

    static final String PARENT = "lfp_parent_13800138001";
    static final String ZHANG = "lfp_teacher_zhang";

    /** Another listener of the app's events: the teacher-leave events it hears. */
    public static class Listener {
        final List<Object> heard = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMsg<?> event) {
            // Only code 7 is kept; the payload goes into the list as posted, so its toString shows
            // what the app sent.
            if (event.getCode() == 7) {
                heard.add(event.getData());
            }
        }
    }

    private final Listener listener = new Listener();

    @After
    public void stopListening() {
        // The default EventBus is process-wide, so a listener left registered would still hear
        // events in later tests.
        EventBus.getDefault().unregister(listener);
    }

    @Test
    public void aTeacherWhoLeftTheSchoolDisappearsFromTheContactsAndTheMessages() {
        LfpServer server = HostApp.startServer();
        AppHost host = ContactListTest.openContacts();
        EventBus.getDefault().register(listener);
        // The message makes the teacher appear in the contacts first, so the later absence is a
        // real change.
        server.imSendText(ZHANG, PARENT, 0, "下周起由刘老师接任班主任");
        host.settle();
        assertTrue(host.describe().contains("张老师"));

        server.teacherLeaves("1e2d3c4b5a6f4e7d8c9b0a1f2e3d4c01");
        host.settle();
        // Exactly one event is expected, and its data prints as the leaving teacher's account.
        assertEquals("[" + ZHANG + "]", listener.heard.toString());
        // the contacts were fetched again, the chat with the teacher is gone from the message list
        assertEquals(ContactListActivity.class, host.top().getClass());
        assertFalse(host.describe(), host.describe().contains("张老师"));
        // Back leads to the message list, which must also have dropped the teacher's chat.
        host.back();
        assertFalse(host.describe(), host.describe().contains("张老师"));
    }

    @Test
    public void onlyATeacherLeaveWithAnAccountIsPosted() {
        LfpServer server = HostApp.startServer();
        AppHost host = ContactListTest.openContacts();
        EventBus.getDefault().register(listener);
        // Type 1 carries an account but is not the teacher-leave type, so nothing is expected from
        // it; the next three lack an account or are cut-off JSON.
        server.imNotify(ZHANG, PARENT, 0, "{\"type\":1,\"data\":{\"account\":\"" + ZHANG + "\"}}");
        server.imNotify(ZHANG, PARENT, 0, "{\"type\":0,\"data\":{}}");
        server.imNotify(ZHANG, PARENT, 0, "{\"type\":0}");
        server.imNotify(ZHANG, PARENT, 0, "{\"id\":1");
        server.imNotify(ZHANG, PARENT, 0, "{\"type\":0,\"data\":{\"account\":\"lfp_teacher_liu\"}}");
        host.settle();
        assertEquals("[lfp_teacher_liu]", listener.heard.toString());
        assertEquals(ContactListActivity.class, host.top().getClass());
    }
}
