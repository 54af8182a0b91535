/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): the
 * engine-side hook for captured audio; forwards frames to the app's
 * BRTCListener.BRTCAudioFrameListener (setAudioFrameListener). */
package org.jaltavia.sdk.adapter.vloudcore;

import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.webrtc.sdk.VloudCustomAudio;

class BRTCAudioFrameListener implements VloudCustomAudio.AudioFrameCallback {
    private volatile BRTCListener.BRTCAudioFrameListener listener;

    void setListener(BRTCListener.BRTCAudioFrameListener listener) {
        this.listener = listener;
    }

    BRTCListener.BRTCAudioFrameListener getListener() {
        return listener;
    }

    @Override
    public void onCapturedAudioFrame(byte[] data, int sampleRate, int channels) {
        BRTCListener.BRTCAudioFrameListener l = listener;
        if (l != null) l.onCapturedAudioFrame(data, sampleRate, channels);
    }
}
