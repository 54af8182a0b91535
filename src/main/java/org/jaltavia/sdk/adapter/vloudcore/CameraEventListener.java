/*
 * Reacts to camera device events by logging them, reporting error codes through the held VloudRTC,
 * and scheduling preview resets on its handler. A camera error or freeze schedules a reset 2000 ms
 * later. Each kind has its own counter on VloudRTC that caps retries at 10, and the first
 * delivered frame sets both counters back to zero. When the handler or its thread is missing or
 * dead, only the error is reported and no recovery is scheduled.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import com.baijiayun.utils.LogUtil;

/** Handle camera events callbacks */
class CameraEventListener implements CameraCaptureWrapper.CameraDeviceEventListener {
    private final VloudRTC vloudRTC;
    CameraEventListener(VloudRTC vloudRTC) {
        this.vloudRTC = vloudRTC;
    }

    @Override
    public void onCameraError(String msg) {
        LogUtil.e("BRTC-Impl", "Camera error: " + msg);
        // Without a live handler thread nothing can be scheduled, so the error is reported and
        // recovery is skipped.
        if (vloudRTC.handler == null || vloudRTC.handlerThread == null || !vloudRTC.handlerThread.isAlive()) {
            vloudRTC.reportError(-1301, msg);
            return;
        }
        // The count is read and bumped on the handler thread when the task runs, so the tenth
        // queued retry is the last one that resets.
        vloudRTC.handler.postDelayed(() -> {
            if (vloudRTC.cameraErrorRecoveryCount < 10) {
                vloudRTC.cameraErrorRecoveryCount ++;
                vloudRTC.resetPreview();
            }
        }, 2000);
        // The error is reported at once, before the delayed reset runs and whether or not the cap
        // has been reached.
        vloudRTC.reportError(-1301, msg);
    }

    @Override
    public void onCameraDisconnected() {
        LogUtil.w("BRTC-Impl", "Camera disconnected");
        vloudRTC.reportError(-1325);
    }

    @Override
    public void onCameraClosed() {
        LogUtil.w("BRTC-Impl", "Camera closed");
    }

    @Override
    public void onCameraFreezed(String msg) {
        LogUtil.w("BRTC-Impl", "Camera frozen:" + msg);
        if (vloudRTC.handler == null || vloudRTC.handlerThread == null || !vloudRTC.handlerThread.isAlive()) {
            // Unlike the other paths, a freeze goes straight to the event handler's onError
            // instead of through reportError.
            vloudRTC.getEventHandler().onError(-1324, msg, null);
            return;
        }
        vloudRTC.handler.postDelayed(() -> {
            // Freeze retries also need localStreams to be non-null when the task runs, so they
            // stop once the local streams are gone.
            if (vloudRTC.cameraFreezedRetryCount < 10 && vloudRTC.localStreams != null) {
                vloudRTC.cameraFreezedRetryCount ++;
                vloudRTC.resetPreview();
            }
        }, 2000);
        vloudRTC.getEventHandler().onError(-1324, msg, null);
    }

    @Override
    public void onCameraSwitchDone(boolean IsFrontCamera) {
        // With no live handler, the switch result is dropped and isFrontCamera keeps its old
        // value.
        if (vloudRTC.handler == null || vloudRTC.handlerThread == null || !vloudRTC.handlerThread.isAlive()) {
            return;
        }
        vloudRTC.handler.post(() -> {
            vloudRTC.isFrontCamera = IsFrontCamera;
            if (vloudRTC.localStreams != null) {
                // Keeps the current mirror mode and passes 17 as the second argument for a front
                // camera, 1 otherwise.
                vloudRTC.localStreams.getMainBRTCVloudStream().setMirrorMode(
                        vloudRTC.localStreams.getMainBRTCVloudStream().getMirrorMode(), vloudRTC.isFrontCamera ? 17 : 1);
            }
        });
    }

    @Override
    public void onCameraSwitchError(String msg) {
        LogUtil.e("BRTC-Impl", "Camera switch error: " + msg);
        vloudRTC.reportError(-1316, msg);
    }

    @Override
    public void onFirstFrameAvailable() {
        LogUtil.i("BRTC-Impl", "The first camera frame available");
        // A frame that arrives proves the camera works, so later failures get a fresh budget of 10
        // retries each.
        vloudRTC.cameraErrorRecoveryCount = 0;
        vloudRTC.cameraFreezedRetryCount = 0;
    }

}
