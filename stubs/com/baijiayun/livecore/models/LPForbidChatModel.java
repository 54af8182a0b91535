/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): one chat forbid
 * of a user. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IForbidChatModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPForbidChatModel implements IForbidChatModel {

    private final IUserModel forbidUser;
    private final long duration;

    public LPForbidChatModel(IUserModel forbidUser, long duration) {
        this.forbidUser = forbidUser;
        this.duration = duration;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public IUserModel getForbidUser() {
        return forbidUser;
    }
}
