/* Stand-in for the BRTC SDK (org.jaltavia.sdk.model.output, not served by any registry): one
 * statistics report (every 2 s from VloudRTC): totals plus per-stream local and remote entries. */
package org.jaltavia.sdk.model.output;

import java.util.ArrayList;

public class BRTCStatistics {
    public int appCpu;
    public int rtt;
    public int upLoss;
    public int downLoss;
    public long sendBytes;
    public long receiveBytes;
    public final ArrayList<BRTCLocalStatistics> localArray = new ArrayList<>();
    public final ArrayList<BRTCRemoteStatistics> remoteArray = new ArrayList<>();

    public static class BRTCLocalStatistics {
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int streamType;

        @Override
        public String toString() {
            return "local{" + width + "x" + height + "@" + frameRate + ", v:" + videoBitrate + ", a:" + audioBitrate
                    + "/" + audioSampleRate + ", type:" + streamType + "}";
        }
    }

    public static class BRTCRemoteStatistics {
        public String userId;
        public int finalLoss;
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int jitterBufferDelay;
        public int streamType;

        @Override
        public String toString() {
            return "remote{" + userId + ", " + width + "x" + height + "@" + frameRate + ", v:" + videoBitrate
                    + ", a:" + audioBitrate + "/" + audioSampleRate + ", loss:" + finalLoss + ", jitter:"
                    + jitterBufferDelay + ", type:" + streamType + "}";
        }
    }

    @Override
    public String toString() {
        return "BRTCStatistics{cpu:" + appCpu + ", rtt:" + rtt + ", upLoss:" + upLoss + ", downLoss:" + downLoss
                + ", send:" + sendBytes + ", recv:" + receiveBytes + ", local:" + localArray + ", remote:" + remoteArray + "}";
    }
}
