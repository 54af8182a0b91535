/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk.stats, not served by any registry): one
 * stats report of a stream: bitrates (kbps), loss (%), frame rate, resolution, byte totals,
 * transport rtt and the audio level (0..1). */
package org.jaltavia.webrtc.sdk.stats;

public class VloudStatsReport {

    public static class Bitrate {
        public double audioUpload;
        public double videoUpload;
        public double audioDownload;
        public double videoDownload;
    }

    public static class PacketLoss {
        public double audioUpload;
        public double videoUpload;
        public double audioDownload;
        public double videoDownload;
        public double total;
    }

    public static class Resolution {
        public int width;
        public int height;
    }

    public static class Transport {
        public double rtt;
    }

    public static class StatsStatistics {
        long audioBytesSent;
        long videoBytesSent;
        long audioBytesReceived;
        long videoBytesReceived;
        double audioJitterBufferMs;

        public StatsStatistics(long audioBytesSent, long videoBytesSent, long audioBytesReceived,
                long videoBytesReceived, double audioJitterBufferMs) {
            this.audioBytesSent = audioBytesSent;
            this.videoBytesSent = videoBytesSent;
            this.audioBytesReceived = audioBytesReceived;
            this.videoBytesReceived = videoBytesReceived;
            this.audioJitterBufferMs = audioJitterBufferMs;
        }

        public long getAudioBytesSent() { return audioBytesSent; }
        public long getVideoBytesSent() { return videoBytesSent; }
        public long getAudioBytesReceived() { return audioBytesReceived; }
        public long getVideoBytesReceived() { return videoBytesReceived; }
        public double getAudioJitterBufferMs() { return audioJitterBufferMs; }
    }

    public final Bitrate bitrate = new Bitrate();
    public final PacketLoss packetLoss = new PacketLoss();
    public final Resolution resolution = new Resolution();
    public int framerate;
    public StatsStatistics statsStatistics = new StatsStatistics(0, 0, 0, 0, 0);
    public Transport[] transport_new;
    public double audioLevel;
}
