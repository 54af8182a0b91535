/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk.bean, not served by any registry): a
 * room-wide state update (member and stream counts). */
package org.jaltavia.webrtc.sdk.bean;

public class RoomState {
    public int userCount;
    public int streamCount;
}
