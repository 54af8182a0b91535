package com.daldalio.linkforparents.ui.studies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.course.CoursePlaybackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * courses-2: the main screen's Studies tab holds the timetable and my net lessons as StudiesFragment
 * builds them (no menu or student switcher: StudiesStudentAdapter is used by nothing); the playback
 * button shows on the timetable only and opens the class playbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class StudiesTabTest {

    @Test
    public void holdsTheTimetableAndTheNetLessonsWithThePlaybackButtonOnTheTimetable() {
        Session.logIn("13800138001");
        AppHost host = new AppHost();
        host.launch();
        host.tap("学习");
        assertNotNull(host.find("课表"));
        assertNotNull(host.find("‹"));
        assertNotNull(host.find("回放"));

        host.tap("我的网课");
        assertNotNull(host.find("小学奥数精讲（直播）"));
        assertNull(host.find("回放"));

        host.tap("课表");
        host.tap("回放");
        assertTrue(host.top() instanceof CoursePlaybackActivity);
        assertEquals("回放", ((android.widget.TextView) host.top().findViewById(com.daldalio.linkforparents.R.id.toolbar_title)).getText().toString());
    }
}
