/*
 * Tests notifications in two ways. Notifications posted through NotificationUtil show in the
 * shadow NotificationManager, and tapping each one opens MainActivity with that notification's own
 * title and text. A custom notification sent through the IM server reaches the app, and the
 * registered receiver for its broadcast action is CustomNotificationReceiver.
 */
package com.daldalio.linkforparents.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.daldalio.linkforparents.entity.NotifyMessage;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.receiver.CustomNotificationReceiver;
import com.daldalio.linkforparents.utils.NotificationUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** A pushed notification opens the main screen with its message; the IM's custom-notification broadcast reaches its receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class NotificationTest {

    /**
     * JUnit makes a new instance per test method, so this host is not shared. The second test uses
     * its own host from Session.startLoggedIn instead.
     */
    private final AppHost host = new AppHost();

    @Test
    public void aPushedNotificationOpensTheMainScreenWithItsMessage() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        Context app = RuntimeEnvironment.getApplication();
        // Gson fills NotifyMessage from JSON. The second message sets no title, so that field
        // stays null.
        NotificationUtil.pushNotify(app, new Gson().fromJson("{\"title\":\"作业提醒\",\"content\":\"今天的数学作业已布置\"}", NotifyMessage.class));
        // without a title it is called "新通知"
        NotificationUtil.pushNotify(app, new Gson().fromJson("{\"content\":\"明天放假\"}", NotifyMessage.class));

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Both notifications are still listed, in posting order, so the second did not replace the
        // first under the same id.
        assertEquals(2, shown.size());
        assertEquals("作业提醒", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("新通知", shown.get(1).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("明天放假", shown.get(1).extras.getString(Notification.EXTRA_TEXT));

        // the user taps the second one
        host.start(shadowOf(shown.get(1).contentIntent).getSavedIntent());
        host.settle();
        assertEquals(MainActivity.class, host.top().getClass());
        String screen = host.describe();
        assertTrue(screen, screen.contains("新通知") && screen.contains("明天放假"));

        // then the first one, which still carries its own message
        host.start(shadowOf(shown.get(0).contentIntent).getSavedIntent());
        host.settle();
        screen = host.describe();
        assertTrue(screen, screen.contains("作业提醒") && screen.contains("今天的数学作业已布置"));
    }

    @Test
    public void theImsCustomNotificationReachesItsReceiver() {
        // The AndroidLogAdapter routes Logger output to android.util.Log, which ShadowLog records.
        // The adapters are cleared before the assertion, so a failure does not leave the adapter
        // in place.
        Logger.addLogAdapter(new AndroidLogAdapter());
        AppHost host = Session.startLoggedIn("13800138001");
        // The action is the package name plus a fixed suffix, and the first receiver registered
        // for it must be CustomNotificationReceiver.
        Intent broadcast = new Intent(RuntimeEnvironment.getApplication().getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(broadcast).get(0) instanceof CustomNotificationReceiver);

        // Sends a custom notification with payload type 1 from a teacher IM account to this
        // parent's IM account.
        HostApp.startServer().imNotify("lfp_teacher_zhang", "lfp_parent_13800138001", 0, "{\"type\":1,\"data\":{}}");
        host.settle();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Any recorded log line containing the exact payload counts.
            logged |= item.msg.contains("{\"type\":1,\"data\":{}}");
        }
        Logger.clearLogAdapters();
        assertTrue(logged);
    }
}
