/* Stand-in for the BaiJiaYun live core sign-in model (com.baijiayun.livecore, not served by any
 * registry): what a room entry carries: room id, the entering user and the server's sign for them. */
package com.baijiayun.livecore.models;

public class LPSignEnterRoomModel {

    public final long roomId;
    public final LPUserModel user;
    public final String sign;

    public LPSignEnterRoomModel(long roomId, LPUserModel user, String sign) {
        this.roomId = roomId;
        this.user = user;
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "LPSignEnterRoomModel{roomId=" + roomId + ", user=" + user + ", sign=" + sign + "}";
    }
}
