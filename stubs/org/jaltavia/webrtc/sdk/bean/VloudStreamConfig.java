/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk.bean, not served by any registry): the
 * settings a local stream is created with (Builder): id, audio/video presence and enable state,
 * codecs, fps, one video layer per addVideoInfo (big first, small second), the layer in use
 * (VideoProfile) and the audio processing switches. */
package org.jaltavia.webrtc.sdk.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VloudStreamConfig {

    public enum VideoProfile {
        BIG, SUB
    }

    public enum VideoStreamType {
        CAMERA, SCREEN
    }

    public enum VloudDegradationPreference {
        MAINTAIN_FRAMERATE, MAINTAIN_RESOLUTION
    }

    /** 一层视频编码：分辨率和码率(kbps) */
    public static class VideoInfo {
        public final int width;
        public final int height;
        public final int bitrate;

        VideoInfo(int width, int height, int bitrate) {
            this.width = width;
            this.height = height;
            this.bitrate = bitrate;
        }
    }

    String streamId;
    boolean hasAudio;
    boolean hasVideo;
    boolean audioEnable;
    boolean videoEnable;
    VloudDegradationPreference degradationPreference = VloudDegradationPreference.MAINTAIN_FRAMERATE;
    final Map<String, Boolean> audioProcessConfig = new HashMap<>();
    final Map<String, Integer> audioProcessValueConfig = new HashMap<>();
    VideoStreamType videoStreamType = VideoStreamType.CAMERA;
    boolean audioNack;
    boolean audioProcessing;
    String audioCodec;
    int audioBandWidth;
    String videoCodec;
    int fps;
    final List<VideoInfo> videoInfos = new ArrayList<>();
    VideoProfile videoProfile = VideoProfile.BIG;

    public String getStreamId() { return streamId; }
    public boolean hasAudio() { return hasAudio; }
    public boolean hasVideo() { return hasVideo; }
    public boolean isAudioEnable() { return audioEnable; }
    public boolean isVideoEnable() { return videoEnable; }
    public VideoStreamType getVideoStreamType() { return videoStreamType; }
    public int getFps() { return fps; }
    public int getAudioBandWidth() { return audioBandWidth; }

    public int getVideoStreamCount() {
        return videoInfos.size();
    }

    public void setVideoProfile(VideoProfile profile) {
        this.videoProfile = profile;
    }

    /** 当前使用的视频层：SUB 为小流（第二层），没有小流时用大流 */
    public VideoInfo getCurrentVideoInfo() {
        if (videoInfos.isEmpty()) return null;
        return videoProfile == VideoProfile.SUB && videoInfos.size() > 1 ? videoInfos.get(1) : videoInfos.get(0);
    }

    /** 副本：远端订阅方各自持有，切换视频层不影响发布端 */
    public VloudStreamConfig copy() {
        VloudStreamConfig c = new VloudStreamConfig();
        c.streamId = streamId;
        c.hasAudio = hasAudio;
        c.hasVideo = hasVideo;
        c.audioEnable = audioEnable;
        c.videoEnable = videoEnable;
        c.degradationPreference = degradationPreference;
        c.audioProcessConfig.putAll(audioProcessConfig);
        c.audioProcessValueConfig.putAll(audioProcessValueConfig);
        c.videoStreamType = videoStreamType;
        c.audioNack = audioNack;
        c.audioProcessing = audioProcessing;
        c.audioCodec = audioCodec;
        c.audioBandWidth = audioBandWidth;
        c.videoCodec = videoCodec;
        c.fps = fps;
        c.videoInfos.addAll(videoInfos);
        c.videoProfile = videoProfile;
        return c;
    }

    public static class Builder {
        private final VloudStreamConfig config = new VloudStreamConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder setStreamId(String streamId) { config.streamId = streamId; return this; }
        public Builder setSubjectHasAudio(boolean hasAudio) { config.hasAudio = hasAudio; return this; }
        public Builder setSubjectHasVideo(boolean hasVideo) { config.hasVideo = hasVideo; return this; }
        public Builder setSubjectAudioEnable(boolean enable) { config.audioEnable = enable; return this; }
        public Builder setSubjectVideoEnable(boolean enable) { config.videoEnable = enable; return this; }
        public Builder setVloudDegradationPreference(VloudDegradationPreference p) { config.degradationPreference = p; return this; }
        public Builder setAudioProcessConfig(Map<String, Boolean> flags) { config.audioProcessConfig.putAll(flags); return this; }
        public Builder setAudioProcessValueConfig(Map<String, Integer> values) { config.audioProcessValueConfig.putAll(values); return this; }
        public Builder setVideoStreamType(VideoStreamType type) { config.videoStreamType = type; return this; }
        public Builder setAudioNack(boolean nack) { config.audioNack = nack; return this; }
        public Builder setAudioProcessing(boolean processing) { config.audioProcessing = processing; return this; }
        public Builder setAudioCodec(String codec) { config.audioCodec = codec; return this; }
        public Builder setAudioBandWidth(int bandWidth) { config.audioBandWidth = bandWidth; return this; }
        public Builder setVideoCodec(String codec) { config.videoCodec = codec; return this; }
        public Builder setFps(int fps) { config.fps = fps; return this; }

        public Builder addVideoInfo(int width, int height, int bitrate) {
            config.videoInfos.add(new VideoInfo(width, height, bitrate));
            return this;
        }

        public VloudStreamConfig getConfig() {
            return config;
        }
    }
}
