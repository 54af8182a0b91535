/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): room parameters
 * and enums. A room user is an anchor (joins the RTC room) or an audience (plays the mixed CDN stream). */
package com.baijiayun.blive.context;

import java.util.List;

public class BLiveDef {

    public enum BLiveRoleType {
        BLiveRoleAnchor(1),
        BLiveRoleAudience(2);

        private final int type;

        BLiveRoleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** 离开房间的原因（上报用） */
    public enum BLiveExitReason {
        Normal,
        ReJoined,
        SocketClose
    }

    /** 用户附加信息 */
    public static class BLiveExtra {
        private final String userNumber;
        private final String userName;

        public BLiveExtra(String userNumber, String userName) {
            this.userNumber = userNumber;
            this.userName = userName;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public String getUserName() {
            return userName;
        }
    }

    /** 进房参数 */
    public static class BLiveParams {
        private final String appId;
        private final String roomId;
        private final String userId;
        private final String sig;
        private BLiveRoleType type;
        private final BLiveExtra extra;

        public BLiveParams(String appId, String roomId, String userId, String sig, BLiveRoleType type, BLiveExtra extra) {
            this.appId = appId;
            this.roomId = roomId;
            this.userId = userId;
            this.sig = sig;
            this.type = type;
            this.extra = extra;
        }

        public String getAppId() {
            return appId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getUserId() {
            return userId;
        }

        public String getSig() {
            return sig;
        }

        public BLiveRoleType getType() {
            return type;
        }

        public void setType(BLiveRoleType type) {
            this.type = type;
        }

        public BLiveExtra getExtra() {
            return extra;
        }
    }

    /** 合流参数：参与合流的用户 id */
    public static class MixStreamParams {
        public final List<String> userIds;

        public MixStreamParams(List<String> userIds) {
            this.userIds = userIds;
        }
    }
}
