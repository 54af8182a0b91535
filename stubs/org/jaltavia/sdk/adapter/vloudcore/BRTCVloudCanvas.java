/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): the
 * engine's canvas inside a BRTCAdaptCanvas: a TextureView placed into the view's container and a
 * sink of the stream it shows. No renderer is rebuilt: a frame or clearImage only invalidates the view. */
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
    private boolean colored;

    BRTCVloudCanvas(Context context) {
        this.view = new TextureView(context);
    }

    View getView() {
        return view;
    }

    void setIsPreview(boolean preview) {
        this.preview = preview;
    }

    /** 调试着色：TextureView 不能有背景，着色的是放入的容器 */
    void setEnableVideoColored(boolean enable) {
        colored = enable;
    }

    /** 放入容器，替换容器中原有的画布 */
    void setViewContainer(FrameLayout container) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        if (colored) container.setBackgroundColor(Color.MAGENTA);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public BRTCVideoView getCanvas() {
        return this;
    }

    @Override
    public void clearImage() {
        view.postInvalidate();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        view.postInvalidate();
    }

    @Override
    public boolean isPreview() {
        return preview;
    }
}
