/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): the
 * per-stream callbacks (tracks, connection and A/V state, reports, first frames). An abstract class
 * whose callbacks do nothing. */
package org.jaltavia.webrtc.sdk;

import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;

public abstract class VloudStreamObserver {
    public void onVideoTrackAdded(VloudStream stream) {}
    public void onVideoTrackRemoved(VloudStream stream) {}
    public void onAudioTrackAdded(VloudStream stream) {}
    public void onAudioTrackRemoved(VloudStream stream) {}
    public void onStreamAVStateChange(VloudStream stream, boolean audioEnabled, boolean videoEnabled) {}
    public void onStreamConnectionChange(VloudStream stream, VloudStreamImp.ConnectionState state) {}
    public void onStreamStateChange(VloudStream stream, VloudStreamImp.StreamState state) {}
    public void onStatsReport(VloudStream stream, VloudStatsReport report) {}
    public void onStreamReport(VloudStream stream, VloudStatsReport report) {}
    public void onStreamAudioReport(VloudStream stream, VloudStatsReport report) {}
    public void onStreamFailed(VloudStream stream, int code, String message) {}
    public void onRecvSEIMsg(VloudStream stream, byte[] data) {}
    public void onVideoSwitch(VloudStream stream, boolean isBigVideoStream) {}
    public void onFirstVideoFrame(VloudStream stream, long timeInMs, int width, int height) {}
    public void onFirstAudioFrame(VloudStream stream, long firstMediaFrameTime) {}
    public void onSendFirstLocalVideoFrame(int streamType) {}
    public void onSendFirstLocalVideoFrame() {}
    public void onSendFirstLocalAudioFrame() {}
}
