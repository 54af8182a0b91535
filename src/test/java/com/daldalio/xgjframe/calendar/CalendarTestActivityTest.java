/*
 * Drives the calendar reminder helpers two ways, both on the provider that
 * CalendarProvider.install sets up so that events can be read back. The first test grants calendar
 * access through the app's prompt, then uses CalendarTestActivity's buttons and checks the toasts
 * and the queried text. The second calls CalendarProviderManager directly and walks its return
 * codes: -2 before permission, -1 for a negative calendar id, 0 for a successful insert, and a
 * different account id once the local account is deleted.
 */
package com.daldalio.xgjframe.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.CalendarProvider;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.xgjframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CalendarTestActivityTest {

    /** The user allows calendar access, adds the reminder, finds it by querying and searching, deletes it. */
    @Test
    public void addsFindsAndDeletesAReminder() {
        // Installed before launch so the activity's inserts and queries reach this provider.
        CalendarProvider.install();
        AppHost host = new AppHost();
        host.launch();
        host.tap("同意");
        CalendarTestActivity.start(host.top());
        host.settle();
        // 确认 clears the app's own explanation, then the system request is granted, so the button
        // actions that follow run with calendar permission.
        host.tap("确认");
        host.answerPermissions(true);

        host.tap("添加事件");
        // Each action reports through a toast, so the latest toast is read right after each tap.
        assertEquals("插入成功", ShadowToast.getTextOfLatestToast());
        host.tap("事件是否存在");
        assertEquals("存在", ShadowToast.getTextOfLatestToast());
        host.tap("查询事件");
        String shown = ((TextView) host.top().findViewById(R.id.tv_event)).getText().toString();
        assertTrue(shown, shown.contains("title='马上吃饭'") && shown.contains("eventLocation='南信院二食堂'"));

        host.tap("删除事件");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        host.tap("查询事件");
        // After the delete, the query writes an empty string to the text view.
        assertEquals("", ((TextView) host.top().findViewById(R.id.tv_event)).getText().toString());
    }

    /** The return codes: no permission, a bad calendar id, the time window of isEventAlreadyExist, repeating events, account removal. */
    @Test
    public void returnCodes() {
        CalendarProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        // Start and end are 2 700 000 ms apart, a 45-minute event, with a ten-minute reminder and
        // a weekly rule repeating four times.
        CalendarEvent lesson = new CalendarEvent("数学课", "带练习册", "三楼教室", 1_700_000_000_000L, 1_700_002_700_000L,
                AdvanceTime.TEN_MINUTES, "FREQ=WEEKLY;COUNT=4");
        // No calendar permission is granted yet, so lookup and insert both return -2 and the query
        // returns null rather than an empty list.
        assertEquals(-2, CalendarProviderManager.obtainCalendarAccountID(app));
        assertEquals(-2, CalendarProviderManager.addCalendarEvent(app, 1, lesson));
        assertNull(CalendarProviderManager.queryEventByAccount(app, 1));

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        long calId = CalendarProviderManager.obtainCalendarAccountID(app);
        assertTrue(calId > 0);
        // A second lookup returns the same id, so the account is created once and reused.
        assertEquals(calId, CalendarProviderManager.obtainCalendarAccountID(app));
        // With permission granted, a negative id gives -1 instead of -2.
        assertEquals(-1, CalendarProviderManager.addCalendarEvent(app, -1, lesson));
        assertEquals(0, CalendarProviderManager.addCalendarEvent(app, calId, lesson));

        List<CalendarEvent> events = CalendarProviderManager.queryEventByAccount(app, calId);
        assertEquals(1, events.size());
        assertEquals(lesson.getId(), events.get(0).getId());
        assertEquals("FREQ=WEEKLY;COUNT=4", events.get(0).getRRule());
        assertEquals(AdvanceTime.TEN_MINUTES, events.get(0).getAdvanceTime());
        // A window whose start and end both equal the event's start finds it, while a window
        // opening 1 ms later does not, so the event's start must lie inside the window; a
        // different title is not found even in a wide window.
        assertTrue(CalendarProviderManager.isEventAlreadyExist(app, 1_700_000_000_000L, 1_700_000_000_000L, "数学课"));
        assertFalse(CalendarProviderManager.isEventAlreadyExist(app, 1_700_000_000_001L, 1_800_000_000_000L, "数学课"));
        assertFalse(CalendarProviderManager.isEventAlreadyExist(app, 0, 1_800_000_000_000L, "语文课"));
        // Exactly one row is updated, matched by the id the insert wrote back into lesson.
        assertEquals(1, CalendarProviderManager.updateCalendarEventTitle(app, lesson.getId(), "数学课（改）"));

        // Deleting the local account removes one row; the next lookup creates a new account with a
        // different id, and the old id then yields an empty list.
        assertEquals(1, CalendarProviderManager.deleteLocalCalendarAccount(app));
        long newCalId = CalendarProviderManager.obtainCalendarAccountID(app);
        assertTrue(newCalId != calId);
        assertTrue(CalendarProviderManager.queryEventByAccount(app, calId).isEmpty());
    }
}
