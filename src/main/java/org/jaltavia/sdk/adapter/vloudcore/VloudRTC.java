/*
 * Implements the ABRTC room API for Android on top of VloudClient and VloudStream. Most public
 * calls check that the work thread is alive, then post their real work to it. Calls that touch
 * views first set up the canvas on the main thread and then hop to the work thread. The shared
 * state is: remoteUsers (per-user stream wrappers), localStreams (the user's own Big and Sub
 * streams), the mute flags and the encoder configs. Client and stream observers update this state
 * and forward events through a main-thread proxy listener, and stream stats are folded into a
 * locked accumulator that a separate statistics thread flushes every two seconds. The expected
 * order is createVloudRTC, setListener, joinRoom, then preview, publish and view calls, then
 * leaveRoom and destroy.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.baijiayun.CameraVideoCapturer;
import com.baijiayun.HardwareVideoEncoderFactory;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.Logging.Severity;
import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.Size;
import com.baijiayun.ThreadUtils;
import com.baijiayun.VideoCapturer;
import com.baijiayun.audio.JavaAudioDeviceModule;
import com.baijiayun.utils.LogUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCErrorCode;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BRTCInternalParams;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;
import org.jaltavia.sdk.adapter.utils.HandlerManager;
import org.jaltavia.sdk.adapter.utils.Utils;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.sdk.utils.LogConverter;
import org.jaltavia.webrtc.sdk.VloudBeautyManager;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudCustomAudio;
import org.jaltavia.webrtc.sdk.VloudDevice;
import org.jaltavia.webrtc.sdk.VloudMusicObserver;
import org.jaltavia.webrtc.sdk.VloudMusicParam;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.UserDetailInfo;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;
import org.jaltavia.webrtc.sdk.util.CpuUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from createVloudRTC because the constructor is private. That keeps init and
 * client creation inside the factory, ahead of any caller's first API call.
 */
public class VloudRTC extends ABRTC {
    // ----------------------------------------------------PRIVATE ATTRIBUTES----------------------------------------------------//
    private static final String LOG_REPORT_TAG = "VloudRTC";

    private static final String TAG = "BRTC-Impl";
    private static final String CLIENT_OBSERVER_TAG = "BRTC-ClientObserver";
    private static final String STREAM_OBSERVER_TAG = "BRTC-StreamObserver";
    // AudioEvent log TAG
    private static final String AUDIO_EVENT_SINK_TAG = "BRTC-AudioEvent";
    /**
     * NATIVE_TAG receives native log lines that pass the sink's filters. NATIVE_TAG_STATS_REPORT
     * receives both the native stats upload lines and the snapshot printed on every statistics
     * tick.
     */
    private static final String NATIVE_TAG = "BRTC-native";
    private static final String NATIVE_TAG_STATS_REPORT = "BRTC-stats";
    private static final int CAMERA_EXCEPTION_RETRY_TIME_INTERVAL = 1000 * 2; // 2s
    private static final int CAMERA_EXCEPTION_RETRY_COUNT = 10;
    /**
     * Sampling period in milliseconds passed to startGetAudioLevel on every new non-sub local
     * stream built by prepareLocalStream.
     */
    private static final int AUDIO_LEVEL_INTERVAL_MS = 100;
    // 统计数据延迟处理间隔
    private static final int STATISTICS_DELAY = 2000;
    /** The interval at which audio volume indicators are updated. */
    int audioVolumeIntervalMs;
    /** Enabled reporting app volume indication. */
    boolean enableAudioVolume;
    long reportVolumeTs;
    final ConcurrentHashMap<String, Integer> uidToVolumeState = new ConcurrentHashMap<>();
    /**
     * Cleared when entering the room succeeds; the shown code never sets it to true.
     */
    boolean isRoomErroring;
    /**
     * A positive cameraErrorRecoveryCount at the next successful camera open makes the listener
     * restart the preview and reset both counters to zero. A successful room entry also zeroes the
     * recovery count.
     */
    int cameraErrorRecoveryCount, cameraFreezedRetryCount;
    /**
     * Wall-clock time taken right after the work thread hands the join to the client. A failed
     * enter reports the elapsed milliseconds since this moment.
     */
    long roomEnterTime;
    /**
     * Set by the join task as soon as the request is sent, before the server answers, and cleared
     * by the leave task. Camera freeze, disconnect and error events are reported only while it is
     * set, and a failed enter with it still set triggers a server-side leave.
     */
    boolean inRoom;
    /**
     * Dedicated looper for screen-share setup. initScreenCapturer creates it once, and
     * unInitScreenCapturer stops it during destroy.
     */
    private HandlerThread screenShareThread;
    /**
     * Field-trial strings registered in init before the native globals start. The
     * brtc.field.trials JSON builds strings of the same name-then-value shape at run time.
     */
    private final static String TRIAL_CONFIG_SEND_NACKDELAY = "WebRTC-SendNackDelayMs/10/";
    private final static String TRIAL_CONFIG_VIDEO_FLEXFEC = "WebRTC-FlexFEC-03/Enabled/";
    private final static String TRIAL_CONFIG_VIDEO_FLEXFEC_ADVERTISED = "WebRTC-FlexFEC-03-Advertised/Enabled/";
    /**
     * Runs on screenShareThread and builds and publishes the Sub local stream whenever it receives
     * a message. It is handed to screenCapture so that the capture object can trigger this work.
     */
    private Handler screenShareHandler;
    /** The mute for audio from remote user. */
    boolean isAudioAllMute;
    /** The mute for video from remote user. */
    boolean isVideoAllMute;
    /**
     * Stored as the enum ordinal and compared against BRTCRoomType.BIG.ordinal(). In a big room,
     * unmuting a remote user sends a server query for that user instead of changing a local
     * stream.
     */
    int roomType = BRTCInternalParams.BRTCRoomType.NORMAL.ordinal();
    private boolean silence = false;
    /**
     * Free text from the comments field of brtc.app.config. It goes into the join config's
     * customInfo on each join, and is pushed to the client right away when a client exists.
     */
    private String comments;
    /**
     * Join config built by the most recent joinRoom task. The enter-room failure reports read its
     * room ID and user ID.
     */
    private JoinConfig config;
    /**
     * Remote users keyed by user ID, each wrapper holding that user's streams by type.
     * onUserUpdate only updates users that already have a wrapper. joinRoom, leaveRoom and destroy
     * empty the map.
     */
    final Map<String, BRTCVloudStreamWrapper> remoteUsers = new ConcurrentHashMap<>(); // 其他人的视频
    /**
     * Main camera-stream encoder settings. setVideoEncoderParam replaces the object, and each
     * camera stream build overwrites its resolution in place with the closest size the camera
     * supports.
     */
    private BRTCSendVideoConfig videoConfig = new BRTCSendVideoConfig(); // 视频采集参数（主流）
    // 子流分享的画面参数
    private BRTCSendVideoConfig screenConfig = new BRTCSendVideoConfig();
    /**
     * Audio processing and codec settings read by createConfig for every new local stream. The
     * extra JSON parameters and Music quality edit its flags in place, so those edits persist for
     * later streams.
     */
    private BRTCSendAudioConfig audioConfig = new BRTCSendAudioConfig(); // 音频采集参数
    // 小流的视频参数，初始为空，使用的时候再赋值
    private BRTCSendVideoConfig smallVideoConfig;
    // 编码使用的视频编解码器，默认是H264，支持通过JSON进行修改
    private BRTCSendVideoConfig.VideoCodec chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
    /** Video frame listener */
    private final BRTCVideoFrameListener videoFrameListener = new BRTCVideoFrameListener();
    /**
     * The local slot the screen share was started for. When it is Big, startLocalPreview stops the
     * share instead of previewing, and stopping the preview leaves the shared stream untouched.
     */
    BRTCDef.BRTCVideoStreamType ScreenType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
    /** The display mirror flag for local camera */
    private InternalConstant.BRTC_VIDEO_MIRROR_MODE mVideoRenderMirror = InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE;
    /**
     * The audience role blocks every unmute of local audio or video before it reaches the work
     * thread. Switching to audience mutes both.
     */
    private BRTCDef.BRTCRoleType roleType = BRTCDef.BRTCRoleType.BRTCRoleAnchor; // 目前是主播或者观众
    /**
     * In createConfig the Clear preference maps to keeping resolution when quality must drop;
     * every other value keeps frame rate.
     */
    private BRTCDef.BRTCVideoQosPreference brtcVideoQosPreference = BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceSmooth;
    /**
     * Passed to startLocalAudio when a non-sub stream is built. The Music value also turns off
     * noise suppression and the high-pass filter in audioConfig.
     */
    private BRTCDef.BRTCAudioQuality audioQuality = BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault;
    /** The rotation of encoded video frame */
    private BRTCDef.BRTCVideoRotation videoEncoderRotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
    /** The state of user gravity induction */
    private BRTCDef.BRTCGSensorMode gravitySensorMode = BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE;
    /** 表示编码参数中的mirror flag */
    private VloudStream.EncMirrorMode videoEncodeMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
    /**
     * Guards the statistics field. Stream stats callbacks append to it, and timerStatistics copies
     * and clears it on the statistics thread.
     */
    private final Object statisticsLock = new Object();
    /**
     * A single runnable instance, so that removeCallbacks can find and cancel a pending statistics
     * tick on either handler.
     */
    private final Runnable statisticsProcess = () -> timerStatistics();
    /**
     * The local user's own streams. joinRoom creates it with a Big entry, and the leave task and
     * destroy set it to null, which is why almost every local operation checks it first.
     */
    LocalStreamWrapper localStreams;
    /**
     * Created in init and disposed in destroy. Camera queries return false, 0 or front-facing
     * defaults while it is null.
     */
    private CameraCaptureWrapper cameraHelper;
    /**
     * Camera enumerator choice from the camera_enum_type object in brtc.video.params. It is
     * applied to cameraHelper before each new camera stream when non-empty, and falls back to
     * camera2 with texture output when that JSON is malformed.
     */
    private boolean cameraToTexture;
    private String cameraEnumType;

    /**
     * isCameraPublish makes startLocalPreview add and publish the stream before previewing, and
     * togglePublishStream clears it on unpublish. isCameraPreview keeps preview() from being
     * called again on a stream already previewing.
     */
    Boolean isCameraPublish = false;
    Boolean isCameraPreview = false;
    Boolean isFrontCamera = true; //true-前置摄像头
    /**
     * Views most recently given to the camera preview and to the screen share; the leave task and
     * destroy clear them.
     */
    BRTCVideoView cameraView, screenView;
    /**
     * Both flags come from brtc.global.config. enableNativeLog is read only once, in
     * initNativeLogSink during init, so it only has an effect when given through the constructor's
     * extra parameters. enableVideoColored is copied onto every canvas that setupCanvas builds
     * later.
     */
    private boolean enableNativeLog, enableVideoColored;
    /**
     * Minimum severity the native log sink forwards. The sink reads it on each message, so later
     * changes take effect as long as the sink was installed.
     */
    private BRTCDef.BRTCLogLevel nativeLogLevel = BRTCDef.BRTCLogLevel.BRTCLogLevelDebug;
    // 统计数据相关信息
    private boolean printStatsReport;
    /**
     * Thread and handler that run timerStatistics. initStatisticsReporterInternal creates them,
     * and unInitStatisticsReporterInternal stops and nulls them.
     */
    private HandlerThread statisticsThread;
    private Handler statisticsHandler;
    /**
     * Planned time of the next statistics tick. Zero makes the next tick start a new timeline from
     * the current time.
     */
    private long statisticsProcessTimestamp = 0;
    // 静音图片编码时使用的帧率，默认5帧
    private int mVideoBitmapFps = 5;
    //静音流的流画面
    private Bitmap mVideoBitmap;
    //是否打开扬声器
    private boolean isSpeakerOn;
    /**
     * Created once in init, bound to clientObserver, and kept across rooms; joinRoom and leaveRoom
     * reuse the same object.
     */
    VloudClient client;
    /**
     * One observer registered on every local stream built here and on every subscribed remote
     * stream. Its stats callback freezes the stream's properties into a StreamPropertyCollection
     * and folds them into the statistics.
     */
    VloudStreamObserver streamObserver = new VloudStreamEventListener(this) {
        @Override
        public void onStatsReport(VloudStream stream, VloudStatsReport report) {
            // Reports without a stream are dropped before the snapshot constructor would
            // dereference them.
            if (stream == null) {
                return;
            }
            LogUtil.v(STREAM_OBSERVER_TAG, "onStatsReport: " + stream.getStreamId());
            calculateStatistics(new StreamPropertyCollection(stream), report);
        }
    };
    /** Local video orientation detector */
    private DisplayOrientationDetector orientationEventListener;
    // 屏幕捕捉
    BRTCScreenCapture screenCapture;  // 监听屏幕分享消息
    /**
     * Capturer that prepareLocalStream chooses instead of the camera when it builds a screen
     * stream while capture is enabled.
     */
    ScreenCapturerAndroid screenCapturerAndroid;
    /**
     * Records whether a logo was added, so that removing the watermark without a prior logo is a
     * no-op.
     */
    private boolean isSetWatermarked;
    BRTCStream oldBRTCStream;
    /**
     * Proxy built in setListener that delivers listener calls through mainHandler. It stays null
     * until then, so internal error paths use getEventHandler instead of this field.
     */
    MainThreadProxyEventHandler eventHandler;
    /**
     * Holds the app's audio frame listener. prepareLocalStream installs it on the custom audio
     * object only when a listener is set at build time.
     */
    private final BRTCAudioFrameListener audioFrameListener = new BRTCAudioFrameListener();
    /**
     * Callbacks from the native client. Most of them first call checkIsOnJavaWorkThread, because
     * they read and change remoteUsers and the mute flags that the posted API tasks also use.
     */
    private VloudClientObserver clientObserver = new VloudRTCClientObserver(this) {
        @Override
        public void onEnterRoom(long result, String s) {
            checkIsOnJavaWorkThread();
            LogUtil.i(CLIENT_OBSERVER_TAG,
                    "onEnterRoom = " + result + ",s = " + s + ",userId: " + localUserId + ",the ip of enter room: "
                            + client.getRoomIp());
            // Zero is success. Any other result is passed to the listener unchanged and written to
            // the report log with the elapsed join time.
            if (result == 0) {
                isRoomErroring = false;
                // 加入房间成功，开始统计上报
                initStatisticsReporter();
                cameraErrorRecoveryCount = 0;
                if (eventHandler != null) eventHandler.onEnterRoom(result, s);
                // 将远端静音状态重新应用到房间内的流上面
                if (isAudioAllMute) {
                    // Mute-all flags may have been set before the room was entered, so they are
                    // applied again to the streams in the room. Each call posts its own task to
                    // the work thread.
                    muteAllRemoteAudio(true);
                }
                if (isVideoAllMute) {
                    muteAllRemoteVideoStreams(true);
                }
            } else {
                eventHandler.onEnterRoom(result, s);
                // Elapsed milliseconds since the join request went to the client, together with
                // the failing code.
                Logging.report(Severity.LS_ERROR, LOG_REPORT_TAG,
                        "EnterRoom time:" + (System.currentTimeMillis() - roomEnterTime) + ",errorCode:" + result);
                // 进房失败，数据上报
                if (result == -2312) {
                    // Three specific failure codes each add a second report naming the room ID and
                    // user ID. The log text is the only label these codes carry here.
                    Logging.report(Severity.LS_ERROR, LOG_REPORT_TAG, "EnterRoomTimeout :" + config.roomId
                            + ",userId:" + config.userId);
                }
                if (result == -3303) {
                    Logging.report(Severity.LS_ERROR, LOG_REPORT_TAG, "connectTransportTime out: " + config.roomId
                            + ",userId:" + config.userId);
                }
                if (result == -3317) {
                    Logging.report(Severity.LS_ERROR, LOG_REPORT_TAG, "connectProducerTime out: " + config.roomId
                            + ",userId:" + config.userId);
                }
                // 退房
                if (inRoom) {
                    // The join task set inRoom before the server answered. A failed enter
                    // therefore runs a server-to-server leave, which tears down streams, clears
                    // inRoom and stops the work thread.
                    LogUtil.e(TAG, "Enter room error, current in room status is true, it must be reset to false");
                    leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.BY_S2S);
                }
            }
        }

        @Override
        public void onInfoReport(String info) {
            checkIsOnJavaWorkThread();
            LogUtil.d(CLIENT_OBSERVER_TAG, info);
        }

        @Override
        public void onLeaveRoom(int errorCode) {
            checkIsOnJavaWorkThread();
            // The native side has ended the session. The client is told to leave, and the listener
            // sees DISCONNECTED with the same error code; local and remote maps are not touched
            // here.
            if (client != null) client.leaveRoom();
            // 上报当前的状态
            Logging.report(Severity.LS_ERROR, LOG_REPORT_TAG, "onLeaveRoom errorCode:" + errorCode);
            eventHandler.onConnectionStateChanged(BRTCDef.BRTC_CONNECTION_STATE_CHANGED.DISCONNECTED, errorCode);
        }

        @Override
        public void onConnectLost(int i) {
            checkIsOnJavaWorkThread();
            // 连接状态监控
            int connectState = 0;
            // An argument of 0 selects index 1 of BRTC_CONNECTION_STATE_CHANGED, and any other
            // value selects index 0. The result therefore depends on that enum's declaration
            // order.
            if (i == 0) { // 连接异常
                connectState = 1;
            }
            if (eventHandler != null)
                eventHandler.onConnectionRecovery(BRTCDef.BRTC_CONNECTION_STATE_CHANGED.values()[connectState]);
        }

