/* Stand-in for the BaiJiaYun live core user model (com.baijiayun.livecore, not served by any registry):
 * the user that enters a room: display name, avatar URL, type, and the user number set after
 * construction. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public class LPUserModel {

    public String name;
    public String avatar;
    public LPConstants.LPUserType type;
    /** 用户编号（参会者在直播间内的唯一标识） */
    public String number;

    public LPUserModel(String name, String avatar, LPConstants.LPUserType type) {
        this.name = name;
        this.avatar = avatar;
        this.type = type;
    }

    @Override
    public String toString() {
        return "LPUserModel{name=" + name + ", avatar=" + avatar + ", type=" + type + ", number=" + number + "}";
    }
}
