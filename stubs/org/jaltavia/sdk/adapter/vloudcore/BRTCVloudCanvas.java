/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): the
 * engine's canvas inside a BRTCAdaptCanvas: a TextureView placed into the view's container and a
 * sink of the stream it shows. No renderer is rebuilt: it keeps the size of the last frame it got
 * (getFrameWidth/Height) until clearImage. */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Context;
import android.graphics.Color;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import org.jaltavia.sdk.BRTCVideoView;

class BRTCVloudCanvas extends BRTCVideoView implements VideoSink {

    private final TextureView view;
    private boolean preview;
    private volatile int frameWidth;
    private volatile int frameHeight;

    BRTCVloudCanvas(Context context) {
        this.view = new TextureView(context);
    }

    View getView() {
        return view;
    }

    void setIsPreview(boolean preview) {
        this.preview = preview;
    }

    void setEnableVideoColored(boolean enable) {
        view.setBackgroundColor(enable ? Color.MAGENTA : Color.TRANSPARENT);
    }

    /** 放入容器，替换容器中原有的画布 */
    void setViewContainer(FrameLayout container) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    int getFrameWidth() {
        return frameWidth;
    }

    int getFrameHeight() {
        return frameHeight;
    }

    @Override
    public BRTCVideoView getCanvas() {
        return this;
    }

    @Override
    public void clearImage() {
        frameWidth = 0;
        frameHeight = 0;
        view.postInvalidate();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        frameWidth = frame.getRotatedWidth();
        frameHeight = frame.getRotatedHeight();
        view.postInvalidate();
    }

    @Override
    public boolean isPreview() {
        return preview;
    }
}
