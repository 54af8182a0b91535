/*
 * Runs the screen-capture steps on a given looper. The message code picks the step, and every step
 * reads and writes the shared VloudRTC state. Code 3 runs the screen setup and code 5 rejects the
 * projection. Code 2 builds or reuses the local screen stream and starts projection from arg1,
 * arg2 and the Intent in obj. It then hops to the main handler to set up the view, and back to the
 * work handler to publish and render. Code 4 tears the screen stream down and may restart the
 * camera preview. Codes 2 and 4 skip all stream work when localStreams is null.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baijiayun.utils.LogUtil;

import java.util.UUID;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.webrtc.sdk.VloudStream;

class ScreenCaptureHandler extends Handler {
    private static final String TAG = "BRTC-Impl";

    /**
     * Owner whose streams, handlers, views and flags every case uses; this handler keeps no state
     * of its own.
     */
    final VloudRTC vloudRTC;

    ScreenCaptureHandler(VloudRTC VloudRTC, Looper looper) {
        super(looper);
        this.vloudRTC = VloudRTC;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                this.vloudRTC.screenCapture.doScreenSetup();
                break;
            case 2:
                if (this.vloudRTC.localStreams != null) {
                    BRTCVloudStream targetStream = this.vloudRTC.localStreams.getBRTCVloudStreamByStreamType(vloudRTC.ScreenType);
                    // When the screen takes the big slot, any stream already in that slot is
                    // released first. Case 4 later restarts the camera preview if isCameraPreview
                    // is set.
                    if (this.vloudRTC.ScreenType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig
                            && this.vloudRTC.localStreams.getVloudStream(vloudRTC.ScreenType) != null) {
                        // 当发屏为大流时，包含摄像头视时需要先取消发布摄像头视频数据
                        vloudRTC.isCameraPublish = true;
                        vloudRTC.releaseLocalStream(true, vloudRTC.ScreenType);
                    }
                    // Clearing old canvases first lets the findCanvas check below pass for a
                    // reused stream.
                    if (targetStream != null) {
                        targetStream.clearAllCanvas();
                    }
                    // A new stream is made when none exists or its id is the literal text "null".
                    // It gets an id such as screen-<random uuid>, and its video is unmuted so that
                    // publishing sends video.
                    if (targetStream == null || targetStream.getStreamId().equals("null")) {
                        this.vloudRTC.localStreams.addStream("screen-" + UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub);
                        // 因为发屏时默认是副流，所以视频流类型是BRTCVideoStreamTypeSub
                        targetStream = this.vloudRTC.localStreams.getBRTCVloudStreamByStreamType(vloudRTC.ScreenType);
                        targetStream.setMutedVideo(false);
                    }

                    final BRTCVloudStream finalScreenStream = targetStream;
                    // If screenView is already bound to this stream, nothing is started again and
                    // only a warning is logged.
                    if (finalScreenStream.findCanvas(vloudRTC.screenView) == null) {
                        // Without a main handler the step stops before projection is set up.
                        if (vloudRTC.mainHandler == null) return;
                        // arg1, arg2 and the Intent from obj go to initProjection. The capturer it
                        // returns is kept on vloudRTC until case 4 clears it.
                        this.vloudRTC.screenCapturerAndroid = this.vloudRTC.screenCapture.initProjection(msg.arg1, msg.arg2, (Intent) msg.obj);
                        // The nested posts fix the order: the view is set up on the main thread
                        // first, then the stream is prepared, published and rendered on the work
                        // thread.
                        vloudRTC.mainHandler.post(() -> {
                            if (vloudRTC.screenView != null) {
                                // 当屏幕分享显示View不为null时才设置
                                vloudRTC.setupCanvas(vloudRTC.screenView, "Screen_" + finalScreenStream.getUserId(), true);
                            }

                            // If the work handler or its thread is gone, nothing is prepared or
                            // published.
                            if (vloudRTC.handler == null || vloudRTC.handlerThread == null || !vloudRTC.handlerThread.isAlive()) return;
                            this.vloudRTC.handler.post(() -> {
                                // prepareLocalStream must succeed before getVloudStream is used;
                                // on failure the step logs and stops.
                                if (!vloudRTC.prepareLocalStream(vloudRTC.ScreenType, true)) {
                                    LogUtil.e(TAG, "Failed to create local stream, cannot start preview");
                                    return;
                                }

                                // 添加stream和publish
                                final VloudStream localVloudStream = finalScreenStream.getVloudStream();
                                vloudRTC.client.addStream(localVloudStream);
                                // An IllegalStateException from publish is printed, and the step
                                // still renders and starts status reporting.
                                try {
                                    localVloudStream.publish();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }

                                if (vloudRTC.screenView != null) {
                                    // screenView must be a BRTCAdaptCanvas; the listener only logs
                                    // the first rendered frame.
                                    finalScreenStream.renderCanvas(((BRTCAdaptCanvas) vloudRTC.screenView).getCanvas(), new FirstRenderListener(view -> LogUtil.i(TAG, finalScreenStream.getStreamId() + ", screen first frame detected."), (BRTCAdaptCanvas) vloudRTC.screenView));
                                }

                                localVloudStream.startReportStatus();
                            });
                        });
                    } else {
                        LogUtil.w(TAG, "Already set preview video view(" + finalScreenStream + ")");
                    }
                }
                break;
            case 4:
                // Canvases are cleared before unPreview and release. The stopped callback fires
                // with 0 only when a screen VloudStream existed.
                if (this.vloudRTC.localStreams != null) {
                    VloudStream vloudStream = this.vloudRTC.localStreams.getVloudStream(vloudRTC.ScreenType);
                    if (vloudRTC.localStreams.getBRTCVloudStreamByStreamType(vloudRTC.ScreenType) != null) {
                        vloudRTC.localStreams.getBRTCVloudStreamByStreamType(vloudRTC.ScreenType).clearAllCanvas();
                    }
                    if (vloudStream != null) {
                        vloudStream.unPreview();
                        vloudStream.stopReportStatus();
                        vloudRTC.releaseLocalStream(true, vloudRTC.ScreenType);
                        if (vloudRTC.eventHandler != null) {
                            vloudRTC.eventHandler.onScreenCaptureStoped(0);
                        }
                    }
                }
                // These are reset even when localStreams is null, so the next start rebuilds the
                // capturer and renders nothing unless screenView is set again.
                this.vloudRTC.screenCapturerAndroid = null;
                this.vloudRTC.screenView = null;

                if (vloudRTC.ScreenType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig && vloudRTC.isCameraPreview) {
                    // 当发屏为大流且摄像头开启时，需要重新调用startLocalPreview开启摄像头
                    vloudRTC.startLocalPreview(vloudRTC.isFrontCamera, vloudRTC.cameraView);
                }
                break;
            case 5:
                this.vloudRTC.screenCapture.rejectProjection();
                break;
            default:
                break;
        }
    }
}
