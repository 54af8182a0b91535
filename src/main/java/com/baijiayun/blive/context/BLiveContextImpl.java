/*
 * Connects a live session by running an ordered set of startup tasks and relaying room events to
 * one BLiveListener. createRoomTaskQueue runs four steps in order: a network check, a token
 * request, the room-server connect and login, and for anchors only, entry into the BRTC room. The
 * token step fills token, agentsList, publicIP and the report settings that the room-server step
 * then reads, so the order of the queue matters. The constructor subscribes to RoomServer subjects
 * for mix-stream add, update and remove, role switches and transcode start and stop; it keeps
 * streams in streamMap and forwards events on the main thread. setLiveParams must be called before
 * the queue is built or any of those events arrive, because bLiveParams is read without a null
 * check; destroy stops the queue and releases the subscriptions, the room server and the RTMP
 * engine.
 */
package com.baijiayun.blive.context;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baijiahulian.common.networkv2_ws.common.BJNetworkClientState;
import com.baijiayun.blive.R;
import com.baijiayun.blive.bean.Agent;
import com.baijiayun.blive.bean.LoginReq;
import com.baijiayun.blive.bean.MixSteamAddressBean;
import com.baijiayun.blive.bean.StreamCDNInfo;
import com.baijiayun.blive.bean.StreamResolution;
import com.baijiayun.blive.bean.User;
import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.network.ApiService;
import com.baijiayun.blive.network.ReportManager;
import com.baijiayun.blive.network.RetrofitManager;
import com.baijiayun.blive.network.RoomServer;
import com.baijiayun.blive.player.BLiveRtmpEngine;
import com.baijiayun.blive.player.BLiveView;
import com.baijiayun.blive.utils.BLiveLogger;
import com.baijiayun.blive.utils.SDKTaskQueue;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jaltavia.sdk.BRTC;
import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jetbrains.annotations.NotNull;

/**
 * The task items, the BRTC listeners and the RoomServer subscriptions all share this one
 * instance's fields; the RoomServer subscriptions are observed on the Android main thread.
 */
public class BLiveContextImpl implements BLiveContext {

    /**
     * JSON keys read from the token response: bt carries the room token, and services carries the
     * agents, report settings and public IP fields.
     */
    private static final String TOKEN_ENV = "bt";
    private static final String SIG = "sig";
    private static final String AGENTS = "agents";
    /**
     * Keys of the JSON body that TaskItemRoomTokenEnter posts to getTokenBySign.
     */
    private static final String APP_ID = "app_id";
    private static final String ROOM_ID = "room_id";
    private static final String USER_ID = "user_id";
    private static final String SERVICES = "services";
    private static final String REPORT = "report";
    private static final String PLAYER_REPORT = "collection";
    /**
     * Default report endpoint, used when the services object has no collection key.
     */
    private static final String REPORT_URL = "https://collection.example/collection/player/reports";
    private static final String BLIVE_LOG_LEVEL = "blive_log_level";
    private static final String PUBLIC_IP_URL = "ip_url";
    /**
     * The public IP fields are used only when all three keys are present in services.
     */
    private static final String PUBLIC_IP_ACCURATE = "ip_accurate";
    private static final String PUBLIC_IP = "ip";
    /**
     * Gson is used both to serialize the token request map and to parse the agents array into
     * Agent objects.
     */
    private final Gson gson = new Gson();

    /**
     * Stays empty until the token task succeeds, and is then sent inside the LoginReq by
     * TaskItemRoomServer, which is why the room-server task is queued after the token task.
     */
    private String token = "";
    /**
     * Replaced as a whole by the token task. TaskItemRoomServer uses entry 0 as the primary
     * address and passes the full list as backups.
     */
    private List<Agent> agentsList = new ArrayList<>();

    private RoomServer bRoomServer;
    private BLiveDef.BLiveParams bLiveParams;
    /**
     * Held on the outer object so that each run of TaskItemRoomServer can dispose the previous
     * failure subscription before it makes a new one; otherwise one failure would be handled
     * twice.
     */
    private Disposable subscriptionOfRoomServerFailure;
    /**
     * Set true in a BRTC onEnterRoom callback and false in onExitRoom; a switch to audience reads
     * it to decide whether the BRTC room must be left.
     */
    private boolean isJoinWebRTCRoom = false;
    private BLiveListener bLiveListener;
    /**
     * Keyed by task id. Add and update events overwrite the entry and remove events delete it. A
     * role switch replays the whole map to the listener, and playMixStream looks up entries by
     * taskId.
     */
    private final Map<String, MixSteamAddressBean> streamMap = new HashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept so that destroy can stop the queue that is running.
     */
    private SDKTaskQueue initiateTaskQueue;
    /**
     * Read from the brtc preferences with a default of 0, then copied into the static
     * RetrofitManager.deployType.
     */
    private int kDeployType = 0;
    /**
     * Fetched lazily by setHttpDnsInfo or playMixStream, so stopMixStream and destroy must check
     * it for null.
     */
    private BLiveRtmpEngine rtmpEngine;
    private Context context;
    /**
     * Stays empty unless the token response marks the IP as accurate; it goes into the enterRoom
     * report and into the RTMP engine's report parameters.
     */
    private String publicIP="";
    /**
     * Shared report sender. The token task configures it through initReport with the room, user
     * and report host.
     */
    private ReportManager reportManager = ReportManager.getInstance() ;