        @Override
        public void onReOpenVloudPeerConnection(long result) {
            LogUtil.i(CLIENT_OBSERVER_TAG, "Try to re-open peer: " + result);
            checkIsOnJavaWorkThread();
            // After the peer connection reopens, each user's Big entry that was marked as
            // subscribed is subscribed and resumed again. Sub entries and never-subscribed streams
            // are left alone.
            for (BRTCVloudStreamWrapper wrapper : remoteUsers.values()) {
                if (wrapper != null) {
                    BRTCVloudStream vloudStream = wrapper.getStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                    if (vloudStream == null) {
                        LogUtil.w(TAG, "Not found video stream");
                        continue;
                    }
                    VloudStream stream = vloudStream.getVloudStream();
                    if (stream != null && vloudStream.isSendSubscribe()) {
                        LogUtil.i(TAG, "Reconnect a remote stream: " + stream.getStreamId());
                        // A failure on one stream is printed, and the loop continues with the next
                        // user.
                        try {
                            stream.subscribe();
                            stream.resume();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void onReportVloudStreamUpdate(String userId, String streamId) {
            checkIsOnJavaWorkThread();
            LogUtil.i(CLIENT_OBSERVER_TAG,
                    "userId: " + localUserId + ", onReportVloudStreamUpdate: userId = " + userId + ", " + "streamId: "
                            + streamId);
        }

        @Override
        public void onReportChannelUpdate(long l, long l1) {
            checkIsOnJavaWorkThread();
            LogUtil.i(CLIENT_OBSERVER_TAG,
                    "userId: " + localUserId + ", onReportChannelUpdate: l:" + l + ", l1:" + l1);
        }

        @Override
        public void onVideoQuality(long l, long l1) {
            checkIsOnJavaWorkThread();
            LogUtil.d(CLIENT_OBSERVER_TAG, "onVideoQuality");
        }

        @Override
        public void onStreamStateChanged(String streamId, long state) {
            checkIsOnJavaWorkThread();
            LogUtil.i(CLIENT_OBSERVER_TAG,
                    "userId: " + localUserId + ", enterRoom onStreamAdded streamId: " + streamId + " state:" + state);
        }

        @Override
        public void onInfo(String s) {
            checkIsOnJavaWorkThread();
            LogUtil.i(CLIENT_OBSERVER_TAG, "onInfo:" + s);
        }

        @Override
        public void onUserEnter(String userId, int streamIndex) {
            checkIsOnJavaWorkThread();
            LogUtil.i(CLIENT_OBSERVER_TAG, "userId: " + localUserId + ", onUserEnter userId: " + userId);
            eventHandler.onUserEnter(userId);
        }

        @Override
        public void onUserExit(String userId, int reason) {
            LogUtil.v(TAG, "onUserExit(" + userId + "): " + reason);
            checkIsOnJavaWorkThread();
            LogUtil.i(CLIENT_OBSERVER_TAG, "userId: " + localUserId + ", onUserExit userId: " + userId);
            // For each of the user's streams, all three views are looked up (primary, small
            // suffix, sub suffix). A Sub stream clears only the sub view; any other type clears
            // the primary and small views. The wrapper itself stays in remoteUsers here.
            BRTCVloudStreamWrapper wrapper = remoteUsers.get(userId);
            if (wrapper != null) {
                for (BRTCVloudStream vloudStream : wrapper.getAllStreams()) {
                    if (vloudStream == null) {
                        continue;
                    }
                    final BRTCVideoView view = eventHandler.getVideoView(userId);
                    final BRTCVideoView view1 =
                            eventHandler.getVideoView(userId + BRTCVideoView.ATTACHED_SUFFIX_VIDEO_SMALL);
                    final BRTCVideoView view2 = eventHandler.getVideoView(userId + BRTCVideoView.ATTACHED_SUFFIX_SUB);
                    if (vloudStream.getStreamType() == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
                        if (view2 != null) {
                            LogUtil.i(TAG, "Clear sub video view by user exit");
                            view2.getCanvas().clearImage();
                        }
                    } else {
                        if (view != null) {
                            LogUtil.i(TAG, "Clear primary video view by user exit");
                            view.getCanvas().clearImage();
                        }
                        if (view1 != null) {
                            LogUtil.i(TAG, "Clear small video view by user exit");
                            view1.getCanvas().clearImage();
                        }
                    }
                }
            }
            // The listener hears about the exit even when no wrapper existed for that user.
            eventHandler.onUserExit(userId);
        }

        @Override
        public void onUserUpdate(final UserDetailInfo[] userDetailInfo, final int userNum) {
            if (userDetailInfo == null) {
                return;
            }
            LogUtil.i(CLIENT_OBSERVER_TAG,
                    "userId: " + localUserId + ", onUserUpdate: userDetailInfoLength :" + userDetailInfo.length + ", userNum: " + userNum);
            // The page info for the whole batch is sent to the listener before any per-user stream
            // bookkeeping.
            BRTCDef.BRTCPageUpdateInfo brtcPageUpdateInfo =
                    LogConverter.convertToBRTCPageUpdateInfo(userDetailInfo, userNum);
            eventHandler.onPageUpdated(brtcPageUpdateInfo);
            for (UserDetailInfo info : userDetailInfo) {
                if (info.userId == null) {
                    continue;
                }
                // 区分流的类型，分别生成一个对应的 BRTCVloudStream 对象
                String[] streamIds = info.streamIds;
                if (streamIds == null || streamIds.length == 0) {
                    continue;
                }
                // One BRTCStream is built per user and reused for each of that user's stream IDs,
                // with hasAudio rewritten before each use.
                BRTCStream brtcStream = LogConverter.convertToBRTCStream(info, null);
                BRTCVloudStreamWrapper wrapper = remoteUsers.get(info.userId);
                // skip if stream id not changed
                if (wrapper == null || wrapper.isSameStreamId(streamIds)) {
                    continue;
                }
                for (String streamId : streamIds) {
                    // An ID containing "screen" is treated as having no audio, matching
                    // createConfig, which never gives audio to such a local stream. Example: IDs
                    // "a1" then "screen-a1" give hasAudio true, then false.
                    brtcStream.hasAudio = !streamId.contains("screen");
                    // An ID already in the wrapper only has its audio and video flags refreshed.
                    // An unknown ID is added to the wrapper and announced.
                    BRTCVloudStream existingStream = wrapper.findBRTCVloudStreamByStreamId(streamId);
                    if (existingStream != null) {
                        existingStream.setHasAudio(brtcStream.hasAudio);
                        existingStream.setHasVideo(brtcStream.hasVideo);
                        continue;
                    }
                    // 新增的流
                    BRTCVloudStream vloudStream = wrapper.addStream(streamId);
                    vloudStream.setHasAudio(brtcStream.hasAudio);
                    vloudStream.setHasVideo(brtcStream.hasVideo);
                    // Each new stream triggers its own onPageStreamAdd call with a one-element
                    // list holding the shared per-user BRTCStream.
                    eventHandler.onPageStreamAdd(Collections.singletonList(brtcStream));
                }
            }
        }

        @Override
        public void onUserVideoQualityUpdate(UserDetailInfo[] userDetailInfos) {
            if (userDetailInfos == null || userDetailInfos.length == 0) {
                return;
            }
            LogUtil.i(CLIENT_OBSERVER_TAG, "onUserVideo state changed:" + userDetailInfos[0].userState);
            BRTCDef.BRTCUserVideoQualityInfo[] userVideoQualityInfos =
                    new BRTCDef.BRTCUserVideoQualityInfo[userDetailInfos.length];
            for (int i = 0; i < userDetailInfos.length; i++) {
                // A loss of -1.0 or below counts as absent, and the builder gets no loss value.
                // Example: -1.0 is omitted, 0.05 is set. In both branches the device state is cast
                // to int and converted to a network quality.
                if (userDetailInfos[i].videoLoss > -1.0) {
                    userVideoQualityInfos[i] = new BRTCDef.BRTCUserVideoQualityInfo.Builder().setUserId(userDetailInfos[i].userId).setVideoQuality(LogConverter.convertToBRTCNetworkQuality((int) userDetailInfos[i].deviceState)).setVideoLoss(userDetailInfos[i].videoLoss).build();
                } else {
                    userVideoQualityInfos[i] =
                            new BRTCDef.BRTCUserVideoQualityInfo.Builder().setUserId(userDetailInfos[i].userId).setVideoQuality(LogConverter.convertToBRTCNetworkQuality((int) userDetailInfos[i].deviceState)).build();
                }
            }
            eventHandler.onUserVideoQualityUpdated(userVideoQualityInfos);
        }

    };
    List<BRTCVideoView> oldCanvasList;
    boolean isPaging;
    /**
     * Native log tags starting with any of these prefixes are dropped by the native sink after the
     * level check, so even errors from them are not forwarded.
     */
    private final String[] nativeTagBlacklist =
            { "turn_port", "p2p_transport", "dtls_srtp_transport", "channel", "basic_port_allocator", "acm_receiver",
                    "remote_ntp_time_estimator", "audio_device_buffer", "video_render_frames", "render_delay_buffer" };
    /**
     * Accumulator between statistics ticks. The scalar fields hold the values of the latest
     * report, and the local and remote arrays collect every report since the last tick.
     */
    private final BRTCStatistics statistics = new BRTCStatistics();
    /**
     * Camera events from CameraCaptureWrapper. An opening error or an open failure is reported at
     * any time. Freeze, runtime error and disconnect are reported only while in a room, and freeze
     * and runtime error also need a non-empty message.
     */
    private final CameraCaptureWrapper.CameraDeviceEventListener cameraDeviceEventListener =
            new CameraEventListener(this) {
                @Override
                public void onCameraOpening(boolean front, String errorMessage) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        reportError(BRTCErrorCode.ERR_OPEN_CAMERA_FAIL);
                    }
                }

                @Override
                public void onCameraDisconnected(boolean front) {
                    LogUtil.i(TAG, "Camera has been diconnected");

                    if (inRoom) reportError(BRTCErrorCode.ERR_CAMERA_FREEZED);
                }

                @Override
                public void onCameraOpenSuccess(boolean front) {
                    LogUtil.i(TAG,
                            "Camera open success, recovery count: " + cameraErrorRecoveryCount + ", period of error recovery: " + cameraFreezedRetryCount);
                    eventHandler.onCameraOpenSuccess(front);
                    isFrontCamera = front;
                    // A positive recovery count means this open follows a camera failure. The
                    // existing preview is then restarted, the listener is told the preview is
                    // back, and both counters return to zero.
                    if (cameraErrorRecoveryCount > 0) {
                        // 摄像头打开成功后，需要重新恢复其preview
                        resetPreview();
                        eventHandler.onPreviewOpenSuccess();
                        cameraErrorRecoveryCount = 0;
                        cameraFreezedRetryCount = 0;
                    } else LogUtil.i(TAG, "Open camera success");
                }

                @Override
                public void onCameraOpenFailure(final CameraCaptureWrapper.CameraFacing facing) {
                    reportError(BRTCErrorCode.ERR_OPEN_FRONT_CAMERA_FAIL);
                }

                @Override
                public void onCameraError(boolean front, String errorMessage) {
                    if (TextUtils.isEmpty(errorMessage)) return;
                    if (inRoom) reportError(BRTCErrorCode.ERR_CAMERA_FREEZED);
                }

                @Override
                public void onCameraClosed(boolean front) {
                    eventHandler.onCameraClosed();
                }

                @Override
                public void onCameraFreezed(boolean front, String errorMessage) {
                    if (TextUtils.isEmpty(errorMessage)) return;
                    if (inRoom) {
                        reportError(BRTCErrorCode.ERR_CAMERA_FREEZED);
                    }
                }
            };

    /**
     * Extra parameters are applied before createVloudRTC runs init, so the native log flags and
     * the audio and video settings are already in place when the client is created.
     */
    private VloudRTC(final BRTCInternalParams params) {
        super(params, "VloudJavaThread");
        setExtraParameters(params.extraParams);
    }

    // ----------------------------------------------------PRIVATE FUNCTION----------------------------------------------------//

    /**
     * 切换指定流的大小流
     *
     * @param index 视频流类型，见 {@link BRTCDef.BRTCVideoStreamType}
     */
    private void switchStreamIndex(BRTCVloudStream stream, int index) {
        checkIsOnJavaWorkThread();

        if (stream == null) {
            LogUtil.w(TAG, "Not found BRTCVloudStream by type(" + index + ")");
            return;
        }
        // If the wrapper already records the requested type, nothing is switched.
        if (stream.getStreamType().getValue() == index) {
            Log.v(TAG, "Same stream type(" + index + "), skip switch");
            return;
        }

        VloudStream vloudStream = stream.getVloudStream();
        if (vloudStream == null) {
            LogUtil.w(TAG, "Not found VloudStream by type(" + index + ")");
            return;
        }

        try {
            // Only a stream whose config carries more than one video layer can switch.
            // Single-layer streams keep their recorded type and layer unchanged.
            if (vloudStream.getConfig() != null && vloudStream.getConfig().getVideoStreamCount() > 1) {
                stream.setStreamType(BRTCDef.BRTCVideoStreamType.fromInt(index));
                // 小流对应的stream索引为0，其余为1
                final int streamIndex = index == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall.ordinal() ? 0 : 1;
                LogUtil.i(TAG, "Switch stream index to " + streamIndex + " for " + stream.getStreamId());
                vloudStream.getConfig().setVideoProfile(
                        streamIndex == 0 ? VloudStreamConfig.VideoProfile.SUB : VloudStreamConfig.VideoProfile.BIG);
                vloudStream.toggleVideoStream(streamIndex);
            }
        } catch (IllegalStateException e) {
            LogUtil.e(TAG, "Failed to switch stream index for stream id: " + vloudStream.getStreamId());
            e.printStackTrace();
        }
    }

    /**
     * Empties each wrapper and then drops the map, without unsubscribing or disposing streams.
     * Callers that need those steps do them before calling this.
     */
    private void clearRemoteUserMap() {
        checkIsOnJavaWorkThread();

        for (BRTCVloudStreamWrapper wrapper : remoteUsers.values()) {
            if (wrapper == null) continue;
            wrapper.removeAll();
        }
        remoteUsers.clear();
    }

    final BRTCListener getEventHandler() {
        // Falls back to a fresh NullBRTCListener when no listener is set, so error reporting
        // before setListener does not dereference null.
        return eventHandler == null ? new NullBRTCListener() : eventHandler;
    }
    //----------------------------------------------------PRIVATE END--------------------------------------------------//

    // ----------------------------------------------------PUBLIC FUNCTION----------------------------------------------------//

    /**
     * create a default brtc instance
     *
     * @param params the internal params of BRTC
     */
    public static VloudRTC createVloudRTC(final BRTCInternalParams params) {
        // init runs on the constructing thread before the instance is returned. It creates the
        // client, the camera helper and the screen capturer that the other methods rely on.
        VloudRTC brtc = new VloudRTC(params);
        // 必须要在创建的时候就调用init
        brtc.init();
        return brtc;
    }

    public VloudBeautyManager getVloudBeautyManager() {
        return VloudClient.getVloudBeautyManager();
    }

    /**
     * Check current camera face
     *
     * @return Whether the current camera orientation is front
     */
    public boolean isFrontCamera() {
        // Without a camera helper the answer defaults to front-facing.
        return (cameraHelper == null ? CameraCaptureWrapper.CameraFacing.FRONT : cameraHelper.getCameraFacing()) == CameraCaptureWrapper.CameraFacing.FRONT;
    }

    /**
     * Set the event listener
     */
    @Override
    public void setListener(BRTCListener listener) {
        // Wraps the listener around mainHandler. The screen capture object gets the same proxy, so
        // its events reach the app by the same path.
        final MainThreadProxyEventHandler handler = new MainThreadProxyEventHandler(mainHandler, listener);
        this.eventHandler = handler;
        if (screenCapture != null) screenCapture.setEventHandler(handler);
    }

    /**
     * Release instance
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void destroy() {
        LogUtil.i(TAG, "VloudRTC destroy, handler: " + handler + ", handlerThread:" + handlerThread);
        // Statistics stop first, so that no tick fires during teardown.
        unInitStatisticsReporter();
        if (screenCapture != null) {
            screenCapture.hideFloatingWindow();
            screenCapture.setHandler(null);
        }
        // 停止API任务线程
        HandlerManager.instance().getApiTaskThread().quitSafely();
        try {
            HandlerManager.instance().getApiTaskThread().join(2000L);
        } catch (final InterruptedException exception) {
            exception.printStackTrace();
            // Restores the interrupt flag, so the caller can still see the interruption.
            Thread.currentThread().interrupt();
        }

        // Teardown body. It unsubscribes and disposes every remote stream, disposes the local
        // streams, detaches the orientation listener, disposes the camera, unregisters the
        // app-state listener, stops the screen thread and shuts down the native globals.
        final Runnable destroyRunnable = new Runnable() {
            @Override
            public void run() {
                cameraView = null;
                screenView = null;
                if (remoteUsers != null) {
                    for (Iterator<Map.Entry<String, BRTCVloudStreamWrapper>> it =
                            remoteUsers.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry<String, BRTCVloudStreamWrapper> item = it.next();
                        BRTCVloudStreamWrapper userInfo = item.getValue();
                        if (userInfo != null) {
                            for (BRTCVloudStream vloudStream : userInfo.getAllStreams()) {
                                if (vloudStream == null) continue;
                                unsubscribe(vloudStream);
                                VloudStream stream = vloudStream.getVloudStream();
                                if (stream != null) stream.dispose();
                            }
                            userInfo.removeAll();
                        }
                    }

                    remoteUsers.clear();
                }

                // 销毁对象
                try {
                    if (localStreams != null) localStreams.dispose();
                } catch (final RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    // localStreams is set to null even if dispose throws.
                    localStreams = null;
                }
                enableAudioVolume = false;
                // 释放本地视频对应的资源
                if (orientationEventListener != null) {
                    orientationEventListener.setListener(null);
                    orientationEventListener = null;
                }
                if (cameraHelper != null) {
                    cameraHelper.dispose();
                    cameraHelper = null;
                }

                clearRemoteUserMap();

                Utils.getActivityLifecycle().removeOnAppStatusChangedListener(VloudRTC.class);
                unInitScreenCapturer();
                // The native globals are shut down last, after every stream that used them has
                // been released.
                VloudClient.uninitGlobals();
            }
        };

        // 在handlerThread线程中执行销毁，线程不可用时直接执行
        if (handlerThread != null && handlerThread.isAlive() && handler != null) {
            // When the work thread is alive, any statistics tick queued there is cancelled and the
            // teardown is posted behind pending tasks. Otherwise the same body runs inline on the
            // caller's thread.
            handler.removeCallbacks(statisticsProcess);
            handler.post(destroyRunnable);
        } else {
            LogUtil.d(TAG, "handlerThread is not alive");
            destroyRunnable.run();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // super.destroy runs right after the task is queued, so it may run before the queued
            // teardown finishes.
            super.destroy();
        }
    }

    /**
     * 加入房间
     *
     * @param brtcParams 进房参数
     */
    @Override
    public void joinRoom(final BRTCDef.BRTCParams brtcParams) {
        // A previous leave nulls handler and handlerThread, so a later join fetches the shared
        // work thread and handler from HandlerManager again.
        if (handlerThread != null) {
            LogUtil.i(TAG, "joinRoom, handlerThread = " + handlerThread + "-" + handlerThread.getThreadId());
        } else {
            handler = HandlerManager.instance().getVloudJava();
            handlerThread = HandlerManager.instance().getVloudJavaThread();
        }
        // Without a live work thread the join is dropped with no callback to the listener.
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }

        handler.post(() -> {
            // The params must be BRTCInternalParams; any other BRTCParams subtype fails this cast
            // on the work thread.
            BRTCInternalParams params = (BRTCInternalParams) brtcParams;
            // A missing user ID or token is reported as an error, and no state changes.
            if (params.userId == null) {
                reportError(-3319);
                return;
            }
            if (params.token == null) {
                reportError(-2001);
                return;
            }

            localUserId = params.userId;
            roomId = params.roomId;
            roleType = params.role;
            roomType = params.roomType.ordinal();
            silence = params.silecne;
            // A new holder for local streams is created on each join and bound to the long-lived
            // client.
            localStreams = new LocalStreamWrapper(localUserId, client);
            // 加入之前清空远端用户列表
            clearRemoteUserMap();

            // Each join builds a fresh JoinConfig from the params. The enter-failure reports in
            // onEnterRoom read its room ID and user ID.
            config = new JoinConfig();
            config.roomId = params.roomId;
            config.userId = params.userId;
            config.roomType = params.roomType.ordinal();
            config.isSilence = params.silecne;
            config.platform = "Android";
            config.version = "2.2.7";
            config.customInfo = getJoinCustomConfig(comments);
            config.videoLoss = params.videoLoss;
            config.audioLoss = params.audioLoss;
            config.downVideoLoss = params.downVideoLoss;
            config.downAudioLoss = params.downAudioLoss;
            config.videoFrameRate = params.videoFrameRate;
            config.videoInterval = params.videoInterval;
            config.audioInterval = params.audioInterval;
            config.retryInterval = params.retryInterval;
            config.retryTimes = params.retryTimes;
            config.proxiesInfo = params.services;
            config.timestampDiff = params.timestampDiff;
            config.isSpeedConnect = params.isSpeedConnect;
            config.enableLogReport = params.enableLogReport;
            //audioRedundancy为0时使用默认的冗余编码，否则使用自定义的冗余编码值。
            if (params.audioRedundancy != 0) VloudClient.setOpusEncodeRedundancy(params.audioRedundancy);
            // The result arrives later through clientObserver.onEnterRoom. inRoom and
            // roomEnterTime are set right after this call, before the result.
            client.joinRoom(config, params.token);
            roomEnterTime = System.currentTimeMillis();
            inRoom = true;
            // The Big entry gets a random UUID as its stream ID, and prepareLocalStream later
            // creates the native stream under that ID.
            localStreams.addStream(UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        });
    }

    /**
     * 退出房间<br/>
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    final void leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON reason) {
        LogUtil.i(TAG, "leaveRoom, reason:" + reason);
        Logging.report(Severity.LS_INFO, LOG_REPORT_TAG, "leave room: " + reason);
        // Statistics stop before the work thread is shut down below. Off the work thread the stop
        // is posted ahead of the leave task, so it runs first.
        unInitStatisticsReporter();

        // Hides the floating window and, from API 29, stops the MediaService started by
        // startScreenCapture.
        if (screenCapture != null) {
            screenCapture.hideFloatingWindow();
            if (Build.VERSION.SDK_INT >= 29) {
                context.stopService(new Intent(context, MediaService.class));
            }
        }

        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }

        // The cleanup runs on the work thread, after any earlier queued work on the remote and
        // local maps.
        handler.post(() -> {
            cameraView = null;
            screenView = null;
            for (Map.Entry<String, BRTCVloudStreamWrapper> item : remoteUsers.entrySet()) {
                BRTCVloudStreamWrapper userInfo = item.getValue();
                if (userInfo != null) {
                    List<BRTCVloudStream> streams = userInfo.getAllStreams();
                    for (BRTCVloudStream vloudStream : streams) {
                        if (vloudStream == null) continue;
                        unsubscribe(vloudStream);
                        VloudStream stream = vloudStream.getVloudStream();
                        if (stream == null) continue;
                        try {
                            // The observer is removed before dispose, so the disposed stream sends
                            // no further callbacks here. A failure on one stream does not stop the
                            // loop.
                            stream.unregisterObserver();
                            stream.dispose();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    userInfo.removeAll();
                }
            }

            remoteUsers.clear();

            try {
                if (localStreams != null) localStreams.dispose();
            } catch (final RuntimeException e) {
                e.printStackTrace();
            } finally {
                localStreams = null;
            }

            inRoom = false;

            // The native leave is the last step, after every remote and local stream is gone.
            client.leaveRoom();
            LogUtil.i(TAG, "Native leave room finished");
        });

        // quitSafely lets the leave task already in the queue run before the looper stops. The
        // join waits up to two seconds for that, and then both fields are nulled so the next
        // joinRoom fetches a thread again.
        if (handlerThread != null) {
            handlerThread.quitSafely();
            try {
                handlerThread.join(2000L);
            } catch (final InterruptedException exception) {
                exception.printStackTrace();
                Thread.currentThread().interrupt();
            }

            handler = null;
            handlerThread = null;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void leaveRoom() {
        leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.ACTIVE);
    }

    /**
     * 切换角色，仅主播和观众之间可以切换<br/>
     * 切换为观众时会停止推送本地音视频
     */
    @Override
    public void switchRole(final BRTCDef.BRTCRoleType role) {
        // Switching to the current role does nothing and fires no callback.
        if (role == roleType) return;

        LogUtil.i(TAG, "switchRole: " + role);
        roleType = role;
        // 停止推流
        if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience) {
            // Going to audience mutes both local tracks. Going back to anchor unmutes nothing, so
            // the caller must unmute explicitly.
            muteLocalAudio(true);
            muteLocalVideo(true);
        }
        // Every real role change reports success code 0.
        if (eventHandler != null) eventHandler.onSwitchRole(0, "");
    }

    /**
     * 开启本地音频采集
     */
    @Override
    public void startLocalAudio(final BRTCDef.BRTCAudioQuality quality) {
        LogUtil.i(TAG, "startLocalAudio with quality :" + quality);

        if (mainHandler == null) {
            return;
        }
        // The permission check runs on the main thread and only reports an error. Audio capture is
        // still started on the work thread without the permission.
        mainHandler.post(() -> {
            //检查麦克风权限
            boolean hasPermission = CameraCaptureWrapper.hasMicPhonePermission(context);
            if (!hasPermission) {
                reportError(-1317);
            }
        });

        // The quality is stored before the thread check, so streams built later use it even if
        // this call returns early.
        audioQuality = quality;
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;

        handler.post(client::startLocalAudio);
    }

    /**
     * 停止本地音频采集
     */
    @Override
    public void stopLocalAudio() {
        LogUtil.i(TAG, "stopLocalAudio");

        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;

        handler.post(client::stopLocalAudio);
    }

    /**
     * 屏蔽或恢复本地音频<br/>
     *
     * @param mute true：屏蔽声音; false: 解除屏蔽;
     */
    @Override
    public void muteLocalAudio(final boolean mute) {
        Logging.report(Severity.LS_INFO, LOG_REPORT_TAG, "mute local audio: " + mute);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        // An audience member can mute but never unmute. Such a request is dropped before reaching
        // the work thread.
        if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience && !mute) {
            // 身份为观众，并且停止屏蔽时，直接返回
            return;
        }
        handler.post(() -> {
            // Unmuting without microphone rights reports an error and changes nothing.
            if (!mute && !hasAudioPurview()) {
                reportError(-1317);
                return;
            }

            if (localStreams == null) {
                LogUtil.i(TAG, "muteLocalAudio localStreams is null!!!");
                return;
            }

            BRTCStream stream = localStreams.getBRTCStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) {
                LogUtil.i(TAG, "muteLocalAudio BRTCStream is null!!!");
            } else {
                // The main stream is published only while at least one of audio and video is on.
                // Example: with video muted and audio muted, unmuting audio (mute false)
                // publishes; with video muted and audio live, muting audio unpublishes.
                if (stream.isMuteVideo() && mute != stream.isMuteAudio()) {
                    togglePublishStream(!mute);
                }

                // The audio flag is stored whether or not the publish toggle ran, and the native
                // audio is then enabled or disabled to match.
                stream.setMuteAudio(mute);
            }
            VloudStream vloudStream =
                    localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (vloudStream == null) {
                LogUtil.i(TAG, "muteLocalAudio VloudStream is null!!!");
            } else {
                try {
                    vloudStream.enableAudio(!mute);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void muteLocalVideo(final boolean mute) {
        Logging.report(Severity.LS_INFO, LOG_REPORT_TAG, "mute local video: " + mute);
        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) return;
        if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience && !mute) {
            // 身份为观众，并且停止屏蔽时，直接返回
            return;
        }
        handler.post(() -> {
            // Mirror of muteLocalAudio, using the camera permission check and its error code, and
            // the audio mute flag as the other half of the publish condition.
            if (!mute && !hasVideoPurview()) {
                reportError(-1314);
                return;
            }

            if (localStreams == null) {
                LogUtil.i(TAG, "muteLocalVideo localStreams is null!!!");
                return;
            }

            BRTCStream stream = localStreams.getBRTCStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) {
                LogUtil.i(TAG, "muteLocalVideo BRTCStream is null!!!");
            } else {
                // Example: with audio muted, unmuting video publishes; muting video while audio is
                // muted unpublishes; any other change only flips the flag.
                if (stream.isMuteAudio() && mute != stream.isMuteVideo()) {
                    togglePublishStream(!mute);
                }
                stream.setMuteVideo(mute);
            }

            VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (vloudStream == null) {
                LogUtil.i(TAG, "muteLocalVideo VloudStream is null!!!");
            } else {
                try {
                    vloudStream.enableVideo(!mute);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 切换音频状态
     *
     * @param mute true：屏蔽声音; false: 解除屏蔽;
     */
    private void muteRemoteAudioStreamInternal(BRTCVloudStream stream, boolean mute) {
        checkIsOnJavaWorkThread();

        if (stream == null) {
            LogUtil.w(TAG, "Try to mute remote stream audio but stream object is null");
            return;
        }
        // The wrapper's flag is set first, so later startRemoteView and stopRemoteView decisions
        // see the new state.
        stream.setMutedAudio(mute);

        VloudStream vloudStream = stream.getVloudStream();
        if (vloudStream != null) {
            try {
                LogUtil.i(TAG, "muteRemoteAudioStreamInternal(" + vloudStream.getUserId() + ") enableAudio:" + !mute);
                // Auto-receive mode toggles only the received audio track. Otherwise the stream's
                // audio is enabled or disabled as a whole.
                if (isAutoRecvMode()) {
                    vloudStream.enableAudioTrack(!mute);
                } else {
                    vloudStream.enableAudio(!mute);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // Unmuting a stream that was never subscribed also subscribes it, so that audio can
        // arrive.
        if (!mute && !stream.isSendSubscribe()) {
            LogUtil.i(TAG, "subscribe stream(" + stream.getStreamId() + ") because unmute audio");
            subscribe(stream);
        }
    }

    /**
     * 静音或取消静音指定主播
     *
     * @param userId 主播userId
     * @param mute   true:静音指定主播；false:取消静音指定主播
     */
    @Override
    public void muteRemoteAudio(final String userId, final boolean mute) {
        LogUtil.i(TAG, "muteRemoteAudio: uid:" + userId + ", mute:" + mute + ", isAudioAllMute:" + isAudioAllMute);
        Logging.report(Severity.LS_INFO, LOG_REPORT_TAG, "mute remote audio(" + userId + "): " + mute + ", "
                + isAudioAllMute);

        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            // The global mute wins: while isAudioAllMute is set, an unmute request is applied as a
            // mute. Example: all-mute true and mute false gives _mute true.
            boolean _mute = isAudioAllMute || mute;
            // In a big room an unmute only queries the server for the user. queryUser runs
            // straight on the client because this task is already on the work thread.
            if (roomType == BRTCInternalParams.BRTCRoomType.BIG.ordinal() && !_mute) {
                LogUtil.d(TAG, "roomType: " + roomType + ", Need to search user from server");
                queryUser(new String[] { userId });
                return;
            }
            BRTCVloudStream stream =
                    getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) {
                LogUtil.w(TAG, "Not found this stream(uid:" + userId + "), cannot mute");
                return;
            }
            muteRemoteAudioStreamInternal(stream, _mute);
        });
    }

    /**
     * 静音或取消静音所有人
     *
     * @param mute true 静音；false 取消静音
     */
    @Override
    public void muteAllRemoteAudio(final boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteAudio: " + mute);

        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            // The flag is stored so that onEnterRoom can apply it again and per-user calls can
            // honour it.
            isAudioAllMute = mute;
            for (Map.Entry<String, BRTCVloudStreamWrapper> item : remoteUsers.entrySet()) {
                BRTCVloudStreamWrapper wrapper = item.getValue();
                if (wrapper == null) continue;
                // Every stream of every user is changed, including Sub streams.
                for (BRTCVloudStream stream : wrapper.getAllStreams()) {
                    muteRemoteAudioStreamInternal(stream, mute);
                }
            }
        });
    }

    /**
     * 切换视频状态
     *
     * @param stream 远端流
     * @param mute   true:不拉取该用户的视频；false: 拉取该用户的视频
     */
    private void muteRemoteVideoStreamInternal(BRTCVloudStream stream, boolean mute) {
        checkIsOnJavaWorkThread();

        if (stream == null) {
            LogUtil.w(TAG, "Try to mute remote stream audio but stream object is null");
            return;
        }

        Logging.report(Severity.LS_INFO, LOG_REPORT_TAG,
                "mute remote video(" + stream.getUserId() + ", " + stream.getStreamId() + "): " + mute + ", "
                        + isVideoAllMute);
        // Unlike the audio path, every video change is also written to the info report with the
        // user ID, the stream ID and the global flag.
        stream.setMutedVideo(mute);

        VloudStream vloudStream = stream.getVloudStream();
        if (vloudStream != null) {
            try {
                if (isAutoRecvMode()) {
                    vloudStream.enableVideoTrack(!mute);
                } else {
                    vloudStream.enableVideo(!mute);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        if (!mute && !stream.isSendSubscribe()) {
            LogUtil.i(TAG, "Subscribe stream(" + stream.getStreamId() + ") since unmute video");
            subscribe(stream);
        }
    }

    /**
     * @param streamType see {@link BRTCDef.BRTCVideoStreamType}
     * @param userId     主播userId
     * @param mute       true:不拉取该用户的视频；false: 拉取该用户的视频
     */
    private void muteRemoteVideoStreamByType(final int streamType, final String userId, final boolean mute) {
        LogUtil.i(TAG, "muteRemoteVideoStreamByType(" + streamType + "), uid:" + userId + ", mute:" + mute);

        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            // As with audio, isVideoAllMute turns any unmute into a mute.
            boolean _mute = isVideoAllMute || mute;
            if (roomType == BRTCInternalParams.BRTCRoomType.BIG.ordinal() && !_mute) {
                LogUtil.d(TAG, "roomType: " + roomType + ", Need to search user from server");
                queryUser(new String[] { userId });
                return;
            }

            // Only Sub has its own entry; Big and Small both resolve to the user's Big entry.
            BRTCVloudStream stream =
                    getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
            if (stream == null) {
                LogUtil.w(TAG, "Not found stream info by id(" + userId + "), cannot set video mute state");
                return;
            }

            muteRemoteVideoStreamInternal(stream, _mute);
        });
    }

    /**
     * 屏蔽或恢复指定主播的画面
     *
     * @param userId 主播userId
     * @param mute   true:屏蔽该主播的画面；false:恢复该主播的画面
     */
    @Override
    public void muteRemoteVideoStream(final String userId, final boolean mute) {
        // Passes Big's ordinal as the integer stream type.
        muteRemoteVideoStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig.ordinal(),
                userId, mute);
    }

    /**
     * 屏蔽或恢复指定主播指定类型的画面
     */
    @Override
    public void muteRemoteVideoStream(final String userId, final int streamType, final boolean mute) {
        muteRemoteVideoStreamByType(streamType, userId, mute);
    }

    /**
     * 屏蔽或恢复所有远端视频流
     *
     * @param mute true 则不拉取所有视频流，false 则解除不拉取所有视频流
     */
    @Override
    public void muteAllRemoteVideoStreams(final boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteVideoStreams: " + mute);
        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            isVideoAllMute = mute;
            for (Map.Entry<String, BRTCVloudStreamWrapper> item : remoteUsers.entrySet()) {
                BRTCVloudStreamWrapper wrapper = item.getValue();
                if (wrapper == null) continue;
                for (BRTCVloudStream stream : wrapper.getAllStreams()) {
                    muteRemoteVideoStreamInternal(stream, mute);
                }
            }
        });
    }

    /**
     * 设定 SDK 拉到的某路音频音量
     *
     * @param userId 主播userId
     * @param volume 0-100
     */
    @Override
    public void setRemoteAudioVolume(final String userId, final int volume) {
        LogUtil.i(TAG, "setRemoteAudioVolume: uid:" + userId + ", volume:" + volume);
        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            BRTCVloudStream stream =
                    getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) {
                return;
            }
            VloudStream vloudStream = stream.getVloudStream();
            if (vloudStream == null) {
                return;
            }

            try {
                // The 0–100 input is clamped and then scaled to 0–10. Example: 75 becomes 7.5, 150
                // becomes 10.0, and -5 becomes 0.0.
                vloudStream.setVolume(Math.min(Math.max(volume, 0), 100) / 10.0);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setVideoEncoderParam(BRTCSendVideoConfig config) {
        // A config equal to the current one is ignored before any thread check, so no rebuild
        // happens.
        if (videoConfig.configEquals(config)) return;

        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) return;
        LogUtil.i(TAG, "setVideoEncoderParam: " + config.toString());
        handler.post(() -> {
            // The new config is stored even if no main stream exists yet, and the next stream
            // built picks it up.
            videoConfig = config;
            if (localStreams != null && localStreams.isMainStreamExist()) {
                // A live main stream is unpublished and released, rebuilt with the new settings,
                // then added to the client and published again.
                releaseLocalStream(true, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                // 使用新的编码参数重新创建并推流
                try {
                    if (prepareLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, false)) {
                        VloudStream stream =
                                localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                        client.addStream(stream);
                        stream.publish();
                    } else {
                        LogUtil.e(TAG, "Failed to create local video stream");
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置音频编码参数
     *
     * @param config
     */
    @Override
    public void setAudioEncoderConfiguration(BRTCSendAudioConfig config) {
        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            // The new settings are stored only; a stream that already exists keeps the audio
            // settings it was built with.
            audioConfig = config;
            if (audioConfig != null) LogUtil.i(TAG, "Set audio encoder config: " + audioConfig);
        });
    }

    /**
     * Only BRTCAdaptCanvas views can host a rendering canvas. Every view method calls this first
     * and rejects other view types with an error log.
     */
    private boolean checkVideoViewType(BRTCVideoView videoView) {
        if (!(videoView instanceof BRTCAdaptCanvas)) {
            LogUtil.e(TAG, "Wrong video view type, use BRTCAdaptCanvas");
            return false;
        }

        return true;
    }

    /**
     * 开启本地视频预览<br/>
     *
     * @param front          是否使用前置摄像头
     * @param localVideoView 本地的view
     */
    @Override
    public void startLocalPreview(final boolean front, BRTCVideoView localVideoView) {
        if (!checkVideoViewType(localVideoView)) {
            return;
        }

        // The view and the facing are recorded before the room check, so they are kept even when
        // the call returns early.
        cameraView = localVideoView;
        isFrontCamera = front;
        if (localStreams == null) {
            LogUtil.w(TAG, "Start local video preview need to join room first");
            return;
        }

        // 如果屏幕共享占用了主流，则停止屏幕共享并返回
        if (screenCapture.isEnabled() && ScreenType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) {
            stopScreenCapture();
            return;
        }

        BRTCVloudStream stream = localStreams.getMainBRTCVloudStream();
        // A main entry whose stream ID is the text "null" is replaced by a new entry with a random
        // ID before use.
        if (stream.getStreamId().equals("null")) {
            localStreams.addStream(UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            stream = localStreams.getMainBRTCVloudStream();
        }

        // 查找当前的 canvas 是否已经存在
        BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) localVideoView;
        // A view already attached to the main stream is rejected, which prevents double rendering.
        if (stream.findCanvas(adaptCanvas.getCanvas()) != null) {
            LogUtil.w(TAG, "Already set preview video view(" + localVideoView + ")");
            return;
        }

        // Orientation tracking starts together with the camera preview.
        orientationEventListener.enable();

        if (mainHandler == null) {
            return;
        }
        BRTCVloudStream finalStream = stream;
        // Canvas setup must run on the main thread, and the stream work is then posted on to the
        // work thread. Both steps re-check that their thread is available.
        mainHandler.post(() -> {
            setupCanvas(localVideoView, "local_" + finalStream.getUserId(), true);
            if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
            // On the work thread the main local stream is built if it is missing, the camera is
            // switched if the facing differs, and the stream is published if requested and
            // previewed once.
            handler.post(() -> {
                //准备本地流
                if (!prepareLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, false)) {
                    LogUtil.e(TAG, "Failed to create local stream, cannot start preview");
                    return;
                }
                //true is front
                CameraCaptureWrapper.CameraFacing facing =
                        front ? CameraCaptureWrapper.CameraFacing.FRONT : CameraCaptureWrapper.CameraFacing.BACK;
                //switch front or end camera
                if (cameraHelper != null && (facing != cameraHelper.getCameraFacing())) {
                    // The camera is switched only when the requested facing differs from the
                    // helper's current facing.
                    cameraHelper.setCameraFacing(facing);
                    cameraHelper.switchCamera();
                }
                try {
                    VloudStream stream1 = finalStream.getVloudStream();

                    //如果上行视频，则先进行publish操作
                    if (isCameraPublish) {
                        client.addStream(stream1);
                        stream1.publish();
                    }
                    //开启预览
                    if (!isCameraPreview) {
                        stream1.preview();
                        isCameraPreview = true;
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // The stored render mirror is applied again, with the value passed depending on
                // the facing recorded by this call.
                finalStream.setMirrorMode(mVideoRenderMirror, isFrontCamera ? 16 : 0);

                BRTCAdaptCanvas canvas = (BRTCAdaptCanvas) localVideoView;
                // The first rendered frame, or a render failure, is reported to the listener as
                // preview success or preview failure.
                finalStream.renderCanvas(canvas.getCanvas(), new FirstRenderListener(
                        new FirstRenderListener.IVideoRenderOKListener() {
                            @Override
                            public void onFirstFrameRenderSuccess() {
                                eventHandler.onPreviewOpenSuccess();
                            }

                            @Override
                            public void onFirstFrameRenderError() {
                                eventHandler.onPreviewOpenFailed();
                            }
                        }, canvas));
            });
        });
    }

    private void stopLocalPreviewInternal() {
        orientationEventListener.disable();

        isCameraPreview = false;
        cameraView = null;
        // The stream is unpreviewed and its canvases cleared only when a screen share does not
        // hold the main slot. The camera capture is stopped in every case.
        try {
            // 如果当前没有屏幕捕捉占用主流才进行unPreview操作
            if (localStreams != null && (!screenCapture.isEnabled() || (ScreenType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub))) {
                VloudStream stream =
                        localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                if (stream != null) stream.unPreview();
                BRTCVloudStream vloudStream = localStreams.getMainBRTCVloudStream();
                vloudStream.clearAllCanvas();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        if (cameraHelper != null) cameraHelper.stopCapture();
    }

    /**
     * 停止本地视频预览
     */
    @Override
    public void stopLocalPreview() {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            LogUtil.w(TAG, "Cannot stop local preview because handler thread had been destroyed");
            return;
        }

        handler.post(() -> stopLocalPreviewInternal());
    }

    /**
     * 添加新的本地视频预览视图
     *
     * @param view 新的本地预览视图
     */
    @Override
    public void addLocalPreview(BRTCVideoView view) {
        if (!checkVideoViewType(view)) {
            return;
        }

        if (mainHandler == null) {
            return;
        }
        // The room check and canvas setup both run on the main thread, and the canvas is then
        // attached on the work thread.
        mainHandler.post(() -> {
            if (localStreams == null) {
                return;
            }

            setupCanvas(view, "local_" + localStreams.getMainBRTCVloudStream().getUserId(), true);
            if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
            handler.post(() -> {
                BRTCVloudStream stream = localStreams.getMainBRTCVloudStream();
                // The mirror mode is applied again, so the new canvas matches the existing ones.
                stream.setMirrorMode(mVideoRenderMirror, isFrontCamera ? 16 : 0);

                // addRenderCanvas returns the canvas count after adding, which is only logged.
                LogUtil.i(TAG, "After adding local preview canvas, current canvas count: " + stream.addRenderCanvas(
                        ((BRTCAdaptCanvas) view).getCanvas()));
            });
        });
    }

    /**
     * 移除已有的本地视频预览视图
     */
    @Override
    public void removeLocalPreview(BRTCVideoView view) {
        if (!checkVideoViewType(view)) {
            return;
        }

        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> {
            if (localStreams == null) {
                return;
            }
            LogUtil.i(TAG, "Remove local preview canvas (" + view + ")");
            LogUtil.i(TAG, "After removing local preview canvas, current canvas count: " + localStreams.getMainBRTCVloudStream().removeRenderCanvas(
                    ((BRTCAdaptCanvas) view).getCanvas()));
        });
    }

    /**
     * 切换当前本地流的状态
     *
     * @param publish
     */
    private void togglePublishStream(boolean publish) {
        // Publishes or unpublishes the main local stream. muteLocalAudio and muteLocalVideo call
        // it when the combined mute state crosses the all-muted line.
        checkIsOnJavaWorkThread();

        if (localStreams == null) {
            LogUtil.e(TAG, "Failed to togglePublishStream because localStreams object is null.");
            return;
        }

        BRTCDef.BRTCVideoStreamType type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;

        try {
            // Builds the stream if it is missing. If building fails, getVloudStream stays null and
            // the method returns below.
            prepareLocalStream(type, false);
            VloudStream stream = localStreams.getVloudStream(type);
            if (stream == null) {
                LogUtil.d(TAG, "Failed to togglePublishStream because base vloud stream object is null.");
                return;
            }

            if (publish) {
                LogUtil.i(TAG, "Publish stream");

                client.addStream(stream);
                stream.publish();
                // Each publish restarts the encoder mirror from the stored mode and restarts
                // status reporting.
                stream.setVideoEncoderMirror(videoEncodeMirrorMode);
                stream.startReportStatus();
            } else {
                LogUtil.i(TAG, "Unpublish stream");
                isCameraPublish = false;
                // An anchor keeps the native stream object for a later republish, while an
                // audience member releases it fully.
                if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAnchor) {
                    stream.stopReportStatus();
                    stream.stopGetAudioLevel();
                    stream.unregisterObserver();
                    stream.unPublish(false);
                    client.removeStream(stream);
                } else {
                    // audience需要单独释放掉该流
                    releaseLocalStream(true, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置本地预览画面的镜像模式
     *
     * @param mode 镜像模式
     */
    @Override
    public void setLocalViewMirror(final InternalConstant.BRTC_VIDEO_MIRROR_MODE mode) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            if (localStreams == null) return;
            // The mode is stored, so later previews and added canvases use it too.
            mVideoRenderMirror = mode;
            localStreams.getMainBRTCVloudStream().setMirrorMode(mode, isFrontCamera ? 16 : 0);
        });
    }

    /**
     * 设置远端画面的镜像模式<br/>
     *
     * @param userId     用户userId
     * @param streamType 流类型
     * @param type       镜像类型
     */
    @Override
    public void setRemoteViewMirror(final String userId, final BRTCDef.BRTCVideoStreamType streamType,
            final BRTCDef.BRTCVideoMirrorType type) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            BRTCVloudStream stream = getStreamInfoByStreamType(userId, streamType);
            // Enable maps to horizontal mirroring; any other type maps to none.
            if (stream != null) {
                //左右镜像
                stream.setMirrorMode(type == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeEnable
                        ? InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL : InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE, 0);
            }
        });
    }

    @Override
    public void startRemoteView(final String userId, final int streamType, BRTCVideoView renderView) {
        if (!checkVideoViewType(renderView)) {
            return;
        }

        if (mainHandler == null) {
            return;
        }

        mainHandler.post(() -> {
            // The canvas is set up on the main thread; stream lookup, subscription and rendering
            // then run on the work thread.
            setupCanvas(renderView, userId, false);
            if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
            handler.post(() -> {
                BRTCVloudStream newStream =
                        getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
                if (newStream == null) {
                    LogUtil.e(TAG, "Cannot start remote video view (uid: " + userId + ", type: "
                            + streamType + " since stream info not found");
                    return;
                }

                // 查看是否是子流
                boolean compatibleSubStream =
                        streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.ordinal();
                // Manual subscription applies when auto-receive is off, the type is not Sub, and
                // the stream is not muted for both audio and video. Example: auto-receive off,
                // Big, audio muted but video not subscribes; both muted does not.
                boolean isManualSubStream = !isAutoRecvMode() && !compatibleSubStream && !(newStream.isMutedAudio() && newStream.isMutedVideo());

                if (!isManualSubStream) {
                    LogUtil.i(TAG, "startRemoteView, brtcVloudStream.isMutedAudio():" + newStream.isMutedAudio()
                            + ", brtcVloudStream.isMutedVideo():" + newStream.isMutedVideo() + ", isAutoRecvMode():" + isAutoRecvMode());
                }

                LogUtil.i(TAG, "startRemoteView, uid:" + userId + ", type:" + streamType + ", manual_sub:" + isManualSubStream);

                // Sub streams are subscribed here in every mode.
                if (compatibleSubStream || isManualSubStream) {
                    LogUtil.i(TAG, "subscribe stream (uid:" + userId + ") because {isSubStream: " + compatibleSubStream + ", isManualSubStream: " + isManualSubStream + "}");
                    subscribe(newStream);
                }

                Logging.report(Severity.LS_INFO, LOG_REPORT_TAG,
                        "startRemoteView, " + userId + ", " + newStream.getStreamId());

                // Muted video is unmuted so the new view shows frames; that call also subscribes
                // the stream if needed.
                if (newStream.isMutedVideo()) {
                    muteRemoteVideoStreamInternal(newStream, false);
                }

                BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) renderView;
                newStream.renderCanvas(adaptCanvas.getCanvas(), new FirstRenderListener(
                        new FirstRenderListener.IVideoRenderOKListener() {
                            @Override
                            public void onFirstFrameRenderSuccess() {
                                LogUtil.d(TAG,
                                        "onFirstFrameRenderSuccess, callback startRemoteView success:" + userId);
                                eventHandler.onFirstVideoFrame(userId, streamType, adaptCanvas.getView().getWidth(),
                                        adaptCanvas.getView().getHeight());
                            }

                            @Override
                            public void onFirstFrameRenderError() {
                                LogUtil.e(TAG, "Failed to render first frame of remote view: " + userId);
                            }
                        }, adaptCanvas));
            });
        });
    }

    @Override
    public void updateRemoteView(final String userId, final int streamType, BRTCVideoView renderView) {
        if (!checkVideoViewType(renderView)) {
            return;
        }

        if (mainHandler == null) {
            return;
        }

        mainHandler.post(() -> {
            setupCanvas(renderView, userId, false);
            if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
            handler.post(() -> {
                BRTCVloudStream newStream =
                        getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
                if (newStream == null) return;

                // Old canvases are dropped before the layer switch, so only the new view renders.
                newStream.clearAllCanvas();

                // 切换大小流
                switchStreamIndex(newStream, streamType);

                BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) renderView;
                newStream.renderCanvas(adaptCanvas.getCanvas(), new FirstRenderListener(
                        new FirstRenderListener.IVideoRenderOKListener() {
                            @Override
                            public void onFirstFrameRenderSuccess() {
                                LogUtil.d(TAG,
                                        "onFirstFrameRenderSuccess, callback updateRemoteView success:" + userId);
                                // Reports the stream type after the switch attempt, which stays at
                                // the old type when the switch was skipped.
                                eventHandler.onFirstVideoFrame(userId, newStream.getStreamType().getValue(),
                                        adaptCanvas.getView().getWidth(), adaptCanvas.getView().getHeight());
                            }

                            @Override
                            public void onFirstFrameRenderError() {
                                LogUtil.e(TAG, "Failed to render first frame of remote view: " + userId);
                            }
                        }, adaptCanvas));
            });
        });
    }

    @Override
    public void stopRemoteView(final String userId, final int streamType) {
        // userId为空，不执行stopPlay
        if (userId == null) return;

        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            BRTCVloudStream mainStream =
                    getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
            if (mainStream != null) {
                Logging.report(Severity.LS_INFO, LOG_REPORT_TAG,
                        "stopRemoteView, " + userId + ", " + mainStream.getStreamId() + ", " + streamType + ", " + "auto_recv_mode:" + isAutoRecvMode());

                VloudStream stream = mainStream.getVloudStream();
                // Without a native stream only the wrapper state is reset: subscription flag off
                // and canvases cleared.
                if (stream == null) {
                    mainStream.setSendSubscribe(false);
                    mainStream.clearAllCanvas();
                    return;
                }

                // 如果当前streamType是subType，则直接取消订阅
                if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.getValue()) {
                    LogUtil.i(TAG, "unsubscribe this stream(" + userId + ") since its stream type is sub");
                    unsubscribe(mainStream);
                } else {
                    // In auto-receive mode the video is muted instead of unsubscribing, so the
                    // audio stays subscribed. That mute is posted as a new task and runs after the
                    // canvases below are cleared.
                    if (isAutoRecvMode()) {
                        muteRemoteVideoStream(userId, true);
                    } else {
                        // Outside auto-receive mode, the stream is unsubscribed only when it has
                        // no playable audio: no audio on the wrapper, audio muted, or no audio on
                        // the native stream.
                        Logging.report(Severity.LS_INFO, LOG_REPORT_TAG,
                                "stopRemoteView(" + userId + "): src.has.a:" + stream.hasAudio() + ", src.a.enable:" + stream.isAudioEnable() + ", subj.has.a:" + mainStream.hasAudio() + ", subj.a.muted:" + mainStream.isMutedAudio());
                        // 没有可播放的音频时才取消订阅
                        if (!mainStream.hasAudio() || mainStream.isMutedAudio() || !stream.hasAudio()) {
                            unsubscribe(mainStream);
                        }
                    }
                }

                // 清除所有的canvas
                mainStream.clearAllCanvas();
            }
        });
    }

