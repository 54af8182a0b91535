/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): the room's group
 * info; GroupItem is one group's id and name. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomGroupInfoModel {

    public static class GroupItem {
        public int id;
        public String name;

        public GroupItem(int id) {
            this.id = id;
        }
    }
}