    /**
     * Sets the static deploy type before getWebServer builds any request. It also creates the
     * RoomServer through getRoomServer, so every later task works on that same instance. The
     * subscriptions made here are held in disposables and live until destroy.
     */
    public BLiveContextImpl(Context context) {
        this.context = context;
        SharedPreferences preferences = context.getSharedPreferences("brtc", Context.MODE_PRIVATE);
        kDeployType = preferences.getInt("kDeployType", 0);
        RetrofitManager.deployType = this.kDeployType;
        // Every added stream is stored whatever the role, so that a later switch to audience can
        // replay it. Only the audience role gets the callback, and the stream's resolution list
        // and timeout are pushed to the RTMP engine before the listener hears of it.
        disposables.add(getRoomServer().getSubjectOfMixAddressAdd().observeOn(AndroidSchedulers.mainThread())
                .subscribe(mixSteamAddressBean -> {
                    streamMap.put(mixSteamAddressBean.getTaskId(), mixSteamAddressBean);
                    if (bLiveListener != null) {
                        if (bLiveParams.getType() == BLiveDef.BLiveRoleType.BLiveRoleAudience) {
                            setHttpDnsInfo(mixSteamAddressBean);
                            bLiveListener.onMixStreamAdded(mixSteamAddressBean.getTaskId(), mixSteamAddressBean);
                        }
                    }
                }));
        // An update overwrites the stored entry. It is forwarded only to audience, and unlike an
        // add it does not push new DNS info to the RTMP engine.
        disposables.add(getRoomServer().getSubjectOfMixAddressUpdate().observeOn(AndroidSchedulers.mainThread())
                .subscribe(mixSteamAddressBean -> {
                    streamMap.put(mixSteamAddressBean.getTaskId(), mixSteamAddressBean);
                    if (bLiveListener != null) {
                        if (bLiveParams.getType() == BLiveDef.BLiveRoleType.BLiveRoleAudience) {
                            bLiveListener.onMixStreamUpdate(mixSteamAddressBean.getTaskId(), mixSteamAddressBean);
                        }
                    }
                }));
        // The entry is removed whatever the role, so a later role switch will not replay it. Only
        // audience gets onMixStreamRemoved.
        disposables.add(getRoomServer().getSubjectOfMixAddressRemove().observeOn(AndroidSchedulers.mainThread())
                .subscribe(mixSteamAddressBean -> {
                    streamMap.remove(mixSteamAddressBean.getTaskId());
                    if (bLiveListener != null) {
                        if (bLiveParams.getType() == BLiveDef.BLiveRoleType.BLiveRoleAudience) {
                            bLiveListener.onMixStreamRemoved(mixSteamAddressBean.getTaskId());
                        }
                    }
                })
        );
        // The role is written into bLiveParams first, so later reads such as createRoomTaskQueue
        // see the new role. Leaving for audience exits the BRTC room if one was joined, tells the
        // listener, and replays every stored stream as added. Any other role first announces every
        // stored stream as removed, then enters BRTC through loginBRTCRoom; there the listener's
        // onSwitchRole arrives only from onEnterRoom.
        disposables.add(getRoomServer().getSubjectOfSwitchRole().observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    bLiveParams.setType(user.getRoleType());
                    if (user.getRoleType() == BLiveDef.BLiveRoleType.BLiveRoleAudience) {
                        if (isJoinWebRTCRoom) {
                            BRTC.sharedInstance(context).exitRoom();
                            // The same nowTime is used for the start, the end and the event time,
                            // so this report records an instant with no duration.
                            long nowTime = System.currentTimeMillis();
                            JsonObject args = new JsonObject();
                            args.addProperty("reason",BLiveDef.BLiveExitReason.ReJoined.name());
                            reportManager.reportRetrofit("sdkAction","exitRtcRoom",nowTime, 1,
                                    nowTime, nowTime, "", 200, args, 2);
                        }
                        if (bLiveListener != null) {
                            bLiveListener.onSwitchRole(user.getRoleType());
                        }
                        // Streams received while in another role were stored but never forwarded,
                        // so they are announced now that the user is audience.
                        if (!streamMap.isEmpty()) {
                            for (String s : streamMap.keySet()) {
                                MixSteamAddressBean steamAddressBean = streamMap.get(s);
                                if (steamAddressBean != null)
                                    bLiveListener.onMixStreamAdded(steamAddressBean.getTaskId(), steamAddressBean);
                            }
                        }
                    } else {
                        // Announces every stored stream as removed before the BRTC join, because
                        // non-audience roles do not play the mixed streams.
                        if (!streamMap.isEmpty()) {
                            for (String s : streamMap.keySet()) {
                                MixSteamAddressBean steamAddressBean = streamMap.get(s);
                                if (steamAddressBean != null)
                                    bLiveListener.onMixStreamRemoved(steamAddressBean.getTaskId());
                            }
                        }
                        loginBRTCRoom(user);
                    }
                })
        );

        // Transcode start and stop are forwarded for every role, unlike the mix-stream events,
        // which only audience receives.
        disposables.add(
                getRoomServer().getSubjectOfStartMixTranscode().observeOn(AndroidSchedulers.mainThread()).subscribe(taskID -> {
                    if (bLiveListener != null) {
                        bLiveListener.onStartTranscode(taskID);
                    }
                })

        );

        disposables.add(
                getRoomServer().getSubjectOfStopMixTranscode().observeOn(AndroidSchedulers.mainThread()).subscribe(taskID -> {
                    if (bLiveListener != null) {

                        bLiveListener.onStopTranscode(taskID);
                    }
                })

        );


    }

    /**
     * Hands the stream's resolution list and timeout to the shared RTMP engine, fetching the
     * engine on first use.
     */
    private void setHttpDnsInfo(MixSteamAddressBean mixSteamAddressBean) {
        List<StreamResolution> streamResolutionList = mixSteamAddressBean.getStreamResolutionList();
        int timeout = mixSteamAddressBean.getTimeout();
        if(rtmpEngine==null){
            rtmpEngine = BLiveRtmpEngine.getInstance(context);
        }
        rtmpEngine.setStreamAddedInfo(streamResolutionList,timeout);
    }

    /**
     * Builds BRTC params from the app id, room id, user id and sig, then installs a listener on
     * the shared BRTC instance, replacing any earlier one. The listener is set before enterRoom so
     * the entry callbacks reach it. Unlike the anchor task's listener, this one reports
     * onSwitchRole on entry and completes no task.
     */
    private void loginBRTCRoom(User user) {
        BRTCDef.BRTCParams brtcParams =
                new BRTCDef.BRTCParams(bLiveParams.getAppId(), bLiveParams.getRoomId(), bLiveParams.getUserId(), bLiveParams.getSig());

        // Taken before enterRoom so that joinConsume measures the whole join. For example, a start
        // of 1000 and an onEnterRoom at 1450 give a joinConsume of 450 ms.
        long startTimeA=System.currentTimeMillis() ;
         BRTC.sharedInstance(context).setListener(new BRTCListener() {
            @Override
            public void onEnterRoom(long l) {
                long endtimeA =System.currentTimeMillis();
                BLiveLogger.d("onEnterRoom");
                // The flag is set before the listener is notified, so a listener that calls
                // isJoinWebRTCRoom from these callbacks already sees true.
                isJoinWebRTCRoom = true;
                if (bLiveListener != null) {
                    bLiveListener.onSwitchRole(user.getRoleType());
                }
                if (bLiveListener != null) {
                    bLiveListener.onEnterRoom(l);
                }
                JsonObject object = new JsonObject();
                object.addProperty("joinConsume",endtimeA-startTimeA);
                reportManager.reportRetrofit("sdkAction","enterRtcRoom", startTimeA,
                        1, startTimeA, endtimeA, "", 200, object, 2);
            }

            @Override
            public void onExitRoom(int i) {
                BLiveLogger.d("onExitRoom");
                // Clears the flag, then reports the fixed code -70 through onBLiveError before
                // passing BRTC's own exit code to onExitRoom.
                isJoinWebRTCRoom = false;
                BLiveError newError = BLiveError.getNewError(-70);
                onBLiveError(newError);
                if (bLiveListener != null) {
                    bLiveListener.onExitRoom(i);
                }
            }

            @Override
            public void onRemoteUserEnterRoom(String s) {
                if (bLiveListener != null) {
                    bLiveListener.onRemoteUserEnterRoom(s);
                }
            }

            @Override
            public void onRemoteUserLeaveRoom(String s, int i) {
                if (bLiveListener != null) {
                    bLiveListener.onRemoteUserLeaveRoom(s, i);
                }
            }

            @Override
            public void onFirstVideoFrame(String s, int i, int i1, int i2) {
                if (bLiveListener != null) {
                    bLiveListener.onFirstVideoFrame(s, i, i1, i2);
                }
            }

            @Override
            public void onSendFirstLocalVideoFrame(int i) {
                if (bLiveListener != null) {
                    bLiveListener.onSendFirstLocalVideoFrame(i);
                }
            }

            @Override
            public void onSendFirstLocalAudioFrame() {
                if (bLiveListener != null) {
                    bLiveListener.onSendFirstLocalAudioFrame();
                }
            }

            @Override
            public void onFirstAudioFrame(String s) {
                if (bLiveListener != null) {
                    bLiveListener.onFirstAudioFrame(s);
                }
            }

            @Override
            public void onUserAudioAvailable(String s, boolean b) {
                if (bLiveListener != null) {
                    bLiveListener.onUserAudioAvailable(s, b);
                }
            }

            @Override
            public void onUserVideoAvailable(String s, boolean b) {
                if (bLiveListener != null) {
                    bLiveListener.onUserVideoAvailable(s, b);
                }
            }

            @Override
            public void onUserSubStreamAvailable(String s, boolean b) {
                if (bLiveListener != null) {
                    bLiveListener.onUserSubStreamAvailable(s, b);
                }
            }

            // BRTC's own role callback is ignored. The role in bLiveParams changes through
            // setLiveParams or the RoomServer switch-role subscription.
            @Override
            public void onSwitchRole(int i, String s) {

            }

            @Override
            public void onError(int i, String s, Bundle bundle) {
                // Both the exitRtcRoom report and the forwarding happen only when a listener is
                // set; BRTC's code and message go into the report unchanged.
                if (bLiveListener != null) {
                    long nowTime = System.currentTimeMillis();
                    reportManager.reportRetrofit("sdkAction","exitRtcRoom", nowTime, 0,
                            nowTime, nowTime, s, i, null, 2);
                    bLiveListener.onError(i, s, bundle);
                }
            }

            @Override
            public void onConnectionLost() {
                if (bLiveListener != null) {
                    long nowTime = System.currentTimeMillis();
                    // The listener is told before the report is sent, and the report uses the
                    // fixed code -70 with a text reason.
                    bLiveListener.onConnectionLost();
                    reportManager.reportRetrofit("sdkAction","exitRtcRoom", nowTime, 0,
                            nowTime, nowTime, "rtc loss connection", -70, null, 2);
                }
            }

            @Override
            public void onTryToReconnect() {
                if (bLiveListener != null) {
                    bLiveListener.onTryToReconnect();
                }
            }

            @Override
            public void onConnectionRecovery() {
                if (bLiveListener != null) {
                    bLiveListener.onConnectionRecovery();
                }
            }

            @Override
            public void onStatistics(BRTCStatistics brtcStatistics) {
                if (bLiveListener != null) {
                    bLiveListener.onStatistics(brtcStatistics);
                }
            }

            @Override
            public void onUserVoiceVolume(ArrayList<BRTCDef.BRTCVolumeInfo> arrayList, int i) {
                if (bLiveListener != null) {
                    bLiveListener.onUserVoiceVolume(arrayList, i);
                }
            }

            @Override
            public void onScreenCaptureStarted() {
                if (bLiveListener != null) {
                    bLiveListener.onScreenCaptureStarted();
                }
            }

            @Override
            public void onScreenCapturePaused() {
                if (bLiveListener != null) {
                    bLiveListener.onScreenCapturePaused();
                }
            }

            @Override
            public void onScreenCaptureResumed() {
                if (bLiveListener != null) {
                    bLiveListener.onScreenCaptureResumed();
                }
            }

            @Override
            public void onScreenCaptureStoped(int i) {
                if (bLiveListener != null) {
                    bLiveListener.onScreenCaptureStoped(i);
                }
            }

            @Override
            public void onRecvSEIMsg(String s, byte[] bytes) {
                if (bLiveListener != null) {
                    bLiveListener.onRecvSEIMsg(s, bytes);
                }
            }

            @Override
            public void onRecvCustomCmdMsg(String s, int i, int i1, byte[] bytes) {
                if (bLiveListener != null) {
                    bLiveListener.onRecvCustomCmdMsg(s, i, i1, bytes);
                }
            }

            @Override
            public void onMissCustomCmdMsg(String s, int i, int i1, int i2) {
                if (bLiveListener != null) {
                    bLiveListener.onMissCustomCmdMsg(s, i, i1, i2);
                }
            }
        });

        // Called after setListener, so the callbacks above cover this join.
        BRTC.sharedInstance(context).enterRoom(brtcParams);
     }


    /**
     * Creates the RoomServer on first call and returns that same instance afterwards; the
     * constructor makes the first call.
     */
    public RoomServer getRoomServer() {
        if (bRoomServer == null)
            bRoomServer = new RoomServer();
        return bRoomServer;
    }

    @Override
    public ApiService getWebServer() {
        return RetrofitManager.getApiService();
    }

    /**
     * Builds a new queue each time and keeps it for destroy. The order matters: the net check,
     * then the token task, which fills token and agentsList, then the room server, which uses
     * both. The BRTC step is added only when bLiveParams has the anchor role at build time, so
     * setLiveParams must come first.
     */
    @Override
    public SDKTaskQueue createRoomTaskQueue(SDKTaskQueue.BTaskQueueListener listener) {
        initiateTaskQueue = new SDKTaskQueue(listener);
        initiateTaskQueue.addTaskItem(new TaskItemNetCheck(null));
        initiateTaskQueue.addTaskItem(new TaskItemRoomTokenEnter(null));
        initiateTaskQueue.addTaskItem(new TaskItemRoomServer(null));
        if (bLiveParams.getType() == BLiveDef.BLiveRoleType.BLiveRoleAnchor)
            initiateTaskQueue.addTaskItem(new TaskItemBRTCRoomServer(null));
        return initiateTaskQueue;
    }

    /**
     * Exchanges the room id, user id and sig for a room token. On success it also sets up
     * reporting from the services object and loads the agent list that the room-server task
     * connects with.
     */
    public class TaskItemRoomTokenEnter extends SDKTaskQueue.TaskItem<Boolean> {

        private Disposable subscriptionOfRequest;

        TaskItemRoomTokenEnter(SDKTaskQueue.BTaskItemListener itemListener) {
            super(itemListener);
        }

        @Override
        public void run() {
            BLiveLogger.d(getTaskName());
            // The map is serialized with Gson into the JSON body with a UTF-8 content type.
            Map<Object, Object> map = new HashMap<>();
            map.put(ROOM_ID, bLiveParams.getRoomId());
            map.put(USER_ID, bLiveParams.getUserId());
            map.put(SIG, bLiveParams.getSig());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    gson.toJson(map));
            // The request runs on the io scheduler and its result is handled on the main thread;
            // onCancel disposes it.
            subscriptionOfRequest = getWebServer().getTokenBySign(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseModel -> {
                        // There are three failure paths. A response that is not successful gives
                        // -15. Missing data, bt or services gives -5, and services without agents
                        // also gives -5. Each sets the task error and also notifies the listener.
                        if (responseModel.isSuccess()) {
                            JsonObject data = responseModel.getData();
                            if (data != null && data.has(TOKEN_ENV) && data.has(SERVICES)) {
                                getOuter().token = data.get(TOKEN_ENV).getAsString();

                                JsonObject services = data.getAsJsonObject(SERVICES);
                                if (services.has(AGENTS)) {
                                    // Stays at REPORT_URL unless services supplies a collection
                                    // value.
                                    String reportUrl = REPORT_URL;
                                    String publicIpUrl = "";
                                    if (services.has(PLAYER_REPORT)) {
                                        reportUrl = services.get(PLAYER_REPORT).getAsString();
                                    }

                                    // publicIpUrl is taken whenever all three keys exist, but
                                    // publicIP is stored only when ip_accurate is true. For
                                    // example, with ip_accurate false the URL is passed on while
                                    // publicIP keeps its earlier value, which is empty at first.
                                    if(services.has(PUBLIC_IP_URL)&&services.has(PUBLIC_IP_ACCURATE)&&services.has(PUBLIC_IP)){
                                        publicIpUrl = services.get(PUBLIC_IP_URL).getAsString();
                                        Boolean isAccurate = services.get(PUBLIC_IP_ACCURATE).getAsBoolean();
                                      if(isAccurate){
                                          getOuter().publicIP = services.get(PUBLIC_IP).getAsString();
                                      }
                                    }

                                    // The RTMP engine gets the full reportUrl, whereas the report
                                    // manager below gets only its host.
                                    BLiveRtmpEngine.getInstance(getOuter().context).setReportParams(getOuter().bLiveParams.getAppId(),
                                            getOuter().bLiveParams.getRoomId(),
                                            getOuter().bLiveParams.getUserId(),
                                            getOuter().bLiveParams.getExtra().getUserNumber(),reportUrl,publicIpUrl,getOuter().publicIP);
                                    //去除reportUrl的路径
                                    String reportHost = reportUrl.substring(0,reportUrl.indexOf("/",8));
                                    //log level
                                    int logLevel = 1;

                                    // The log level stays 1 unless services.report contains
                                    // blive_log_level.
                                    if(services.has(REPORT)){
                                        JsonObject report = services.get(REPORT).getAsJsonObject();
                                        if(report.has(BLIVE_LOG_LEVEL)){
                                            logLevel = report.get(BLIVE_LOG_LEVEL).getAsInt();

                                        }
                                    }

                                    BLiveLogger.d("bLiveReport","url: "+reportHost+" level: "+logLevel);
                                    reportManager.initReport(getOuter().bLiveParams.getRoomId(),
                                            getOuter().bLiveParams.getAppId(),
                                            getOuter().bLiveParams.getUserId(),
                                            getOuter().bLiveParams.getExtra().getUserNumber(),getOuter().bLiveParams.getType().getType(),reportHost,logLevel,getOuter().context);
                                    // The agents array is parsed into a List of Agent through a
                                    // TypeToken and replaces the previous list.
                                    JsonArray ipArray = services.get(AGENTS).getAsJsonArray();
                                    getOuter().agentsList = gson.fromJson(
                                            ipArray.toString(), new TypeToken<List<Agent>>() {
                                            }.getType());

                                    // The result is set only after token, agents and report
                                    // settings are all assigned, so the next task in the queue
                                    // reads complete state.
                                    setResult(true);
                                } else {
                                    BLiveError newError = BLiveError.getNewError(-5);
                                    setError(newError);
                                    getOuter().onBLiveError(newError);
                                }
                            } else {
                                BLiveError newError = BLiveError.getNewError(-5);
                                setError(newError);
                                getOuter().onBLiveError(newError);
                            }

                        } else {
                            BLiveError newError = BLiveError.getNewError(-15);
                            setError(newError);
                            getOuter().onBLiveError(newError);
                        }
                    }, throwable -> {
                        // getNewError is called twice, so the task and the listener each receive
                        // their own BLiveError built from the same throwable.
                        setError(BLiveError.getNewError(throwable));
                        getOuter().onBLiveError(BLiveError.getNewError(throwable));
                    });
        }

        @Override
        public void onCancel() {
            // Stops the pending token request; a response that arrives later is then not
            // delivered.
            if (subscriptionOfRequest != null)
                subscriptionOfRequest.dispose();
        }

        @Override
        public String getTaskName() {
            return "TaskItemRoomTokenEnter";
        }

        /**
         * Gives explicit access to the enclosing instance's fields from inside the task.
         */
        private BLiveContextImpl getOuter() {
            return BLiveContextImpl.this;
        }
    }

    /**
     * Succeeds on the first CONNECTED state and fails with -1 on DISCONNECTED or UNKNOWN, with a
     * message built from the network type name. Other states set nothing and wait for the next
     * emission. The subscription stays open until onCancel.
     */
    public class TaskItemNetCheck extends SDKTaskQueue.TaskItem<Boolean> {

        private Disposable connectivitySubscription;

        TaskItemNetCheck(SDKTaskQueue.BTaskItemListener itemListener) {
            super(itemListener);
        }

        @Override
        public void run() {
            BLiveLogger.d(getTaskName());
            connectivitySubscription = ReactiveNetwork.observeNetworkConnectivity(context)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(connectivity -> {
                        // States other than these, such as CONNECTING, fall through both branches,
                        // and the task keeps waiting.
                        if (connectivity.state() == NetworkInfo.State.DISCONNECTED || connectivity.state() == NetworkInfo.State.UNKNOWN) {
                            setError(BLiveError.getNewError(-1,
                                    context.getString(R.string.blive_live_network_failure, connectivity.typeName())));
                        } else if (connectivity.state() == NetworkInfo.State.CONNECTED) {
                            setResult(true);
                        }
                    });
        }

        @Override
        public void onCancel() {
            if (connectivitySubscription != null)
                connectivitySubscription.dispose();
        }

        @Override
        public String getTaskName() {
            return "TaskItemNetCheck";
        }

        private BLiveContextImpl getOuter() {
            return BLiveContextImpl.this;
        }
    }


    /**
     * Resets the shared RoomServer, connects it to the first agent with the rest as backups, and
     * logs in with the token fetched by the previous task. The result comes from the login
     * subject.
     */
    public class TaskItemRoomServer extends SDKTaskQueue.TaskItem<Boolean> {

        private Disposable subscription;

        TaskItemRoomServer(SDKTaskQueue.BTaskItemListener itemListener) {
            super(itemListener);
        }

        @Override
        public void run() {
            BLiveLogger.d(getTaskName());
            // A connected server is disconnected and then reset, so that state from an earlier run
            // does not carry into this connection.
            RoomServer roomServer = getRoomServer();
            if (roomServer.getWSConnectionState() == BJNetworkClientState.Connected)
                roomServer.disconnect();
            roomServer.reset();
            // Replaces any failure subscription left by an earlier run, so each failure is handled
            // once.
            if (subscriptionOfRoomServerFailure != null)
                subscriptionOfRoomServerFailure.dispose();
            subscriptionOfRoomServerFailure = getRoomServer().getSubjectOfFailure()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(throwable -> {
                        // An IOException is mapped to -11 with a fixed message; any other
                        // throwable keeps the code that getNewError derives from it.
                        BLiveError newError = BLiveError.getNewError(throwable);
                        if (throwable instanceof IOException)
                            newError = new BLiveError(-11, "rs服务已断开，请确认网络连接，并尝试重连");
                        // The listener is told directly only when getQueue() is null; setError is
                        // called in every case.
                        if (getQueue() == null) {
                            getOuter().bLiveListener.onError(newError.getCode(), newError.getMessage(), null);
                        }
                        setError(newError);
                        JsonObject args = new JsonObject();
                        long nowTime = System.currentTimeMillis();
                        args.addProperty("reason",BLiveDef.BLiveExitReason.SocketClose.name());
                        getOuter().reportManager.reportRetrofit("sdkAction", "exitRoom",nowTime,0,nowTime,nowTime,"rs服务已断开，请确认网络连接，并尝试重连",-11,null,2);
                    });

            // An empty agent list ends the task here with -6 through setError.
            if (agentsList.isEmpty()) {
                // The listener gets -6 with an empty message, while the report carries the text
                // reason.
                bLiveListener.onError(-6, "", null);
                long nowTime = System.currentTimeMillis();
                reportManager.reportRetrofit("sdkAction","enterRoom", nowTime, 0, nowTime,nowTime, "agentsList empty", -6, null, 2);
                setError(BLiveError.getNewError(-6));
                return;
            }
            // The first agent is the primary address; a null entry there fails the same way as an
            // empty list.
            Agent agent = agentsList.get(0);
            if (agent == null) {
                bLiveListener.onError(-6, "", null);
                long nowTime = System.currentTimeMillis();
                reportManager.reportRetrofit("sdkAction","enterRoom",nowTime,0,nowTime,nowTime,"agentUrl empty",-6,null,2);
                setError(BLiveError.getNewError(-6));
                return;
            }
            // The first agent gives the primary address, and the full list, including that agent,
            // is registered as the backups.
            roomServer.setAddress(agent.getUrl());

            roomServer.setBackupIpAddrs(agentsList);

            // If connect throws, the server is disconnected and the task fails with -48. The
            // method returns before the login subscription and login(), so no login is sent.
            try {
                roomServer.connect();
            } catch (Exception e) {
                BLiveLogger.d(e.getMessage());
                roomServer.disconnect();
                setError(BLiveError.getNewError(-48));
                e.printStackTrace();
                long nowTime = System.currentTimeMillis();
                reportManager.reportRetrofit("sdkAction","enterRoom",nowTime,0,nowTime, nowTime, "host unknown",-48,null,2);
                return;
            }

            // Subscribed before login() is called. A true value completes the task; false fails it
            // with -7, notifies the listener and sends a report.
            subscription = roomServer.getSubjectOfLogin()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {

                        if (aBoolean) {
                            setResult(true);
                        } else {
                            BLiveError newError = BLiveError.getNewError(-7, "roomserver登录失败");
                            setError(newError);
                            getOuter().onBLiveError(newError);
                            long nowTime = System.currentTimeMillis();
                            getOuter().reportManager.reportRetrofit("sdkAction", "enterRoom", nowTime, 0, nowTime, nowTime, "roomserver登录失败", -7, null, 2);
                        }
                    });

            // The room key joins the room id and app id with an at sign; for example, room 123 and
            // app 45 give 123@45. startMixTranscode builds the same format.
            roomServer.login(new LoginReq(bLiveParams.getRoomId() + "@" + bLiveParams.getAppId(),
                    bLiveParams.getUserId(),
                    bLiveParams.getType().getType(),
                    token,
                    bLiveParams.getExtra()));
            //上报成功消息
            JsonObject args = new JsonObject();
            // A WebView is created only to read the default user agent string and is destroyed at
            // once.
            args.addProperty("roleType",bLiveParams.getType().getType());
            WebView webView = new WebView(context);
            WebSettings webSettings = webView.getSettings();
            String userAgent = webSettings.getUserAgentString();
            webView.destroy();
            args.addProperty("ua",userAgent);
            args.addProperty("ip",publicIP);
            long nowTime = System.currentTimeMillis();
            // This enterRoom success report is sent right after the login request, before the
            // login subject has answered.
            reportManager.reportRetrofit("action", "enterRoom", nowTime, 1, nowTime, nowTime, "", 200, args, 2);
        }

        /**
         * Disposes only the login subscription. The failure subscription stays in the outer field
         * until the next run replaces it.
         */
        @Override
        public void onCancel() {
            super.onCancel();
            if (subscription != null) {
                subscription.dispose();
            }
        }

        @Override
        public String getTaskName() {
            return "TaskItemRoomServer";
        }

        private BLiveContextImpl getOuter() {
            return BLiveContextImpl.this;
        }
    }

    /**
     * Queued only for the anchor role. It enters the BRTC room with a listener that also completes
     * this task: entry sets the result true, exit and connection loss set -70, and BRTC errors set
     * -69.
     */
    public class TaskItemBRTCRoomServer extends SDKTaskQueue.TaskItem<Boolean> {

        TaskItemBRTCRoomServer(SDKTaskQueue.BTaskItemListener itemListener) {
            super(itemListener);
        }

        @Override
        public void run() {
            BLiveLogger.d(getTaskName());
            BRTCDef.BRTCParams brtcParams =
                    new BRTCDef.BRTCParams(bLiveParams.getAppId(), bLiveParams.getRoomId(), bLiveParams.getUserId(), bLiveParams.getSig());
            // Same timing as in loginBRTCRoom: joinConsume is the time from this point to
            // onEnterRoom.
            long startTimeA=System.currentTimeMillis() ;
            BRTC.sharedInstance(context).setListener(new BRTCListener() {
                @Override
                public void onEnterRoom(long l) {
                    long endtimeA =System.currentTimeMillis();
                    BLiveLogger.d("onEnterRoom");
                    isJoinWebRTCRoom = true;
                    // The task result is set before the listener hears onEnterRoom.
                    setResult(true);
                    if (bLiveListener != null) {
                        bLiveListener.onEnterRoom(l);
                    }
                    JsonObject object = new JsonObject();
                    object.addProperty("joinConsume",endtimeA-startTimeA);
                    reportManager.reportRetrofit("sdkAction","enterRtcRoom", startTimeA,
                            1, startTimeA, endtimeA, "", 200, object, 2);
                }

                @Override
                public void onExitRoom(int i) {
                    BLiveLogger.d("onExitRoom");
                    isJoinWebRTCRoom = false;
                    // Fails the task and also notifies the listener twice: once through
                    // onBLiveError with -70, then through onExitRoom with BRTC's code.
                    BLiveError newError = BLiveError.getNewError(-70);
                    setError(newError);
                    onBLiveError(newError);
                    if (bLiveListener != null) {
                        bLiveListener.onExitRoom(i);
                    }
                }

                @Override
                public void onRemoteUserEnterRoom(String s) {
                    if (bLiveListener != null) {
                        bLiveListener.onRemoteUserEnterRoom(s);
                    }
                }

                @Override
                public void onRemoteUserLeaveRoom(String s, int i) {
                    if (bLiveListener != null) {
                        bLiveListener.onRemoteUserLeaveRoom(s, i);
                    }
                }

                @Override
                public void onFirstVideoFrame(String s, int i, int i1, int i2) {
                    if (bLiveListener != null) {
                        bLiveListener.onFirstVideoFrame(s, i, i1, i2);
                    }
                }

                @Override
                public void onSendFirstLocalVideoFrame(int i) {
                    if (bLiveListener != null) {
                        bLiveListener.onSendFirstLocalVideoFrame(i);
                    }
                }

                @Override
                public void onSendFirstLocalAudioFrame() {
                    if (bLiveListener != null) {
                        bLiveListener.onSendFirstLocalAudioFrame();
                    }
                }

                @Override
                public void onFirstAudioFrame(String s) {
                    if (bLiveListener != null) {
                        bLiveListener.onFirstAudioFrame(s);
                    }
                }

                @Override
                public void onUserAudioAvailable(String s, boolean b) {
                    if (bLiveListener != null) {
                        bLiveListener.onUserAudioAvailable(s, b);
                    }
                }

                @Override
                public void onUserVideoAvailable(String s, boolean b) {
                    if (bLiveListener != null) {
                        bLiveListener.onUserVideoAvailable(s, b);
                    }
                }

                @Override
                public void onUserSubStreamAvailable(String s, boolean b) {
                    if (bLiveListener != null) {
                        bLiveListener.onUserSubStreamAvailable(s, b);
                    }
                }

                @Override
                public void onSwitchRole(int i, String s) {

                }

                @Override
                public void onError(int i, String s, Bundle bundle) {
                    // The task fails with -69, while the listener receives BRTC's own code and
                    // message. The report here is sent even when no listener is set.
                    BLiveError newError = BLiveError.getNewError(-69);
                    setError(newError);
                    if (bLiveListener != null) {
                        bLiveListener.onError(i, s, bundle);
                    }
                    long nowTime = System.currentTimeMillis();
                    reportManager.reportRetrofit("sdkAction","exitRtcRoom", nowTime, 0,
                            nowTime, nowTime, s, i, null, 2);
                }

                @Override
                public void onConnectionLost() {
                    // Fails the task with -70. The listener call is guarded, but the report is
                    // always sent.
                    BLiveError newError = BLiveError.getNewError(-70);
                    setError(newError);
                    if (bLiveListener != null) {
                        bLiveListener.onConnectionLost();
                    }
                    long nowTime = System.currentTimeMillis();
                    reportManager.reportRetrofit("sdkAction","exitRtcRoom", nowTime, 0,
                            nowTime, nowTime, "rtc loss connection", -70, null, 2);
                }

                @Override
                public void onTryToReconnect() {
                    if (bLiveListener != null) {
                        bLiveListener.onTryToReconnect();
                    }
                }

                @Override
                public void onConnectionRecovery() {
                    if (bLiveListener != null) {
                        bLiveListener.onConnectionRecovery();
                    }
                }

                @Override
                public void onStatistics(BRTCStatistics brtcStatistics) {
                    if (bLiveListener != null) {
                        bLiveListener.onStatistics(brtcStatistics);
                    }
                }

                @Override
                public void onUserVoiceVolume(ArrayList<BRTCDef.BRTCVolumeInfo> arrayList, int i) {
                    if (bLiveListener != null) {
                        bLiveListener.onUserVoiceVolume(arrayList, i);
                    }
                }

                @Override
                public void onScreenCaptureStarted() {
                    if (bLiveListener != null) {
                        bLiveListener.onScreenCaptureStarted();
                    }
                }

                @Override
                public void onScreenCapturePaused() {
                    if (bLiveListener != null) {
                        bLiveListener.onScreenCapturePaused();
                    }
                }

                @Override
                public void onScreenCaptureResumed() {
                    if (bLiveListener != null) {
                        bLiveListener.onScreenCaptureResumed();
                    }
                }

                @Override
                public void onScreenCaptureStoped(int i) {
                    if (bLiveListener != null) {
                        bLiveListener.onScreenCaptureStoped(i);
                    }
                }

                @Override
                public void onRecvSEIMsg(String s, byte[] bytes) {
                    if (bLiveListener != null) {
                        bLiveListener.onRecvSEIMsg(s, bytes);
                    }
                }

                @Override
                public void onRecvCustomCmdMsg(String s, int i, int i1, byte[] bytes) {
                    if (bLiveListener != null) {
                        bLiveListener.onRecvCustomCmdMsg(s, i, i1, bytes);
                    }
                }

                @Override
                public void onMissCustomCmdMsg(String s, int i, int i1, int i2) {
                    if (bLiveListener != null) {
                        bLiveListener.onMissCustomCmdMsg(s, i, i1, i2);
                    }
                }
            });

            // The listener is installed before this call, so the task completes through the
            // callbacks above.
            BRTC.sharedInstance(context).enterRoom(brtcParams);
        }

        @Override
        public String getTaskName() {
            return "TaskItemBRTCRoomServer";
        }

        /**
         * Cancelling does nothing here; the BRTC listener stays installed and can still call
         * setResult or setError.
         */
        @Override
        public void onCancel() {

        }

    }


    /**
     * Forwards the error code and message with a null bundle; it does nothing when no listener is
     * set.
     */
    private void onBLiveError(BLiveError blError) {
        if (bLiveListener != null) {
            bLiveListener.onError(blError.getCode(), blError.getMessage(), null);
        }
    }

    @Override
    public void setBLiveListener(BLiveListener listener) {
        // Every forwarding path reads this field at call time, so replacing the listener takes
        // effect for the next event.
        this.bLiveListener = listener;
    }

    @Override
    public void setLiveParams(@NotNull BLiveDef.BLiveParams liveParams) {
        bLiveParams = liveParams;
    }

    @Override
    public BLiveDef.BLiveParams getLiveParams() {
        return bLiveParams;
    }

    @Override
    public void destroy() {
        if (initiateTaskQueue != null && initiateTaskQueue.getState() != SDKTaskQueue.TaskQueueState.Initial) {
            initiateTaskQueue.stop();
        }
        initiateTaskQueue = null;
        RetrofitManager.destroy();
        disposables.dispose();
        if (bRoomServer != null)
            bRoomServer.disconnect();
        if (rtmpEngine != null) {
            rtmpEngine.dispose();
        }
        streamMap.clear();
    }

    @Override
    public void startMixTranscode(@NotNull BLiveDef.MixStreamParams params) {
        // The room key uses the same roomId@appId format as the login.
        getRoomServer().startMixTranscode(params, bLiveParams.getAppId(), bLiveParams.getRoomId() + "@" + bLiveParams.getAppId());
    }

    @Override
    public void stopMixTranscode(String taskId) {
        // Passes the task id straight to the room server.
        getRoomServer().stopMixTranscode(taskId);
    }

    /**
     * An empty cdnUrl needs a stored stream with a non-empty stream list, otherwise the call
     * reports -71 and returns. With stored info, temp is the index modulo the stream-list size;
     * for example, index 5 with 3 streams gives 2, which picks both the resolution entry and its
     * CDN entry. A non-empty cdnUrl passed in still wins over the stored RTMP URL.
     */
    private void playMixStream(BLiveView liveVideoView, String taskId, String cdnUrl, boolean isMuteAudio, boolean isMuteVideo, int timeStamp) {
        MixSteamAddressBean mixSteamInfo = null;
        mixSteamInfo = streamMap.get(taskId);
        if (TextUtils.isEmpty(cdnUrl)) {
            if (mixSteamInfo != null && mixSteamInfo.getStreamList() != null && !mixSteamInfo.getStreamList().isEmpty()) {
            } else {
                onBLiveError(BLiveError.getNewError(-71, "合流地址出错"));
                return;
            }
        }
        if (mixSteamInfo != null) {
            mixSteamInfo.setIndex(timeStamp);
            int temp = mixSteamInfo.getIndex() % mixSteamInfo.getStreamList().size();
            List<StreamResolution> streamResolutionList = mixSteamInfo.getStreamResolutionList();
            StreamResolution streamResolution = streamResolutionList.get(temp);
            List<StreamCDNInfo> cdnList = streamResolution.getCdnList();
            StreamCDNInfo streamCDNInfo = cdnList.get(temp);
            cdnUrl = TextUtils.isEmpty(cdnUrl) ? streamCDNInfo.getRtmpUrl() : cdnUrl;
        }

        if(rtmpEngine==null){
            rtmpEngine = BLiveRtmpEngine.getInstance(context);
        }
        // playAV takes isMuteVideo before isMuteAudio, the reverse of this method's parameter
        // order.
        rtmpEngine.playAV(taskId, cdnUrl, isMuteVideo, isMuteAudio, liveVideoView, 0);

    }

    @Override
    public void playMixStream(BLiveView liveVideoView, String taskId, String cdnUrl, boolean isMuteAudio, boolean isMuteVideo) {
        // The public overload always passes a timeStamp of 0, which becomes the stream index.
        playMixStream(liveVideoView, taskId, cdnUrl, isMuteAudio, isMuteVideo, 0);
    }

    @Override
    public void stopMixStream(String taskId, String cdnUrl) {
        // Closes the stream by task id. If the engine was never fetched, because no stream was
        // played and no DNS info was set, there is nothing to close.
        if(rtmpEngine!=null){
            rtmpEngine.playAVClose(taskId, 0);
        }
    }


    @Override
    public boolean isJoinWebRTCRoom() {
        return isJoinWebRTCRoom;
    }

}
