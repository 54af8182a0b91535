/*
 * Relays every client callback to one delegate observer, which setObserver can replace at any
 * time. Each callback takes observerLock, reads the delegate and holds the lock for the whole
 * delegate call. This means a replacement never lands in the middle of a callback, and callbacks
 * arriving from different threads run one at a time. Some callbacks also write a debug or warning
 * log line before taking the lock. Arguments pass through unchanged and nothing is queued,
 * filtered or dropped.
 */
package org.jaltavia.webrtc.sdk;

import androidx.annotation.NonNull;

import com.baijiayun.utils.LogUtil;

import org.jaltavia.webrtc.sdk.bean.RoomState;
import org.jaltavia.webrtc.sdk.bean.UpdateUserInfo;
import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;

/** Forwards client callbacks to a replaceable observer under a lock */
public class DefaultVloudClientObserver extends VloudClientObserver {
    private static final String TAG = "DefaultClientObserver";
    /**
     * Non-final so setObserver can swap it; every callback reads it only while holding
     * observerLock.
     */
    private VloudClientObserver observer;
    /**
     * A private lock object rather than this, so outside code that synchronizes on this instance
     * cannot block or be blocked by the callbacks.
     */
    private final Object observerLock;

    /**
     * Callbacks dereference observer without a null check, so a null delegate would throw
     * NullPointerException on the first callback.
     */
    DefaultVloudClientObserver(@NonNull VloudClientObserver observer) {
        this.observer = observer;
        observerLock = new Object();
    }

    /**
     * Waits for any callback in progress to return, since that callback holds observerLock. A
     * delegate may call this from inside its own callback on the same thread, because Java
     * monitors are reentrant.
     */
    void setObserver(@NonNull VloudClientObserver observer) {
        synchronized (observerLock) {
            this.observer = observer;
        }
    }

    @Override
    public void onFailed(int code, String msg, int roomCode, String roomMsg) {
        // The lock stays held while the delegate runs, so a slow delegate delays every other
        // callback and any pending setObserver.
        synchronized (observerLock) {
            observer.onFailed(code, msg, roomCode, roomMsg);
        }
    }

    @Override
    public void onClientStateChanged(int newState, String roomId) {
        synchronized (observerLock) {
            observer.onClientStateChanged(newState, roomId);
        }
    }

    @Override
    public void onRoomJoined(String roomId, VloudRoomInfo roomInfo) {
        synchronized (observerLock) {
            observer.onRoomJoined(roomId, roomInfo);
        }
    }

    @Override
    public void onLeaveRoom(String roomId) {
        synchronized (observerLock) {
            observer.onLeaveRoom(roomId);
        }
    }

    @Override
    public void onRoomSynced(String roomId, VloudRoomInfo roomInfo) {
        synchronized (observerLock) {
            observer.onRoomSynced(roomId, roomInfo);
        }
    }

    /**
     * The deprecated overload is still forwarded, so a delegate gets whichever overload the sender
     * chose, with no conversion between them.
     */
    @Override
    @Deprecated
    public void onUserList(String roomId, VloudUser[] usersArr, int totalCount) {
        synchronized (observerLock) {
            observer.onUserList(roomId, usersArr, totalCount);
        }
    }

    @Override
    public void onUserList(String roomId, VloudClientImp.UsersPageInfo usersPageInfo) {
        synchronized (observerLock) {
            observer.onUserList(roomId, usersPageInfo);
        }
    }

    @Override
    public void onQueryUser(String roomId, VloudUser[] usersArr) {
        synchronized (observerLock) {
            observer.onQueryUser(roomId, usersArr);
        }
    }

    /**
     * The deprecated per-stream form is passed on as six separate values, alongside the RoomState
     * overload below.
     */
    @Override
    @Deprecated
    public void onUpdateStats(final String roomId, final String userId, final String streamId,
            final boolean hasAudio, final boolean hasVideo, final boolean hasScreen) {
        synchronized (observerLock) {
            observer.onUpdateStats(roomId, userId, streamId, hasAudio, hasVideo, hasScreen);
        }
    }

    @Override
    public void onUpdateStats(String roomId, RoomState roomState) {
        synchronized (observerLock) {
            observer.onUpdateStats(roomId, roomState);
        }
    }

    @Override
    public void onUpdateUser(String roomId, VloudUser user, UpdateUserInfo updateUserInfo) {
        synchronized (observerLock) {
            observer.onUpdateUser(roomId, user, updateUserInfo);
        }
    }

    /**
     * Both onMessage forms are forwarded independently; neither one is rebuilt from the other.
     */
    @Override
    @Deprecated
    public void onMessage(String roomId, VloudUser sender, String content) {
        synchronized (observerLock) {
            observer.onMessage(roomId, sender, content);
        }
    }

    @Override
    public void onMessage(String roomId, VloudClientImp.MessageInfo messageInfo) {
        synchronized (observerLock) {
            observer.onMessage(roomId, messageInfo);
        }
    }

    @Override
    public void onMessageList(String roomId, VloudClientImp.MessageListInfo messageListInfo) {
        synchronized (observerLock) {
            observer.onMessageList(roomId, messageListInfo);
        }
    }

