/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): the room
 * server's chat forbid list. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPForbidUserModel;

import java.util.List;

public class LPResRoomForbidListModel {

    public List<LPForbidUserModel> userList;

    public LPResRoomForbidListModel(List<LPForbidUserModel> userList) {
        this.userList = userList;
    }
}
