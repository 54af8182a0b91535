/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter, not served by any registry): wraps the app's
 * BRTCListener and re-posts every callback onto the main thread. The engine's older callbacks
 * (onEnterRoom(result, msg), onUserEnter/onUserExit, connection state) are mapped onto the
 * listener's callbacks here; getVideoView finds a view by its attached name. */
package org.jaltavia.sdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCStream;

import java.util.ArrayList;
import java.util.List;

public class MainThreadProxyEventHandler extends BRTCListener {

    private final Handler mainHandler;
    private final BRTCListener listener;

    public MainThreadProxyEventHandler(Handler mainHandler, BRTCListener listener) {
        this.mainHandler = mainHandler;
        this.listener = listener;
    }

    private void post(Runnable runnable) {
        if (listener != null && mainHandler != null) mainHandler.post(runnable);
    }

    public BRTCVideoView getVideoView(String attachedName) {
        return BRTCVideoView.findByAttachedName(attachedName);
    }

    /** 旧接口：result 为 0 表示成功，负数为错误码 */
    public void onEnterRoom(long result, String msg) {
        onEnterRoom(result);
    }

    public void onUserEnter(String userId) {
        onRemoteUserEnterRoom(userId);
    }

    public void onUserExit(String userId) {
        onRemoteUserLeaveRoom(userId, BRTCDef.BRTC_REMOTE_USER_LEAVE_REASON.ACTIVE.ordinal());
    }

    public void onConnectionRecovery(BRTCDef.BRTC_CONNECTION_STATE_CHANGED state) {
        if (state == BRTCDef.BRTC_CONNECTION_STATE_CHANGED.CONNECTED) onConnectionRecovery();
        else onConnectionLost();
    }

    public void onConnectionStateChanged(BRTCDef.BRTC_CONNECTION_STATE_CHANGED state, int code) {
        onConnectionRecovery(state);
    }

    @Override public void onEnterRoom(long result) { post(() -> listener.onEnterRoom(result)); }
    @Override public void onExitRoom(int reason) { post(() -> listener.onExitRoom(reason)); }
    @Override public void onSwitchRole(int errCode, String errMsg) { post(() -> listener.onSwitchRole(errCode, errMsg)); }
    @Override public void onRemoteUserEnterRoom(String userId) { post(() -> listener.onRemoteUserEnterRoom(userId)); }
    @Override public void onRemoteUserLeaveRoom(String userId, int reason) { post(() -> listener.onRemoteUserLeaveRoom(userId, reason)); }
    @Override public void onUserVideoAvailable(String userId, boolean available) { post(() -> listener.onUserVideoAvailable(userId, available)); }
    @Override public void onUserSubStreamAvailable(String userId, boolean available) { post(() -> listener.onUserSubStreamAvailable(userId, available)); }
    @Override public void onUserAudioAvailable(String userId, boolean available) { post(() -> listener.onUserAudioAvailable(userId, available)); }
    @Override public void onFirstVideoFrame(String userId, int streamType, int width, int height) { post(() -> listener.onFirstVideoFrame(userId, streamType, width, height)); }
    @Override public void onFirstAudioFrame(String userId) { post(() -> listener.onFirstAudioFrame(userId)); }
    @Override public void onSendFirstLocalVideoFrame(int streamType) { post(() -> listener.onSendFirstLocalVideoFrame(streamType)); }
    @Override public void onSendFirstLocalAudioFrame() { post(listener::onSendFirstLocalAudioFrame); }
    @Override public void onError(int errCode, String errMsg, Bundle extraInfo) { post(() -> listener.onError(errCode, errMsg, extraInfo)); }
    @Override public void onConnectionLost() { post(listener::onConnectionLost); }
    @Override public void onTryToReconnect() { post(listener::onTryToReconnect); }
    @Override public void onConnectionRecovery() { post(() -> listener.onConnectionRecovery()); }
    @Override public void onStatistics(BRTCStatistics statistics) { post(() -> listener.onStatistics(statistics)); }
    @Override public void onUserVoiceVolume(ArrayList<BRTCDef.BRTCVolumeInfo> userVolumes, int totalVolume) { post(() -> listener.onUserVoiceVolume(userVolumes, totalVolume)); }
    @Override public void onScreenCaptureStarted() { post(listener::onScreenCaptureStarted); }
    @Override public void onScreenCapturePaused() { post(listener::onScreenCapturePaused); }
    @Override public void onScreenCaptureResumed() { post(listener::onScreenCaptureResumed); }
    @Override public void onScreenCaptureStoped(int reason) { post(() -> listener.onScreenCaptureStoped(reason)); }
    @Override public void onRecvSEIMsg(String userId, byte[] data) { post(() -> listener.onRecvSEIMsg(userId, data)); }
    @Override public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) { post(() -> listener.onRecvCustomCmdMsg(userId, cmdID, seq, message)); }
    @Override public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) { post(() -> listener.onMissCustomCmdMsg(userId, cmdID, errCode, missed)); }
    @Override public void onUserListPageNotify(boolean isLastPage) { post(() -> listener.onUserListPageNotify(isLastPage)); }
    @Override public void onLocalVideoFallback(boolean isBigVideoStream) { post(() -> listener.onLocalVideoFallback(isBigVideoStream)); }
    @Override public void onRemoteVideoFallback(String userId, boolean isBigVideoStream) { post(() -> listener.onRemoteVideoFallback(userId, isBigVideoStream)); }
    @Override public void onPreviewOpenSuccess() { post(listener::onPreviewOpenSuccess); }
    @Override public void onPreviewOpenFailed() { post(listener::onPreviewOpenFailed); }
    @Override public void onCameraOpenSuccess(boolean front) { post(() -> listener.onCameraOpenSuccess(front)); }
    @Override public void onCameraClosed() { post(listener::onCameraClosed); }
    @Override public void onPageUpdated(BRTCDef.BRTCPageUpdateInfo info) { post(() -> listener.onPageUpdated(info)); }
    @Override public void onPageStreamAdd(List<BRTCStream> streams) { post(() -> listener.onPageStreamAdd(streams)); }
    @Override public void onUserVideoQualityUpdated(BRTCDef.BRTCUserVideoQualityInfo[] infos) { post(() -> listener.onUserVideoQualityUpdated(infos)); }
}
