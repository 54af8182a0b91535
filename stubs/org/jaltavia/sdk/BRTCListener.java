/* Stand-in for the BRTC SDK (org.jaltavia.sdk, not served by any registry): the room event
 * callbacks. An abstract class whose callbacks do nothing, so a listener overrides only what it
 * needs (BLiveContextImpl overrides 25). The nested interfaces are the raw frame/snapshot hooks. */
package org.jaltavia.sdk;

import android.graphics.Bitmap;
import android.os.Bundle;

import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCStream;

import java.util.ArrayList;
import java.util.List;

public abstract class BRTCListener {

    /** 进房结果：不小于0为进房耗时(ms)，小于0为错误码 */
    public void onEnterRoom(long result) {}

    /** 离开房间，reason 为 BRTCDef.BRTC_EXIT_ROOM_REASON 的序号 */
    public void onExitRoom(int reason) {}

    public void onSwitchRole(int errCode, String errMsg) {}

    public void onRemoteUserEnterRoom(String userId) {}

    public void onRemoteUserLeaveRoom(String userId, int reason) {}

    public void onUserVideoAvailable(String userId, boolean available) {}

    public void onUserSubStreamAvailable(String userId, boolean available) {}

    public void onUserAudioAvailable(String userId, boolean available) {}

    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {}

    public void onFirstAudioFrame(String userId) {}

    public void onSendFirstLocalVideoFrame(int streamType) {}

    public void onSendFirstLocalAudioFrame() {}

    public void onError(int errCode, String errMsg, Bundle extraInfo) {}

    public void onConnectionLost() {}

    public void onTryToReconnect() {}

    public void onConnectionRecovery() {}

    public void onStatistics(BRTCStatistics statistics) {}

    public void onUserVoiceVolume(ArrayList<BRTCDef.BRTCVolumeInfo> userVolumes, int totalVolume) {}

    public void onScreenCaptureStarted() {}

    public void onScreenCapturePaused() {}

    public void onScreenCaptureResumed() {}

    public void onScreenCaptureStoped(int reason) {}

    public void onRecvSEIMsg(String userId, byte[] data) {}

    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {}

    public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {}

    /** 用户列表分页：true 表示已是最后一页 */
    public void onUserListPageNotify(boolean isLastPage) {}

    public void onLocalVideoFallback(boolean isBigVideoStream) {}

    public void onRemoteVideoFallback(String userId, boolean isBigVideoStream) {}

    public void onPreviewOpenSuccess() {}

    public void onPreviewOpenFailed() {}

    public void onCameraOpenSuccess(boolean front) {}

    public void onCameraClosed() {}

    public void onPageUpdated(BRTCDef.BRTCPageUpdateInfo info) {}

    public void onPageStreamAdd(List<BRTCStream> streams) {}

    public void onUserVideoQualityUpdated(BRTCDef.BRTCUserVideoQualityInfo[] infos) {}

    /** 本地音频帧的自定义处理 */
    public interface BRTCAudioFrameListener {
        void onCapturedAudioFrame(byte[] data, int sampleRate, int channels);
    }

    /** 本地视频帧的自定义处理 */
    public interface BRTCVideoFrameListener {
        void onProcessVideoFrame(int textureId, int width, int height);
    }

    /** 截图结果 */
    public interface BRTCSnapShotListener {
        void onSnapShotVideo(String userId, Bitmap bitmap);
    }
}
