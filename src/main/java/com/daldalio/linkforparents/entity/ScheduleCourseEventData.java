/*
 * Pairs a date, held as a long, with the ScheduleCourse rows for it. Both are set only by the
 * constructor; the list reference is kept as passed.
 */
package com.daldalio.linkforparents.entity;

import com.daldalio.linkforparents.entity.db.ScheduleCourse;

import java.util.List;

public class ScheduleCourseEventData {

    private long date;

    private List<ScheduleCourse> data;

    public ScheduleCourseEventData(long date, List<ScheduleCourse> data) {
        this.date = date;
        this.data = data;
    }

    public long getDate() {
        return date;
    }

    public List<ScheduleCourse> getData() {
        return data;
    }
}
