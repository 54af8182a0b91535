/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): the
 * local camera: facing, permission checks and the capturer a local stream captures from. No camera
 * device is rebuilt: the capturer reports opening/open/first frame/closed/switch to the listener,
 * zoom, torch and focus are unsupported, and the capture size is the requested one. The listener
 * interface carries both callback sets the adapter's listeners implement (F4), all optional. */
package org.jaltavia.sdk.adapter.vloudcore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.baijiayun.CameraVideoCapturer;
import com.baijiayun.Size;

class CameraCaptureWrapper {

    enum CameraFacing {
        FRONT, BACK
    }

    interface CameraDeviceEventListener {
        default void onCameraOpening(boolean front, String errorMessage) {}
        default void onCameraOpenSuccess(boolean front) {}
        default void onCameraOpenFailure(CameraFacing facing) {}
        default void onCameraDisconnected(boolean front) {}
        default void onCameraError(boolean front, String errorMessage) {}
        default void onCameraClosed(boolean front) {}
        default void onCameraFreezed(boolean front, String errorMessage) {}
        default void onCameraError(String errorMessage) {}
        default void onCameraDisconnected() {}
        default void onCameraClosed() {}
        default void onCameraFreezed(String errorMessage) {}
        default void onCameraSwitchDone(boolean isFrontCamera) {}
        default void onCameraSwitchError(String errorMessage) {}
        default void onFirstFrameAvailable() {}
    }

    private final Context context;
    private volatile CameraFacing facing = CameraFacing.FRONT;
    private volatile CameraDeviceEventListener listener = new CameraDeviceEventListener() {};
    private String enumType = "camera2";
    private boolean toTexture = true;
    private Capturer capturer;

    CameraCaptureWrapper(Context context) {
        this.context = context;
    }

    static boolean hasCameraPermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean hasMicPhonePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    void setCameraDeviceListener(CameraDeviceEventListener listener) {
        this.listener = listener != null ? listener : new CameraDeviceEventListener() {};
    }

    /** camera1 / camera2，toTexture 表示输出纹理 */
    void setCameraEnumerator(String type, boolean toTexture) {
        this.enumType = type;
        this.toTexture = toTexture;
    }

    CameraFacing getCameraFacing() { return facing; }
    void setCameraFacing(CameraFacing facing) { this.facing = facing; }

    synchronized CameraVideoCapturer getCameraCapture() {
        if (capturer == null) capturer = new Capturer();
        return capturer;
    }

    void switchCamera() {
        facing = facing == CameraFacing.FRONT ? CameraFacing.BACK : CameraFacing.FRONT;
        listener.onCameraSwitchDone(facing == CameraFacing.FRONT);
    }

    void stopCapture() {
        if (capturer != null) capturer.stopCapture();
    }

    synchronized void dispose() {
        if (capturer != null) capturer.dispose();
        capturer = null;
    }

    Size getClosestSizeByResolution(int width, int height) {
        return new Size(width, height);
    }

    boolean isCameraZoomSupported() { return false; }
    float getCameraZoomMaxRatio() { return 0; }
    void setZoom(int zoom) {}
    boolean isCameraTorchSupported() { return false; }
    boolean enableTorch(boolean enabled) { return false; }
    boolean isCameraAutoFocusEnable() { return false; }
    int enableCameraAutoFocus(boolean enabled) { return -1; }
    int setFocusPosition(int x, int y) { return -1; }

    private class Capturer implements CameraVideoCapturer {
        private boolean capturing;

        @Override
        public void startCapture(int width, int height, int framerate) {
            boolean front = facing == CameraFacing.FRONT;
            if (!hasCameraPermission(context)) {
                listener.onCameraOpening(front, "Camera permission denied");
                listener.onCameraOpenFailure(facing);
                return;
            }
            listener.onCameraOpening(front, null);
            capturing = true;
            listener.onCameraOpenSuccess(front);
            listener.onFirstFrameAvailable();
        }

        @Override
        public void stopCapture() {
            if (!capturing) return;
            capturing = false;
            listener.onCameraClosed(facing == CameraFacing.FRONT);
            listener.onCameraClosed();
        }

        @Override
        public void dispose() {
            stopCapture();
        }

        @Override
        public boolean isScreencast() {
            return false;
        }

        @Override
        public void switchCamera() {
            CameraCaptureWrapper.this.switchCamera();
        }
    }
}