    /**
     * 为远端用户添加新的渲染视图
     */
    @Override
    public void addRemoteView(final String userId, final int streamType, BRTCVideoView view) {
        if (!checkVideoViewType(view)) {
            return;
        }

        if (mainHandler == null) {
            return;
        }

        mainHandler.post(() -> {
            setupCanvas(view, userId, false);
            if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
            handler.post(() -> {
                BRTCVloudStream stream =
                        getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
                if (stream != null) {
                    LogUtil.i(TAG, "After adding remote canvas for user(" + userId + "), current canvas count : "
                            + stream.addRenderCanvas(((BRTCAdaptCanvas) view).getCanvas()));
                } else {
                    LogUtil.w(TAG, "Not found BRTCVloudStream for the user (" + userId + ", " + streamType
                            + "), cannot add new BRTCAdpatCanvas");
                }
            });
        });
    }

    /**
     * 移除远端用户已有的渲染视图
     */
    @Override
    public void removeRemoteView(final String userId, final int streamType, BRTCVideoView view) {
        if (!checkVideoViewType(view)) {
            return;
        }

        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            BRTCVloudStream stream =
                    getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
            if (stream != null) {
                LogUtil.i(TAG, "After removing remote canvas for user(" + userId + "), current canvas count : "
                        + stream.removeRenderCanvas(((BRTCAdaptCanvas) view).getCanvas()));
            } else {
                LogUtil.w(TAG, "Not found BRTCVloudStream for the user (" + userId + ", " + streamType
                        + "), cannot remove BRTCAdpatCanvas");
            }
        });
    }

    /**
     * 设置本地视频预览的渲染方式<br/>
     *
     * @param fillMode 渲染模式
     */
    @Override
    public void setLocalRenderMode(final BRTCDef.BRTCVideoFillMode fillMode) {
        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            if (localStreams != null) localStreams.getMainBRTCVloudStream().setRenderMode(fillMode);
        });
    }

    /**
     * 设置远端视频的渲染模式<br/>
     *
     * @param userId     用户userId
     * @param renderMode 远端视频的渲染模式
     */
    @Override
    public void setRemoteRenderMode(final String userId, final BRTCDef.BRTCVideoFillMode renderMode) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            final BRTCVloudStream newStream =
                    getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (newStream == null) return;
            newStream.setRenderMode(renderMode);
        });
    }

    /**
     * 设置本地摄像头预览画面的角度
     *
     * @param rotationDegree 摄像头的角度
     */
    @Override
    public void setLocalViewRotation(final int rotationDegree) {
        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            if (localStreams != null) localStreams.getMainBRTCVloudStream().setRenderRotation(rotationDegree);
        });
    }

    /**
     * 设置远端流画面的角度
     *
     * @param userId         用户userId
     * @param rotationDegree 远端流画面的角度
     */
    @Override
    public void setRemoteViewRotation(final String userId, final int rotationDegree) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            final BRTCVloudStream newStream =
                    getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (newStream == null) return;
            newStream.setRenderRotation(rotationDegree);
        });
    }

    /**
     * 开启或关闭小流编码
     *
     * @param enable 是否开启小流
     * @param config 小流的视频编码参数
     * @return 0 成功，-1 失败
     */
    @Override
    public int enableEncSmallVideoStream(final boolean enable, final BRTCSendVideoConfig config) {
        LogUtil.i(TAG, "enableEncSmallVideoStream, enable:" + enable + ", config:" + config);

        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) {

            return -1;
        }

        // The small layer must be strictly smaller in both width and height. Example: with a
        // 1280x720 main layer, 640x360 returns 0 and 1280x360 returns -1. The layer takes effect
        // only in streams built later through createConfig.
        if (enable) {
            smallVideoConfig = config;
            // 小流的分辨率必须小于大流的分辨率
            if (videoConfig.resolution.width > config.resolution.width
                    && videoConfig.resolution.height > config.resolution.height) {
                return 0;
            } else {
                return -1;
            }
        } else {
            smallVideoConfig = null;
            return 0;
        }
    }

    @Override
    public int setRemoteVideoStreamType(final String userId, final int streamType) {
        if (handler == null
                || handlerThread == null || !handlerThread.isAlive()) {
            return -1;
        }

        // Returns 0 once the switch is queued. A missing stream is only logged later on the work
        // thread.
        handler.post(() -> switchStreamIndex(getStreamInfoByStreamType(userId,
                BRTCDef.BRTCVideoStreamType.fromInt(streamType)), streamType));
        return 0;
    }

    /**
     * 设置编码流的镜像效果
     *
     * @param isMirror 是否镜像
     */
    @Override
    public void setVideoEncoderMirror(final boolean isMirror) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> {
            if (localStreams == null) return;
            VloudStream stream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) return;
            VloudStream.EncMirrorMode encMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
            if (isMirror) encMirrorMode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
            stream.setVideoEncoderMirror(encMirrorMode);
            // The mode is stored only when a main stream exists, and togglePublishStream applies
            // it again after the next publish.
            videoEncodeMirrorMode = encMirrorMode;
        });
    }

    /**
     * 设置视频编码的旋转方向
     *
     * @param rotation 旋转的角度
     */
    @Override
    public void setVideoEncoderRotation(final BRTCDef.BRTCVideoRotation rotation) {
        // 如果启用了gsensor，则不能再应用视频编码设置
        if (gravitySensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) return;
        // While gravity sensing is on, the call is ignored and not stored. Otherwise it is stored
        // even if no thread is alive, and prepareLocalStream applies it again to every new stream.
        this.videoEncoderRotation = rotation;

        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> {
            if (localStreams == null) return;
            VloudStream stream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) return;
            // Any rotation other than 90, 180 or 270 maps to 0.
            VloudStream.EncRotationMode encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_0;
            if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90) {
                encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_90;
            } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180) {
                encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_180;
            } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270) {
                encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_270;
            }
            stream.setVideoEncoderRotation(encRotationMode);
        });
    }

    /**
     * 设置关闭摄像时推送的等待图片
     *
     * @param bitmap 图片
     * @param fps    图片在视频编码时的帧率
     */
    @Override
    public void setVideoMuteImage(final Bitmap bitmap, final int fps) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            if (localStreams == null) return;
            VloudStream stream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) return;
            // The image and fps are stored only when a main stream exists, and prepareLocalStream
            // then gives them to every stream built later.
            stream.setVideoMuteImage(bitmap, fps);
            mVideoBitmap = bitmap;
            mVideoBitmapFps = fps;
        });
    }

    /**
     * 更新token
     *
     * @param token
     */
    @Override
    public void renewToken(@NonNull String token) {
        // Runs on the caller's thread, not on the work thread.
        client.refreshToken(token);
    }

    /**
     * 设置网络流控相关参数
     *
     * @param param 调整参数
     */
    @Override
    public void setNetworkQosParam(final BRTCDef.BRTCNetworkQosParam param) {
        // Only stored. It affects the degradation preference of streams built afterwards.
        brtcVideoQosPreference = param.preference;
    }

    /**
     * 摄像头操作相关接口
     * 切换摄像头
     */
    @Override
    public void switchCamera() {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            if (cameraHelper != null) {
                cameraHelper.switchCamera();
            }
        });
    }

    /**
     * Switch camera to specific direction
     *
     * @param front is front camera
     * @return 0 if the camera already faces that direction, otherwise 1
     */
    public int switchCamera(boolean front) {
        // Returns 0 when already facing the requested way; otherwise it queues a toggle and
        // returns 1. The toggle flips the facing, so it lands on the requested one because the
        // check ruled out the other case.
        if (isFrontCamera() == front) {
            LogUtil.w(TAG, "Want to switch camera facing but current facing is already is it");
            return 0;
        }
        switchCamera();
        return 1;
    }

    /**
     * 判断当前摄像头是否支持缩放功能
     */
    @Override
    public boolean isCameraZoomSupported() {
        return cameraHelper != null && cameraHelper.isCameraZoomSupported();
    }

    /**
     * Gets max zoom ratio of camera
     *
     * @return Max zoom ratio
     */
    public float getCameraZoomMaxRatio() {
        return cameraHelper == null ? 0 : cameraHelper.getCameraZoomMaxRatio();
    }

    /**
     * Set scale ratio of camera
     *
     * @param zoom Camera Scale ratio
     */
    @Override
    public void setZoom(int zoom) {
        if (cameraHelper != null) {
            cameraHelper.setZoom(zoom);
        }
    }

    /**
     * Check whether the camera flash is supported
     *
     * @return Whether flash is supported
     */
    @Override
    public boolean isCameraTorchSupported() {
        return cameraHelper != null && cameraHelper.isCameraTorchSupported();
    }

    /**
     * Set whether to open flash
     *
     * @param enabled whether to open the flash
     * @return Whether the setup is successful
     */
    @Override
    public boolean enableTorch(boolean enabled) {
        return cameraHelper != null && cameraHelper.enableTorch(enabled);
    }

    /**
     * Gets whether the current camera is in auto focus mode
     *
     * @return Whether the current camera is in auto focus mode
     */
    public boolean isCameraAutoFocusEnable() {
        return cameraHelper != null && cameraHelper.isCameraAutoFocusEnable();
    }

    /**
     * Set camera focus mode
     *
     * @param enabled Whether to set the auto focus
     * @return Result code for setting camera focus mode
     */
    public int enableCameraAutoFocus(boolean enabled) {
        // Returns 0 when there is no helper; otherwise the helper's own result code is returned
        // unchanged.
        if (cameraHelper == null) {
            return 0;
        }
        return cameraHelper.enableCameraAutoFocus(enabled);
    }

    /**
     * Set the camera to focus on the target position
     *
     * @param x x axis
     * @param y y axis
     * @return Result code for setting the focus position
     */
    public int setFocusPosition(int x, int y) {
        if (cameraHelper == null) {
            return 0;
        }
        return cameraHelper.setFocusPosition(x, y);
    }

    /**
     * 截图相关接口
     *
     * @param userId   如果需要截取本地画面，请传入本地userId
     * @param listener 截图回调，返回生成的 Bitmap
     */
    @Override
    public void snapShotVideo(final String userId, final BRTCDef.BRTCVideoStreamType streamType,
            final BRTCListener.BRTCSnapShotListener listener) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> {
            VloudStream stream = null;
            // The local user is matched by ID and read from localStreams by the given type. Any
            // other ID is looked up in remoteUsers by that exact type.
            if (userId != null && userId.equals(localUserId) && localStreams != null) {
                stream = localStreams.getVloudStream(streamType);
            } else {
                BRTCVloudStreamWrapper wrapper = remoteUsers.get(userId);
                if (wrapper != null) {
                    BRTCVloudStream vloudStream = wrapper.getStreamByType(streamType);
                    stream = vloudStream == null ? null : vloudStream.getVloudStream();
                }
            }
            if (stream != null) {
                // The listener is called from the snapshot callback with the requested user ID,
                // not with the stream's ID.
                stream.takeSnapshot(bitmap -> {
                    listener.onSnapShotVideo(userId, bitmap);
                });
            } else {
                LogUtil.e(TAG, "Not found this user: " + userId + ", cannot make a snapshot");
            }
        });
    }

    /**
     * 设置音频路由
     * 即设置声音从手机的扬声器还是听筒中播出<br/>
     *
     * @param route 音频路由
     */
    @Override
    public void setAudioRoute(BRTCDef.BRTCAudioRoute route) {
        Logging.report(Severity.LS_INFO, LOG_REPORT_TAG, "setAudioRoute: " + route.name());
        // Speakerphone and earpiece set the flag. Any other route keeps the previous value, which
        // is still pushed to the client.
        switch (route) {
            case BRTCAudioModeSpeakerphone: // 扬声器
                isSpeakerOn = true;
                break;
            case BRTCAudioModeEarpiece: // 听筒
                isSpeakerOn = false;
                break;
            default:
                break;
        }
        VloudClient.setSpeakerPhoneOn(isSpeakerOn);
    }

    /**
     * 设置系统音量类型
     *
     * @param type 音量类型，详情请参考 {@link BRTCDef.BRTCSystemVolumeType} 定义。
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type) {
        Logging.report(Severity.LS_INFO, LOG_REPORT_TAG, "setSystemVolumeType: " + type);
        // Auto and VOIP pass one value to the client and Media passes another; other types are
        // ignored.
        switch (type) {
            case BRTCSystemVolumeTypeAuto:
            case BRTCSystemVolumeTypeVOIP:
                client.setSystemVolumeType(2);
                break;
            case BRTCSystemVolumeTypeMedia:
                client.setSystemVolumeType(1);
                break;
            default:
                break;
        }
    }

    /**
     * 启用音量大小提示
     *
     * @param intervalMs 决定了 onVolumeChange 回调的触发间隔，<=0 为关闭，> 0 为打开，单位为ms，最小100ms
     */
    @Override
    public void enableAudioVolumeEvaluation(int intervalMs) {
        // 打开音量监听
        enableAudioVolume = intervalMs > 0;
        // The interval is floored at 100 ms even when disabled. Example: 50 enables at 100 ms, 250
        // enables at 250 ms, and 0 disables while storing 100.
        this.audioVolumeIntervalMs = Math.max(100, intervalMs);
    }

    /**
     * 音频相关接口
     * 获取麦克风的采集音量
     */
    @Override
    public int getAudioCaptureVolume() {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return 0;
        // Runs at the front of the work queue and blocks the caller until it returns. It uses the
        // main stream's record volume, falls back to the sub stream, and returns 0 if neither
        // exists or the call throws.
        return (int) ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> {
            if (localStreams == null) {
                return 0;
            }
            VloudStream vloudStream = localStreams.getMainBRTCVloudStream().getVloudStream();
            try {
                if (vloudStream != null) {
                    return vloudStream.getRecordVolume();
                } else {
                    vloudStream = localStreams.getSubBRTCVloudStream().getVloudStream();
                    if (vloudStream != null) {
                        return vloudStream.getRecordVolume();
                    } else {
                        return 0;
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return 0;
            }
        });
    }

    /**
     * 设置麦克风的采集音量
     *
     * @param volume 采集音量
     */
    @Override
    public void setAudioCaptureVolume(final int volume) {
        if (handler == null ||
                handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> {
            if (localStreams == null) return;
            VloudStream stream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) return;
            Logging.report(Severity.LS_INFO, LOG_REPORT_TAG, "Set audio capture volume: " + volume);
            stream.setRecordVolume(volume);
        });
    }

    /**
     * 获取当前音频播放音量<br/>
     *
     * @return 播放音量
     */
    @Override
    public int getAudioPlayoutVolume() {
        // Reads the playout volume for the route the speaker flag currently selects.
        return VloudClient.getSpeakerVolume(isSpeakerOn);
    }

    /**
     * 设置SDK的播放音量<br/>
     *
     * @param volume 播放音量
     */
    @Override
    public void setAudioPlayoutVolume(final int volume) {
        Logging.report(Severity.LS_INFO, LOG_REPORT_TAG, "Set audio playout volume: " + volume);
        VloudClient.setSpeakerVolume(volume);
    }

    /**
     * 设置SDK日志等级
     *
     * @param level 日志等级
     */
    @Override
    public void setLogLevel(BRTCDef.BRTCLogLevel level) {
        LogUtil.setLevel(LogConverter.convertToLogUtilLogLevel(level));
    }

    /**
     * 设置日志文件路径
     *
     * @param path
     */
    @Override
    public void setLogPath(final String path) {
        LogUtil.setLogDirPath(path);
    }

    /**
     * 屏幕分享
     * 启动屏幕分享
     */
    @Override
    public void startScreenCapture(final int streamType, BRTCVideoView videoView,
            final BRTCSendVideoConfig screenConfig, final BRTCScreenShareConfig shareConfig) {
        // A wrong view type only stops the view from being stored; capture still starts.
        if (checkVideoViewType(videoView)) {
            this.screenView = videoView;
        }

        //start Service for mediaProjection
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29, a MediaService is started first for media projection; stopScreenCapture
            // and leaveRoom stop it.
            context.startService(new Intent(context, MediaService.class));
        }
        if (screenCapture == null) return;

        // Orientation tracking is disabled while sharing, and setGSensorMode is refused during
        // sharing.
        orientationEventListener.disable();

        if (screenConfig != null) this.screenConfig = screenConfig;
        if (shareConfig.floatingView != null) screenCapture.showFloatingWindow(shareConfig.floatingView);

        // Records which local slot the share occupies. startLocalPreview and
        // stopLocalPreviewInternal consult it.
        ScreenType = BRTCDef.BRTCVideoStreamType.fromInt(streamType);

        // Only the OS-version failure is reported; other start results are ignored.
        if (screenCapture.start() == BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT) {
            reportError(-1309);
        }
    }

    /**
     * 启动屏幕分享
     *
     * @param screenConfig 屏幕捕捉视频配置
     * @param shareConfig  屏幕分享配置
     */
    @Deprecated
    @Override
    public void startScreenCapture(final BRTCSendVideoConfig screenConfig, final BRTCScreenShareConfig shareConfig) {

        //start Service for mediaProjection
        if (Build.VERSION.SDK_INT >= 29) {
            context.startService(new Intent(context, MediaService.class));
        }

        if (screenCapture == null) return;

        orientationEventListener.disable();

        // Unlike the newer overload, this one keeps the previous ScreenType and does not record a
        // view.
        if (screenConfig != null) this.screenConfig = screenConfig;
        if (shareConfig.floatingView != null) screenCapture.showFloatingWindow(shareConfig.floatingView);

        if (screenCapture.start() == BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT) {
            reportError(-1309);
        }
    }

    /**
     * 停止屏幕分享
     */
    @Override
    public void stopScreenCapture() {
        if (screenCapture != null) {
            screenCapture.hideFloatingWindow();
            // If the capture does not stop, the MediaService is left running and the method
            // returns.
            if (!screenCapture.stop()) {
                LogUtil.e(TAG, "Failed pause stop screen capture");
                return;
            }
            if (Build.VERSION.SDK_INT >= 29) {
                context.stopService(new Intent(context, MediaService.class));
            }
        }
    }

    /**
     * 暂停屏幕分享
     */
    @Override
    public void pauseScreenCapture() {
        if (screenCapture == null || !screenCapture.isEnabled()) return;

        // The listener hears about a pause only when the capture reports success; failures are
        // only logged.
        if (screenCapture.pause()) getEventHandler().onScreenCapturePaused();
        else LogUtil.e(TAG, "Failed pause resume screen capture");
    }

    /**
     * 恢复屏幕分享
     */
    @Override
    public void resumeScreenCapture() {
        if (screenCapture == null || !screenCapture.isEnabled()) return;

        if (screenCapture.resume()) getEventHandler().onScreenCaptureResumed();
        else LogUtil.e(TAG, "Failed to resume screen capture");
    }

    /**
     * 设置额外的 JSON 参数
     *
     * @param params
     */
    @Override
    public void setExtraParameters(String params) {
        if (params == null || params.isEmpty()) return;

        // Debug commands arrive as plain strings and are handled first. Anything else must be a
        // JSON object whose values are all objects, because getJSONObject throws on any other
        // value and the outer catch then ends parsing.
        try {
            // 需要进行debug模式的判断
            if (processDebugParams(params)) return;

            // Each top-level key is a section, compared case-insensitively. Unknown keys are
            // logged and ignored.
            JSONObject jo = new JSONObject(params);
            Iterator<String> it = jo.keys();

            while (it.hasNext()) {
                String key = it.next();
                JSONObject value = jo.getJSONObject(key);

                LogUtil.i(TAG, "extParams, (" + key + ")=(" + value.toString() + ")");
                // Keys present in the section override audioConfig; missing keys keep their
                // previous values.
                if (key.compareToIgnoreCase("brtc.audio.config") == 0) {
                    if (audioConfig == null) audioConfig = new BRTCSendAudioConfig();

                    if (value instanceof JSONObject) {
                        if (value.has("aec")) audioConfig.enableAec = value.getBoolean("aec");
                        if (value.has("ns")) audioConfig.enableNs = value.getBoolean("ns");
                        if (value.has("agc")) audioConfig.enableAgc = value.getBoolean("agc");
                        if (value.has("highpass_filter"))
                            audioConfig.enableHighpassFilter = value.getBoolean("highpass_filter");
                        if (value.has("daaec")) audioConfig.enableDaAec = value.getBoolean("daaec");
                        // The builtIn keys toggle platform audio effects through static
                        // VloudClient calls, which apply globally rather than per stream.
                        if (value.has("builtInaec"))
                            VloudClient.setAcousticEchoCanceler(value.getBoolean("builtInaec"));
                        if (value.has("builtInns"))
                            VloudClient.setNoiseSuppressor(value.getBoolean("builtInns"));
                        if (value.has("builtInagc"))
                            VloudClient.setAutomaticGainControl(value.getBoolean("builtInagc"));
                        if (value.has("aec_dump_enable"))
                            audioConfig.enableAecDumpFile = value.getBoolean("aec_dump_enable");
                        if (value.has("agc2")) audioConfig.enableAgc2 = value.getBoolean("agc2");
                        if (value.has("agc2_gain_db"))
                            audioConfig.valueAgc2GainDb = value.getInt("agc2_gain_db");

                        if (value.has("android_builtinaec_whitelist")) {
                            // 在白名单中的机型开启系统AEC
                            JSONArray whitelist = value.getJSONArray("android_builtinaec_whitelist");
                            if (whitelist instanceof JSONArray) {
                                for (int ii = 0; ii < whitelist.length(); ii++) {
                                    String model = whitelist.getString(ii);
                                    // This list and the DA-AEC blacklist match manufacturer and
                                    // model joined with no separator, while the audio source list
                                    // below matches the model alone.
                                    if (model != null && model.equals(Build.MANUFACTURER + Build.MODEL)) {
                                        VloudClient.setAcousticEchoCanceler(true);
                                        break;
                                    }
                                }
                            }
                        }
                        if (value.has("android_daaec_blacklist")) {
                            // 在黑名单中的机型关闭DA-AEC
                            JSONArray whitelist = value.getJSONArray("android_daaec_blacklist");
                            if (whitelist instanceof JSONArray) {
                                for (int w = 0; w < whitelist.length(); w++) {
                                    String model = whitelist.getString(w);
                                    if (model != null && model.equals(Build.MANUFACTURER + Build.MODEL)) {
                                        audioConfig.enableDaAec = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (value.has("android_audio_source_whitelist")) {
                            // 在白名单中的机型切换音频源
                            JSONArray whitelist = value.getJSONArray("android_audio_source_whitelist");
                            if (whitelist instanceof JSONArray) {
                                for (int w = 0; w < whitelist.length(); w++) {
                                    String model = whitelist.getString(w);
                                    if (model != null && model.equals(Build.MODEL)) {
                                        VloudClient.setToggleAudioSource(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    LogUtil.i(TAG, "Set extra audio params, current config: " + audioConfig.toString());
                }

                if (key.compareToIgnoreCase("brtc.video.params") == 0) {
                    if (value instanceof JSONObject) {
                        if (value.has("local_mirror")) {
                            // The value is clamped into the mirror enum's range. Example: -1
                            // becomes NONE, and any value past the last entry becomes
                            // HORIZONTAL_VERTICAL.
                            int mode = Math.min(Math.max(value.getInt("local_mirror"),
                                            InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE.ordinal()),
                                    InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL.ordinal());
                            setLocalViewMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE.values()[mode]);
                        }

                        // 推流端编码镜像
                        if (value.has("enc_mirror")) {
                            final int encMirror = value.getInt("enc_mirror");
                            // Values 0 to 3 select the encoder mirror, and other values keep the
                            // previous mode.
                            if (encMirror == 0) videoEncodeMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
                            else if (encMirror == 1) videoEncodeMirrorMode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
                            else if (encMirror == 2) videoEncodeMirrorMode = VloudStream.EncMirrorMode.VERTICAL_MIRROR;
                            else if (encMirror == 3)
                                videoEncodeMirrorMode = VloudStream.EncMirrorMode.HORIZON_VERTICAL_MIRROR;

                            // 尝试重新设置视频编码时的镜像
                            if (localStreams != null) {
                                // Applied at once to the live main stream when one exists.
                                VloudStream stream = localStreams
                                        .getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                                if (stream != null) stream.setVideoEncoderMirror(videoEncodeMirrorMode);
                            }
                        }

                        if (value.has("codec_name")) {
                            int codecName = value.getInt("codec_name");
                            // 0 selects H264 and 1 VP8. The choice is copied only into the
                            // small-layer config when a stream is built.
                            if (codecName == 0) chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
                            else if (codecName == 1) chooseCodec = BRTCSendVideoConfig.VideoCodec.VP8;
                        }

                        try {
                            // Each listed model is added, skipping duplicates, to the encoder
                            // factory's shared H264 hardware exception list. A missing key only
                            // logs a warning.
                            JSONArray whitelist = value.getJSONArray("android_hardware_encode_blacklist");
                            if (whitelist != null && whitelist instanceof JSONArray) {
                                for (int w = 0; w < whitelist.length(); w++) {
                                    String model = whitelist.getString(w);
                                    if (!HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS.contains(model)) {
                                        HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS.add(model);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.w(TAG, "Error occurs" + "when parsing json array: android_hardware_encode_blacklist");
                        }
                    }

                    // A malformed camera_enum_type falls back to camera2 with texture output.
                    if (value.has("camera_enum_type")) {
                        try {
                            JSONObject cameraInfo = value.getJSONObject("camera_enum_type");
                            cameraEnumType = cameraInfo.getString("type");
                            cameraToTexture = cameraInfo.getBoolean("to_texture");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.w(TAG, "Error occurs when parsing json value: camera_enum_type");

                            cameraEnumType = "camera2";
                            cameraToTexture = true;
                        }
                    }

                    if (value.has("video_hw_decoder_limit")) {
                        try {
                            JSONObject hwDecoderLimit = value.getJSONObject("video_hw_decoder_limit");
                            // Both width and height are required. If either is missing, a warning
                            // is logged and the previous limit stays.
                            VloudClient.setVideoDecoderWHLimit(hwDecoderLimit.getInt("width"), hwDecoderLimit.getInt("height"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.w(TAG, "Error occurs when parsing json value: video_hw_decoder_limit");
                        }
                    }
                }

                if (key.compareToIgnoreCase("brtc.field.trials") == 0) {
                    if (value instanceof JSONObject) {
                        // Each flag is joined to its value with no separator and added globally,
                        // in the same form as the constant trials in init.
                        Iterator<String> flags = value.keys();
                        while (flags.hasNext()) {
                            String flag = flags.next();
                            if (value.has(flag)) {
                                String trail = value.getString(flag);
                                LogUtil.i(TAG, "Add field trial: " + flag + ", value:" + trail);
                                VloudClient.addFieldTrails(flag + trail);
                            }
                        }
                    }
                }

                if (key.compareToIgnoreCase("brtc.global.config") == 0) {
                    if (value instanceof JSONObject) {
                        // The enable and level keys are matched case-insensitively. Enable only
                        // matters before init installs the sink, while level is read by the sink
                        // on every message.
                        if (value.has("native_log")) {
                            JSONObject nativeLog = value.getJSONObject("native_log");
                            if (nativeLog instanceof JSONObject) {
                                Iterator<String> keys = nativeLog.keys();
                                while (keys.hasNext()) {
                                    String nativeLogKey = keys.next();

                                    if (nativeLogKey.compareToIgnoreCase("enable") == 0) {
                                        enableNativeLog = nativeLog.getBoolean(nativeLogKey);
                                    } else if (nativeLogKey.compareToIgnoreCase("level") == 0) {
                                        nativeLogLevel =
                                                LogConverter.convertIntToBRTCLogLevel(nativeLog.getInt(nativeLogKey));
                                    }
                                }
                            }
                        }
                        if (value.has("hw_dec_limit")) {
                            // Each entry gives a codec name and the maximum number of hardware
                            // decoder instances for that codec.
                            JSONArray decLimits = value.getJSONArray("hw_dec_limit");
                            if (decLimits instanceof JSONArray) {
                                for (int d = 0; d < decLimits.length(); d++) {
                                    JSONObject decLimit = decLimits.getJSONObject(d);

                                    if (decLimit instanceof JSONObject) { // 重复检测确保json的有效性
                                        String codecType = decLimit.getString("Codec");
                                        int maxcount = decLimit.getInt("MaxCount");
                                        LogUtil.i(TAG, "Set video hardware decoder max instance count: "
                                                + codecType + "," + maxcount);
                                        VloudClient.addVideoDecoderLimitInfo(codecType, maxcount);
                                    }
                                }
                            }
                        }

                        if (value.has("debug_view_back_color")) {
                            enableVideoColored = value.getBoolean("debug_view_back_color");
                        }
                    }
                }

                if (key.compareToIgnoreCase("brtc.app.config") == 0) {
                    // The comments reach a live client at once, and are also stored for the next
                    // join's custom info.
                    if (value.has("comments")) {
                        comments = value.getString("comments");
                        if (client != null) {
                            client.setComments(comments);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置本地视频帧的自定义处理回调<br/>
     *
     * @param index    未使用
     * @param type     未使用
     * @param listener 用来接收视频帧<br/>
     * @return 0 成功，-1 listener为空<br/>
     */
    @Override
    public int setLocalVideoProcessListener(int index, int type, BRTCListener.BRTCVideoFrameListener listener) {
        // The listener is stored in the frame listener that every new local stream receives. null
        // clears it and returns -1.
        videoFrameListener.setListener(listener);
        return listener != null ? 0 : -1;
    }

    /**
     * 发送SEI消息
     *
     * @param data  消息数据
     * @param index 消息参数
     * @return 发送结果
     */
    @Override
    public boolean sendSEIMsg(final byte[] data, final int index) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return false;
        }
        // true only means the send was queued; the message is dropped without notice when no main
        // stream exists.
        handler.post(() -> {
            if (localStreams == null) {
                return;
            }
            VloudStream stream =
                    localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream == null) {
                return;
            }
            stream.sendSEIMsg(data, index);
        });
        return true;
    }

    /**
     * 发送自定义的消息
     *
     * @param cmdId    自定义command id
     * @param data     待发送的数据
     * @param reliable 是否可靠传输, 目前未使用
     * @param ordered  是否保证顺序，目前未使用
     * @return
     */
    @Override
    public boolean sendCustomCmdMsg(final int cmdId, final byte[] data, final boolean reliable,
            final boolean ordered) {
        // The bytes are decoded with the platform default charset before sending. The reliable and
        // ordered flags are not passed on.
        client.sendMessage(cmdId, null, new String(data));
        return true;
    }


    /**
     * 设置重力感应模式
     *
     * @param mode 当mode = DISABLE的时候，不会根据手机的方向调整编码的角度
     */
    @Override
    public void setGSensorMode(final BRTCDef.BRTCGSensorMode mode) {
        if (screenCapture.isEnabled()) {
            LogUtil.w(TAG, "Not allowed to set gravity sensor mode for screen sharing");
            return;
        }

        // Only stored. The orientation listener set up in init reads it on every change.
        gravitySensorMode = mode;
    }

    /**
     * 设置水印
     *
     * @param data       水印图片，如果传空则取消水印
     * @param streamType 流的类型
     * @param xOffset    水印位置的比例
     * @param yOffset    水印位置的比例
     * @param ratio      水印宽度的比例
     */
    @Override
    public void setWatermark(Bitmap data, int streamType, float xOffset, float yOffset, float ratio) {
        LogUtil.i(TAG, "setWatermark: streamType: " + streamType + ", x: " + xOffset + ", y: " + yOffset + ", width: " + ratio);

        // Runs on the caller's thread and needs a live main stream; without one the call is
        // ignored.
        if (localStreams == null) return;

        VloudStream stream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (stream == null) return;

        // 传空且之前设置过watermark，需要进行移除
        if (data == null) {
            // Removing a logo when none was added does nothing.
            if (!isSetWatermarked) return;

            // 移除
            stream.removeLogo(stream.getUserId());
            isSetWatermarked = false;
        } else {
            // 缩放并旋转水印图片
            Bitmap scaledData = rotateBitmap(data);
            int x = (int) (videoConfig.resolution.width * (1 - yOffset) - scaledData.getWidth());
            int y = (int) (videoConfig.resolution.height * xOffset);
            // The logo is keyed by the stream's user ID, the same key used for removal.
            stream.addImageLogo(stream.getUserId(), scaledData, x, y, 1.0);
            isSetWatermarked = true;
        }
    }

    /**
     * 拉取房间内用户列表
     *
     * @param count count is PageSize per request
     */
    @Override
    public void pullUsers(int count) {
        // Counts of zero or less are refused before any thread check.
        if (count <= 0) {
            LogUtil.e(TAG, "count is illegal! count: " + count);
            return;
        }
        LogUtil.i(TAG, "pullUsers: count: " + count);

        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> {
            // Paging requests reach the client only when isPaging is set and the room is big;
            // every other case is only logged.
            if (isPaging && roomType == BRTCInternalParams.BRTCRoomType.BIG.ordinal()) {
                if (client != null) client.pullUsers(count);
            } else {
                if (isPaging) LogUtil.d(TAG, "The room type does not meet the paging standard");
                else
                    LogUtil.d(TAG, "The current number of users does not meet the paging standard");
            }
        });
    }

    /**
     * Check whether specific user is in room
     *
     * @param queryUserIds need to query user ids
     */
    @Override
    public void queryUser(String[] queryUserIds) {
        // On the work thread the query goes straight to the client, so the mute paths can call
        // this from inside their posted tasks. From any other thread it is posted.
        if (queryUserIds.length <= 0) return;
        LogUtil.i(TAG, "queryUser: queryUserIds: " + Arrays.toString(queryUserIds));

        // 当前已经在工作线程中了
        if (Thread.currentThread() == handlerThread) {
            if (client != null) client.queryUser(queryUserIds);
        } else {
            if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
                return;
            }
            handler.post(() -> {
                if (client != null) {
                    client.queryUser(queryUserIds);
                }
            });
        }
    }

    /**
     * 设置本地音频自定义处理
     *
     * @param listener 音频帧的回调
     */
    @Override
    public void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener) {
        audioFrameListener.setListener(listener);
    }

    //----------------------------------------------------PUBLIC FUNCTION END----------------------------------------------------//

    private Bitmap rotateBitmap(Bitmap bitmap) {
        // Halves both sides, then rotates 90 degrees. Example: 200x100 scales to 100x50 and ends
        // as 50x100.
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);
        matrix.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * All three variants go through getEventHandler, so they still work before setListener by
     * reaching the null listener.
     */
    final void reportError(final int errorCode) {
        reportError(errorCode, "");
    }

    final void reportError(final int errorCode, String message) {
        getEventHandler().onError(errorCode, message, null);
    }

    final void reportError(final int errorCode, String message, final Bundle extraInfo) {
        getEventHandler().onError(errorCode, message, extraInfo);
    }

    /**
     * Restarts the preview on the main native stream with unpreview followed by preview. The
     * camera listener calls it after recovering from an error.
     */
    final void resetPreview() {
        if (localStreams == null) {
            return;
        }
        BRTCVloudStream mainStream = localStreams.getMainBRTCVloudStream();
        if (mainStream != null) {
            VloudStream streamTmp = mainStream.getVloudStream();
            if (streamTmp != null) {
                LogUtil.w(TAG, "Reset camera preview since camera occur error or freezed");

                streamTmp.unPreview();
                streamTmp.preview();
            }
        }
    }

    /**
     * Installs the sink only when native logging was enabled through constructor-time extra
     * parameters. It registers at verbose level so that nativeLogLevel alone decides what passes.
     */
    private void initNativeLogSink() {
        if (!enableNativeLog) return;
        VloudClient.setLoggable(new Loggable() {
            // Stats upload lines from the client tag go to the stats tag when printStatsReport is
            // set, ahead of the level and blacklist checks. Every other line must pass the level
            // check and must not start with a blacklisted prefix.
            @Override
            public void onLogMessage(String message, Severity severity, String tag) {
                // 这里单独处理统计数据中的日志信息
                if (printStatsReport && severity == Severity.LS_VERBOSE && tag.startsWith("vld_client") && message.contains("UploadReportStats")) {
                    Log.v(NATIVE_TAG_STATS_REPORT, "[" + tag + "]" + message);
                    return;
                }

                if (LogConverter.compareLogLevel(nativeLogLevel, severity)) {
                    for (String stag : nativeTagBlacklist) {
                        if (tag.startsWith(stag)) {
                            return;
                        }
                    }

                    final String _msg = "[" + tag + "]" + message;
                    // Each severity maps to the matching LogUtil level; any other severity is
                    // dropped.
                    switch (severity) {
                        case LS_VERBOSE:
                            LogUtil.v(NATIVE_TAG, _msg);
                            break;

                        case LS_INFO:
                            LogUtil.i(NATIVE_TAG, _msg);
                            break;

                        case LS_WARNING:
                            LogUtil.w(NATIVE_TAG, _msg);
                            break;

                        case LS_ERROR:
                            LogUtil.e(NATIVE_TAG, _msg);
                            break;

                        default:
                            break;
                    }
                }
            }
        }, Severity.LS_VERBOSE); // 当前通过level控制
    }

    /**
     * Only audio record init failures and microphone conflicts reach the listener as errors. Every
     * other device event is only logged or written to the report log.
     */
    private void initAudioEventSink() {
        // 监听录音对象相关信息
        VloudClient.setRecordErrorCallback(new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordInitError(String s) {
                Logging.report(Severity.LS_ERROR, AUDIO_EVENT_SINK_TAG, "AudioRecord init error: " + s);
                reportError(-1302);
            }

            @Override
            public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode error, String errorMessage) {
                Logging.report(Severity.LS_ERROR, AUDIO_EVENT_SINK_TAG, "AudioRecord start error: " + error + ", " + errorMessage);
                LogUtil.e(AUDIO_EVENT_SINK_TAG, "AudioRecord start error: " + error + ", " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordError(String s) {
                Logging.report(Severity.LS_ERROR, AUDIO_EVENT_SINK_TAG, "AudioRecord error: " + s);
                LogUtil.e(AUDIO_EVENT_SINK_TAG, "AudioRecord error: " + s);
            }
        });

        VloudClient.setTrackErrorCallback(new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String s) {
                Logging.report(Severity.LS_ERROR, AUDIO_EVENT_SINK_TAG, "AudioTrack init error: " + s);
                LogUtil.e(AUDIO_EVENT_SINK_TAG, "AudioTrack init error: " + s);
            }

            @Override
            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode error, String errorMessage) {
                Logging.report(Severity.LS_ERROR, AUDIO_EVENT_SINK_TAG, "AudioTrack start error: " + error + ", " + errorMessage);
                LogUtil.e(AUDIO_EVENT_SINK_TAG, "AudioTrack start error: " + error + ", " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackRun() {

            }

            @Override
            public void onWebRtcAudioTrackError(String s) {
                Logging.report(Severity.LS_ERROR, AUDIO_EVENT_SINK_TAG, "AudioTrack error: " + s);
                LogUtil.e(AUDIO_EVENT_SINK_TAG, "AudioTrack error: " + s);
            }
        });

        VloudClient.setRecordStateCallback(new JavaAudioDeviceModule.AudioRecordStateCallback() {
            @Override
            public void onWebRtcAudioRecordStart() {
                Logging.report(Severity.LS_INFO, AUDIO_EVENT_SINK_TAG, "AudioRecord start");
            }

            @Override
            public void onWebRtcAudioRecordStop() {
                Logging.report(Severity.LS_INFO, AUDIO_EVENT_SINK_TAG, "AudioRecord stop");
            }

            @Override
            public void onWebRtcAudioRecordMicConflict(int source) {
                Logging.report(Severity.LS_WARNING, AUDIO_EVENT_SINK_TAG, "AudioRecord: Microphone conflict, source:" + source);
                reportError(-1319, "Microphone conflict when initialize AudioRecord with source " + source);
            }
        });

        VloudClient.setTrackStateCallback(new JavaAudioDeviceModule.AudioTrackStateCallback() {
            @Override
            public void onWebRtcAudioTrackStart() {
                Logging.report(Severity.LS_INFO, AUDIO_EVENT_SINK_TAG, "AudioTrack start");
            }

            @Override
            public void onWebRtcAudioTrackStop() {
                Logging.report(Severity.LS_INFO, AUDIO_EVENT_SINK_TAG, "AudioTrack stop");
            }
        });
    }

    private void init() {
        // 启动旋转监听
        orientationEventListener = new DisplayOrientationDetector(context);
        // Orientation changes adjust the encoder rotation only while gravity sensing is on.
        orientationEventListener.setListener(degrees -> {
            if (gravitySensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
                // 显示的旋转角转化到编码时的角度
                checkEncRotation(degrees);
            }
        });
        cameraHelper = new CameraCaptureWrapper(context);
        cameraHelper.setCameraDeviceListener(cameraDeviceEventListener);

        // 相关的native库初始化集中使用
        VloudClient.addFieldTrails(TRIAL_CONFIG_VIDEO_FLEXFEC);
        // Field trials, Opus redundancy and the video adapter are set before initGlobals and
        // client creation, so they are in place when the native layer starts.
        VloudClient.addFieldTrails(TRIAL_CONFIG_VIDEO_FLEXFEC_ADVERTISED);
        VloudClient.addFieldTrails(TRIAL_CONFIG_SEND_NACKDELAY);
        // The starting redundancy value, which a non-zero audioRedundancy in joinRoom replaces.
        VloudClient.setOpusEncodeRedundancy(10);
        VloudClient.setVideoAdapter(VloudClient.VideoLowQualityType.BALANCED);

        initNativeLogSink();
        initAudioEventSink();

        VloudClient.initGlobals(context);
        // The one client for the instance's lifetime, bound to clientObserver for every room
        // joined later.
        client = VloudClient.create(proxyInfoReqUri, clientObserver);
        client.AddDevice(new VloudDevice(context, "2.2.7"));
        // Stats reporting is switched on with reportInterval multiplied by 1000.
        client.statisticsStatus(true, reportInterval * 1000, 1);

        // init room cache map
        remoteUsers.clear();

        initScreenCapturer();

        // Foreground and background changes are forwarded to the client. destroy removes this
        // listener by its class key.
        Utils.getActivityLifecycle().addOnAppStatusChangedListener(VloudRTC.class, new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                LogUtil.i(TAG, "AppToggleBackground: false");
                client.appToggleBackground(false);
            }

            @Override
            public void onBackground() {
                LogUtil.i(TAG, "AppToggleBackground: true");
                client.appToggleBackground(true);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void unInitScreenCapturer() {
        // Waits up to two seconds for the screen setup thread to end before dropping the
        // reference.
        if (screenShareThread != null) {
            screenShareThread.quitSafely();
            try {
                screenShareThread.join(2000L);
            } catch (final InterruptedException exception) {
                exception.printStackTrace();
                screenShareThread.interrupt();
            }

            screenShareThread = null;
        }
    }

    /**
     * The capture object and its setup thread are created only once, while the handler is handed
     * to the capture object on every call.
     */
    private void initScreenCapturer() {
        if (screenCapture == null) {
            screenCapture = new BRTCScreenCapture(context);
            // 录屏相关的处理放在单独的线程中
            screenShareThread = new HandlerThread("screen_setup_thread", 5);
            screenShareThread.start();
            screenShareHandler = new Handler(screenShareThread.getLooper()) {
                // Any message, whatever its content, builds and publishes the Sub local stream;
                // nothing happens without local streams.
                @Override
                public void handleMessage(Message msg) {
                    if (localStreams == null) {
                        LogUtil.w(TAG, "Cannot start screen sharing because local streams object is null");
                        return;
                    }

                    BRTCDef.BRTCVideoStreamType type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
                    BRTCVloudStream oldStream = localStreams.getBRTCVloudStreamByStreamType(type);
                    // An existing Sub entry has its audio and video flags refreshed from the
                    // current permissions before the stream is built.
                    if (oldStream != null) {
                        oldStream.setHasAudio(hasAudioPurview());
                        oldStream.setHasVideo(hasVideoPurview());
                    }

                    // With screen true, prepareLocalStream picks the screen capturer while capture
                    // is enabled and uses screenConfig.
                    if (!prepareLocalStream(type, true)) {
                        LogUtil.e(TAG, "Failed to create local screen stream");
                        return;
                    }

                    VloudStream stream = localStreams.getVloudStream(type);
                    client.addStream(stream);
                    stream.publish();
                }
            };
        }
        screenCapture.setHandler(screenShareHandler);
    }

    /**
     * Marks the wrapper as subscribed before the native call. The reconnect, unmute and stop paths
     * read that flag.
     */
    final void subscribe(final BRTCVloudStream brtcVloudStream) {
        checkIsOnJavaWorkThread();

        VloudStream stream = brtcVloudStream.getVloudStream();
        if (stream == null) return;

        LogUtil.i(TAG, "subscribe " + stream.getUserId() + ", " + stream.getStreamId());
        brtcVloudStream.setSendSubscribe(true);
        stream.registerObserver(streamObserver);
        stream.subscribe();
        stream.startReportStatus();
    }

    /**
     * The flag is cleared even when no native stream exists, so later unmutes will subscribe
     * again.
     */
    final void unsubscribe(final BRTCVloudStream brtcVloudStream) {
        checkIsOnJavaWorkThread();

        brtcVloudStream.setSendSubscribe(false);
        VloudStream stream = brtcVloudStream.getVloudStream();
        if (stream == null) return;

        LogUtil.i(TAG, "unsubscribe " + stream.getUserId() + ", " + stream.getStreamId());
        stream.stopReportStatus();
        stream.stopGetAudioLevel();
        stream.unSubscribe();
    }

    /**
     * Only Sub has its own entry; Big and Small both resolve to the Big entry. Example: user "u1"
     * with Small returns u1's Big entry, and an unknown user or a null ID returns null.
     */
    final BRTCVloudStream getStreamInfoByStreamType(final String userId,
            final BRTCDef.BRTCVideoStreamType streamType) {
        checkIsOnJavaWorkThread();

        if (userId == null) return null;

        BRTCVloudStreamWrapper vloudStreamWrapper = remoteUsers.get(userId);
        if (vloudStreamWrapper != null) {
            if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) // 查看是否是子流
                return vloudStreamWrapper.getStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub);
            else return vloudStreamWrapper.getStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        }
        return null;
    }

    /**
     * Each call replaces the view's inner canvas with a new BRTCVloudCanvas hosted in the view's
     * container, and always returns true.
     */
    final boolean setupCanvas(BRTCVideoView canvas, String attachedName, boolean isPreview) {
        checkIsOnMainThread();

        // Create adapt canvas with parent context
        final BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) canvas;
        adaptCanvas.setAttachedName(attachedName);
        adaptCanvas.setEnableVideoColored(enableVideoColored);

        BRTCVloudCanvas newVloudCanvas =
                new BRTCVloudCanvas(adaptCanvas.getContext());
        newVloudCanvas.setIsPreview(isPreview);
        newVloudCanvas.setAttachedName(attachedName);
        newVloudCanvas.setEnableVideoColored(enableVideoColored);
        LogUtil.i("BRTCVideoView",
                "Setup a new BRTCVloudCanvas" + " (Parent: " + adaptCanvas.hashCode() + ", " +
                        "FrameLayout: "
                        + adaptCanvas.getView().hashCode() + ", VloudViewRenderer:" + newVloudCanvas.getView().hashCode() + ") for " + attachedName);
        newVloudCanvas.setViewContainer(adaptCanvas.getView());
        adaptCanvas.setCanvas(newVloudCanvas);
        return true;
    }

    private void updateClosestSupportedCameraCaptureResolution() {
        if (cameraHelper == null || videoConfig == null || videoConfig.resolution == null) return;

        final Size requiredSize = cameraHelper.getClosestSizeByResolution(videoConfig.resolution.width, videoConfig.resolution.height);
        LogUtil.i(TAG, "Update closest camera capture resolution"
                + ", request(" + videoConfig.resolution.width + "x" + videoConfig.resolution.height + ")"
                + ", closest(" + requiredSize.width + "x" + requiredSize.height + ")");

        // Overwrites the stored config in place. Example: if the helper reports 1280x960 as
        // closest to a 1280x720 request, videoConfig ends at 1280x960, and later configEquals
        // checks compare against that.
        videoConfig.resolution.width = requiredSize.width;
        videoConfig.resolution.height = requiredSize.height;
    }

    final boolean prepareLocalStream(final BRTCDef.BRTCVideoStreamType type, final boolean screen) {
        if (localStreams == null) {
            Log.e(TAG, "Failed to create local stream because base stream object is null.");
            return false;
        }
        // An existing stream is reused and only has the observer registered again; nothing is
        // rebuilt.
        if (localStreams.getVloudStream(type) != null) {
            localStreams.getVloudStream(type).registerObserver(streamObserver);
            return true;
        }

        // Camera permission is required even when building a screen stream.
        if (!CameraCaptureWrapper.hasCameraPermission(context)) {
            reportError(-1314);
            return false;
        }

        if (cameraEnumType != null && !cameraEnumType.equals(""))
            cameraHelper.setCameraEnumerator(cameraEnumType, cameraToTexture);
        // create stream and add new track
        VideoCapturer videoCapture =
                (screenCapture.isEnabled() && screen) ? screenCapturerAndroid : cameraHelper.getCameraCapture();

        if (videoCapture == null) LogUtil.e(TAG, "videoCapturer is Null");
        else if (videoCapture instanceof CameraVideoCapturer) LogUtil.d(TAG, "videoCapturer is Camera");
        else LogUtil.d(TAG, "videoCapturer is Screen");

        if (videoCapture == null) {
            LogUtil.e(TAG, "Failed to create local stream because video capture is null.");
            return false;
        }
        // The stream ID comes from the entry already in localStreams for this type, such as the
        // UUID added by joinRoom.
        String streamId = localStreams.getBRTCVloudStreamByStreamType(type).getStreamId();
        BRTCSendVideoConfig videoConfig = (screenCapture.isEnabled() && screen) ? screenConfig : this.videoConfig;
        // Camera builds snap the resolution first, while screen builds use screenConfig as it is.
        if (!(screenCapture.isEnabled() && screen)) updateClosestSupportedCameraCaptureResolution();
        LogUtil.i(TAG, "Create local stream with stream id " + streamId);

        if (smallVideoConfig != null) smallVideoConfig.codec = chooseCodec; // 音视频编码能力同步

        BRTCVloudStream stream = localStreams.getBRTCVloudStreamByStreamType(type);
        // The initial enable states come from the entry's mute flags, and its has-audio and
        // has-video flags are refreshed from the current permissions.
        boolean audioEnable = false, videoEnable = true;
        if (stream != null) {
            videoEnable = !stream.isMutedVideo();
            audioEnable = !stream.isMutedAudio();
            stream.setHasAudio(hasAudioPurview());
            stream.setHasVideo(hasVideoPurview());
        }

        // Music quality turns off noise suppression and high-pass filtering in the shared
        // audioConfig, so the change also holds for later streams.
        if (type != BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
                && audioQuality == BRTCDef.BRTCAudioQuality.BRTCAudioQualityMusic) {
            audioConfig.enableNs = false;
            audioConfig.enableHighpassFilter = false;
        }
        VloudStream newStream = VloudStream.create(createConfig(streamId, audioConfig, videoConfig,
                smallVideoConfig, type, audioEnable, videoEnable), localUserId, roomId);
        newStream.registerObserver(streamObserver);
        newStream.setVideoCapture(videoCapture, videoConfig.orientationMode.ordinal());
        newStream.setLocalVideoFrameListener(videoFrameListener);

        // 设置本地音频自定义处理的回调
        VloudCustomAudio customAudio = VloudClient.getCustomAudio();
        // The audio frame callback is installed only when a listener is set at build time; a
        // listener set later waits for the next build.
        if (customAudio != null && audioFrameListener.getListener() != null) {
            customAudio.setAudioFrameCallback(audioFrameListener);
        }

        newStream.setVideoMuteImage(mVideoBitmap, mVideoBitmapFps);
        // Non-sub streams need microphone permission. Without it, the new stream is released,
        // nothing is stored and false is returned.
        if (type != BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            //检查麦克风权限
            boolean hasPermission = CameraCaptureWrapper.hasMicPhonePermission(context);
            if (!hasPermission) {
                reportError(-1317);
                newStream.unregisterObserver();
                newStream.release();
                return false;
            }
            newStream.startLocalAudio(audioQuality.getValue());
            newStream.startGetAudioLevel(AUDIO_LEVEL_INTERVAL_MS);
        }
        stream.setVloudStream(newStream);
        // Applies the stored encoder rotation again. That call posts to the work thread and is
        // skipped while gravity sensing is on.
        setVideoEncoderRotation(videoEncoderRotation);
        return localStreams.getVloudStream(type) != null;
    }

    final boolean releaseLocalStream(final boolean force, final BRTCDef.BRTCVideoStreamType type) {
        LogUtil.i(TAG, "Release local stream, unpublish(" + force + ")");

        if (localStreams == null || localStreams.getVloudStream(type) == null) {
            Log.w(TAG, "Failed to release local stream because base stream object is null.");
            return false;
        }

        VloudStream stream = localStreams.getVloudStream(type);
        // With force, both tracks are disabled and the stream is unpublished before release.
        // Without it, the stream is only removed from the client and released.
        if (force) {
            stream.enableAudioTrack(false);
            stream.enableVideoTrack(false);
            stream.unregisterObserver();
            stream.unPublish();
        }

        if (client != null) client.removeStream(stream);
        stream.release();

        BRTCVloudStream vloudStream = localStreams.getBRTCVloudStreamByStreamType(type);
        if (vloudStream != null) vloudStream.setVloudStream(null);

        // Only the Sub entry is removed. The Big entry stays, so its stream ID is reused by the
        // next build.
        if (type == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub)
            localStreams.removeStream(type);
        LogUtil.i(TAG, "Local stream release finished");
        return true;
    }

    private VloudStreamConfig createConfig(String streamId,
            BRTCSendAudioConfig audio,
            BRTCSendVideoConfig video,
            BRTCSendVideoConfig small,
            BRTCDef.BRTCVideoStreamType type,
            boolean isAudioEnable,
            boolean isVideoEnable) {
        VloudStreamConfig.Builder builder = VloudStreamConfig.Builder.create();
        // IDs containing "screen" never carry audio, and audio and video presence both also
        // require permission.
        builder.setStreamId(streamId);

        // 屏幕分享的流不带音频
        builder.setSubjectHasAudio(!streamId.contains("screen") && hasAudioPurview());
        builder.setSubjectHasVideo(hasVideoPurview());
        builder.setSubjectAudioEnable(isAudioEnable);
        builder.setSubjectVideoEnable(isVideoEnable);

        // Clear keeps resolution; any other preference keeps frame rate.
        builder.setVloudDegradationPreference(brtcVideoQosPreference == BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceClear ? VloudStreamConfig.VloudDegradationPreference.MAINTAIN_RESOLUTION : VloudStreamConfig.VloudDegradationPreference.MAINTAIN_FRAMERATE);

        // 音频处理参数
        Map<String, Boolean> flags = new HashMap<>();
        // With no audio config, all processing is on except the AEC dump and AGC2. Delay-agnostic
        // AEC also forces AEC3 and its external delay estimator on.
        flags.put("highpass_filter", audio == null || audio.enableHighpassFilter);
        flags.put("noise_suppression", audio == null || audio.enableNs);
        flags.put("echo_cancellation", audio == null || audio.enableAec);
        flags.put("auto_gain_control", audio == null || audio.enableAgc);
        flags.put("delay_agnostic_aec", audio == null || audio.enableDaAec);
        flags.put("aec_dump_file_enable", audio != null && audio.enableAecDumpFile);
        flags.put("auto_gain_control2", audio != null && audio.enableAgc2);
        flags.put("aec3_use_external_delay_estimator", audio == null || audio.enableAEC3ExternalDelayEstimator ||
                audio.enableDaAec);
        flags.put("aec3_use_the_ability", audio == null || audio.enableAec3 || audio.enableDaAec);
        builder.setAudioProcessConfig(flags);

        Map<String, Integer> valueConfig = new HashMap<>();
        // The AGC2 gain defaults to 0 dB when there is no audio config.
        valueConfig.put("auto_gain_control2_db", audio == null ? 0 : audio.valueAgc2GainDb);
        builder.setAudioProcessValueConfig(valueConfig);

        // 视频流类型
        builder.setVideoStreamType(
                type == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub ?
                        VloudStreamConfig.VideoStreamType.SCREEN :
                        VloudStreamConfig.VideoStreamType.CAMERA);

        //音频编码能力设置
        builder.setAudioNack(true)
                .setAudioProcessing(true);

        // Without an audio config the codec is Opus and the bandwidth is 32.
        if (audio == null) builder.setAudioCodec(BRTCSendAudioConfig.AudioCodec.OPUS.name())
                .setAudioBandWidth(32);
        else builder.setAudioBandWidth(audio.bitrate)
                .setAudioCodec(audio.codec.name());

        //---大小流视频编码能力均需设置
        if (video == null) builder.setVideoCodec(BRTCSendVideoConfig.VideoCodec.H264.name())
                .setFps(BRTCSendVideoConfig.FRAME_RATE.FRAME_RATE_FPS_15.getValue())
                .addVideoInfo(640, 360, 400);
        else {
            // The main layer is added first. A small layer, when set and the stream is not Sub, is
            // added second.
            builder.addVideoInfo(video.resolution.width, video.resolution.height, video.bitrate);
            builder.setVideoCodec(video.codec.name())
                    .setFps(video.frameRate);
        }
        //小流+大流
        if (small != null && type != BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub)
            builder.addVideoInfo((small.resolution.width), small.resolution.height,
                    small.bitrate);

        return builder.getConfig();
    }

    /**
     * 根据流的统计报告汇总上下行统计数据
     */
    final void calculateStatistics(StreamPropertyCollection collection, VloudStatsReport report) {
        if (collection.getStream() == null || report == null) return;

        String userId = collection.getUserId();
        if (userId == null || userId.isEmpty()) return;

        boolean screenShare = collection.isScreenShare();
        if (collection.isLocal()) {
            BRTCStatistics.BRTCLocalStatistics localStatistics = new BRTCStatistics.BRTCLocalStatistics();
            // Local bitrates count only enabled media, so a disabled track reports 0.
            localStatistics.audioBitrate = collection.isAudioEnable() ? (int) report.bitrate.audioUpload : 0;
            localStatistics.videoBitrate = collection.isVideoEnable() ? (int) report.bitrate.videoUpload : 0;
            // The sample rate is fixed at 48000 rather than read from the report.
            localStatistics.audioSampleRate = 48000;
            localStatistics.frameRate = report.framerate;
            localStatistics.height = report.resolution.height;
            localStatistics.width = report.resolution.width;
            localStatistics.streamType = (screenShare ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
                    : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig).getValue();
            // The scalar totals are overwritten by each report, so a tick shows the last report's
            // values, while the arrays keep every report.
            synchronized (statisticsLock) {
                statistics.sendBytes = report.statsStatistics.getAudioBytesSent()
                        + report.statsStatistics.getVideoBytesSent();
                if (report.transport_new != null) {
                    // The RTT comes only from the first transport entry.
                    statistics.rtt = (int) report.transport_new[0].rtt;
                }
                statistics.upLoss = (int) (report.packetLoss.audioUpload + report.packetLoss.videoUpload);
                statistics.localArray.add(localStatistics);
            }
            // Local reports also drive an orientation check while no screen share is running.
            if (orientationEventListener != null && !screenCapture.isEnabled()) {
                orientationEventListener.checkOrientation();
            }
        } else {
            BRTCStatistics.BRTCRemoteStatistics remoteStatistics = new BRTCStatistics.BRTCRemoteStatistics();
            remoteStatistics.userId = userId;
            remoteStatistics.finalLoss = (int) report.packetLoss.total;
            remoteStatistics.audioBitrate = (int) report.bitrate.audioDownload;
            remoteStatistics.videoBitrate = (int) report.bitrate.videoDownload;
            remoteStatistics.audioSampleRate = 48000;
            remoteStatistics.frameRate = report.framerate;
            remoteStatistics.height = report.resolution.height;
            remoteStatistics.width = report.resolution.width;
            remoteStatistics.jitterBufferDelay = (int) report.statsStatistics.getAudioJitterBufferMs();
            // The remote stream type comes from the wrapper, so a Big entry switched to Small
            // reports Small.
            BRTCVloudStream stream = getStreamInfoByStreamType(userId,
                    screenShare ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
                            : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream != null) {
                remoteStatistics.streamType = stream.getStreamType().getValue();
            }
            synchronized (statisticsLock) {
                statistics.receiveBytes = report.statsStatistics.getAudioBytesReceived()
                        + report.statsStatistics.getVideoBytesReceived();
                statistics.downLoss = (int) (report.packetLoss.audioDownload + report.packetLoss.videoDownload);
                statistics.remoteArray.add(remoteStatistics);
            }
        }
    }

    /**
     * 定时回调统计数据，间隔为 STATISTICS_DELAY
     */
    private void timerStatistics() {
        if (statisticsHandler == null) return;

        // Cancels any pending tick, so only one stays queued.
        statisticsHandler.removeCallbacks(statisticsProcess);
        BRTCStatistics snapshot = new BRTCStatistics();
        // The copy and clear happen under the lock, and the listener is called afterwards outside
        // it.
        synchronized (statisticsLock) {
            snapshot.appCpu = CpuUtil.getAppCpuUsage();
            snapshot.rtt = statistics.rtt;
            snapshot.upLoss = statistics.upLoss;
            snapshot.downLoss = statistics.downLoss;
            snapshot.sendBytes = statistics.sendBytes;
            snapshot.receiveBytes = statistics.receiveBytes;
            snapshot.localArray.addAll(statistics.localArray);
            snapshot.remoteArray.addAll(statistics.remoteArray);
            statistics.remoteArray.clear();
            statistics.localArray.clear();
        }
        Log.v(NATIVE_TAG_STATS_REPORT, snapshot.toString());
        getEventHandler().onStatistics(snapshot);
        if (statisticsProcessTimestamp == 0L) {
            statisticsProcessTimestamp = System.currentTimeMillis();
        }
        // Ticks follow a fixed timeline so that late runs do not drift. Example: the first tick at
        // T sets the base to T, posts for T+2000 and moves the base there; a tick running at
        // T+2030 then waits 1970 ms for T+4000, and a negative delay runs at once.
        long delay = statisticsProcessTimestamp + STATISTICS_DELAY - System.currentTimeMillis();
        statisticsHandler.postDelayed(statisticsProcess, delay <= 0L ? 0L : delay);
        statisticsProcessTimestamp += STATISTICS_DELAY;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void unInitStatisticsReporter() {
        // On the work thread the stop runs inline; from any other thread it is posted there.
        if (Thread.currentThread() == handlerThread) {
            unInitStatisticsReporterInternal();
            return;
        }
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> unInitStatisticsReporterInternal());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void unInitStatisticsReporterInternal() {
        if (statisticsThread != null) {
            // Waits up to four seconds for the statistics thread to end, then drops both
            // references.
            statisticsThread.quitSafely();
            try {
                statisticsThread.join(4000L);
            } catch (final InterruptedException exception) {
                exception.printStackTrace();
                statisticsThread.interrupt();
            }

            statisticsThread = null;
            statisticsHandler = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    final void initStatisticsReporter() {
        if (Thread.currentThread() == handlerThread) {
            initStatisticsReporterInternal();
            return;
        }
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) return;
        handler.post(() -> initStatisticsReporterInternal());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initStatisticsReporterInternal() {
        // This runs on the work thread, so the earlier statistics thread is stopped inline first
        // and only one exists at a time.
        unInitStatisticsReporter();
        statisticsThread = new HandlerThread("VloudStatisticsThread");
        statisticsThread.start();
        statisticsHandler = new Handler(statisticsThread.getLooper());
        // Reset so that the first tick starts a new timeline from the current time.
        statisticsProcessTimestamp = 0L;
        timerStatistics();
    }

    /**
     * 根据设备方向调整编码的旋转角度
     */
    private void checkEncRotation(BRTCDef.BRTCVideoRotation rotation) {
        if (localStreams == null
                || localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) == null) return;

        boolean autoRotateOn = Utils.isAutoRotateOn(context);
        int displayRotation = Utils.getDisplayRotation(context);
        int degrees = 0;
        // 90 or 270 sets that angle only when auto-rotate is off. 180 depends on auto-rotate,
        // display rotation and facing, and any other value gives 0. Example: 180 with auto-rotate
        // on, front camera and display rotation 0 gives 270.
        switch (rotation) {
            case BRTCVideoRotation_90:
                if (!autoRotateOn) degrees = 90;
                break;
            case BRTCVideoRotation_270:
                if (!autoRotateOn) degrees = 270;
                break;
            case BRTCVideoRotation_180:
                if (autoRotateOn) {
                    if (isFrontCamera()) {
                        degrees = displayRotation != 0 ? 90 : 270;
                    } else {
                        degrees = displayRotation != 0 ? 270 : 90;
                    }
                } else if (displayRotation == 1) {
                    degrees = isFrontCamera() ? 90 : 270;
                } else {
                    degrees = 180;
                }
                break;
            default:
                break;
        }

        VloudStream.EncRotationMode encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_0;
        if (degrees == 90) {
            encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_90;
        } else if (degrees == 180) {
            encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_180;
        } else if (degrees == 270) {
            encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_270;
        }
        VloudStream stream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (stream != null) stream.setVideoEncoderRotation(encRotationMode);
    }

    /**
     * 处理调试用的参数
     *
     * @return 参数是否为调试参数
     */
    private boolean processDebugParams(String params) {
        // The two audio dump commands are matched whole and case-insensitively, and forwarded only
        // when the main stream's audio is on. They count as handled either way.
        if (params.equalsIgnoreCase("startDumpLocalAudioData") || params.equalsIgnoreCase("stopDumpLocalAudioData")) {
            if (localStreams != null) {
                VloudStream stream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                if (stream != null && stream.isAudioEnable()) {
                    VloudClient.processLocalAudioDataDump(params);
                }
            }
            return true;
        }

        // Any string containing the remote dump key is parsed as a JSON object holding an array of
        // user IDs. Each listed user's Big entry dumps a video frame, and parse errors are
        // printed.
        if (!params.contains("startDumpRemoteUserVideoData")) return false;

        try {
            JSONArray userIds = new JSONObject(params).getJSONArray("startDumpRemoteUserVideoData");
            for (int u = 0; u < userIds.length(); u++) {
                BRTCVloudStreamWrapper wrapper = remoteUsers.get(userIds.getString(u));
                if (wrapper == null) continue;
                BRTCVloudStream stream = wrapper.getStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                if (stream != null) stream.dumpVideoFrame();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Observer registration runs on the caller's thread, but only while the work thread is alive.
     */
    public void setMusicObserver(int id, VloudMusicObserver observer) {
        if (client != null && handler != null && handlerThread != null && handlerThread.isAlive()) {
            client.SetMusicObserver(id, observer);
        }
    }

    /**
     * Play, stop, pause and resume are posted to the work thread. Volume, pitch, speed, seek,
     * monitoring and queries call the client directly on the caller's thread.
     */
    public boolean startPlayMusic(VloudMusicParam param) {
        if (client != null && handler != null && handlerThread != null && handlerThread.isAlive()) {
            handler.post(() -> client.StartPlayMusic(param));
        }
        return true;
    }

    public void stopPlayMusic(int id) {
        if (client != null && handler != null && handlerThread != null && handlerThread.isAlive()) {
            handler.post(() -> client.StopPlayMusic(id));
        }
    }

    public void pausePlayMusic(int id) {
        if (client != null && handler != null && handlerThread != null && handlerThread.isAlive()) {
            handler.post(() -> client.PausePlayMusic(id));
        }
    }

    public void resumePlayMusic(int id) {
        if (client != null && handler != null && handlerThread != null && handlerThread.isAlive()) {
            handler.post(() -> client.ResumePlayMusic(id));
        }
    }

    public void setAllMusicVolume(int volume) {
        if (client != null) client.SetAllMusicVolume(volume);
    }

    public void setMusicPublishVolume(int id, int volume) {
        if (client != null) client.SetMusicPublishVolume(id, volume);
    }

    public void setMusicPlayoutVolume(int id, int volume) {
        if (client != null) client.SetMusicPlayoutVolume(id, volume);
    }

    public void setMusicPitch(int id, float pitch) {
        if (client != null) client.SetMusicPitch(id, pitch);
    }

    public void setMusicSpeedRate(int id, float speedRate) {
        if (client != null) client.SetMusicSpeedRate(id, speedRate);
    }

    /**
     * Returns 0 when there is no client.
     */
    public long getMusicCurrentPosInMS(int id) {
        if (client != null) return client.GetMusicCurrentPosInMS(id);
        return 0L;
    }

    public long getMusicDurationInMS(String path) {
        if (client != null) return client.GetMusicDurationInMS(path);
        return 0L;
    }

    public void seekMusicToPosInMS(int id, int pts) {
        if (client != null) client.SeekMusicToPosInMS(id, pts);
    }

    public void enableVoiceEarMonitor(boolean enable) {
        if (client != null) client.EnableVoiceEarMonitor(enable);
    }

    public void setVoiceEarMonitorVolume(int volume) {
        if (client != null) client.SetVoiceEarMonitorVolume(volume);
    }

    /**
     * Copies a stream's IDs and flags once at construction, so statistics code reads one fixed set
     * of values per report.
     */
    class StreamPropertyCollection {
        private String roomId;
        private String streamId;
        private String userId;
        private VloudStream stream;

        private boolean isLocal;
        private boolean isAudioEnable;
        private boolean isVideoEnable;
        private boolean hasAudio;
        private boolean hasVideo;
        private boolean isScreenShare;

        private String bridgeUrl;
        private Map<String, String> relationalMap;
        private VloudStreamConfig config;

        public String getRoomId() {return this.roomId;}

        public boolean isAudioEnable() {return this.isAudioEnable;}

        public boolean hasAudio() {return this.hasAudio;}

        public boolean hasVideo() {return this.hasVideo;}

        public boolean isLocal() {return this.isLocal;}

        public boolean isScreenShare() {return this.isScreenShare;}

        public boolean isVideoEnable() {return this.isVideoEnable;}

        public Map<String, String> getRelationalMap() {return this.relationalMap;}

        public String getBridgeUrl() {return bridgeUrl;}

        public String getStreamId() {return streamId;}

        public VloudStream getStream() {return stream;}

        public String getUserId() {return userId;}

        public StreamPropertyCollection(VloudStream stream) {
            this.stream = stream;
            this.roomId = stream.getRoomId();
            this.streamId = stream.getStreamId();
            this.userId = stream.getUserId();

            this.isLocal = stream.isLocal();
            this.isAudioEnable = stream.isAudioEnable();
            this.isVideoEnable = stream.isVideoEnable();
            this.hasAudio = stream.hasAudio();
            this.hasVideo = stream.hasVideo();
            this.isScreenShare = stream.isScreenShare();
        }
    }

    enum MEDIATRACK_EVENT_TYPE {
        VIDEO_TRACK_ADDED, // 视频轨道添加
        VIDEO_TRACK_REMOVED,// 视频轨道删除
        AUDIO_TRACK_ADDED, // 音频轨道添加
        AUDIO_TRACK_REMOVED// 音频轨道删除
    }

}
