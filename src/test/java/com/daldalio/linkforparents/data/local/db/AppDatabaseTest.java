/*
 * Checks the timetable cache through Room's DAO: courses are stored per login and per day, read
 * back by both, and cleared for one day without touching the rest.
 */
package com.daldalio.linkforparents.data.local.db;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.daldalio.linkforparents.entity.db.ScheduleCourse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The timetable's Room cache: the courses of one day, per login, replaced on refresh. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private static ScheduleCourse course(String scheduleId, String loginId, long day) {
        ScheduleCourse c = new ScheduleCourse();
        c.scheduleId = scheduleId;
        c.loginId = loginId;
        c.courseDate = day;
        // The name carries the id, so the tests can tell which row came back first.
        c.courseName = "Maths " + scheduleId;
        return c;
    }

    @Test
    public void storesAndReadsTheCoursesOfADay() {
        // Main-thread queries are allowed because the test calls the DAO on its own thread, which
        // Room refuses otherwise.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "link_for_parents.db")
                .allowMainThreadQueries().build();
        // Tuesday is one day of milliseconds later, so monday plus 86,400,000 ms.
        long monday = 1_700_000_000_000L, tuesday = monday + 86_400_000L;
        db.scheduleCourseDao().insertAll(Arrays.asList(course("s1", "u1", monday), course("s2", "u1", monday),
                course("s3", "u1", tuesday), course("s4", "u2", monday)));

        // Of the four rows, s1 and s2 match u1 on Monday; s3 is another day and s4 another login.
        List<ScheduleCourse> courses = db.scheduleCourseDao().queryByDate("u1", monday);
        assertEquals(2, courses.size());
        assertEquals("Maths s1", courses.get(0).courseName);

        // Deleting u1's Monday must leave u1's Tuesday row and u2's Monday row, one each.
        db.scheduleCourseDao().deleteByDate("u1", monday);
        assertEquals(0, db.scheduleCourseDao().queryByDate("u1", monday).size());
        assertEquals(1, db.scheduleCourseDao().queryByDate("u1", tuesday).size());
        assertEquals(1, db.scheduleCourseDao().queryByDate("u2", monday).size());
        db.close();
    }
}
