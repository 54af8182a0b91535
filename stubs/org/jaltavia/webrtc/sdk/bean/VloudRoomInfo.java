/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk.bean, not served by any registry): the
 * room a client joined: id, type (BRTCInternalParams.BRTCRoomType ordinal) and member count. */
package org.jaltavia.webrtc.sdk.bean;

public class VloudRoomInfo {
    private final String roomId;
    private final int roomType;
    private final int userCount;

    public VloudRoomInfo(String roomId, int roomType, int userCount) {
        this.roomId = roomId;
        this.roomType = roomType;
        this.userCount = userCount;
    }

    public int getRoomType() {
        return roomType;
    }

    @Override
    public String toString() {
        return "VloudRoomInfo{roomId=" + roomId + ", roomType=" + roomType + ", userCount=" + userCount + "}";
    }
}
