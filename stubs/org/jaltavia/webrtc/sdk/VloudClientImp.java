/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): the
 * in-memory room engine. Rooms live in this process (keyed by room id); every client joined to a
 * room is a member. All room work and every callback runs on one signal thread, in order:
 * join -> onConnect, onRoomJoined, onUserList (the other members with remote copies of their
 * published streams), others get onParticipantJoin; publish -> the publisher's stream observer gets
 * connection/track/first-frame events, others get onStreamPublished(copy); subscribe on a copy ->
 * connection, track added, first audio/video frame; leave -> others get onStreamUnpublished and
 * onParticipantLeft, the leaver gets onLeaveRoom. A second join with the same user id ends the
 * older session with onUserRejoined. */
package org.jaltavia.webrtc.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.baijiayun.Logging;

import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VloudClientImp extends VloudClient {

    public static class MessageInfo {
        public String userId;
        public String msg;
        public int seq;
        public int cmdid;
    }

    public static class MessageListInfo {
        public MessageInfo[] messages;
    }

    public static class UsersPageInfo {
        public VloudUser[] users;
        public int pageSize;
        public int total;
    }

    public static class UserRejoinedInfo {
        public String roomId;
        public String userId;

        @Override
        public String toString() {
            return "UserRejoinedInfo{roomId=" + roomId + ", userId=" + userId + "}";
        }
    }

    private static final String TAG = "vld_client";
    private static final int PAGE_SIZE = 100;
    /** 房间表，只在信令线程上访问 */
    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static HandlerThread signalThread;
    private static Handler signalHandler;

    private static class Room {
        final String roomId;
        final int roomType;
        final LinkedHashMap<String, VloudClientImp> members = new LinkedHashMap<>();

        Room(String roomId, int roomType) {
            this.roomId = roomId;
            this.roomType = roomType;
        }
    }

    private final DefaultVloudClientObserver observer;
    private final VloudMusicPlayer musicPlayer = new VloudMusicPlayer();
    private VloudDevice device;
    private Room room;
    private String userId;
    private JoinConfig config;
    private String comments;
    private final List<VloudStream> published = new ArrayList<>();
    /** 发布端本地流 -> 本客户端持有的远端副本 */
    private final Map<VloudStream, VloudStream> remoteCopies = new HashMap<>();
    private int userPageCursor;
    private int messageSeq;
    private boolean audioCapturing;

    VloudClientImp(String proxyInfoReqUri, DefaultVloudClientObserver observer) {
        this.observer = observer;
    }

    private static synchronized Handler signal() {
        if (signalThread == null || !signalThread.isAlive()) {
            signalThread = new HandlerThread("VloudSignalThread");
            signalThread.start();
            signalHandler = new Handler(signalThread.getLooper());
        }
        return signalHandler;
    }

    static void post(Runnable task) { signal().post(task); }
    static void postDelayed(Runnable task, long delayMs) { signal().postDelayed(task, delayMs); }
    static void remove(Runnable task) { signal().removeCallbacks(task); }

    private List<VloudClientImp> others() {
        List<VloudClientImp> list = new ArrayList<>();
        if (room != null) for (VloudClientImp m : room.members.values()) if (m != this) list.add(m);
        return list;
    }

    private VloudStream copyOf(VloudStream source) {
        VloudStream copy = remoteCopies.get(source);
        if (copy == null) {
            copy = new VloudStreamImp(source.config.copy(), source.userId, source.roomId, source);
            copy.client = this;
            remoteCopies.put(source, copy);
        }
        return copy;
    }

    private VloudUser userOf(VloudClientImp member) {
        VloudStream[] streams = new VloudStream[member.published.size()];
        for (int i = 0; i < streams.length; i++) streams[i] = copyOf(member.published.get(i));
        return new VloudUser(member.userId, streams);
    }

    @Override
    public void AddDevice(VloudDevice device) {
        this.device = device;
    }

    @Override
    public void joinRoom(JoinConfig config, String token) {
        post(() -> {
            if (room != null) return;
            this.config = config;
            this.userId = config.userId;
            if (comments != null) config.customInfo = comments;
            observer.onConnect();
            if (token == null || token.isEmpty() || config.roomId == null || config.userId == null) {
                observer.onConnectFailed(-2001, "Empty token, room or user");
                return;
            }
            Room r = ROOMS.get(config.roomId);
            if (r == null) ROOMS.put(config.roomId, r = new Room(config.roomId, config.roomType));
            VloudClientImp older = r.members.get(userId);
            if (older != null && older != this) older.endForRejoin();
            r.members.put(userId, this);
            room = r;
            userPageCursor = 0;
            Logging.log(Logging.Severity.LS_INFO, TAG, userId + " joined room " + r.roomId + " (" + device + ")");
            observer.onRoomJoined(r.roomId, new VloudRoomInfo(r.roomId, r.roomType, r.members.size()));
            sendUserPage(PAGE_SIZE);
            if (!config.isSilence) {
                for (VloudClientImp other : others()) other.observer.onParticipantJoin(r.roomId, new VloudUser(userId, new VloudStream[0]));
            }
        });
    }

    /** 同一用户在别处重新进房：本会话结束 */
    private void endForRejoin() {
        String roomId = room.roomId;
        removeFromRoom(false);
        UserRejoinedInfo info = new UserRejoinedInfo();
        info.roomId = roomId;
        info.userId = userId;
        observer.onUserRejoined(roomId, info);
    }

    private void removeFromRoom(boolean notifyLeft) {
        Room r = room;
        for (VloudStream s : new ArrayList<>(published)) unpublishNow(s);
        if (r.members.get(userId) == this) r.members.remove(userId);
        if (notifyLeft && !config.isSilence) {
            for (VloudClientImp other : r.members.values()) other.observer.onParticipantLeft(r.roomId, new VloudUser(userId, new VloudStream[0]));
        }
        remoteCopies.clear();
        if (r.members.isEmpty()) ROOMS.remove(r.roomId);
        room = null;
    }

    @Override
    public void leaveRoom() {
        post(() -> {
            if (room == null) return;
            String roomId = room.roomId;
            removeFromRoom(true);
            Logging.log(Logging.Severity.LS_INFO, TAG, userId + " left room " + roomId);
            observer.onLeaveRoom(roomId);
            observer.onDisConnect();
        });
    }

    private void sendUserPage(int count) {
        List<VloudClientImp> others = others();
        int from = Math.min(userPageCursor, others.size());
        int to = Math.min(from + count, others.size());
        VloudUser[] users = new VloudUser[to - from];
        for (int i = from; i < to; i++) users[i - from] = userOf(others.get(i));
        userPageCursor = to;
        UsersPageInfo page = new UsersPageInfo();
        page.users = users;
        page.pageSize = count;
        page.total = others.size();
        observer.onUserList(room.roomId, page);
    }

    @Override
    public void pullUsers(int count) {
        post(() -> {
            if (room != null) sendUserPage(count);
        });
    }

    @Override
    public void queryUser(String[] userIds) {
        post(() -> {
            if (room == null) return;
            List<VloudUser> users = new ArrayList<>();
            for (String id : userIds) {
                VloudClientImp m = room.members.get(id);
                if (m != null && m != this) users.add(userOf(m));
            }
            observer.onQueryUser(room.roomId, users.toArray(new VloudUser[0]));
        });
    }

    @Override
    public String getRoomIp() {
        return room == null ? "" : "127.0.0.1";
    }

    @Override
    public void addStream(VloudStream stream) {
        stream.client = this;
    }

    @Override
    public void removeStream(VloudStream stream) {
        if (stream.client != this) return;
        if (stream.isLocal()) post(() -> unpublishNow(stream));
    }

    void publish(VloudStream stream) {
        post(() -> {
            if (room == null || published.contains(stream)) return;
            published.add(stream);
            stream.published = true;
            ((VloudStreamImp) stream).setStreamState(VloudStreamImp.StreamState.PUBLISHED);
            VloudStreamObserver o = stream.observer();
            if (o != null) {
                o.onStreamConnectionChange(stream, VloudStreamImp.ConnectionState.CONNECTING);
                o.onStreamConnectionChange(stream, VloudStreamImp.ConnectionState.CONNECTED);
                if (stream.hasAudio() && stream.isAudioEnable()) {
                    o.onAudioTrackAdded(stream);
                    o.onSendFirstLocalAudioFrame();
                }
                if (stream.hasVideo() && stream.isVideoEnable()) {
                    o.onVideoTrackAdded(stream);
                    o.onSendFirstLocalVideoFrame(stream.isScreenShare() ? 2 : 0);
                }
            }
            for (VloudClientImp other : others()) other.observer.onStreamPublished(other.copyOf(stream));
        });
    }

    void unpublish(VloudStream stream, boolean release) {
        post(() -> {
            unpublishNow(stream);
            if (release) stream.release();
        });
    }

    private void unpublishNow(VloudStream stream) {
        if (!published.remove(stream)) return;
        stream.published = false;
        ((VloudStreamImp) stream).setStreamState(VloudStreamImp.StreamState.UNPUBLISHED);
        for (VloudClientImp other : others()) {
            VloudStream copy = other.remoteCopies.remove(stream);
            if (copy != null) {
                copy.subscribed = false;
                other.observer.onStreamUnpublished(copy);
            }
        }
    }

    void onLocalStreamStateChanged(VloudStream source) {
        post(() -> {
            if (!source.published) return;
            for (VloudClientImp other : others()) {
                VloudStream copy = other.remoteCopies.get(source);
                VloudStreamObserver o = copy == null ? null : copy.observer();
                if (o != null) o.onStreamAVStateChange(copy, source.audioEnable, source.videoEnable);
                if (copy != null && copy.subscribed && source.videoEnable) copy.deliverFrames();
            }
        });
    }

    void subscribe(VloudStream copy) {
        post(() -> {
            if (copy.subscribed || !remoteCopies.containsValue(copy)) return;
            copy.subscribed = true;
            ((VloudStreamImp) copy).setStreamState(VloudStreamImp.StreamState.SUBSCRIBED);
            VloudStreamObserver o = copy.observer();
            if (o == null) return;
            o.onStreamConnectionChange(copy, VloudStreamImp.ConnectionState.CONNECTING);
            o.onStreamConnectionChange(copy, VloudStreamImp.ConnectionState.CONNECTED);
            if (copy.hasAudio() && copy.source.audioEnable) {
                o.onAudioTrackAdded(copy);
                o.onFirstAudioFrame(copy, System.currentTimeMillis());
            }
            if (copy.hasVideo() && copy.source.videoEnable) {
                o.onVideoTrackAdded(copy);
                copy.deliverFrames();
                VloudStreamConfig.VideoInfo info = copy.config.getCurrentVideoInfo();
                if (info != null) o.onFirstVideoFrame(copy, System.currentTimeMillis(), info.width, info.height);
            }
        });
    }

    void unsubscribe(VloudStream copy) {
        post(() -> {
            if (!copy.subscribed) return;
            copy.subscribed = false;
            ((VloudStreamImp) copy).setStreamState(VloudStreamImp.StreamState.UNSUBSCRIBED);
            VloudStreamObserver o = copy.observer();
            if (o != null) o.onStreamConnectionChange(copy, VloudStreamImp.ConnectionState.CLOSED);
        });
    }

    void sendSEI(VloudStream source, byte[] data) {
        post(() -> {
            for (VloudClientImp other : others()) {
                VloudStream copy = other.remoteCopies.get(source);
                VloudStreamObserver o = copy == null ? null : copy.observer();
                if (o != null && copy.subscribed) o.onRecvSEIMsg(copy, data);
            }
        });
    }

    /** 流被释放：本地流停止发布，远端副本不再跟踪 */
    void forget(VloudStream stream) {
        post(() -> {
            if (stream.isLocal()) unpublishNow(stream);
            else remoteCopies.values().remove(stream);
        });
    }

    @Override
    public void sendMessage(int cmdId, String toUserId, String message) {
        post(() -> {
            if (room == null) return;
            MessageInfo info = new MessageInfo();
            info.userId = userId;
            info.msg = message;
            info.seq = ++messageSeq;
            info.cmdid = cmdId;
            for (VloudClientImp other : others()) {
                if (toUserId == null || toUserId.equals(other.userId)) other.observer.onMessage(room.roomId, info);
            }
        });
    }

    @Override
    public void refreshToken(String token) {
    }

    @Override
    public void setComments(String comments) {
        this.comments = comments;
    }

    /** 1 媒体音量，2 通话音量 */
    @Override
    public void setSystemVolumeType(int type) {
        AudioManager am = appContext == null ? null : (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) am.setMode(type == 2 ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
    }

    @Override
    public void startLocalAudio() {
        post(() -> {
            if (appContext != null && appContext.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                if (recordErrorCallback != null) recordErrorCallback.onWebRtcAudioRecordInitError("RECORD_AUDIO permission not granted");
                return;
            }
            if (audioCapturing) return;
            audioCapturing = true;
            if (recordStateCallback != null) recordStateCallback.onWebRtcAudioRecordStart();
        });
    }

    @Override
    public void stopLocalAudio() {
        post(() -> {
            if (!audioCapturing) return;
            audioCapturing = false;
            if (recordStateCallback != null) recordStateCallback.onWebRtcAudioRecordStop();
        });
    }

    @Override
    public void statisticsStatus(boolean enable, int intervalMs, int type) {
    }

    @Override
    public void appToggleBackground(boolean background) {
    }

    @Override public void SetMusicObserver(int id, VloudMusicObserver observer) { musicPlayer.setObserver(id, observer); }
    @Override public void StartPlayMusic(VloudMusicParam param) { musicPlayer.start(param); }
    @Override public void StopPlayMusic(int id) { musicPlayer.stop(id); }
    @Override public void PausePlayMusic(int id) { musicPlayer.pause(id); }
    @Override public void ResumePlayMusic(int id) { musicPlayer.resume(id); }
    @Override public void SetAllMusicVolume(int volume) { musicPlayer.setAllVolume(volume); }
    @Override public void SetMusicPublishVolume(int id, int volume) { }
    @Override public void SetMusicPlayoutVolume(int id, int volume) { musicPlayer.setPlayoutVolume(id, volume); }
    @Override public void SetMusicPitch(int id, float pitch) { musicPlayer.setPitch(id, pitch); }
    @Override public void SetMusicSpeedRate(int id, float speedRate) { musicPlayer.setSpeed(id, speedRate); }
    @Override public long GetMusicCurrentPosInMS(int id) { return musicPlayer.position(id); }
    @Override public long GetMusicDurationInMS(String path) { return musicPlayer.duration(path); }
    @Override public void SeekMusicToPosInMS(int id, int pts) { musicPlayer.seek(id, pts); }
    @Override public void EnableVoiceEarMonitor(boolean enable) { }
    @Override public void SetVoiceEarMonitorVolume(int volume) { }
}
