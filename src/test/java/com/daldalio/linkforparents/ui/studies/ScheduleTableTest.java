package com.daldalio.linkforparents.ui.studies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.ScheduleExistEventData;
import com.daldalio.linkforparents.entity.db.ScheduleCourseExist;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.daldalio.xgjframe.imkit.common.util.date.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * courses-1: the Studies tab's timetable shows the server's days and courses of the chosen day,
 * opens a face-to-face course's page in the web screen and enters today's live class through
 * LiveRoomHelper; with the server down the days and courses come from the Room cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ScheduleTableTest {

    /** A school day of this month other than today (the class 三年级二班 meets Monday to Friday). */
    private static LocalDate schoolDay() {
        LocalDate today = LocalDate.now();
        for (LocalDate d = today.withDayOfMonth(1); ; d = d.plusDays(1)) {
            if (!d.equals(today) && d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                return d;
            }
        }
    }

    /** The calendar cell of a day; a day with courses carries a dot. */
    private static View day(AppHost host, LocalDate d) {
        View marked = host.find(d.getDayOfMonth() + "\n•");
        return marked != null ? marked : host.find(String.valueOf(d.getDayOfMonth()));
    }

    private static AppHost studiesTab() {
        Session.logIn("13800138001");
        AppHost host = new AppHost();
        host.launch();
        host.tap("学习");
        return host;
    }

    @Test
    public void showsTheServersTimetableOpensACoursePageAndEntersTheLiveClass() {
        AppHost host = studiesTab();
        LocalDate today = LocalDate.now();
        assertTrue(host.describe().contains(today.getYear() + "年" + today.getMonthValue() + "月"));
        // the online class went live 10 minutes before the server started: yesterday just after midnight
        LocalDate liveDay = LocalDateTime.now().minusMinutes(10).toLocalDate();
        if (liveDay.getMonthValue() != today.getMonthValue()) {
            host.tap("‹");
        }
        assertNotNull("the day has courses", host.find(liveDay.getDayOfMonth() + "\n•"));
        if (!liveDay.equals(today)) {
            day(host, liveDay).performClick();
            host.settle();
        }

        // "enter class" hands the live class's room to LiveRoomHelper, which asks for the camera
        // and microphone and opens the class's speed-live page full screen
        host.scrollTo("数学思维在线班");
        host.tapNear("数学思维在线班", "进入上课");
        host.tap("确认");
        host.answerPermissions(true);
        Activity room = host.top();
        assertTrue(room instanceof XgjWebActivity);
        assertTrue(room.getIntent().getBooleanExtra(XgjWebActivity.H5_LANDSCAPE_FULL_SCREEN, false));
        assertTrue(host.loadPage().contains("李妈妈（学号 100201）已进入直播间"));
        host.back();
        if (liveDay.getMonthValue() != today.getMonthValue()) {
            host.tap("›");
        }

        // a chosen school day: the server's courses, and the face-to-face course's page
        LocalDate schoolDay = schoolDay();
        day(host, schoolDay).performClick();
        host.settle();
        host.scrollTo("三年级二班");
        host.tap("三年级二班");
        Activity page = host.top();
        assertTrue(page instanceof XgjWebActivity);
        String selectDate = schoolDay.toString().replace('-', '/');
        assertTrue(page.getIntent().getStringExtra(XgjWebActivity.H5_URL).endsWith("/pages/course/3d2e1f0a9b8c4d7e6f5a4b3c2d1e0f01?selectDate=" + selectDate));
        assertTrue(host.loadPage().contains("李小明 " + schoolDay + " 的课程"));
        assertEquals("课程详情", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void theRoomCacheStandsInWhenTheServerIsDown() {
        AppHost host = studiesTab();
        LocalDate schoolDay = schoolDay();
        day(host, schoolDay).performClick();
        host.settle();
        host.scrollTo("三年级二班");

        HostApp.startServer().stop();
        // next month was never loaded: no marks; back in this month the marks and the chosen
        // day's courses come from Room
        host.tap("›");
        assertFalse(host.describe().contains("•"));
        host.tap("‹");
        assertNotNull(host.find(schoolDay.getDayOfMonth() + "\n•"));
        day(host, schoolDay).performClick();
        host.settle();
        host.scrollTo("三年级二班");

        // the cached days stand in only when every asked day is cached: one day more gives nothing
        Application app = RuntimeEnvironment.getApplication();
        ScheduleTableViewModel viewModel = new ScheduleTableViewModel(app, AppRepository.getInstance(app));
        List<ScheduleExistEventData> posted = new ArrayList<>();
        viewModel.getScheduleDataRefreshEvent().observeForever(posted::add);
        LocalDate first = schoolDay.withDayOfMonth(1);
        long[] month = new long[first.lengthOfMonth()];
        long[] monthAndOne = new long[month.length + 1];
        for (int i = 0; i < monthAndOne.length; i++) {
            LocalDate d = first.plusDays(i);
            monthAndOne[i] = TimeUtil.getLongDateFromFormatString(d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth());
        }
        System.arraycopy(monthAndOne, 0, month, 0, month.length);
        viewModel.getScheduleExistData(monthAndOne, false, false);
        host.settle();
        assertTrue(posted.isEmpty());
        viewModel.getScheduleExistData(month, false, false);
        host.settle();
        assertEquals(1, posted.size());
        assertEquals(month.length, posted.get(0).getData().size());
        int schoolDayRows = 0;
        for (ScheduleCourseExist exist : posted.get(0).getData()) {
            if (exist.scheduleDate == month[schoolDay.getDayOfMonth() - 1]) {
                assertEquals(1, exist.exitCourse);
                schoolDayRows++;
            }
        }
        assertEquals(1, schoolDayRows);
    }
}
