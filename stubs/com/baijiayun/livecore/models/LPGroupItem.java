/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a class group
 * by id with its group info. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;

public class LPGroupItem {

    public int id;
    public LPResRoomGroupInfoModel.GroupItem groupItemModel;

    public LPGroupItem(int id) {
        this.id = id;
    }
}
