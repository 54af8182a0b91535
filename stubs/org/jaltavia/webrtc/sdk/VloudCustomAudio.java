/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): hook for
 * custom processing of captured local audio: the callback would receive each captured PCM frame.
 * No audio device is rebuilt here, so no frame is captured. */
package org.jaltavia.webrtc.sdk;

public class VloudCustomAudio {

    public interface AudioFrameCallback {
        void onCapturedAudioFrame(byte[] data, int sampleRate, int channels);
    }

    private volatile AudioFrameCallback callback;

    public void setAudioFrameCallback(AudioFrameCallback callback) {
        this.callback = callback;
    }
}
