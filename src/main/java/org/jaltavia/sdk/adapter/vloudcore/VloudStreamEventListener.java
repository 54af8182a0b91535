/*
 * Receives stream callbacks from the media layer and hands most of them to the VloudRTC work
 * thread, where the shared room state is read and changed. The track, AV-state, connection and
 * report callbacks first snapshot the stream into a StreamPropertyCollection on the calling
 * thread, then post a process method to vloudRTC.handler. Each process method asserts that it runs
 * on that thread. Track and AV-state events map screen-share streams to the sub type and all
 * others to the big type. They reapply the stored mute state and raise availability callbacks for
 * remote users. Audio reports store a volume per user and publish the whole set at most once per
 * interval, while the remaining callbacks only log or pass straight to the event handler.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.adapter.vloudcore.VloudRTC.MEDIATRACK_EVENT_TYPE;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamImp;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;

class VloudStreamEventListener extends VloudStreamObserver {
    private static final String TAG = "BRTC-StreamObserver";
    private static final String IMPL_TAG = "BRTC-Impl";

    /**
     * Shared owner whose handler, room flags and stream tables every callback uses.
     */
    final VloudRTC vloudRTC;

    VloudStreamEventListener(VloudRTC VloudRTC) {
        this.vloudRTC = VloudRTC;
    }

    @Override
    public void onVideoTrackAdded(VloudStream stream) {
        // The proxy video sink is set up on the callback thread, keyed by stream id, before the
        // change is queued.
        stream.initializeProxyVideoSink(stream.getStreamId());
        avTrackChanged(stream, MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_ADDED);
    }

    @Override
    public void onVideoTrackRemoved(VloudStream stream) {
        avTrackChanged(stream, MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_REMOVED);
    }

    @Override
    public void onAudioTrackAdded(VloudStream stream) {
        avTrackChanged(stream, MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_ADDED);
    }

    @Override
    public void onAudioTrackRemoved(VloudStream stream) {
        avTrackChanged(stream, MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_REMOVED);
    }

    /**
     * The local stream is found by matching the engine stream object. A remote stream is found by
     * user id and big/sub type, and it is kept only if remoteUsers holds the user and the wrapper
     * still lists this stream id. The stored mute flag is then reapplied to the kind of track that
     * changed, and for remote streams availability is reported.
     */
    private void processAVTrackChanged(VloudRTC.StreamPropertyCollection stream, MEDIATRACK_EVENT_TYPE eventType) {
        this.vloudRTC.checkIsOnJavaWorkThread();

        String userId = stream.getUserId();
        String streamId = stream.getStreamId();
        // Events that arrive after leaving the room, or that carry an empty user id, are ignored.
        if (!vloudRTC.inRoom || userId.isEmpty()) return;

        final boolean userIsSelf = userId.equals(this.vloudRTC.localUserId);
        final boolean streamIsScreen = stream.isScreenShare();

        // Only local events need localStreams; remote events go on even when it is null.
        if (userIsSelf && vloudRTC.localStreams == null) {
            LogUtil.w(IMPL_TAG, "localStreams is null");
            return;
        }

        BRTCDef.BRTCVideoStreamType streamType;
        if (streamIsScreen) {
            streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
        } else {
            streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        }

        BRTCVloudStream targetStream = null;
        if (userIsSelf) {
            targetStream = vloudRTC.localStreams.getBRTCVloudStreamByVloudStream(stream.getStream());
        } else {
            targetStream = vloudRTC.getStreamInfoByStreamType(userId, streamType);
        }

        if (targetStream == null) {
            LogUtil.w(TAG, "Try to process (" + streamId + ") video/audio track changed but stream object is null");
            return;
        }

        if (!userIsSelf) { // 如果是远端
            BRTCVloudStreamWrapper streamWrapper = vloudRTC.remoteUsers.get(userId);
            if (streamWrapper == null) {
                return;
            }
            if (!streamWrapper.isStreamExist(userId, streamId)) {
                LogUtil.w(IMPL_TAG, "processAVTrackChanged, user: " + userId + ", stream: " + streamId + ", type: " + streamType + " not exist");
                return;
            }
        }

        // The mute flags come from the SDK-side stream, so a track that arrives is made to match
        // what the app asked for. For example, mutedVideo true leads to enableVideo(false) or
        // enableVideoTrack(false).
        final boolean mutedVideo = targetStream.isMutedVideo();
        final boolean mutedAudio = targetStream.isMutedAudio();

        if ((eventType == MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_ADDED) || (eventType == MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_REMOVED)) {
            boolean isVideoAdded = (eventType == MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_ADDED);
            LogUtil.i(TAG, new StringBuilder().append(userIsSelf ? "local" : (userId + ", " + streamId)).append(" video track changed to ")
                    .append(isVideoAdded ? "added" : "removed")
                    .append(", mute:").append(mutedVideo)
                    .append(", sourceEnabled:").append(stream.isVideoEnable())
                    .toString());
            try {
                // Local streams, and remote streams outside auto-receive mode, use enableVideo.
                // Remote streams in auto-receive mode use enableVideoTrack.
                if (userIsSelf || !vloudRTC.isAutoRecvMode()) {
                    /// 发布端设置，动态或自动订阅设置
                    stream.getStream().enableVideo(!mutedVideo);
                } else {
                    /// 自动接收模式下的的订阅端是收后设置
                    stream.getStream().enableVideoTrack(!mutedVideo);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            // Remote video counts as available only when the source both has video and enables it;
            // a source that has video but disables it reports false. Screen streams report through
            // the sub-stream callback, all others through the video callback.
            if (!userIsSelf) {
                boolean existVideo = stream.hasVideo() && stream.isVideoEnable();
                LogUtil.i(TAG, userId + ", " + streamId + ", src.has.v:" + stream.hasVideo() + ", src.v.enable:" + stream.isVideoEnable());
                if (streamIsScreen) {
                    targetStream.onUserSubStreamAvailable(userId, existVideo, vloudRTC.getEventHandler());
                } else {
                    targetStream.onUserVideoAvailable(userId, existVideo, vloudRTC.getEventHandler());
                }
            }
        }

        if ((eventType == MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_ADDED) || (eventType == MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_REMOVED)) {
            boolean isAudioAdded = (eventType == MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_ADDED);
            LogUtil.i(TAG, new StringBuilder().append(userIsSelf ? "local" : (userId + ", " + streamId)).append(" audio track changed to ")
                    .append(isAudioAdded ? "added" : "removed")
                    .append(", mute:").append(mutedAudio)
                    .append(", sourceEnabled:").append(stream.isAudioEnable())
                    .toString());
            try {
                // Same split as for video: enableAudio for local or non-auto-receive streams,
                // enableAudioTrack for remote streams in auto-receive mode.
                if (userIsSelf || !vloudRTC.isAutoRecvMode()) {
                    /// 发布端设置，动态或自动订阅设置
                    stream.getStream().enableAudio(!mutedAudio);
                } else {
                    /// 自动接收模式下的的订阅端是收后设置
                    stream.getStream().enableAudioTrack(!mutedAudio);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            // Audio availability is reported only for remote non-screen streams; for screen-share
            // audio only the track is updated.
            if (!userIsSelf && !streamIsScreen) {
                boolean existAudio = stream.hasAudio() && stream.isAudioEnable();
                LogUtil.i(TAG, "src.has.a: " + stream.hasAudio() + ", src.a.enable: " + stream.isAudioEnable());
                targetStream.onUserAudioAvailable(userId, existAudio, vloudRTC.getEventHandler());
            }
        }
    }

    /**
     * Builds the snapshot on the callback thread, then queues the processing. If the handler is
     * null or its thread has stopped, the event is dropped with a warning. An
     * IllegalStateException while building or posting is logged and swallowed.
     */
    private void avTrackChanged(VloudStream stream, MEDIATRACK_EVENT_TYPE eventType) {
        try {
            VloudRTC.StreamPropertyCollection streamCollection = this.vloudRTC.new StreamPropertyCollection(stream);
            if (vloudRTC.handler == null || !vloudRTC.handlerThread.isAlive()) {
                LogUtil.w(IMPL_TAG, "Proocess avTrackChanged but handler is null");
                return;
            }
            vloudRTC.handler.post(() -> processAVTrackChanged(streamCollection, eventType));
        } catch (IllegalStateException e) {
            LogUtil.e(IMPL_TAG, "Exception occurred when processing avTrackChanged callback");
        }
    }

    /**
     * Same queueing pattern as avTrackChanged, carrying the audio and video enabled flags reported
     * by the engine.
     */
    @Override
    public void onStreamAVStateChange(VloudStream stream, boolean audioEnabled, boolean videoEnabled) {
        try {
            VloudRTC.StreamPropertyCollection streamCollection = this.vloudRTC.new StreamPropertyCollection(stream);
            if (vloudRTC.handler == null || !vloudRTC.handlerThread.isAlive()) {
                LogUtil.w(TAG, "Process onStreamAVStateChange but handler is null");
                return;
            }
            vloudRTC.handler.post(() -> processStreamAVStateChange(streamCollection, audioEnabled, videoEnabled));
        } catch (IllegalStateException e) {
            LogUtil.e(IMPL_TAG, "Exception occurred when processing onStreamAVStateChange callback");
        }
    }

    /**
     * Handles remote streams only. The flags passed in are reported as availability as they are,
     * without checking hasAudio or hasVideo. Screen streams report only the video flag, through
     * the sub-stream callback, and ignore audio.
     */
    private void processStreamAVStateChange(VloudRTC.StreamPropertyCollection stream, boolean audioEnabled, boolean videoEnabled) {
        this.vloudRTC.checkIsOnJavaWorkThread();

        String userId = stream.getUserId();
        boolean streamIsScreen = stream.isScreenShare();
        if (!vloudRTC.inRoom || userId.isEmpty()) return;

        // The logging reads snapshot fields that can throw IllegalStateException; it is printed
        // and processing continues.
        try {
            LogUtil.i(TAG, userId + "StreamUpdate, src.has.a:" + stream.hasAudio() + ", src.a.enable:" + audioEnabled
                    + ", src.has.v:" + stream.hasVideo() + ", src.v.enable:" + videoEnabled);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        if (userId.equals(vloudRTC.localUserId)) return; // 本地不处理
        BRTCDef.BRTCVideoStreamType streamType = streamIsScreen ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;

        BRTCVloudStream targetStream = vloudRTC.getStreamInfoByStreamType(userId, streamType);
        if (targetStream == null) {
            LogUtil.w(IMPL_TAG, "Receive stream av state change but not found its info");
            return;
        }

        if (streamIsScreen) {
            targetStream.onUserSubStreamAvailable(userId, videoEnabled, vloudRTC.getEventHandler());
        } else {
            targetStream.onUserVideoAvailable(userId, videoEnabled, vloudRTC.getEventHandler());
            targetStream.onUserAudioAvailable(userId, audioEnabled, vloudRTC.getEventHandler());
        }
    }

    @Override
    public void onStreamConnectionChange(VloudStream stream, VloudStreamImp.ConnectionState state) {
        try {
            VloudRTC.StreamPropertyCollection streamCollection = this.vloudRTC.new StreamPropertyCollection(stream);
            if (vloudRTC.handler == null || !vloudRTC.handlerThread.isAlive()) {
                LogUtil.w(TAG, "Process onStreamConnectionChange but handler is null");
                return;
            }
            vloudRTC.handler.post(() -> processStreamConnectionChange(streamCollection, state));
        } catch (IllegalStateException e) {
            LogUtil.e(IMPL_TAG, "Exception occurred when processing onStreamConnectionChange callback");
        }
    }

    /**
     * Maps the engine connection state one-to-one onto BRTCStreamState, falling back to INITED for
     * any other value, and stores it on the matching big or sub stream.
     */
    private void processStreamConnectionChange(VloudRTC.StreamPropertyCollection stream, VloudStreamImp.ConnectionState state) {
        this.vloudRTC.checkIsOnJavaWorkThread();
        // Unlike the other handlers, this one checks for a null user id rather than an empty one.
        if (!vloudRTC.inRoom || stream.getUserId() == null) return;

        InternalConstant.BRTCStreamState streamState = InternalConstant.BRTCStreamState.INITED;
        switch (state) {
            case INITED:
                streamState = InternalConstant.BRTCStreamState.INITED;
                break;
            case CONNECTING:
                streamState = InternalConstant.BRTCStreamState.CONNECTING;
                break;
            case CONNECTED:
                streamState = InternalConstant.BRTCStreamState.CONNECTED;
                break;
            case DISCONNECTED:
                streamState = InternalConstant.BRTCStreamState.DISCONNECTED;
                break;
            case FAILED:
                streamState = InternalConstant.BRTCStreamState.FAILED;
                break;
            case CLOSED:
                streamState = InternalConstant.BRTCStreamState.CLOSED;
                break;
            default:
                break;
        }
        LogUtil.i(TAG, stream.getUserId() + ", " + stream.getStreamId() + " connection state changed to: " + state);

        String userId = stream.getUserId();
        BRTCVloudStream VloudStream = vloudRTC.getStreamInfoByStreamType(userId, stream.isScreenShare() ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (VloudStream != null) {
            VloudStream.setStreamState(streamState);
            // CONNECTING turns send-subscribe on and CLOSED turns it off; every other state leaves
            // the flag as it was.
            if (streamState == InternalConstant.BRTCStreamState.CONNECTING) {
                // start send stream sub
                VloudStream.setSendSubscribe(true);
            } else if (streamState == InternalConstant.BRTCStreamState.CLOSED) {
                VloudStream.setSendSubscribe(false);
            }
        }
    }

    /**
     * Handled directly on the callback thread, not queued. The stream is cast to VloudStreamImp,
     * so it must be that type.
     */
    @Override
    public void onStreamStateChange(VloudStream stream, VloudStreamImp.StreamState state) {
        if (stream != null) {
            LogUtil.i(TAG, "(" + stream.getUserId() + ") stream state changed to: " + state);
            ((VloudStreamImp) stream).setStreamState(state);
        }
    }

    /**
     * Queued only while in the room. Unlike the track handlers, it does not check that the handler
     * thread is alive.
     */
    @Override
    public void onStreamReport(VloudStream stream, VloudStatsReport report) {
        try {
            VloudRTC.StreamPropertyCollection streamCollection = this.vloudRTC.new StreamPropertyCollection(stream);
            if (!vloudRTC.inRoom || vloudRTC.handler == null) return;
            vloudRTC.handler.post(() -> vloudRTC.calculateStatistics(streamCollection, report));
        } catch (IllegalStateException e) {
            LogUtil.e(IMPL_TAG, "Exception occurred when processing onStreamReport callback");
        }
    }

    @Override
    public void onStreamAudioReport(VloudStream stream, VloudStatsReport statsReport) {
        // The user id is read on the callback thread. The report is queued only while in the room
        // with volume reporting enabled.
        String userId = stream.getUserId();
        if (vloudRTC.inRoom && vloudRTC.enableAudioVolume && vloudRTC.handler != null) {
            vloudRTC.handler.post(() -> processStreamAudioReport(userId, statsReport));
        }
    }

    private void processStreamAudioReport(String userId, VloudStatsReport statsReport) {
        this.vloudRTC.checkIsOnJavaWorkThread();
        // audioLevel is scaled by 100 and rounded half up: 0.374 gives 37.9, stored as 37, and
        // 0.375 gives 38.0, stored as 38. Each user's latest value replaces the earlier one.
        int iAudioVolume = (int) (statsReport.audioLevel * 100.0 + 0.5);
        vloudRTC.uidToVolumeState.put(userId, iAudioVolume);
        long currentTimeMillis = System.currentTimeMillis();
        // The map is updated on every report, but the callback fires at most once per
        // audioVolumeIntervalMs. With 300 ms and the last report at t=1000, a report at 1200 only
        // stores its value, while one at 1300 publishes.
        if (currentTimeMillis - vloudRTC.reportVolumeTs < vloudRTC.audioVolumeIntervalMs) {
            return;
        }
        vloudRTC.reportVolumeTs = currentTimeMillis;

        // calculate max audio volume
        int maxVolume = 0;
        // Every user in the map is reported with the last volume stored for them, including users
        // whose reports have stopped. maxVolume is the largest value, or 0 when the map is empty.
        ArrayList<BRTCDef.BRTCVolumeInfo> result = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : vloudRTC.uidToVolumeState.entrySet()) {
            if (maxVolume < entry.getValue()) {
                maxVolume = entry.getValue();
            }
            result.add(new BRTCDef.BRTCVolumeInfo(entry.getKey(), entry.getValue()));
        }
        vloudRTC.getEventHandler().onUserVoiceVolume(result, maxVolume);
    }

    @Override
    public void onStreamFailed(VloudStream stream, int code, String message) {
        LogUtil.e(TAG, "!!!!! " + stream.getUserId() + " failed, code: " + code + ", message: " + message);
    }

    @Override
    public void onRecvSEIMsg(VloudStream stream, byte[] date) {
        // Passed straight to the event handler on the callback thread with the stream's user id.
        vloudRTC.getEventHandler().onRecvSEIMsg(stream.getUserId(), date);
    }

    @Override
    public void onVideoSwitch(VloudStream stream, boolean isBigVideoStream) {
        // Not queued. It is passed on only while in the room, as a local or remote fallback
        // depending on the stream's isLocal flag.
        String userId = stream.getUserId();
        boolean isLocalStream = stream.isLocal();
        if (!this.vloudRTC.inRoom) return;
        if (isLocalStream) {
            vloudRTC.getEventHandler().onLocalVideoFallback(isBigVideoStream);
        } else {
            vloudRTC.getEventHandler().onRemoteVideoFallback(userId, isBigVideoStream);
        }
    }

    @Override
    public void onFirstVideoFrame(VloudStream stream, long timeInMs, int width, int height) {
        LogUtil.i(TAG, stream.getStreamId() + " onFirstVideoFrame(" + width + "x" + height + ")");
    }

    @Override
    public void onFirstAudioFrame(VloudStream stream, long firstMediaFrameTime) {
        LogUtil.i(TAG, "onFirstAudioFrame(" + stream.getStreamId() + ", " + firstMediaFrameTime + "), current playout volume: " + vloudRTC.getAudioPlayoutVolume());
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", stream.getStreamId() + " first audio frame, current playout vol:" + vloudRTC.getAudioPlayoutVolume());
        vloudRTC.getEventHandler().onFirstAudioFrame(stream.getUserId());
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
        LogUtil.i(TAG, "onSendFirstLocalVideoFrame, streamType:" + streamType);
        vloudRTC.getEventHandler().onSendFirstLocalVideoFrame(streamType);
    }

    @Override
    public void onSendFirstLocalVideoFrame() {
        // 大小流各自通过 onSendFirstLocalVideoFrame(int streamType) 回调
    }

    @Override
    public void onSendFirstLocalAudioFrame() {
        // Dropped when the handler is null or its thread has stopped.
        if (vloudRTC.handler == null || !vloudRTC.handlerThread.isAlive()) return;
        vloudRTC.handler.post(this::processSendFirstLocalAudioFrame);
    }

    /**
     * Reports only when a local big stream exists. The capture volume is read for logging, and an
     * IllegalStateException from that read also skips the event callback.
     */
    private void processSendFirstLocalAudioFrame() {
        this.vloudRTC.checkIsOnJavaWorkThread();

        if (this.vloudRTC.localStreams == null) {
            LogUtil.w(IMPL_TAG, "localStreams is null");
            return;
        }
        VloudStream vloudStream = this.vloudRTC.localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (null != vloudStream) {
            try {
                // 记录首帧发送时的采集音量
                int vol = vloudStream.getRecordVolume();
                LogUtil.i(TAG, "onSendFirstLocalAudioFrame, current capture volume: " + vol);
                Logging.report(Logging.Severity.LS_INFO, "VloudRTC", " first local audio frame sent, current capture vol:" + vol);
                vloudRTC.getEventHandler().onSendFirstLocalAudioFrame();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

}
