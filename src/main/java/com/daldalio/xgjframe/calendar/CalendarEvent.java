/*
 * Carries one event between callers and CalendarProviderManager. addCalendarEvent reads the title,
 * texts, times, advance time and rule from it, then writes the new id and calID back.
 * queryEventByAccount builds a fresh instance per row and fills every field. Start and end are
 * epoch milliseconds; when a rule is set, end only serves to derive the stored duration.
 */
package com.daldalio.xgjframe.calendar;

/**
 * 描述：日历事件（时间为毫秒，提前提醒时间为分钟，见AdvanceTime）
 */
public class CalendarEvent {

    /**
     * 事件在日历中的id，插入或查询后才有值
     */
    private long id;
    /**
     * Id of the owning calendar. It stays 0 until addCalendarEvent or a query sets it, since
     * neither constructor takes it.
     */
    private long calID;
    private String title;
    private String description;
    private String eventLocation;
    private long start;
    private long end;
    /**
     * 提前提醒时间（分钟），0为事件开始时提醒
     */
    private int advanceTime;
    /**
     * 重复规则（RFC 5545 RRULE，如 FREQ=DAILY;COUNT=3），null为不重复
     */
    private String rRule;

    public CalendarEvent() {
    }

    /**
     * Leaves id and calID at 0 for addCalendarEvent to fill. For example, start 1,000,000 and end
     * 4,600,000 with rule FREQ=DAILY;COUNT=3 is stored as a repeating event with duration P3600S,
     * one hour.
     */
    public CalendarEvent(String title, String description, String eventLocation, long start, long end,
                         int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCalID() {
        return calID;
    }

    public void setCalID(long calID) {
        this.calID = calID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getAdvanceTime() {
        return advanceTime;
    }

    public void setAdvanceTime(int advanceTime) {
        this.advanceTime = advanceTime;
    }

    public String getRRule() {
        return rRule;
    }

    public void setRRule(String rRule) {
        this.rRule = rRule;
    }

    @Override
    public String toString() {
        // Prints every field, so one line shows whether id and calID were filled by an insert or
        // query.
        return "CalendarEvent{" +
                "id=" + id +
                ", calID=" + calID +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", eventLocation='" + eventLocation + '\'' +
                ", start=" + start +
                ", end=" + end +
                ", advanceTime=" + advanceTime +
                ", rRule='" + rRule + '\'' +
                '}';
    }
}
