/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): the room-server
 * login request: room key "roomId@appId", user id, role type value, room token and the user's extra. */
package com.baijiayun.blive.bean;

import com.baijiayun.blive.context.BLiveDef;

public class LoginReq {

    public final String roomKey;
    public final String userId;
    public final int roleType;
    public final String token;
    public final BLiveDef.BLiveExtra extra;

    public LoginReq(String roomKey, String userId, int roleType, String token, BLiveDef.BLiveExtra extra) {
        this.roomKey = roomKey;
        this.userId = userId;
        this.roleType = roleType;
        this.token = token;
        this.extra = extra;
    }
}
