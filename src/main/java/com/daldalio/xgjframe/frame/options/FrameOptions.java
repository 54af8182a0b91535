/*
 * Option values with defaults; the max time is 86400 * 1000 ms, one day.
 */
package com.daldalio.xgjframe.frame.options;

public class FrameOptions {
    public boolean showFaceTestLabel = false;
    public long sensitiveFilterFileAvailableMaxTime = 86400L * 1000;
}
