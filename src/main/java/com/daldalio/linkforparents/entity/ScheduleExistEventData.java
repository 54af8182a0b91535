/*
 * Pairs a date, held as a long, with its ScheduleCourseExist rows. Both are set only by the
 * constructor and read back through getters; the list reference is kept as passed.
 */
package com.daldalio.linkforparents.entity;

import com.daldalio.linkforparents.entity.db.ScheduleCourseExist;

import java.util.List;

public class ScheduleExistEventData {

    private long date;

    private List<ScheduleCourseExist> data;

    public ScheduleExistEventData(long date, List<ScheduleCourseExist> data) {
        this.date = date;
        this.data = data;
    }

    public long getDate() {
        return date;
    }

    public List<ScheduleCourseExist> getData() {
        return data;
    }
}
