/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): the room events a
 * BLiveContext reports (room-server mix streams and role switches, and the RTC room callbacks it relays);
 * every callback is optional. */
package com.baijiayun.blive.listener;

import android.os.Bundle;

import com.baijiayun.blive.bean.MixSteamAddressBean;
import com.baijiayun.blive.context.BLiveDef;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.model.output.BRTCStatistics;

import java.util.ArrayList;

public interface BLiveListener {

    default void onError(int code, String message, Bundle extra) {}

    default void onEnterRoom(long result) {}

    default void onExitRoom(int reason) {}

    default void onSwitchRole(BLiveDef.BLiveRoleType roleType) {}

    default void onMixStreamAdded(String taskId, MixSteamAddressBean addressBean) {}

    default void onMixStreamUpdate(String taskId, MixSteamAddressBean addressBean) {}

    default void onMixStreamRemoved(String taskId) {}

    default void onStartTranscode(String taskId) {}

    default void onStopTranscode(String taskId) {}

    default void onRemoteUserEnterRoom(String userId) {}

    default void onRemoteUserLeaveRoom(String userId, int reason) {}

    default void onFirstVideoFrame(String userId, int streamType, int width, int height) {}

    default void onSendFirstLocalVideoFrame(int streamType) {}

    default void onSendFirstLocalAudioFrame() {}

    default void onFirstAudioFrame(String userId) {}

    default void onUserAudioAvailable(String userId, boolean available) {}

    default void onUserVideoAvailable(String userId, boolean available) {}

    default void onUserSubStreamAvailable(String userId, boolean available) {}

    default void onConnectionLost() {}

    default void onTryToReconnect() {}

    default void onConnectionRecovery() {}

    default void onStatistics(BRTCStatistics statistics) {}

    default void onUserVoiceVolume(ArrayList<BRTCDef.BRTCVolumeInfo> userVolumes, int totalVolume) {}

    default void onScreenCaptureStarted() {}

    default void onScreenCapturePaused() {}

    default void onScreenCaptureResumed() {}

    default void onScreenCaptureStoped(int reason) {}

    default void onRecvSEIMsg(String userId, byte[] data) {}

    default void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {}

    default void onMissCustomCmdMsg(String userId, int cmdId, int errCode, int missed) {}
}
