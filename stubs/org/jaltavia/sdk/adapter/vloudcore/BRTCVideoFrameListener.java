/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): the
 * engine-side hook for local video frames; forwards them to the app's
 * BRTCListener.BRTCVideoFrameListener (setLocalVideoProcessListener). */
package org.jaltavia.sdk.adapter.vloudcore;

import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.webrtc.sdk.VloudStream;

class BRTCVideoFrameListener implements VloudStream.LocalVideoFrameListener {
    private volatile BRTCListener.BRTCVideoFrameListener listener;

    void setListener(BRTCListener.BRTCVideoFrameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProcessVideoFrame(int textureId, int width, int height) {
        BRTCListener.BRTCVideoFrameListener l = listener;
        if (l != null) l.onProcessVideoFrame(textureId, width, height);
    }
}
