/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): the room's id
 * and title. */
package com.baijiayun.livecore.models;

public class LPRoomInfo {

    public long roomId;
    public String title;

    public LPRoomInfo(long roomId, String title) {
        this.roomId = roomId;
        this.title = title;
    }
}
