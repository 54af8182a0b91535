/* Stand-in for the BaiJiaYun live core user model (com.baijiayun.livecore, not served by any registry):
 * the user that enters a room: display name, avatar URL, type, and the user number set after
 * construction; the room sets the user id on entering (the number when none is given). */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPUserModel implements IUserModel {

    public String name;
    public String avatar;
    public LPConstants.LPUserType type;
    /** 用户编号（参会者在直播间内的唯一标识） */
    public String number;
    public String userId;

    public LPUserModel(String name, String avatar, LPConstants.LPUserType type) {
        this.name = name;
        this.avatar = avatar;
        this.type = type;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "LPUserModel{name=" + name + ", avatar=" + avatar + ", type=" + type + ", number=" + number + "}";
    }
}
