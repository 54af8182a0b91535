/*
 * Checks the monthly repeat count of DateUtils over a two-month range whose repeat days include a
 * 30th.
 */
package com.daldalio.xgjframe.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class DateUtilsTest {

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields, so each date is midnight and the range ends do not
        // depend on when the test runs.
        c.clear();
        // Calendar months are zero-based, so month - 1 turns 2 into February.
        c.set(year, month - 1, dayOfMonth);
        return c.getTime();
    }

    /** A monthly repeat on the 30th skips February (no 30th) and counts March: 2-15, 3-15, 3-30. */
    @Test
    public void aRepeatDayThatAMonthLacksIsSkippedNotRolledOver() {
        ArrayList<Integer> repeat = new ArrayList<>(Arrays.asList(15, 30));

        assertEquals(3, DateUtils.getClockInCountFromClockByMonthRepeat(day(2026, 2, 1), day(2026, 3, 30), repeat));
    }
}
