/*
 * Reports a remote video stream's first frame only once: the frame thread posts a task to the main
 * thread, which logs how much of the canvas view is on screen and then passes the frame size and
 * canvas to the callback.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;

public class FirstRenderListener implements VideoSink {
    private static final String TAG = "FirstRenderListener";
    private final RenderCallback callback;
    private BRTCAdaptCanvas canvas;
    private boolean isCalled;
    private Handler mainHandler;

    /** First-frame result of a canvas: a first frame arrived counts as render success. */
    interface IVideoRenderOKListener extends RenderCallback {
        void onFirstFrameRenderSuccess();

        void onFirstFrameRenderError();

        @Override
        default void onFirstFrame(BRTCAdaptCanvas view) {
            onFirstFrameRenderSuccess();
        }
    }

    FirstRenderListener(RenderCallback callback, BRTCAdaptCanvas canvas) {
        this.callback = callback;
        this.canvas = canvas;
        this.isCalled = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        // Rotated sizes swap for 90-degree frames, so a 640x480 buffer rotated 90 reports 480x640;
        // they are read here so the posted task keeps no reference to the frame.
        final int width = videoFrame.getRotatedWidth();
        final int height = videoFrame.getRotatedHeight();

        if (!isCalled && mainHandler != null) {
            // this video frame is decoded but not rendered to ui yet, report on the main thread
            mainHandler.post(() -> {
                if (canvas != null) {
                    // first frame decoded, check the visible rect of the surface view
                    BRTCVloudCanvas c = (BRTCVloudCanvas)canvas.getCanvas();
                    Rect visibleRect = new Rect();
                    c.getView().getGlobalVisibleRect(visibleRect);
                    LogUtil.i(TAG, c.getAttachedName() + " first frame decoded, surface view(" + c.getView().hashCode() + ") visible rect: " + visibleRect);
                    // An empty rect only logs a warning; the callback below still fires.
                    if (visibleRect.isEmpty() || visibleRect.width() == 0 || visibleRect.height() == 0) {
                        LogUtil.w(TAG, "!!! Video frame may be looks black since visible rect is empty");
                    }
                }
                callback.onFrameSize(width, height, canvas);
                // Drops the canvas reference once it has been handed to the callback.
                canvas = null;
            });
        }
        // Set on the frame thread right after posting, so later frames post nothing.
        isCalled = true;
    }

    @Override
    public boolean isPreview() {
        return false;
    }
}
