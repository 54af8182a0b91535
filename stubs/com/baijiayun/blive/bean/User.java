/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): a room user as
 * the room server announces a role switch. */
package com.baijiayun.blive.bean;

import com.baijiayun.blive.context.BLiveDef;

public class User {

    private String userId;
    private BLiveDef.BLiveRoleType roleType;

    public User(String userId, BLiveDef.BLiveRoleType roleType) {
        this.userId = userId;
        this.roleType = roleType;
    }

    public String getUserId() {
        return userId;
    }

    public BLiveDef.BLiveRoleType getRoleType() {
        return roleType;
    }
}
