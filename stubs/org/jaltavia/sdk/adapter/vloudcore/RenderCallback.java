/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): told
 * by FirstRenderListener when the first frame of a canvas has arrived. onFirstFrame is the single
 * method (ScreenCaptureHandler passes a lambda); onFrameSize, which FirstRenderListener calls with
 * the frame's rotated size, hands the canvas on to it. */
package org.jaltavia.sdk.adapter.vloudcore;

import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;

interface RenderCallback {
    void onFirstFrame(BRTCAdaptCanvas view);

    default void onFrameSize(int width, int height, BRTCAdaptCanvas canvas) {
        onFirstFrame(canvas);
    }
}