    @Override
    public void onCustomMessage(String roomId, VloudClientImp.MessageInfo messageInfo) {
        synchronized (observerLock) {
            observer.onCustomMessage(roomId, messageInfo);
        }
    }

    @Override
    public void onChangeMaster(String roomId, String newMasterId) {
        synchronized (observerLock) {
            observer.onChangeMaster(roomId, newMasterId);
        }
    }

    @Override
    public void onParticipantJoin(String roomId, VloudUser newJoinUser) {
        synchronized (observerLock) {
            observer.onParticipantJoin(roomId, newJoinUser);
        }
    }

    @Override
    public void onParticipantLeft(String roomId, VloudUser lefterUser) {
        synchronized (observerLock) {
            observer.onParticipantLeft(roomId, lefterUser);
        }
    }

    @Override
    public void onEvicted(String roomId, VloudUser roomCreator) {
        synchronized (observerLock) {
            observer.onEvicted(roomId, roomCreator);
        }
    }

    @Override
    public void onUserRejoined(String roomId, VloudClientImp.UserRejoinedInfo self) {
        // From here on, most callbacks log before taking the lock, so the log line appears even
        // while the call is still waiting behind another callback.
        LogUtil.d(TAG, "onUserRejoined(): [roomId, info] ");
        synchronized (observerLock) {
            observer.onUserRejoined(roomId, self);
        }
    }

    @Override
    public void onStreamPublished(VloudStream stream) {
        LogUtil.d(TAG, "onStreamPublished(): [stream] ");
        synchronized (observerLock) {
            observer.onStreamPublished(stream);
        }
    }

    @Override
    public void onStreamUnpublished(VloudStream stream) {
        LogUtil.d(TAG, "onStreamUnpublished(): [stream] ");
        synchronized (observerLock) {
            observer.onStreamUnpublished(stream);
        }
    }

    @Override
    public void onStreamDisconnect(VloudStream stream) {
        LogUtil.d(TAG, "onStreamDisconnect(): [stream] ");
        synchronized (observerLock) {
            observer.onStreamDisconnect(stream);
        }
    }

    @Override
    public void onRoomClosed(String roomId) {
        LogUtil.d(TAG, "onRoomClosed(): [roomId] ");
        synchronized (observerLock) {
            observer.onRoomClosed(roomId);
        }
    }

    @Override
    public void OnStreamError(String str) {
        // Only the fixed tag reaches the log; the error string itself is passed to the delegate
        // but not logged.
        LogUtil.d(TAG, "OnStreamError(): [error] ");
        synchronized (observerLock) {
            observer.OnStreamError(str);
        }
    }

    @Override
    public void OnRoomError(String str) {
        LogUtil.d(TAG, "OnRoomError(): [error] ");
        synchronized (observerLock) {
            observer.OnRoomError(str);
        }
    }

    @Override
    public void onTokenWillExpire(String roomId, int expireRemainSeconds) {
        // Logs the remaining seconds, so the countdown shows in the log even if the delegate
        // ignores it.
        LogUtil.d(TAG, "onTokenWillExpire(): [roomId, seconds] " + expireRemainSeconds);
        synchronized (observerLock) {
            observer.onTokenWillExpire(roomId,expireRemainSeconds);
        }
    }

    @Override
    public void onTokenExpire(String roomId) {
        LogUtil.d(TAG, "onTokenWillExpire(): [roomId] ");
        synchronized (observerLock) {
            observer.onTokenExpire(roomId);
        }
    }

    @Override
    public void onReConnect() {
        LogUtil.d(TAG, "onReConnect(): [] ");
        synchronized (observerLock) {
            observer.onReConnect();
        }
    }

    @Override
    public void onReConnectFailed() {
        LogUtil.d(TAG, "onReConnectFailed(): [] ");
        synchronized (observerLock) {
            observer.onReConnectFailed();
        }
    }

    @Override
    public void onConnect() {
        LogUtil.d(TAG, "onConnect(): [] ");
        synchronized (observerLock) {
            observer.onConnect();
        }
    }

    @Override
    public void onConnectFailed(int code, String msg) {
        // The only callback logged at warning level, with both the code and the message, so
        // connection failures stay visible when debug logs are filtered.
        LogUtil.w(TAG, "onConnectFailed(): [code, msg] " + code + " msg: " + msg);
        synchronized (observerLock) {
            observer.onConnectFailed(code, msg);
        }
    }

    @Override
    public void onDisConnect() {
        LogUtil.d(TAG, "onDisConnect(): [] ");
        synchronized (observerLock) {
            observer.onDisConnect();
        }
    }

    @Override
    public void onTryToReConnect() {
        // Like the other connection callbacks, this one only logs and forwards; no connection
        // state is tracked in this class.
        LogUtil.d(TAG, "onTryToReConnect(): [] ");
        synchronized (observerLock) {
            observer.onTryToReConnect();
        }
    }

    @Override
    public void onConnectLost() {
        LogUtil.d(TAG, "onConnectLost(): [] ");
        synchronized (observerLock) {
            observer.onConnectLost();
        }
    }
}
