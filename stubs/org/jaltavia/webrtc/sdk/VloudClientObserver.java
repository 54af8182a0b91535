/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): the
 * client callbacks. An abstract class whose callbacks do nothing, so an observer overrides only the
 * ones it handles. The in-memory engine (VloudClientImp) raises the room set (onRoomJoined,
 * onUserList, onParticipantJoin/Left, onStreamPublished/Unpublished, onLeaveRoom(String), ...);
 * the older set (onEnterRoom(long,String), onUserEnter, ...) is kept for observers written against
 * it (F5: every signature any observer overrides is declared). */
package org.jaltavia.webrtc.sdk;

import org.jaltavia.webrtc.sdk.bean.RoomState;
import org.jaltavia.webrtc.sdk.bean.UpdateUserInfo;
import org.jaltavia.webrtc.sdk.bean.UserDetailInfo;
import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;

public abstract class VloudClientObserver {

    public void onFailed(int code, String msg, int methodId, String streamId) {}
    public void onClientStateChanged(int newState, String msg) {}
    public void onRoomJoined(String roomId, VloudRoomInfo roomInfo) {}
    public void onLeaveRoom(String roomId) {}
    public void onRoomSynced(String roomId, VloudRoomInfo roomInfo) {}
    @Deprecated
    public void onUserList(String roomId, VloudUser[] users, int totalCount) {}
    public void onUserList(String roomId, VloudClientImp.UsersPageInfo usersPageInfo) {}
    public void onQueryUser(String roomId, VloudUser[] users) {}
    @Deprecated
    public void onUpdateStats(String roomId, String userId, String streamId, boolean hasAudio, boolean hasVideo, boolean hasScreen) {}
    public void onUpdateStats(String roomId, RoomState roomState) {}
    public void onUpdateUser(String roomId, VloudUser user, UpdateUserInfo updateUserInfo) {}
    @Deprecated
    public void onMessage(String roomId, VloudUser sender, String content) {}
    public void onMessage(String roomId, VloudClientImp.MessageInfo messageInfo) {}
    public void onMessageList(String roomId, VloudClientImp.MessageListInfo messageListInfo) {}
    public void onCustomMessage(String roomId, VloudClientImp.MessageInfo messageInfo) {}
    public void onChangeMaster(String roomId, String newMasterId) {}
    public void onParticipantJoin(String roomId, VloudUser newJoinUser) {}
    public void onParticipantLeft(String roomId, VloudUser lefterUser) {}
    public void onEvicted(String roomId, VloudUser user) {}
    public void onUserRejoined(String roomId, VloudClientImp.UserRejoinedInfo info) {}
    public void onStreamPublished(VloudStream stream) {}
    public void onStreamUnpublished(VloudStream stream) {}
    public void onStreamDisconnect(VloudStream stream) {}
    public void onRoomClosed(String roomId) {}
    public void OnStreamError(String error) {}
    public void OnRoomError(String error) {}
    public void onTokenWillExpire(String roomId, int expireRemainSeconds) {}
    public void onTokenExpire(String roomId) {}
    public void onReConnect() {}
    public void onReConnectFailed() {}
    public void onConnect() {}
    public void onConnectFailed(int code, String msg) {}
    public void onDisConnect() {}
    public void onTryToReConnect() {}
    public void onConnectLost() {}

    // 旧版回调
    public void onEnterRoom(long result, String msg) {}
    public void onInfoReport(String info) {}
    public void onLeaveRoom(int errorCode) {}
    public void onConnectLost(int code) {}
    public void onReOpenVloudPeerConnection(long result) {}
    public void onReportVloudStreamUpdate(String userId, String streamId) {}
    public void onReportChannelUpdate(long l, long l1) {}
    public void onVideoQuality(long l, long l1) {}
    public void onStreamStateChanged(String streamId, long state) {}
    public void onInfo(String info) {}
    public void onUserEnter(String userId, int streamIndex) {}
    public void onUserExit(String userId, int reason) {}
    public void onUserUpdate(UserDetailInfo[] userDetailInfo, int userNum) {}
    public void onUserVideoQualityUpdate(UserDetailInfo[] userDetailInfos) {}
}
