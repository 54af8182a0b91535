/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter, not served by any registry): the adapter base
 * that engines (VloudRTC) extend. It owns the threads the engine works on: a worker HandlerThread
 * named by the engine and a main-thread handler, plus the room identity and the checks the engine
 * calls. The rest of the BRTC API (beyond BRTC's own) is declared here as the engine's abstract methods;
 * enterRoom/exitRoom map to joinRoom/leaveRoom. Members used by vloudcore classes that are not subclasses are public (F6). */
package org.jaltavia.sdk.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.jaltavia.sdk.BRTC;
import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ABRTC extends BRTC {

    protected Context context;
    /** 工作线程及其 Handler；leaveRoom 后置空，下次进房从 HandlerManager 重新获取 */
    public Handler handler;
    public HandlerThread handlerThread;
    public Handler mainHandler;
    public String localUserId;
    protected String roomId;
    /** 代理信息请求地址；为空时直连 */
    protected String proxyInfoReqUri;
    /** 统计上报间隔，单位秒 */
    protected int reportInterval = 2;

    protected ABRTC(BRTCInternalParams params, String threadName) {
        this.context = params.context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.handlerThread = new HandlerThread(threadName);
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void enterRoom(BRTCDef.BRTCParams params) {
        joinRoom(params instanceof BRTCInternalParams ? params : new BRTCInternalParams(params));
    }

    @Override
    public void exitRoom() {
        leaveRoom();
    }

    /** 必须在工作线程上调用 */
    public final void checkIsOnJavaWorkThread() {
        if (Thread.currentThread() != handlerThread) {
            throw new IllegalStateException("Not on " + (handlerThread == null ? "work thread" : handlerThread.getName())
                    + ", current: " + Thread.currentThread().getName());
        }
    }

    protected final void checkIsOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on main thread: " + Thread.currentThread().getName());
        }
    }

    /** 自动接收模式：远端流发布后立即订阅 */
    public boolean isAutoRecvMode() {
        return true;
    }

    protected boolean hasAudioPurview() {
        return context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean hasVideoPurview() {
        return context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** 进房时携带的自定义信息（JSON） */
    protected String getJoinCustomConfig(String comments) {
        JSONObject info = new JSONObject();
        try {
            if (comments != null) info.put("comments", comments);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /** 停止工作线程；已投递的任务仍会执行完 */
    public void destroy() {
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
            handler = null;
        }
    }

    public abstract void joinRoom(BRTCDef.BRTCParams params);

    public abstract void leaveRoom();

    public abstract void switchRole(BRTCDef.BRTCRoleType role);

    public abstract void muteLocalAudio(boolean mute);

    public abstract void muteLocalVideo(boolean mute);

    public abstract void muteRemoteAudio(String userId, boolean mute);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void muteRemoteVideoStream(String userId, boolean mute);

    public abstract void muteRemoteVideoStream(String userId, int streamType, boolean mute);

    public abstract void muteAllRemoteVideoStreams(boolean mute);

    public abstract void setRemoteAudioVolume(String userId, int volume);

    public abstract void setVideoEncoderParam(BRTCSendVideoConfig config);

    public abstract void setAudioEncoderConfiguration(BRTCSendAudioConfig config);

    public abstract void addLocalPreview(BRTCVideoView view);

    public abstract void removeLocalPreview(BRTCVideoView view);

    public abstract void setLocalViewMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE mode);

    public abstract void setRemoteViewMirror(String userId, BRTCDef.BRTCVideoStreamType streamType,
            BRTCDef.BRTCVideoMirrorType type);

    public abstract void updateRemoteView(String userId, int streamType, BRTCVideoView renderView);

    public abstract void addRemoteView(String userId, int streamType, BRTCVideoView view);

    public abstract void removeRemoteView(String userId, int streamType, BRTCVideoView view);

    public abstract void setLocalRenderMode(BRTCDef.BRTCVideoFillMode fillMode);

    public abstract void setRemoteRenderMode(String userId, BRTCDef.BRTCVideoFillMode renderMode);

    public abstract void setLocalViewRotation(int rotationDegree);

    public abstract void setRemoteViewRotation(String userId, int rotationDegree);

    public abstract int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig config);

    public abstract int setRemoteVideoStreamType(String userId, int streamType);

    public abstract void setVideoEncoderMirror(boolean isMirror);

    public abstract void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation);

    public abstract void setVideoMuteImage(Bitmap bitmap, int fps);

    public abstract void renewToken(String token);

    public abstract void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param);

    public abstract void switchCamera();

    public abstract boolean isCameraZoomSupported();

    public abstract void setZoom(int zoom);

    public abstract boolean isCameraTorchSupported();

    public abstract boolean enableTorch(boolean enabled);

    public abstract void snapShotVideo(String userId, BRTCDef.BRTCVideoStreamType streamType,
            BRTCListener.BRTCSnapShotListener listener);

    public abstract void setAudioRoute(BRTCDef.BRTCAudioRoute route);

    public abstract void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type);

    public abstract void enableAudioVolumeEvaluation(int intervalMs);

    public abstract int getAudioCaptureVolume();

    public abstract void setAudioCaptureVolume(int volume);

    public abstract int getAudioPlayoutVolume();

    public abstract void setAudioPlayoutVolume(int volume);

    public abstract void setLogLevel(BRTCDef.BRTCLogLevel level);

    public abstract void setLogPath(String path);

    public abstract void startScreenCapture(int streamType, BRTCVideoView videoView,
            BRTCSendVideoConfig screenConfig, BRTCScreenShareConfig shareConfig);

    public abstract void startScreenCapture(BRTCSendVideoConfig screenConfig, BRTCScreenShareConfig shareConfig);

    public abstract void stopScreenCapture();

    public abstract void pauseScreenCapture();

    public abstract void resumeScreenCapture();

    public abstract void setExtraParameters(String params);

    public abstract int setLocalVideoProcessListener(int index, int type, BRTCListener.BRTCVideoFrameListener listener);

    public abstract boolean sendSEIMsg(byte[] data, int index);

    public abstract boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered);

    public abstract void setGSensorMode(BRTCDef.BRTCGSensorMode mode);

    public abstract void setWatermark(Bitmap data, int streamType, float xOffset, float yOffset, float ratio);

    public abstract void pullUsers(int count);

    public abstract void queryUser(String[] queryUserIds);

    public abstract void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener);
}
