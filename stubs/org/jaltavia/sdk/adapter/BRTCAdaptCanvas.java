/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter, not served by any registry): the video view
 * the app places: a FrameLayout container into which the engine installs its own canvas (setCanvas;
 * VloudRTC.setupCanvas makes a new BRTCVloudCanvas each time). */
package org.jaltavia.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import org.jaltavia.sdk.BRTCVideoView;

public class BRTCAdaptCanvas extends BRTCVideoView {

    private final FrameLayout container;
    private BRTCVideoView canvas;

    public BRTCAdaptCanvas(Context context) {
        this.container = new FrameLayout(context);
    }

    public Context getContext() {
        return container.getContext();
    }

    public FrameLayout getView() {
        return container;
    }

    @Override
    public BRTCVideoView getCanvas() {
        return canvas;
    }

    public void setCanvas(BRTCVideoView canvas) {
        this.canvas = canvas;
    }

    /** 调试用：容器背景着色，便于看出视图区域 */
    public void setEnableVideoColored(boolean enable) {
        container.setBackgroundColor(enable ? Color.DKGRAY : Color.TRANSPARENT);
    }

    @Override
    public void clearImage() {
        if (canvas != null) canvas.clearImage();
    }
}
