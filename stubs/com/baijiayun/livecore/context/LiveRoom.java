/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): an entered live
 * room. Entering runs a BLiveContextImpl (the room's blive context) with the sign: network check, room token,
 * room-server login (and the RTC room for an anchor). The room's events are the pushes of its in-memory
 * RoomHost (RoomHost.of(roomId).push(EVENT_..., model)); each getObservableOf... is one event kind. Mixed
 * streams the room server announces are played into the view given to setMixStreamView. Once the context
 * is in the RTC room (an anchor, or a student the room server switched to a speaking role), the local
 * camera and microphone are captured and the remote users' videos shown (BRTC) in the speaker container;
 * quitting the room leaves the RTC room. */
package com.baijiayun.livecore.context;

import android.content.Context;
import android.view.ViewGroup;

import com.baijiayun.blive.bean.MixSteamAddressBean;
import com.baijiayun.blive.context.BLiveContextImpl;
import com.baijiayun.blive.context.BLiveDef;
import com.baijiayun.blive.context.BLiveError;
import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.network.RoomHost;
import com.baijiayun.blive.player.BLiveView;
import com.baijiayun.blive.utils.SDKTaskQueue;
import com.baijiayun.livecore.launch.LPLaunchListener;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionSendModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPRoomInfo;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPStudyReportModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.broadcast.LPMainScreenNoticeModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.imodels.IForbidChatModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.studyreport.LPBlackboardImgListModel;
import com.baijiayun.livecore.viewmodels.MediaVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.impl.LPPlayerImpl;

import org.jaltavia.sdk.BRTC;
import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Room info, the broadcast cache and study reports are read from per-room data on the same
 * RoomHost, not fetched. Room info is created on first read with an empty name. A study report
 * task number is built from the room id and the clock and is kept only in this instance. A task
 * state or report list answers from whatever study reports were put in that room data. A roll-call
 * answer is pushed back as a room event. The call's timeout timer runs on the main thread.
 */
public class LiveRoom implements BLiveListener {

    // 房间事件：RoomHost.of(roomId).push(key, data)
    public static final String EVENT_BROADCAST = "broadcast_receive";              // LPKVModel
    public static final String EVENT_WEB_PAGE_INFO = "web_page_info";              // LPWebPageInfoModel
    public static final String EVENT_ANSWER_RACER_START = "answer_racer_start";    // LPAnswerRacerStartModel
    public static final String EVENT_ANSWER_RACER_END = "answer_racer_end";        // LPAnswerRacerEndModel
    public static final String EVENT_ANNOUNCEMENT = "announcement_change";         // IAnnouncementModel
    public static final String EVENT_RED_PACKET = "red_packet";                    // LPRedPacketModel
    public static final String EVENT_SPEAK_INVITE = "speak_invite";                // LPSpeakInviteModel
    public static final String EVENT_SPEAK_INVITE_CONFIRM = "speak_invite_confirm";// LPSpeakInviteConfirmModel
    public static final String EVENT_FORBID_LIST = "forbid_list";                  // LPResRoomForbidListModel
    public static final String EVENT_FORBID_CHAT = "forbid_chat";                  // IForbidChatModel
    public static final String EVENT_LOTTERY_RESULT = "lottery_result";            // LPLotteryResultModel
    public static final String EVENT_COMMAND_LOTTERY = "command_lottery";          // LPCommandLotteryModel
    public static final String EVENT_QUESTION_PUB = "question_pub";                // LPQuestionPubModel
    public static final String EVENT_QUESTION_SEND = "question_send";              // LPQuestionSendModel
    public static final String EVENT_COMPONENT_DESTROY = "component_destroy";      // LPComponentDestroyModel
    public static final String EVENT_MAIN_SCREEN_NOTICE = "main_screen_notice";    // List<LPMainScreenNoticeModel>
    public static final String EVENT_CLOUD_RECORD = "cloud_record";                // LPCloudRecordModel.LPRecordValueModel
    public static final String EVENT_ROLL_CALL = "roll_call";                      // Integer: seconds to answer
    public static final String EVENT_ROLL_CALL_ANSWER = "roll_call_answer";        // user number (sent by a room)
    public static final String EVENT_MESSAGE = "message";                          // IMessageModel
    public static final String EVENT_MEDIA_COURSEWARE = "media_courseware_play";   // LPMediaCoursewareModel
    public static final String EVENT_ANSWER_RANK = "answer_rank";                  // LPAnswerRankModel
    public static final String EVENT_PPT_VIDEO_SWITCH = "ppt_video_switch";        // Boolean (sent by a room)
    public static final String EVENT_CLASS_SWITCH = "class_switch";                // Boolean: the class was switched
    // 房间数据：RoomHost.of(roomId).putData(key, value)
    public static final String DATA_ENTER_ROOM = "enter_room";                     // LPEnterRoomNative
    public static final String DATA_PRESENTER = "presenter";                       // 主讲人 user number
    public static final String DATA_STUDY_REPORTS = "study_reports";               // List<LPStudyReportModel>
    public static final String DATA_BLACKBOARD = "blackboard";                     // Map<report url, LPBlackboardImgListModel>
    private static final String DATA_BROADCAST_CACHE = "broadcast_cache";

    private final LPSignEnterRoomModel signEnterRoomModel;
    private final String environmentPrefix;
    private final RoomHost host;
    private final BLiveContextImpl bLiveContext;
    private final LPPlayerImpl player;
    private final MediaVM mediaVM;
    private final ToolBoxVM toolBoxVM;
    private final SpeakQueueVM speakQueueVM;
    private final PublishSubject<LPKVModel> subjectOfBroadcastCache = PublishSubject.create();
    private final PublishSubject<BLiveError> subjectOfError = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BLiveView mixStreamView;
    private String studyReportTaskNo;
    private final Context context;
    private ViewGroup speakerContainer;
    private BRTCAdaptCanvas localVideoView;
    private final Map<String, BRTCAdaptCanvas> remoteVideoViews = new LinkedHashMap<>();

    public LiveRoom(Context context, LPSignEnterRoomModel signEnterRoomModel, String environmentPrefix) {
        this.context = context;
        this.signEnterRoomModel = signEnterRoomModel;
        this.environmentPrefix = environmentPrefix;
        LPUserModel user = signEnterRoomModel.user;
        if (user.userId == null) {
            user.userId = user.number;
        }
        host = RoomHost.of(signEnterRoomModel.roomId);
        bLiveContext = new BLiveContextImpl(context);
        player = new LPPlayerImpl(context);
        mediaVM = new MediaVM(this);
        toolBoxVM = new ToolBoxVM(this, host);
        speakQueueVM = new SpeakQueueVM(this, host);
        disposables.add(this.<LPMediaCoursewareModel>observe(EVENT_MEDIA_COURSEWARE).subscribe(player::addMediaCourseware));
    }

    /** 进入房间：环境前缀作为 appId，学生为观众（播放合流），老师、助教为主播（进 RTC 房间） */
    public void enterRoom(LPLaunchListener launchListener) {
        LPUserModel user = signEnterRoomModel.user;
        BLiveDef.BLiveRoleType roleType = user.type == LPConstants.LPUserType.Student
                ? BLiveDef.BLiveRoleType.BLiveRoleAudience : BLiveDef.BLiveRoleType.BLiveRoleAnchor;
        bLiveContext.setLiveParams(new BLiveDef.BLiveParams(environmentPrefix, String.valueOf(signEnterRoomModel.roomId),
                user.number, signEnterRoomModel.sign, roleType, new BLiveDef.BLiveExtra(user.number, user.name)));
        bLiveContext.setBLiveListener(this);
        bLiveContext.createRoomTaskQueue(new SDKTaskQueue.BTaskQueueListener() {
            @Override
            public void onComplete(SDKTaskQueue queue) {
                launchListener.onLaunchSuccess(LiveRoom.this);
            }

            @Override
            public void onError(SDKTaskQueue queue, BLiveError error) {
                launchListener.onLaunchError(error.getCode(), error.getMessage());
            }
        }).start();
    }

    public void quitRoom() {
        if (bLiveContext.isJoinWebRTCRoom()) {
            stopLocalCapture();
            BRTC.sharedInstance(context).exitRoom();
        }
        disposables.dispose();
        player.release();
        bLiveContext.destroy();
    }

    /** 某类房间事件 */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> observe(String key) {
        return host.events().filter(event -> key.equals(event.key)).map(event -> (T) event.data);
    }

    public BLiveContextImpl getBLiveContext() {
        return bLiveContext;
    }

    public Observable<BLiveError> getObservableOfError() {
        return subjectOfError;
    }

    // ---- 合流播放 ----

    public void setMixStreamView(BLiveView view) {
        this.mixStreamView = view;
    }

    @Override
    public void onMixStreamAdded(String taskId, MixSteamAddressBean addressBean) {
        if (mixStreamView != null) {
            bLiveContext.playMixStream(mixStreamView, taskId, "", false, false);
        }
    }

    @Override
    public void onMixStreamRemoved(String taskId) {
        bLiveContext.stopMixStream(taskId, "");
    }

    // ---- 上台（RTC 房间）：本地采集与远端画面 ----

    /** 本地摄像头和远端用户的画面放进这个容器 */
    public void setSpeakerContainer(ViewGroup speakerContainer) {
        this.speakerContainer = speakerContainer;
    }

    @Override
    public void onEnterRoom(long result) {
        if (result < 0) {
            return;
        }
        // 进了 RTC 房间：开启麦克风和摄像头
        if (localVideoView == null) {
            localVideoView = addVideoView();
        }
        BRTC.sharedInstance(context).startLocalAudio(BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault);
        BRTC.sharedInstance(context).startLocalPreview(true, localVideoView);
    }

    @Override
    public void onSwitchRole(BLiveDef.BLiveRoleType roleType) {
        // 下台：停止采集（RTC 房间由 blive 退出）
        if (roleType == BLiveDef.BLiveRoleType.BLiveRoleAudience) {
            stopLocalCapture();
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        if (available && !remoteVideoViews.containsKey(userId)) {
            BRTCAdaptCanvas view = addVideoView();
            remoteVideoViews.put(userId, view);
            BRTC.sharedInstance(context).startRemoteView(userId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig.getValue(), view);
        } else if (!available) {
            removeRemoteView(userId);
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        removeRemoteView(userId);
    }

    @Override
    public void onExitRoom(int reason) {
        for (String userId : new ArrayList<>(remoteVideoViews.keySet())) {
            removeRemoteView(userId);
        }
        removeVideoView(localVideoView);
        localVideoView = null;
    }

    private void stopLocalCapture() {
        if (localVideoView != null) {
            BRTC.sharedInstance(context).stopLocalPreview();
            BRTC.sharedInstance(context).stopLocalAudio();
        }
    }

    private void removeRemoteView(String userId) {
        BRTCAdaptCanvas view = remoteVideoViews.remove(userId);
        if (view != null) {
            BRTC.sharedInstance(context).stopRemoteView(userId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig.getValue());
            removeVideoView(view);
        }
    }

    private BRTCAdaptCanvas addVideoView() {
        BRTCAdaptCanvas view = new BRTCAdaptCanvas(context);
        if (speakerContainer != null) {
            float density = context.getResources().getDisplayMetrics().density;
            speakerContainer.addView(view.getView(), new ViewGroup.LayoutParams((int) (160 * density), (int) (90 * density)));
        }
        return view;
    }

    private void removeVideoView(BRTCAdaptCanvas view) {
        if (view != null && speakerContainer != null) {
            speakerContainer.removeView(view.getView());
        }
    }

    @Override
    public void onError(int code, String message, android.os.Bundle extra) {
        // -70（已离开音视频房间）随 onExitRoom 而来，是下台或退出的通知，不是房间出错
        if (code == -70) {
            return;
        }
        subjectOfError.onNext(new BLiveError(code, message));
    }

    // ---- 房间信息 ----

    private LPEnterRoomNative enterRoomNative() {
        LPEnterRoomNative enterRoomNative = host.getData(DATA_ENTER_ROOM);
        if (enterRoomNative == null) {
            enterRoomNative = new LPEnterRoomNative();
            enterRoomNative.roomInfo = new LPRoomInfo(signEnterRoomModel.roomId, "");
            host.putData(DATA_ENTER_ROOM, enterRoomNative);
        }
        return enterRoomNative;
    }

    public LPRoomInfo getRoomInfo() {
        return enterRoomNative().roomInfo;
    }

    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return enterRoomNative().partnerConfig;
    }

    /** 跑马灯（未配置时为 null） */
    public LPEnterRoomNative.LPHorseLamp getHorseLamp() {
        return enterRoomNative().horseLamp;
    }

    public IUserModel getCurrentUser() {
        return signEnterRoomModel.user;
    }

    public boolean isTeacherOrAssistant() {
        LPConstants.LPUserType type = getCurrentUser().getType();
        return type == LPConstants.LPUserType.Teacher || type == LPConstants.LPUserType.Assistant;
    }

    public LPPlayer getPlayer() {
        return player;
    }

    public MediaVM getMediaVM() {
        return mediaVM;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    /** 屏幕共享时主讲人请求切换 PPT 与视频的位置 */
    public void requestPPTVideoSwitch(boolean switchToVideo) {
        host.push(EVENT_PPT_VIDEO_SWITCH, switchToVideo);
    }

    // ---- 广播 ----

    /** 发送广播；cache 为 true 时房间保存它，之后进入的用户可以请求 */
    public void sendBroadcast(String key, Object value, boolean cache) {
        LPKVModel model = new LPKVModel(key, value);
        if (cache) {
            broadcastCache().put(key, model);
        }
        host.push(EVENT_BROADCAST, model);
    }

    public void requestBroadcastCache(String key) {
        LPKVModel model = broadcastCache().get(key);
        if (model != null) {
            subjectOfBroadcastCache.onNext(model);
        }
    }

    private synchronized Map<String, LPKVModel> broadcastCache() {
        Map<String, LPKVModel> cache = host.getData(DATA_BROADCAST_CACHE);
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
            host.putData(DATA_BROADCAST_CACHE, cache);
        }
        return cache;
    }

    public Observable<LPKVModel> getObservableOfBroadcast() {
        return observe(EVENT_BROADCAST);
    }

    public Observable<LPKVModel> getObservableOfBroadcastCache() {
        return subjectOfBroadcastCache;
    }

    // ---- 房间事件 ----

    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return observe(EVENT_ANNOUNCEMENT);
    }

    public Observable<LPRedPacketModel> getObservableOfRedPacket() {
        return observe(EVENT_RED_PACKET);
    }

    public Observable<LPResRoomForbidListModel> getObservableOfForbidList() {
        return observe(EVENT_FORBID_LIST);
    }

    public Observable<IForbidChatModel> getObservableOfForbidChat() {
        return observe(EVENT_FORBID_CHAT);
    }

    public Observable<LPLotteryResultModel> getObservableOfLotteryResult() {
        return observe(EVENT_LOTTERY_RESULT);
    }

    public Observable<LPCommandLotteryModel> getObservableOfCommandLottery() {
        return observe(EVENT_COMMAND_LOTTERY);
    }

    public Observable<LPQuestionPubModel> getObservableOfQuestionPub() {
        return observe(EVENT_QUESTION_PUB);
    }

    public Observable<LPQuestionSendModel> getObservableOfQuestionSend() {
        return observe(EVENT_QUESTION_SEND);
    }

    public Observable<LPComponentDestroyModel> getObservableOfComponentDestroy() {
        return observe(EVENT_COMPONENT_DESTROY);
    }

    public Observable<List<LPMainScreenNoticeModel>> getObservableOfMainScreenNotice() {
        return observe(EVENT_MAIN_SCREEN_NOTICE);
    }

    public Observable<LPCloudRecordModel.LPRecordValueModel> getObservableOfCloudRecordStatus() {
        return observe(EVENT_CLOUD_RECORD);
    }

    public Observable<IMessageModel> getObservableOfReceiveMessage() {
        return observe(EVENT_MESSAGE);
    }

    /** 点名：收到后在给定秒数内调用 RollCall.call() 应答，否则超时 */
    public void setOnRollCallListener(OnPhoneRollCallListener listener) {
        disposables.add(this.<Integer>observe(EVENT_ROLL_CALL)
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(time -> {
                    PublishSubject<Boolean> answered = PublishSubject.create();
                    listener.onRollCall(time, () -> {
                        host.push(EVENT_ROLL_CALL_ANSWER, getCurrentUser().getNumber());
                        answered.onNext(true);
                    });
                    return Observable.timer(time, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).takeUntil(answered);
                })
                .subscribe(tick -> listener.onRollCallTimeOut()));
    }

    // ---- 学情报告 ----

    /** 申请生成本节课的学情报告，返回任务号 */
    public Observable<String> requestStudyReport() {
        return Observable.fromCallable(() -> {
            studyReportTaskNo = "report-" + signEnterRoomModel.roomId + "-" + System.currentTimeMillis();
            return studyReportTaskNo;
        });
    }

    /** 任务状态：3 有报告，4 没有报告，-1 任务号不存在（在主线程送达） */
    public Observable<Integer> getTaskStateSegment(String taskNo) {
        return Observable.fromCallable(() -> {
            if (!taskNo.equals(studyReportTaskNo)) return -1;
            List<LPStudyReportModel> reports = host.getData(DATA_STUDY_REPORTS);
            return reports == null || reports.isEmpty() ? 4 : 3;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 本节课的学情报告（在主线程送达） */
    public Observable<List<LPStudyReportModel>> getStudyReportList() {
        return Observable.fromCallable(() -> {
            List<LPStudyReportModel> reports = host.getData(DATA_STUDY_REPORTS);
            return reports == null ? Collections.<LPStudyReportModel>emptyList() : reports;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 某份报告（按报告地址）的板书图片（在主线程送达） */
    public Observable<LPBlackboardImgListModel> getBlackboardImgList(String url) {
        return Observable.fromCallable(() -> {
            Map<String, LPBlackboardImgListModel> blackboards = host.getData(DATA_BLACKBOARD);
            LPBlackboardImgListModel model = blackboards == null ? null : blackboards.get(url);
            return model == null ? new LPBlackboardImgListModel() : model;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
