/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.launch, not served by any registry): one
 * classroom launch: who enters (name, user id, role), which room (name, id, room type) and the RTM
 * token that signs the user in. */
package io.agora.edu.launch;

public class AgoraEduLaunchConfig {

    private final String userName;
    private final String userId;
    private final String roomName;
    private final String roomId;
    private final int roleType;
    private final int roomType;
    private final String rtmToken;

    public AgoraEduLaunchConfig(String userName, String userId, String roomName, String roomId,
                                int roleType, int roomType, String rtmToken) {
        this.userName = userName;
        this.userId = userId;
        this.roomName = roomName;
        this.roomId = roomId;
        this.roleType = roleType;
        this.roomType = roomType;
        this.rtmToken = rtmToken;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoleType() {
        return roleType;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getRtmToken() {
        return rtmToken;
    }

    @Override
    public String toString() {
        return "AgoraEduLaunchConfig{userName=" + userName + ", userId=" + userId + ", roomName=" + roomName
                + ", roomId=" + roomId + ", roleType=" + roleType + ", roomType=" + roomType + ", rtmToken=" + rtmToken + "}";
    }
}
