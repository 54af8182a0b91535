/*
 * Reminder lead times in minutes as int constants; longer spans are built from minutes, e.g.
 * ONE_DAY = 24 * 60 = 1440 and ONE_WEEK = 10080.
 */
package com.daldalio.xgjframe.calendar;

/**
 * 描述：提前提醒时间（分钟）
 */
public class AdvanceTime {

    public static final int FIVE_MINUTES = 5;
    public static final int TEN_MINUTES = 10;
    public static final int FIFTH_MINUTES = 15;
    public static final int THIRTY_MINUTES = 30;

    public static final int ONE_HOUR = 60;
    public static final int TWO_HOUR = 120;
    public static final int ONE_DAY = 24 * 60;
    public static final int TWO_DAY = 2 * 24 * 60;
    public static final int ONE_WEEK = 7 * 24 * 60;

}
